/*
 * Gson model of one medicine line inside a tracked order. Gson fills the private fields straight
 * from the JSON keys in each SerializedName, so parsing does not go through the setters. Any key
 * missing from the response leaves the Java default: null for objects, 0 for ints and false for
 * booleans.
 */
package com.torriren.easylife.cashlessMedicine.model.trackOrderModule;

import com.google.gson.annotations.SerializedName;

public class MedicinesItem{

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("quantity")
	private int quantity;

	@SerializedName("strength")
	private String strength;

	@SerializedName("unit_size")
	private int unitSize;

	/**
	 * Typed Object, so Gson stores whatever JSON value arrives: a number becomes a Double, text
	 * stays a String and null stays null. Callers must check the runtime type before doing
	 * arithmetic with it.
	 */
	@SerializedName("discount_value")
	private Object discountValue;

	@SerializedName("manufacturer_name")
	private String manufacturerName;

	@SerializedName("discount_type")
	private String discountType;

	@SerializedName("medicine_image")
	private String medicineImage;

	/**
	 * A missing key and an explicit false both read back as false from isIsAvailable, so the two
	 * cases cannot be told apart.
	 */
	@SerializedName("is_available")
	private boolean isAvailable;

	@SerializedName("unit")
	private String unit;

	/**
	 * Same loose typing as discountValue. For example, 120 in the JSON is read back as the Double
	 * 120.0, while "120" stays a String.
	 */
	@SerializedName("price")
	private Object price;

	@SerializedName("is_discountable")
	private boolean isDiscountable;

	/**
	 * A missing or null id parses to 0, so two such items would carry the same id.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public void setQuantity(int quantity){
		this.quantity = quantity;
	}

	public int getQuantity(){
		return quantity;
	}

	public void setStrength(String strength){
		this.strength = strength;
	}

	public String getStrength(){
		return strength;
	}

	public void setUnitSize(int unitSize){
		this.unitSize = unitSize;
	}

	public int getUnitSize(){
		return unitSize;
	}

	public void setDiscountValue(Object discountValue){
		this.discountValue = discountValue;
	}

	public Object getDiscountValue(){
		return discountValue;
	}

	public void setManufacturerName(String manufacturerName){
		this.manufacturerName = manufacturerName;
	}

	public String getManufacturerName(){
		return manufacturerName;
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

	public void setUnit(String unit){
		this.unit = unit;
	}

	public String getUnit(){
		return unit;
	}

	public void setPrice(Object price){
		this.price = price;
	}

	public Object getPrice(){
		return price;
	}

	public void setIsDiscountable(boolean isDiscountable){
		this.isDiscountable = isDiscountable;
	}

	public boolean isIsDiscountable(){
		return isDiscountable;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

}
