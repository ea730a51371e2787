/*
 * Wraps a Gson-decoded reply whose "data" object fills loyaltyCardDataModel, which getData
 * returns. Any absent key leaves its field null.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCardResponseModel{

	@SerializedName("data")
	private LoyaltyCardDataModel loyaltyCardDataModel;

	@SerializedName("message")
	private String message;

	@SerializedName("errors")
	private String errors;

	public LoyaltyCardDataModel getData(){
		return loyaltyCardDataModel;
	}

	public String getMessage(){
		return message;
	}

	public String getErrors(){
		return errors;
	}
}
