/*
 * Gson model for a cart response: the list of medicines, the coupons, a delivery fee, a minimum
 * order, charge_free_order_amount and a status string, each filled from its snake_case JSON key.
 */
package com.torriren.easylife.cashlessMedicine.model.cartModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCartItems{

	/**
	 * The three money fields are int, so Gson leaves them at 0 when their keys are absent. A
	 * fractional JSON number such as 5.5 fails parsing with a JsonSyntaxException.
	 */
	@SerializedName("delivery_fee")
	private int deliveryFee;

	@SerializedName("minimum_order")
	private int minimumOrder;

	/**
	 * Both lists stay null, not empty, when their key is missing from the JSON, so callers check
	 * for null before iterating.
	 */
	@SerializedName("medicines")
	private List<MedicinesItem> medicines;

	@SerializedName("charge_free_order_amount")
	private int chargeFreeOrderAmount;

	@SerializedName("coupons")
	private List<CouponsItem> coupons;

	@SerializedName("status")
	private String status;

	public void setDeliveryFee(int deliveryFee){
		this.deliveryFee = deliveryFee;
	}

	public int getDeliveryFee(){
		return deliveryFee;
	}

	public void setMinimumOrder(int minimumOrder){
		this.minimumOrder = minimumOrder;
	}

	public int getMinimumOrder(){
		return minimumOrder;
	}

	public void setMedicines(List<MedicinesItem> medicines){
		this.medicines = medicines;
	}

	public List<MedicinesItem> getMedicines(){
		return medicines;
	}

	public void setChargeFreeOrderAmount(int chargeFreeOrderAmount){
		this.chargeFreeOrderAmount = chargeFreeOrderAmount;
	}

	public int getChargeFreeOrderAmount(){
		return chargeFreeOrderAmount;
	}

	public void setCoupons(List<CouponsItem> coupons){
		this.coupons = coupons;
	}

	public List<CouponsItem> getCoupons(){
		return coupons;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}
}
