/*
 * Holds the user's addresses from the singular "address" key, which maps to a list; null when
 * absent.
 */
package com.torriren.easylife.cashlessMedicine.model.userAddressModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the addresses response.
 */
public class UserAddress{

	@SerializedName("address")
	private List<AddressItem> address;

	public List<AddressItem> getAddress(){
		return address;
	}
}
