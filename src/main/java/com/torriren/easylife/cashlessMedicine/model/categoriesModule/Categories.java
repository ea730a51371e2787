/*
 * Wraps the list under the "categories" key; the getter returns null when that key is absent.
 */
package com.torriren.easylife.cashlessMedicine.model.categoriesModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the categories response.
 */
public class Categories{

	@SerializedName("categories")
	private List<CategoriesItem> categories;

	public List<CategoriesItem> getCategories(){
		return categories;
	}
}
