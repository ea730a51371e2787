/*
 * Gson model of one medicine inside a ProductDetails response: names, strength, category, image,
 * availability, discount and prescription flags, and a list of unit prices. Gson writes the
 * annotated fields directly, so the accessors play no part in parsing and only expose the values
 * afterwards.
 */
package com.torriren.easylife.cashlessMedicine.model.productDetailsModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Medicine{

	@SerializedName("medicine_image")
	private String medicineImage;

	/**
	 * The elements are this package's UnitPricesItem, not the search package's type of the same
	 * name, and the list is null when the key is absent.
	 */
	@SerializedName("unit_prices")
	private List<UnitPricesItem> unitPrices;

	@SerializedName("generic_name")
	private String genericName;

	/**
	 * A missing or null id leaves the default 0, so a 0 here cannot be told apart from an absent
	 * id.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("strength")
	private String strength;

	@SerializedName("medicine_name")
	private String medicineName;

	/**
	 * Missing booleans, such as this one, is_discountable and rx_required, read as false.
	 */
	@SerializedName("is_available")
	private boolean isAvailable;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("discount_type")
	private String discountType;

	@SerializedName("is_discountable")
	private boolean isDiscountable;

	/**
	 * A double, as in MedicinesItem, so a fractional discount_value parses.
	 */
	@SerializedName("discount_value")
	private double discountValue;

	/**
	 * Present here but absent from RelatedMedicinesItem and the search MedicinesItem, as are
	 * medicine_category and order_count.
	 */
	@SerializedName("rx_required")
	private boolean rxRequired;

	/**
	 * An int code sent alongside the category_name text; nothing in this class ties the two
	 * together.
	 */
	@SerializedName("medicine_category")
	private int medicineCategory;

	@SerializedName("slug")
	private String slug;

	@SerializedName("manufacturer_name")
	private String manufacturerName;

	@SerializedName("order_count")
	private int orderCount;

	public void setRxRequired(boolean rxRequired){
		this.rxRequired = rxRequired;
	}

	public boolean isRxRequired(){
		return rxRequired;
	}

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

	public void setOrderCount(int orderCount){
		this.orderCount = orderCount;
	}

	public int getOrderCount(){
		return orderCount;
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

	/**
	 * The isIsAvailable and isIsDiscountable getter names follow the field names; renaming them
	 * changes callers but not parsing.
	 */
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

	public void setMedicineCategory(int medicineCategory){
		this.medicineCategory = medicineCategory;
	}

	public int getMedicineCategory(){
		return medicineCategory;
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
