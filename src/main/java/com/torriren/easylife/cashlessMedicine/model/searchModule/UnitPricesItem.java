package com.torriren.easylife.cashlessMedicine.model.searchModule;

import com.google.gson.annotations.SerializedName;

/**
 * One price entry per unit option of a listed medicine.
 */
public class UnitPricesItem{

	@SerializedName("price")
	private double price;

	public double getPrice(){
		return price;
	}
}
