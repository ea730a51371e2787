/*
 * Wraps a Gson-decoded reply. data is a list of LoyaltyCardOffersDetailsModel and is null if the
 * key is absent. status is false unless the JSON sets it to true.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyCardOffersDetailsResponse{

	@SerializedName("data")
	private List<LoyaltyCardOffersDetailsModel> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private boolean status;

	public List<LoyaltyCardOffersDetailsModel> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}
}
