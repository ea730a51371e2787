/*
 * Contact and identity details that are filled through setters and written by Gson as the nested
 * "customer" object of CreateProposerModel. All four fields are plain strings with no checks, so a
 * mobile number or email keeps whatever format the caller supplies.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class Customer{
	@SerializedName("email")
	private String email;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("nationality")
	private String nationality;

	@SerializedName("nid")
	private String nid;

	public void setNationality(String nationality){
		this.nationality = nationality;
	}

	public String getNationality(){
		return nationality;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setNid(String nid){
		this.nid = nid;
	}

	public String getNid(){
		return nid;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

}
