package com.torriren.easylife.cashlessMedicine.model.productDetailsModule;

import com.google.gson.annotations.SerializedName;

/**
 * One price entry per unit option of a medicine's details.
 */
public class UnitPricesItem{

	@SerializedName("unit")
	private String unit;

	@SerializedName("unit_size")
	private int unitSize;

	@SerializedName("price")
	private double price;

	public String getUnit(){
		return unit;
	}

	public int getUnitSize(){
		return unitSize;
	}

	public double getPrice(){
		return price;
	}
}
