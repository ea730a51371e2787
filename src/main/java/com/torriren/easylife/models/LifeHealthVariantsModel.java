/*
 * Holds one variant record decoded by Gson: each @SerializedName value names the JSON key that
 * fills the field beneath it, and each getter/setter pair only reads or replaces that field, with
 * no checks or conversion. Every field except id is a String, so amounts, ages, terms and dates
 * are kept exactly as text. Any caller doing arithmetic or range checks must parse them first.
 * Implementing Serializable lets a whole instance, with all of its fields, be passed where Java
 * serialization is used.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String null and id at 0
 * until Gson or a setter fills them. Gson likewise leaves a field untouched when its key is absent
 * from the JSON.
 */
public class LifeHealthVariantsModel implements Serializable {


    /**
     * When the JSON holds a number for a String field such as this one, Gson stores its text form,
     * so 1500 arrives as "1500" and 1500.5 as "1500.5". A JSON null leaves the field null.
     */
    @SerializedName("sticker_price")
    private String stickerPrice;

    @SerializedName("dependent_max_age")
    private String dependentMaxAge;

    /**
     * The premium fields (basic, ci, hi, dab, diab, pdab, plus the fixed and max basic variants)
     * are independent strings. Nothing in this class adds them up or checks them against one
     * another.
     */
    @SerializedName("basic_premium")
    private String basicPremium;

    @SerializedName("ci_premium")
    private String ciPremium;

    @SerializedName("fixed_basic_premium")
    private String fixedBasicPremium;

    @SerializedName("max_coverage_amount")
    private String maxCoverageAmount;

    @SerializedName("term")
    private String term;

    @SerializedName("hi_premium")
    private String hiPremium;

    /**
     * Age limits are text too. Comparing them as strings gives lexical order, where "9" sorts
     * after "18", so they must be parsed to numbers before any range check.
     */
    @SerializedName("dependent_min_age")
    private String dependentMinAge;

    @SerializedName("stamp_cost")
    private String stampCost;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("dab_premium")
    private String dabPremium;

    @SerializedName("deleted_at")
    private String deletedAt;

    /**
     * id is the only primitive field. A missing key or a JSON null leaves it at 0, so 0 cannot be
     * told apart from an absent id. A value that is not an integer makes Gson throw and fail the
     * whole parse.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("fixed_term")
    private String fixedTerm;

    @SerializedName("max_age")
    private String maxAge;

    @SerializedName("diab_premium")
    private String diabPremium;

    @SerializedName("max_term")
    private String maxTerm;

    @SerializedName("max_basic_premium")
    private String maxBasicPremium;

    @SerializedName("coverage_amount")
    private String coverageAmount;

    @SerializedName("fixed_coverage_amount")
    private String fixedCoverageAmount;

    @SerializedName("min_age")
    private String minAge;

    @SerializedName("max_dependent_value")
    private String maxDependentValue;

    @SerializedName("name")
    private String name;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("product_id")
    private String productId;

    /**
     * Kept as a String rather than a boolean, so callers must compare its exact text. A JSON true
     * would arrive as "true".
     */
    @SerializedName("is_dependent_available")
    private String isDependentAvailable;

    @SerializedName("pdab_premium")
    private String pdabPremium;

    /**
     * totalCost is stored as received and has no link to stickerPrice, stampCost or the premiums
     * here. Setting any of them never changes another.
     */
    @SerializedName("total_cost")
    private String totalCost;

    /**
     * Each setter stores the given reference as-is, null included, so the matching getter returns
     * exactly what was last set or parsed.
     */
    public void setTotalCost(String totalCost){
        this.totalCost = totalCost;
    }

    public String getTotalCost(){
        return totalCost;
    }

    public void setPdabPremium(String pdabPremium){
        this.pdabPremium = pdabPremium;
    }

    public String getPdabPremium(){
        return pdabPremium;
    }

    public void setStickerPrice(String stickerPrice){
        this.stickerPrice = stickerPrice;
    }

    public String getStickerPrice(){
        return stickerPrice;
    }

