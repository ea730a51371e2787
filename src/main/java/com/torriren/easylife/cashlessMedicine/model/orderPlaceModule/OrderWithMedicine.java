/*
 * Write-only order line that Gson serialises as id, quantity and unit, all ints.
 */
package com.torriren.easylife.cashlessMedicine.model.orderPlaceModule;

import com.google.gson.annotations.SerializedName;

/**
 * One medicine of an order sent from the cart.
 */
public class OrderWithMedicine{

	@SerializedName("id")
	private int id;

	@SerializedName("quantity")
	private int quantity;

	/**
	 * Here the unit is an int, while a cart line carries its unit as a string.
	 */
	@SerializedName("unit")
	private int unit;

	public void setId(int id){
		this.id = id;
	}

	public void setQuantity(int quantity){
		this.quantity = quantity;
	}

	public void setUnit(int unit){
		this.unit = unit;
	}
}
