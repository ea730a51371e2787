package com.torriren.easylife.cashlessMedicine.model.trackOrderModule;

import com.google.gson.annotations.SerializedName;

/**
 * Who delivers an order; the fields are null until one is assigned.
 */
public class DeliveryManDetails{

	@SerializedName("name")
	private String name;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("photo")
	private String photo;

	public String getName(){
		return name;
	}

	public String getMobile(){
		return mobile;
	}

	public String getPhoto(){
		return photo;
	}
}
