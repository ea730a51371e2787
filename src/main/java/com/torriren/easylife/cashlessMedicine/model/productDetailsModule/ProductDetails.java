/*
 * Gson model of a single-medicine response: the Medicine object under the medicine key and a
 * status string, each null when its key is absent.
 */
package com.torriren.easylife.cashlessMedicine.model.productDetailsModule;

import com.google.gson.annotations.SerializedName;

public class ProductDetails{

	@SerializedName("medicine")
	private Medicine medicine;

	@SerializedName("status")
	private String status;

	public void setMedicine(Medicine medicine){
		this.medicine = medicine;
	}

	public Medicine getMedicine(){
		return medicine;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}
}
