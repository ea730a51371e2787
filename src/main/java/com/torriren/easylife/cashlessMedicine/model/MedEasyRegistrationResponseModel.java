package com.torriren.easylife.cashlessMedicine.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the MedEasy registration: the token of the registered user.
 */
public class MedEasyRegistrationResponseModel{

	@SerializedName("token")
	private String token;

	public String getToken(){
		return token;
	}
}
