/*
 * Read-only Gson model of one saved medicine: four strings mapped from snake_case keys. The
 * product id is a string here, and a key missing from the JSON makes its getter return null.
 */
package com.torriren.easylife.cashlessMedicine.model;

import com.google.gson.annotations.SerializedName;

/**
 * One medicine kept in the local wish list.
 */
public class Wishlist{

	@SerializedName("product_id")
	private String productID;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("generic_name")
	private String genericName;

	@SerializedName("company_name")
	private String companyName;

	public String getProductID(){
		return productID;
	}

	public String getProductName(){
		return productName;
	}

	public String getGenericName(){
		return genericName;
	}

	public String getCompanyName(){
		return companyName;
	}
}
