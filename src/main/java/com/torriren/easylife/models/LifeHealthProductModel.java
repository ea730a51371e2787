/*
 * Holds one product as Gson builds it from JSON, including three nested lists of features, terms
 * and conditions, and variants, each decoded element by element into its own item type. Apart from
 * the int ID, every scalar is text, including the is_ availability flags, the sum_assured_value
 * amounts and the created, updated and deleted timestamps, so any comparison or arithmetic needs
 * parsing by the caller. Gson writes the fields directly from their annotated keys, and the
 * accessors only read or replace one field each. Nothing here keeps an availability flag
 * consistent with its matching amount or is_fixed flag.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With only the implicit constructor, every list field starts null, not empty, until Gson sees its
 * key or a setter runs, so code that loops over features, termsCondition or variants must allow
 * for null.
 */
public class LifeHealthProductModel {

    @SerializedName("TableNo")
    private String tableNo;

    @SerializedName("ProductName")
    private String productName;

    /**
     * rateTable is kept as one String, separate from TableNo above, and this class does not parse
     * it.
     */
    @SerializedName("rateTable")
    private String rateTable;

    /**
     * Gson uses the declared List<FeaturesItem> type to decode each array element into a
     * FeaturesItem; a JSON null or a missing key leaves the field null, while [] gives an empty
     * list.
     */
    @SerializedName("features")
    private List<FeaturesItem> features;

    @SerializedName("created_by_adc_user_id")
    private String createdByAdcUserId;

    /**
     * The is_fixed_ sum-assured flags come in four kinds, hi, adb, tpd and opd, and each also has
     * an is_ available flag and a sum_assured_value amount; all of them are Strings, so tests must
     * compare text values.
     */
    @SerializedName("is_fixed_hi_sum_assured")
    private String isFixedHiSumAssured;

    @SerializedName("status")
    private String status;

    /**
     * prefix_for_proposer and prefix_for_policy are only stored as text here; this class builds no
     * numbers or names from them.
     */
    @SerializedName("prefix_for_proposer")
    private String prefixForProposer;

    @SerializedName("is_fixed_adb_sum_assured")
    private String isFixedAdbSumAssured;

    @SerializedName("product_full_name")
    private String productFullName;

    @SerializedName("max_dependent_value")
    private String maxDependentValue;

    @SerializedName("adb_sum_assured_value")
    private String adbSumAssuredValue;

    @SerializedName("is_fixed_tpd_sum_assured")
    private String isFixedTpdSumAssured;

    @SerializedName("project")
    private String project;

    /**
     * The doubled c in this key must stay as it is, and the field and accessors use the same
     * spelling; renaming only the Java side keeps decoding working.
     */
    @SerializedName("desccriptionBN")
    private String desccriptionBN;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("is_adb_available")
    private String isAdbAvailable;

    /**
     * productTypeId, productType and productTypeBN are three separate strings, and nothing here
     * checks that they describe the same type.
     */
    @SerializedName("productTypeId")
    private String productTypeId;

    @SerializedName("tpd_sum_assured_value")
    private String tpdSumAssuredValue;

    @SerializedName("is_fixed_opd_sum_assured")
    private String isFixedOpdSumAssured;

    @SerializedName("is_dependent_available")
    private String isDependentAvailable;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("paymentMode")
    private String paymentMode;

    /**
     * The JSON key terms_and_conditions fills a field named termsCondition, so getTermsCondition
     * is its accessor; Gson matches on the key string, not on the field name.
     */
    @SerializedName("terms_and_conditions")
    private List<TermsAndConditionsItem> termsCondition;

    @SerializedName("picture")
    private String picture;

    @SerializedName("deleted_at")
    private String deletedAt;

    /**
     * This is the only primitive field: an absent ID key leaves it at 0, and its accessors are
     * named getID and setID after the field iD.
     */
    @SerializedName("ID")
    private int iD;

    @SerializedName("is_hi_available")
    private String isHiAvailable;

    @SerializedName("updated_by_adc_user_id")
    private String updatedByAdcUserId;

    @SerializedName("description")
    private String description;

    @SerializedName("prefix_for_policy")
    private String prefixForPolicy;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("pictureBN")
    private String pictureBN;

    @SerializedName("is_opd_available")
    private String isOpdAvailable;

    @SerializedName("is_tpd_available")
    private String isTpdAvailable;

    @SerializedName("shortDescriptionBN")
    private String shortDescriptionBN;

    @SerializedName("hi_sum_assured_value")
    private String hiSumAssuredValue;

    @SerializedName("productTypeBN")
    private String productTypeBN;

    @SerializedName("ProductNameBN")
    private String productNameBN;

