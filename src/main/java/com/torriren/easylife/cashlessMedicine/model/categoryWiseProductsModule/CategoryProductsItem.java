/*
 * Gson model for one product in a category listing. It has the same catalog, availability and
 * discount fields as the cart's MedicinesItem, but has no quantity, cart_id, unit or unit_size,
 * and none of the three unannotated price fields. Each field maps one snake_case JSON key, and
 * setters store their input unchecked.
 */
package com.torriren.easylife.cashlessMedicine.model.categoryWiseProductsModule;

import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.cashlessMedicine.model.searchModule.UnitPricesItem;

import java.util.List;

public class CategoryProductsItem{

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("strength")
	private String strength;

	@SerializedName("generic_name")
	private String genericName;

	/**
	 * discount_value is a double, so fractional values parse, and a missing key leaves 0.0. The
	 * discount_type string is stored without any check against this value.
	 */
	@SerializedName("discount_value")
	private double discountValue;

	@SerializedName("manufacturer_name")
	private String manufacturerName;

	@SerializedName("medicine_name")
	private String medicineName;

	@SerializedName("discount_type")
	private String discountType;

	@SerializedName("medicine_image")
	private String medicineImage;

	/**
	 * Gson sets is_available and is_discountable through the fields, so the isIs accessor names do
	 * not affect parsing. A missing key leaves the value false.
	 */
	@SerializedName("is_available")
	private boolean isAvailable;

	/**
	 * This list uses the searchModule UnitPricesItem, not the cartModule class of the same name.
	 * The two price lists are therefore distinct types and cannot be passed to each other's
	 * setters. The list is null when the key is missing.
	 */
	@SerializedName("unit_prices")
	private List<UnitPricesItem> unitPrices;

	@SerializedName("is_discountable")
	private boolean isDiscountable;

	/**
	 * id is an int that defaults to 0 when the key is missing, which is indistinguishable from a
	 * real 0.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("slug")
	private String slug;

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public void setStrength(String strength){
		this.strength = strength;
	}

	public String getStrength(){
		return strength;
	}

	public void setGenericName(String genericName){
		this.genericName = genericName;
	}

	public String getGenericName(){
		return genericName;
	}

	public void setDiscountValue(double discountValue){
		this.discountValue = discountValue;
	}

	public double getDiscountValue(){
		return discountValue;
	}

	public void setManufacturerName(String manufacturerName){
		this.manufacturerName = manufacturerName;
	}

	public String getManufacturerName(){
		return manufacturerName;
	}

	public void setMedicineName(String medicineName){
		this.medicineName = medicineName;
	}

	public String getMedicineName(){
		return medicineName;
	}

	public void setDiscountType(String discountType){
		this.discountType = discountType;
	}

	public String getDiscountType(){
		return discountType;
	}

	public void setMedicineImage(String medicineImage){
		this.medicineImage = medicineImage;
	}

	public String getMedicineImage(){
		return medicineImage;
	}

	public void setIsAvailable(boolean isAvailable){
		this.isAvailable = isAvailable;
	}

	public boolean isIsAvailable(){
		return isAvailable;
	}

	public void setUnitPrices(List<UnitPricesItem> unitPrices){
		this.unitPrices = unitPrices;
	}

	public List<UnitPricesItem> getUnitPrices(){
		return unitPrices;
	}

	public void setIsDiscountable(boolean isDiscountable){
		this.isDiscountable = isDiscountable;
	}

	public boolean isIsDiscountable(){
		return isDiscountable;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setSlug(String slug){
		this.slug = slug;
	}

	public String getSlug(){
		return slug;
	}
}
