package com.torriren.easylife.cashlessMedicine.model.categoriesModule;

import com.google.gson.annotations.SerializedName;

/**
 * One medicine category: id, name and the image path under the image base URL.
 */
public class CategoriesItem{

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("image")
	private String image;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getImage(){
		return image;
	}
}
