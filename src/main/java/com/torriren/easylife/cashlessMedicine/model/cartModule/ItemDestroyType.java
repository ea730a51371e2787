/*
 * Gson model that holds a single destroy_type string; the field stays null when that key is
 * missing from the JSON.
 */
package com.torriren.easylife.cashlessMedicine.model.cartModule;

import com.google.gson.annotations.SerializedName;

public class ItemDestroyType{

	@SerializedName("destroy_type")
	private String destroyType;

	public String getDestroyType() {
		return destroyType;
	}

	public void setDestroyType(String destroyType) {
		this.destroyType = destroyType;
	}
}
