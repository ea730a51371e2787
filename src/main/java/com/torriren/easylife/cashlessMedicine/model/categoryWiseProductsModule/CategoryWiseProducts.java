/*
 * Gson model for a category products response: a list of CategoryProductsItem under
 * category_products and a status string. The list is null, not empty, when the key is missing, so
 * callers check it before iterating.
 */
package com.torriren.easylife.cashlessMedicine.model.categoryWiseProductsModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryWiseProducts{

	@SerializedName("category_products")
	private List<CategoryProductsItem> categoryProducts;

	@SerializedName("status")
	private String status;

	public void setCategoryProducts(List<CategoryProductsItem> categoryProducts){
		this.categoryProducts = categoryProducts;
	}

	public List<CategoryProductsItem> getCategoryProducts(){
		return categoryProducts;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}
}
