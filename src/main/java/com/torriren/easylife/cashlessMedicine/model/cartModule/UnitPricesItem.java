/*
 * Gson model for one price option of a cart medicine: a unit label, an int unit_size and a double
 * price, each read from its JSON key. The numeric fields are left at 0 when their keys are absent.
 */
package com.torriren.easylife.cashlessMedicine.model.cartModule;

import com.google.gson.annotations.SerializedName;

public class UnitPricesItem{

	@SerializedName("unit")
	private String unit;

	@SerializedName("unit_size")
	private int unitSize;

	@SerializedName("price")
	private double price;

	public void setUnit(String unit){
		this.unit = unit;
	}

	public String getUnit(){
		return unit;
	}

	public void setUnitSize(int unitSize){
		this.unitSize = unitSize;
	}

	public int getUnitSize(){
		return unitSize;
	}

	public void setPrice(double price){
		this.price = price;
	}

	public double getPrice(){
		return price;
	}
}