    @SerializedName("is_telemedicine_service_available")
    private String isTelemedicineServiceAvailable;

    @SerializedName("opd_sum_assured_value")
    private String opdSumAssuredValue;

    @SerializedName("is_ci_available")
    private String isCiAvailable;

    /**
     * is_hi_premium_depend_on_age is only stored; no premium is worked out in this class.
     */
    @SerializedName("is_hi_premium_depend_on_age")
    private String isHiPremiumDependOnAge;

    @SerializedName("productType")
    private String productType;

    /**
     * Decoded element by element into LifeHealthVariantsModel objects through the declared generic
     * type; nothing here links a variant back to this product's ID.
     */
    @SerializedName("variants")
    private List<LifeHealthVariantsModel> variants;


    public void setHiSumAssuredValue(String hiSumAssuredValue){
        this.hiSumAssuredValue = hiSumAssuredValue;
    }

    public String getHiSumAssuredValue(){
        return hiSumAssuredValue;
    }

    public void setProductName(String productName){
        this.productName = productName;
    }

    public String getProductName(){
        return productName;
    }

    public void setIsFixedTpdSumAssured(String isFixedTpdSumAssured){
        this.isFixedTpdSumAssured = isFixedTpdSumAssured;
    }

    public String getIsFixedTpdSumAssured(){
        return isFixedTpdSumAssured;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }

    public void setProject(String project){
        this.project = project;
    }

    public String getProject(){
        return project;
    }

    public void setCreatedAt(String createdAt){
        this.createdAt = createdAt;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public void setIsFixedHiSumAssured(String isFixedHiSumAssured){
        this.isFixedHiSumAssured = isFixedHiSumAssured;
    }

    public String getIsFixedHiSumAssured(){
        return isFixedHiSumAssured;
    }

    public void setRateTable(String rateTable){
        this.rateTable = rateTable;
    }

    public String getRateTable(){
        return rateTable;
    }

    public void setIsOpdAvailable(String isOpdAvailable){
        this.isOpdAvailable = isOpdAvailable;
    }

    public String getIsOpdAvailable(){
        return isOpdAvailable;
    }

    /**
     * Stores the caller's list itself, so later changes made through that reference also show up
     * here.
     */
    public void setVariants(List<LifeHealthVariantsModel> variants){
        this.variants = variants;
    }

    /**
     * Returns the held list, not a copy, so adding or removing items through it changes this
     * model.
     */
    public List<LifeHealthVariantsModel> getVariants(){
        return variants;
    }

    /**
     * Returns the same list reference as the variants getter does, so the same rule holds for
     * features and for termsCondition.
     */
    public List<FeaturesItem> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeaturesItem> features) {
        this.features = features;
    }

    public List<TermsAndConditionsItem> getTermsCondition() {
        return termsCondition;
    }

    public void setTermsCondition(List<TermsAndConditionsItem> termsCondition) {
        this.termsCondition = termsCondition;
    }

    public void setIsTelemedicineServiceAvailable(String isTelemedicineServiceAvailable){
        this.isTelemedicineServiceAvailable = isTelemedicineServiceAvailable;
    }

    public String getIsTelemedicineServiceAvailable(){
        return isTelemedicineServiceAvailable;
    }

    public void setMaxDependentValue(String maxDependentValue){
        this.maxDependentValue = maxDependentValue;
    }

    public String getMaxDependentValue(){
        return maxDependentValue;
    }

    public void setOpdSumAssuredValue(String opdSumAssuredValue){
        this.opdSumAssuredValue = opdSumAssuredValue;
    }

    public String getOpdSumAssuredValue(){
        return opdSumAssuredValue;
    }

