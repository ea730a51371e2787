/*
 * Gson model for one medicine entry in a cart response, used as an element of
 * GetCartItems.medicines. It carries catalog details, a quantity and a cart_id, price options in
 * this package's UnitPricesItem, and discount settings. Each annotated field maps one snake_case
 * JSON key. The three doubles MRP, discountAmount and unitPrice have no annotation, so Gson keys
 * them by its field naming policy instead of a fixed name. Setters store whatever they receive,
 * including negatives or null, without checks.
 */
package com.torriren.easylife.cashlessMedicine.model.cartModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicinesItem {

    @SerializedName("category_name")
    private String categoryName;

    /**
     * quantity is an int, so Gson sets it to 0 when the key is absent and rejects fractional
     * values such as 1.5.
     */
    @SerializedName("quantity")
    private int quantity;

    @SerializedName("strength")
    private String strength;

    /**
     * unit_size is an int like quantity. The unit and unit_size of each price option live
     * separately inside unitPrices, and this class keeps no link between the two.
     */
    @SerializedName("unit_size")
    private int unitSize;

    @SerializedName("generic_name")
    private String genericName;

    /**
     * A double, as in CategoryProductsItem, so a fractional discount_value parses.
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
     * Gson sets these booleans through the fields, so the isIsAvailable and isIsDiscountable
     * accessor names have no effect on parsing. A missing key leaves the value false.
     */
    @SerializedName("is_available")
    private boolean isAvailable;

    /**
     * cart_id and id are separate JSON keys. Each defaults to 0 when missing, which cannot be told
     * apart from a real 0.
     */
    @SerializedName("cart_id")
    private int cartId;

    /**
     * This list holds the cartModule UnitPricesItem, and it is null, not empty, when the key is
     * missing.
     */
    @SerializedName("unit_prices")
    private List<UnitPricesItem> unitPrices;

    @SerializedName("unit")
    private String unit;

    @SerializedName("is_discountable")
    private boolean isDiscountable;

    @SerializedName("id")
    private int id;

    @SerializedName("slug")
    private String slug;
    /**
     * These three fields have no annotation, so renaming any of them changes the JSON key Gson
     * reads and writes. The annotated fields above keep their keys when renamed.
     */
    private double MRP;
    private double discountAmount;
    private double unitPrice;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getStrength() {
        return strength;
    }

    public void setUnitSize(int unitSize) {
        this.unitSize = unitSize;
    }

    public int getUnitSize() {
        return unitSize;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setMedicineImage(String medicineImage) {
        this.medicineImage = medicineImage;
    }

    public String getMedicineImage() {
        return medicineImage;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getCartId() {
        return cartId;
    }

    public void setUnitPrices(List<UnitPricesItem> unitPrices) {
        this.unitPrices = unitPrices;
    }

    public List<UnitPricesItem> getUnitPrices() {
        return unitPrices;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setIsDiscountable(boolean isDiscountable) {
        this.isDiscountable = isDiscountable;
    }

    public boolean isIsDiscountable() {
        return isDiscountable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * The accessors below only read and write the fields. Nothing here derives MRP, discountAmount
     * or unitPrice from unitPrices, discountValue or quantity.
     */
    public double getMRP() {
        return MRP;
    }

    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
