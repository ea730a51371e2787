/*
 * Write-only Gson body: the setters fill five string fields, which Gson sends under the annotated
 * keys.
 */
package com.torriren.easylife.cashlessMedicine.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the MedEasy guardian-user registration.
 */
public class MedEasyRegistrationPostModel{

	@SerializedName("name")
	private String name;

	@SerializedName("phone")
	private String phone;

	/**
	 * Age is sent as text, not as a number.
	 */
	@SerializedName("age")
	private String age;

	@SerializedName("address")
	private String address;

	/**
	 * A field never set stays null, and default Gson omits nulls.
	 */
	@SerializedName("gender")
	private String gender;

	public void setName(String name){
		this.name = name;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public void setAge(String age){
		this.age = age;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public void setGender(String gender){
		this.gender = gender;
	}
}
