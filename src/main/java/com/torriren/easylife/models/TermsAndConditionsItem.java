/*
 * Read-only entry decoded by Gson: the fields are set by reflection, only getters are exposed, and
 * Serializable lets an instance be passed whole.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermsAndConditionsItem implements Serializable {

    /**
     * Object-typed keys take any JSON value, so callers must check the runtime type; a JSON null
     * or an absent key leaves null.
     */
    @SerializedName("created_at")
    private Object createdAt;

    @SerializedName("description_bn")
    private Object descriptionBn;

    @SerializedName("updated_at")
    private Object updatedAt;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("updated_by")
    private Object updatedBy;

    @SerializedName("description")
    private String description;

    @SerializedName("created_by")
    private Object createdBy;

    /**
     * A missing id leaves 0, the int default, which cannot be told apart from a real 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("status")
    private String status;

    public Object getDescriptionBn() {
        return descriptionBn;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public String getProductId() {
        return productId;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public String getDescription() {
        return description;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public String getStatus() {
        return status;
    }



}
