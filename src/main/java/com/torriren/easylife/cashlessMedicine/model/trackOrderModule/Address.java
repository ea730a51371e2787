/*
 * Read-only Gson model of an order's delivery address: a name, the address text and a phone, each
 * null when its key is missing.
 */
package com.torriren.easylife.cashlessMedicine.model.trackOrderModule;

import com.google.gson.annotations.SerializedName;

/**
 * The delivery address of an order.
 */
public class Address{

	@SerializedName("address_name")
	private String addressName;

	@SerializedName("address")
	private String address;

	@SerializedName("phone")
	private String phone;

	public String getAddressName(){
		return addressName;
	}

	public String getAddress(){
		return address;
	}

	public String getPhone(){
		return phone;
	}
}
