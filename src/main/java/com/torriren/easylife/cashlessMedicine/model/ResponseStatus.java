package com.torriren.easylife.cashlessMedicine.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to address and order changes: status "success" or an error, with the server's message.
 */
public class ResponseStatus{

	@SerializedName("status")
	private String status;

	@SerializedName("msg")
	private String msg;

	public String getStatus(){
		return status;
	}

	public String getMsg(){
		return msg;
	}
}
