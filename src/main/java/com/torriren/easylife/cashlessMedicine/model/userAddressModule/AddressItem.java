/*
 * Gson model of a saved address that works in both directions: the getters read it from responses,
 * and the setters let a screen build or edit one before sending it.
 */
package com.torriren.easylife.cashlessMedicine.model.userAddressModule;

import com.google.gson.annotations.SerializedName;

/**
 * One delivery address of the user.
 */
public class AddressItem{

	/**
	 * An int that defaults to 0 when it is never set or is absent from the JSON.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("address_name")
	private String addressName;

	@SerializedName("address")
	private String address;

	@SerializedName("phone")
	private String phone;

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setAddressName(String addressName){
		this.addressName = addressName;
	}

	public String getAddressName(){
		return addressName;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public String getPhone(){
		return phone;
	}
}
