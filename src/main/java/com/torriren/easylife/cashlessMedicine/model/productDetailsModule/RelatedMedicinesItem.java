/*
 * Gson model of one entry in the related_medicines list of AdditionalProductDetails. It has the
 * same keys and types as the search package's MedicinesItem but belongs to this package. Compared
 * with Medicine it lacks rx_required, medicine_category and order_count, so those values are not
 * available for related entries.
 */
package com.torriren.easylife.cashlessMedicine.model.productDetailsModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedMedicinesItem{

	@SerializedName("medicine_image")
	private String medicineImage;

	/**
	 * Resolves to this package's UnitPricesItem because no import names another; an empty list
	 * stays empty and a missing key gives null.
	 */
	@SerializedName("unit_prices")
	private List<UnitPricesItem> unitPrices;

	@SerializedName("generic_name")
	private String genericName;

	/**
	 * Primitive int: a missing or null id keeps 0, so a 0 may mean the id was absent.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("strength")
	private String strength;

	@SerializedName("medicine_name")
	private String medicineName;

	/**
	 * Primitive booleans such as this one and is_discountable read false when missing, the same as
	 * an explicit false.
	 */
	@SerializedName("is_available")
	private boolean isAvailable;

	@SerializedName("category_name")
	private String categoryName;

	/**
	 * Kept as the raw string from the response; this class pairs it with discount_value but never
	 * applies either to a price.
	 */
	@SerializedName("discount_type")
	private String discountType;

	@SerializedName("is_discountable")
	private boolean isDiscountable;

	/**
	 * A double, as in the search package's MedicinesItem, so a fractional discount_value parses.
	 */
	@SerializedName("discount_value")
	private double discountValue;

	@SerializedName("slug")
	private String slug;

	@SerializedName("manufacturer_name")
	private String manufacturerName;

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
