/*
 * Gson model for order placement data: an int delivery fee, a list of OrderWithMedicine entries,
 * an address id and a payment method. With Gson's default settings, a null medicines list or
 * paymentMethod is left out of the JSON, while the int fields always appear, as 0 if never set.
 */
package com.torriren.easylife.cashlessMedicine.model.orderPlaceModule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaceOrder{

	@SerializedName("delivery_fee")
	private int deliveryFee;

	@SerializedName("medicines")
	private ArrayList<OrderWithMedicine> medicines;

	/**
	 * The field is spelled addressID, but the annotation fixes its JSON key as address_id, so
	 * renaming the field keeps that key.
	 */
	@SerializedName("address_id")
	private int addressID;

	@SerializedName("payment_method")
	private String paymentMethod;

	public ArrayList<OrderWithMedicine> getMedicines() {
		return medicines;
	}

	public void setMedicines(ArrayList<OrderWithMedicine> medicines) {
		this.medicines = medicines;
	}

	public int getAddressID() {
		return addressID;
	}

	public void setAddressID(int addressID) {
		this.addressID = addressID;
	}

	public int getDeliveryFee() {
		return deliveryFee;
	}

	public void setDeliveryFee(int deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
}