    public void setCreatedAt(String createdAt){
        this.createdAt = createdAt;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public void setMaxDependentValue(String maxDependentValue){
        this.maxDependentValue = maxDependentValue;
    }

    public String getMaxDependentValue(){
        return maxDependentValue;
    }

    public void setUpdatedAt(String updatedAt){
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt(){
        return updatedAt;
    }

    public void setProductId(String productId){
        this.productId = productId;
    }

    public String getProductId(){
        return productId;
    }

    public void setIsDependentAvailable(String isDependentAvailable){
        this.isDependentAvailable = isDependentAvailable;
    }

    public String getIsDependentAvailable(){
        return isDependentAvailable;
    }

    public void setBasicPremium(String basicPremium){
        this.basicPremium = basicPremium;
    }

    public String getBasicPremium(){
        return basicPremium;
    }

    public void setTerm(String term){
        this.term = term;
    }

    public String getTerm(){
        return term;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setFixedTerm(String fixedTerm){
        this.fixedTerm = fixedTerm;
    }

    public String getFixedTerm(){
        return fixedTerm;
    }

    public void setHiPremium(String hiPremium){
        this.hiPremium = hiPremium;
    }

    public String getHiPremium(){
        return hiPremium;
    }

    public void setDependentMaxAge(String dependentMaxAge){
        this.dependentMaxAge = dependentMaxAge;
    }

    public String getDependentMaxAge(){
        return dependentMaxAge;
    }

    public void setStampCost(String stampCost){
        this.stampCost = stampCost;
    }

    public String getStampCost(){
        return stampCost;
    }

    public void setFixedCoverageAmount(String fixedCoverageAmount){
        this.fixedCoverageAmount = fixedCoverageAmount;
    }

    public String getFixedCoverageAmount(){
        return fixedCoverageAmount;
    }

    public void setDabPremium(String dabPremium){
        this.dabPremium = dabPremium;
    }

    public String getDabPremium(){
        return dabPremium;
    }

    public void setDeletedAt(String deletedAt){
        this.deletedAt = deletedAt;
    }

    public String getDeletedAt(){
        return deletedAt;
    }

    public void setMaxAge(String maxAge){
        this.maxAge = maxAge;
    }

    public String getMaxAge(){
        return maxAge;
    }

    public void setCiPremium(String ciPremium){
        this.ciPremium = ciPremium;
    }

    public String getCiPremium(){
        return ciPremium;
    }

    public void setDiabPremium(String diabPremium){
        this.diabPremium = diabPremium;
    }

    public String getDiabPremium(){
        return diabPremium;
    }

    public void setDependentMinAge(String dependentMinAge){
        this.dependentMinAge = dependentMinAge;
    }

    public String getDependentMinAge(){
        return dependentMinAge;
    }

    public void setMaxTerm(String maxTerm){
        this.maxTerm = maxTerm;
    }

    public String getMaxTerm(){
        return maxTerm;
    }

    public void setMaxBasicPremium(String maxBasicPremium){
        this.maxBasicPremium = maxBasicPremium;
    }

    public String getMaxBasicPremium(){
        return maxBasicPremium;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public void setCoverageAmount(String coverageAmount){
        this.coverageAmount = coverageAmount;
    }

    public String getCoverageAmount(){
        return coverageAmount;
    }

    public void setMinAge(String minAge){
        this.minAge = minAge;
    }

    public String getMinAge(){
        return minAge;
    }

    public void setMaxCoverageAmount(String maxCoverageAmount){
        this.maxCoverageAmount = maxCoverageAmount;
    }

    public String getMaxCoverageAmount(){
        return maxCoverageAmount;
    }

    public void setFixedBasicPremium(String fixedBasicPremium){
        this.fixedBasicPremium = fixedBasicPremium;
    }

    /**
     * The accessor order is unrelated to the field order. Gson and Java serialization bind by
     * field, so moving methods around changes neither.
     */
    public String getFixedBasicPremium(){
        return fixedBasicPremium;
    }
}
