/*
 * One product feature that Gson parses from JSON. It holds the text in feature, a second text in
 * featureBN, and the server timestamps as raw, unparsed strings. Implementing Serializable lets it
 * be put into an Intent or Bundle.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeaturesItem implements Serializable{

	@SerializedName("productId")
	private String productId;

	@SerializedName("feature")
	private String feature;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("id")
	private int id;

	/**
	 * Typed as Object, so Gson keeps whatever JSON shape arrives: null, a String, a Double for any
	 * number, or a map for an object.
	 */
	@SerializedName("category")
	private Object category;

	@SerializedName("featureBN")
	private String featureBN;

	@SerializedName("status")
	private String status;

	public String getProductId(){
		return productId;
	}

	public String getFeature(){
		return feature;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public int getId(){
		return id;
	}

	public Object getCategory(){
		return category;
	}

	public String getFeatureBN(){
		return featureBN;
	}

	public String getStatus(){
		return status;
	}
}
