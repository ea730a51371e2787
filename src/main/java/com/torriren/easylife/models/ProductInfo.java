/*
 * Holds one product record decoded from JSON by Gson, with each field bound to its JSON key
 * through @SerializedName and given a plain getter and setter. Every value except the integer ID
 * is kept as a String, including the is_* flags, the sums and the dates, so any parsing or
 * comparison is left to the caller. Each accessor touches only its own field, and no code links
 * related fields such as a flag and its sum.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances by reflection. When a key is missing from the JSON, the matching field
 * keeps its default: null for a String and 0 for iD, so callers see null rather than an empty
 * string.
 */
public class ProductInfo {

	/**
	 * The server's keys mix snake_case, camelCase and PascalCase, so each field names its key
	 * explicitly. If an annotation is removed, Gson looks for the Java field name instead, and a
	 * key such as hi_sum_assured_value would then go unread.
	 */
	@SerializedName("hi_sum_assured_value")
	private String hiSumAssuredValue;

	@SerializedName("ProductName")
	private String productName;

	/**
	 * Flags like this one are Strings, not booleans: Gson's string adapter turns a JSON true or 1
	 * into the text "true" or "1". A test must therefore compare text, and a null means the key
	 * was absent.
	 */
	@SerializedName("is_fixed_tpd_sum_assured")
	private String isFixedTpdSumAssured;

	@SerializedName("description")
	private String description;

	@SerializedName("project")
	private String project;

	/**
	 * Timestamps such as created_at and updated_at stay as unparsed strings, so their format is
	 * whatever the server sends and any date handling belongs to the caller.
	 */
	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("is_fixed_hi_sum_assured")
	private String isFixedHiSumAssured;

	/**
	 * This key is camelCase while most of its neighbours are snake_case. Gson compares keys
	 * case-sensitively, so the annotation string must match the server's spelling exactly.
	 */
	@SerializedName("rateTable")
	private String rateTable;

	@SerializedName("is_opd_available")
	private String isOpdAvailable;

	@SerializedName("is_telemedicine_service_available")
	private String isTelemedicineServiceAvailable;

	/**
	 * Kept as text like the sums, so a caller that needs a count must parse it and handle null or
	 * non-numeric text itself.
	 */
	@SerializedName("max_dependent_value")
	private String maxDependentValue;

	@SerializedName("opd_sum_assured_value")
	private String opdSumAssuredValue;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("is_dependent_available")
	private String isDependentAvailable;

	/**
	 * The only int field. Gson reads a JSON number here and also accepts a numeric string such as
	 * "12". Any other text throws JsonSyntaxException and fails the whole parse, and a missing key
	 * leaves 0.
	 */
	@SerializedName("ID")
	private int iD;

	@SerializedName("prefix_for_policy")
	private String prefixForPolicy;

	@SerializedName("is_fixed_opd_sum_assured")
	private String isFixedOpdSumAssured;

	@SerializedName("productType")
	private String productType;

	@SerializedName("is_adb_available")
	private String isAdbAvailable;

	@SerializedName("adb_sum_assured_value")
	private String adbSumAssuredValue;

	@SerializedName("prefix_for_proposer")
	private String prefixForProposer;

	@SerializedName("product_full_name")
	private String productFullName;

	@SerializedName("created_by_adc_user_id")
	private String createdByAdcUserId;

	@SerializedName("paymentMode")
	private String paymentMode;

	@SerializedName("TableNo")
	private String tableNo;

	@SerializedName("pictureBN")
	private String pictureBN;

	@SerializedName("is_ci_available")
	private String isCiAvailable;

	@SerializedName("is_hi_premium_depend_on_age")
	private String isHiPremiumDependOnAge;

	@SerializedName("shortDescription")
	private String shortDescription;

	@SerializedName("deleted_at")
	private String deletedAt;

	@SerializedName("tpd_sum_assured_value")
	private String tpdSumAssuredValue;

	@SerializedName("shortDescriptionBN")
	private String shortDescriptionBN;

	@SerializedName("picture")
	private String picture;

	@SerializedName("productTypeId")
	private String productTypeId;

	@SerializedName("is_fixed_adb_sum_assured")
	private String isFixedAdbSumAssured;

	/**
	 * The annotation text desccriptionBN is what Gson matches against the JSON key, so it must
	 * stay exactly as the server spells it. Renaming the field or its accessors does not affect
	 * decoding.
	 */
	@SerializedName("desccriptionBN")
	private String desccriptionBN;

	@SerializedName("is_hi_available")
	private String isHiAvailable;

	@SerializedName("updated_by_adc_user_id")
	private String updatedByAdcUserId;

	@SerializedName("ProductNameBN")
	private String productNameBN;

	@SerializedName("productTypeBN")
	private String productTypeBN;

	@SerializedName("status")
	private String status;

	@SerializedName("is_tpd_available")
	private String isTpdAvailable;

	/**
	 * Setters assign without checks, so null, empty or non-numeric text is stored as given. Gson
	 * itself bypasses the setters and writes the fields directly.
	 */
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
	 * Takes a plain int, unlike every other setter here. An ID beyond int range cannot be stored,
	 * and Gson reports such a JSON value as a parse failure.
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

	/**
	 * Stored as text even if the JSON holds a number, because Gson's string adapter accepts
	 * numeric tokens for String fields.
	 */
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
	 * Holds whatever text the server sends, or null when the key is absent or JSON null; nothing
	 * in the class interprets it.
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