    public void setUpdatedAt(String updatedAt){
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt(){
        return updatedAt;
    }

    public void setIsDependentAvailable(String isDependentAvailable){
        this.isDependentAvailable = isDependentAvailable;
    }

    public String getIsDependentAvailable(){
        return isDependentAvailable;
    }

    /**
     * The name uses a capital ID to match the JSON key rather than the field iD.
     */
    public void setID(int iD){
        this.iD = iD;
    }

    public int getID(){
        return iD;
    }

    public void setPrefixForPolicy(String prefixForPolicy){
        this.prefixForPolicy = prefixForPolicy;
    }

    public String getPrefixForPolicy(){
        return prefixForPolicy;
    }

    public void setIsFixedOpdSumAssured(String isFixedOpdSumAssured){
        this.isFixedOpdSumAssured = isFixedOpdSumAssured;
    }

    public String getIsFixedOpdSumAssured(){
        return isFixedOpdSumAssured;
    }

    public void setProductType(String productType){
        this.productType = productType;
    }

    public String getProductType(){
        return productType;
    }

    public void setIsAdbAvailable(String isAdbAvailable){
        this.isAdbAvailable = isAdbAvailable;
    }

    public String getIsAdbAvailable(){
        return isAdbAvailable;
    }

    public void setAdbSumAssuredValue(String adbSumAssuredValue){
        this.adbSumAssuredValue = adbSumAssuredValue;
    }

    public String getAdbSumAssuredValue(){
        return adbSumAssuredValue;
    }

    public void setPrefixForProposer(String prefixForProposer){
        this.prefixForProposer = prefixForProposer;
    }

    public String getPrefixForProposer(){
        return prefixForProposer;
    }

    public void setProductFullName(String productFullName){
        this.productFullName = productFullName;
    }

    public String getProductFullName(){
        return productFullName;
    }

    public void setCreatedByAdcUserId(String createdByAdcUserId){
        this.createdByAdcUserId = createdByAdcUserId;
    }

    public String getCreatedByAdcUserId(){
        return createdByAdcUserId;
    }

    public void setPaymentMode(String paymentMode){
        this.paymentMode = paymentMode;
    }

    public String getPaymentMode(){
        return paymentMode;
    }

    public void setTableNo(String tableNo){
        this.tableNo = tableNo;
    }

    public String getTableNo(){
        return tableNo;
    }

    public void setPictureBN(String pictureBN){
        this.pictureBN = pictureBN;
    }

    public String getPictureBN(){
        return pictureBN;
    }

    public void setIsCiAvailable(String isCiAvailable){
        this.isCiAvailable = isCiAvailable;
    }

    public String getIsCiAvailable(){
        return isCiAvailable;
    }

    public void setIsHiPremiumDependOnAge(String isHiPremiumDependOnAge){
        this.isHiPremiumDependOnAge = isHiPremiumDependOnAge;
    }

    public String getIsHiPremiumDependOnAge(){
        return isHiPremiumDependOnAge;
    }

    public void setShortDescription(String shortDescription){
        this.shortDescription = shortDescription;
    }

    public String getShortDescription(){
        return shortDescription;
    }

    /**
     * deleted_at is only stored; this class does not skip or mark records where it is set.
     */
    public void setDeletedAt(String deletedAt){
        this.deletedAt = deletedAt;
    }

    public String getDeletedAt(){
        return deletedAt;
    }

    public void setTpdSumAssuredValue(String tpdSumAssuredValue){
        this.tpdSumAssuredValue = tpdSumAssuredValue;
    }

    public String getTpdSumAssuredValue(){
        return tpdSumAssuredValue;
    }

    public void setShortDescriptionBN(String shortDescriptionBN){
        this.shortDescriptionBN = shortDescriptionBN;
    }

    public String getShortDescriptionBN(){
        return shortDescriptionBN;
    }

    public void setPicture(String picture){
        this.picture = picture;
    }

    public String getPicture(){
        return picture;
    }

    public void setProductTypeId(String productTypeId){
        this.productTypeId = productTypeId;
    }

    public String getProductTypeId(){
        return productTypeId;
    }

    public void setIsFixedAdbSumAssured(String isFixedAdbSumAssured){
        this.isFixedAdbSumAssured = isFixedAdbSumAssured;
    }

    public String getIsFixedAdbSumAssured(){
        return isFixedAdbSumAssured;
    }

    public void setDesccriptionBN(String desccriptionBN){
        this.desccriptionBN = desccriptionBN;
    }

    public String getDesccriptionBN(){
        return desccriptionBN;
    }

    public void setIsHiAvailable(String isHiAvailable){
        this.isHiAvailable = isHiAvailable;
    }

    public String getIsHiAvailable(){
        return isHiAvailable;
    }

    public void setUpdatedByAdcUserId(String updatedByAdcUserId){
        this.updatedByAdcUserId = updatedByAdcUserId;
    }

    public String getUpdatedByAdcUserId(){
        return updatedByAdcUserId;
    }

    public void setProductNameBN(String productNameBN){
        this.productNameBN = productNameBN;
    }

    public String getProductNameBN(){
        return productNameBN;
    }

    public void setProductTypeBN(String productTypeBN){
        this.productTypeBN = productTypeBN;
    }

    public String getProductTypeBN(){
        return productTypeBN;
    }

    /**
     * status is free text, and nothing here limits it to particular values.
     */
    public void setStatus(String status){
        this.status = status;
    }

    public String getStatus(){
        return status;
    }

    public void setIsTpdAvailable(String isTpdAvailable){
        this.isTpdAvailable = isTpdAvailable;
    }

    public String getIsTpdAvailable(){
        return isTpdAvailable;
    }
}
