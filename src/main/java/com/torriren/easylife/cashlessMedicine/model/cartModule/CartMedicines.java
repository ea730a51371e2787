package com.torriren.easylife.cashlessMedicine.model.cartModule;

import com.google.gson.annotations.SerializedName;

/**
 * One cart line as stored locally and sent to the cart: medicine id, quantity and the chosen unit.
 */
public class CartMedicines{

	@SerializedName("id")
	private int id;

	@SerializedName("quantity")
	private int quantity;

	@SerializedName("unit")
	private String unit;

	@SerializedName("unit_size")
	private int unitSize;

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setQuantity(int quantity){
		this.quantity = quantity;
	}

	public int getQuantity(){
		return quantity;
	}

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
}
