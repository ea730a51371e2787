/*
 * Holds one policy statement record read from JSON by Gson. Each field carries a @SerializedName
 * key, and Gson matches incoming keys to those strings rather than to the Java field names. Almost
 * every value is kept as a String, amounts and dates included, beside one int identifier, a nested
 * ProductInfo object and a List of PaymentsItem entries. The class declares no constructor, so
 * Gson builds it through the implicit no-argument constructor and writes the fields directly
 * without calling the setters. The getters and setters only read and replace fields; none
 * validates, converts or copies.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Instances carry no logic beyond field access, so any parsing of amounts, dates or flags happens
 * in callers. A key absent from the JSON leaves its String fields null, the list and the
 * ProductInfo null, and iD at 0.
 */
public class PolicyStatementModel {

    /**
     * The annotation value, not the field name, is the JSON key. Renaming nomDOB in Java is
     * harmless, but the string must match the server key character for character, case included,
     * or the field is never filled and stays null.
     */
    @SerializedName("NomDOB")
    private String nomDOB;

    /**
     * Kept as raw text with no enum or constant set behind it, so any comparison must match
     * exactly the text the server sends.
     */
    @SerializedName("AppStatus")
    private String appStatus;

    @SerializedName("AppNIDorPass")
    private String appNIDorPass;

    @SerializedName("NomSpouseName1")
    private String nomSpouseName1;

    @SerializedName("NomFatherName1")
    private String nomFatherName1;

    /**
     * Nested JSON object, filled through ProductInfo's own mapping; when the key is absent or null
     * this reference is null, so callers must check before reading through it.
     */
    @SerializedName("product_info")
    private ProductInfo productInfo;

    @SerializedName("AppFatherName")
    private String appFatherName;

    @SerializedName("Gender")
    private String gender;

    /**
     * Gson matches this key string literally, so it has to stay exactly as written; any other
     * spelling would leave the field null.
     */
    @SerializedName("ChessionNo")
    private String chessionNo;

    @SerializedName("AppNameEN")
    private String appNameEN;

    @SerializedName("RltnwithNom")
    private String rltnwithNom;

    /**
     * The 1-suffixed Nom keys bind to fields separate from their unsuffixed counterparts, NomDOB
     * and NomDOB1 for example, so both sets can be filled from one object and each has its own
     * accessor pair.
     */
    @SerializedName("NomDOB1")
    private String nomDOB1;

    /**
     * The only primitive field: a missing ID, or one sent as null, leaves it at 0 rather than
     * null, so 0 cannot be told apart from an absent value.
     */
    @SerializedName("ID")
    private int iD;

    @SerializedName("OfficeInfo")
    private String officeInfo;

    @SerializedName("NomMailingAdd")
    private String nomMailingAdd;

    @SerializedName("PolicyID")
    private String policyID;

    @SerializedName("NomPermanentAdd")
    private String nomPermanentAdd;

    @SerializedName("AppEmail")
    private String appEmail;

    @SerializedName("AppPresentAdd")
    private String appPresentAdd;

    @SerializedName("PropID")
    private String propID;

    @SerializedName("NomNID1")
    private String nomNID1;

    @SerializedName("skippedNominee")
    private String skippedNominee;

    /**
     * Dates stay as the raw text received; this class never parses or formats them, so comparison
     * and display formatting are left to callers using the server's format.
     */
    @SerializedName("ProposalDate")
    private String proposalDate;

    /**
     * Amounts such as this one, AppPremium, TotalPayable and StampCost are held as text. Gson's
     * String handling also accepts a JSON number here, turning 1500.5 into "1500.5", and any
     * arithmetic needs an explicit parse such as Double.parseDouble, which throws on null or
     * non-numeric text.
     */
    @SerializedName("AppSumAssured")
    private String appSumAssured;

    @SerializedName("NomMinorBirthCerificate")
    private String nomMinorBirthCerificate;

    @SerializedName("NomMobile1")
    private String nomMobile1;

    @SerializedName("StampCost")
    private String stampCost;

    @SerializedName("AppNationality")
    private String appNationality;

    @SerializedName("AppPermanentAdd")
    private String appPermanentAdd;

    @SerializedName("AppNameBN")
    private String appNameBN;

    @SerializedName("AppSpouseName")
    private String appSpouseName;

    @SerializedName("NomMinorGuardianNID1")
    private String nomMinorGuardianNID1;

    @SerializedName("AppDOB")
    private String appDOB;

    @SerializedName("AppPremium")
    private String appPremium;

    @SerializedName("AppMobileNo")
    private String appMobileNo;

    /**
     * Keys mix styles, such as ci_sum_assured beside AppMobileNo, and each annotation carries the
     * exact style the server uses, so no single Gson field naming policy could replace these
     * per-field strings.
     */
    @SerializedName("ci_sum_assured")
    private String ciSumAssured;

    /**
     * Gson fills this with a list of PaymentsItem built from the JSON array; an empty array gives
     * an empty list, while an absent key gives null, so callers must handle both before iterating.
     */
    @SerializedName("payments")
    private List<PaymentsItem> payments;

    @SerializedName("TotalPayable")
    private String totalPayable;

    @SerializedName("AppETIN")
    private String appETIN;

    @SerializedName("NomMotherName1")
    private String nomMotherName1;

    @SerializedName("NomOccupation1")
    private String nomOccupation1;

    @SerializedName("referrer_mobile")
    private String referrerMobile;

    @SerializedName("PolicyEntryDate")
    private String policyEntryDate;

    @SerializedName("NomMotherName")
    private String nomMotherName;

    @SerializedName("NomName1")
    private String nomName1;

    @SerializedName("NomMinorGuardianName1")
    private String nomMinorGuardianName1;

    @SerializedName("NomNID")
    private String nomNID;

    @SerializedName("NomPermanentAdd1")
    private String nomPermanentAdd1;

    @SerializedName("extra_loading")
    private String extraLoading;

    @SerializedName("NomMobile")
    private String nomMobile;

    @SerializedName("MaritualStatus")
    private String maritualStatus;

    @SerializedName("AllocationforNom")
    private String allocationforNom;

    @SerializedName("NomMinorGuardianNID")
    private String nomMinorGuardianNID;

    @SerializedName("payment_mode")
    private String paymentMode;

    @SerializedName("NomName")
    private String nomName;

    @SerializedName("RltnwithNom1")
    private String rltnwithNom1;

    @SerializedName("AppProfession")
    private String appProfession;

    @SerializedName("AppTerm")
    private String appTerm;

    @SerializedName("ProductID")
    private String productID;

    @SerializedName("AppMotherName")
    private String appMotherName;

    @SerializedName("NomSpouseName")
    private String nomSpouseName;

    @SerializedName("NomMailingAdd1")
    private String nomMailingAdd1;

    @SerializedName("NextDueDate")
    private String nextDueDate;

    @SerializedName("AllocationforNom1")
    private String allocationforNom1;

    @SerializedName("ci_premium")
    private String ciPremium;

    @SerializedName("NomMinorBirthCerificate1")
    private String nomMinorBirthCerificate1;

    @SerializedName("NomFatherName")
    private String nomFatherName;

    @SerializedName("NomOccupation")
    private String nomOccupation;

    @SerializedName("NomMinorGuardianName")
    private String nomMinorGuardianName;

    /**
     * Identifiers stay as text, so a quoted value keeps any leading zeros and is never limited by
     * int or long range.
     */
    @SerializedName("sold_by_vendor_id")
    private String soldByVendorId;

    @SerializedName("sold_by_agent_id")
    private String soldByAgentId;

    /**
     * Even a yes/no value is text here: a JSON true becomes the string "true", so callers test it
     * with a string comparison rather than as a boolean.
     */
    @SerializedName("kyc_verified")
    private String kycVerified;

    @SerializedName("sold_from")
    private String soldFrom;

    @SerializedName("suspense_amount")
    private String suspenseAmount;

    /**
     * This key starts in lower case, unlike most of its neighbours; keys are case-sensitive, so a
     * JSON key PolicyStatus would not reach this field.
     */
    @SerializedName("policyStatus")
    private String policyStatus;

    /**
     * Returns null until the JSON carried policyStatus or setPolicyStatus was called.
     */
    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public void setNomDOB(String nomDOB) {
        this.nomDOB = nomDOB;
    }

    public String getNomDOB() {
        return nomDOB;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppNIDorPass(String appNIDorPass) {
        this.appNIDorPass = appNIDorPass;
    }

    public String getAppNIDorPass() {
        return appNIDorPass;
    }

    public void setNomSpouseName1(String nomSpouseName1) {
        this.nomSpouseName1 = nomSpouseName1;
    }

    public String getNomSpouseName1() {
        return nomSpouseName1;
    }

    public void setNomFatherName1(String nomFatherName1) {
        this.nomFatherName1 = nomFatherName1;
    }

    public String getNomFatherName1() {
        return nomFatherName1;
    }

    /**
     * Stores the given reference as is, so later changes made to that ProductInfo object are
     * visible through this model as well.
     */
    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setAppFatherName(String appFatherName) {
        this.appFatherName = appFatherName;
    }

    public String getAppFatherName() {
        return appFatherName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setChessionNo(String chessionNo) {
        this.chessionNo = chessionNo;
    }

    public String getChessionNo() {
        return chessionNo;
    }

    public void setAppNameEN(String appNameEN) {
        this.appNameEN = appNameEN;
    }

    public String getAppNameEN() {
        return appNameEN;
    }

    public void setRltnwithNom(String rltnwithNom) {
        this.rltnwithNom = rltnwithNom;
    }

    public String getRltnwithNom() {
        return rltnwithNom;
    }

    public void setSoldByVendorId(String soldByVendorId) {
        this.soldByVendorId = soldByVendorId;
    }

    public String getSoldByVendorId() {
        return soldByVendorId;
    }

    public void setNomDOB1(String nomDOB1) {
        this.nomDOB1 = nomDOB1;
    }

    public String getNomDOB1() {
        return nomDOB1;
    }

    /**
     * Takes a primitive int, so the ID can never be put back to an unset null state; 0 is the
     * nearest equivalent, matching what Gson leaves when ID is missing.
     */
    public void setID(int iD) {
        this.iD = iD;
    }

    public int getID() {
        return iD;
    }

    public void setOfficeInfo(String officeInfo) {
        this.officeInfo = officeInfo;
    }

    public String getOfficeInfo() {
        return officeInfo;
    }

    public void setNomMailingAdd(String nomMailingAdd) {
        this.nomMailingAdd = nomMailingAdd;
    }

    public String getNomMailingAdd() {
        return nomMailingAdd;
    }

    public void setSoldByAgentId(String soldByAgentId) {
        this.soldByAgentId = soldByAgentId;
    }

    public String getSoldByAgentId() {
        return soldByAgentId;
    }

    public void setPolicyID(String policyID) {
        this.policyID = policyID;
    }

    public String getPolicyID() {
        return policyID;
    }

    public void setNomPermanentAdd(String nomPermanentAdd) {
        this.nomPermanentAdd = nomPermanentAdd;
    }

    public String getNomPermanentAdd() {
        return nomPermanentAdd;
    }

    public void setAppEmail(String appEmail) {
        this.appEmail = appEmail;
    }

    public String getAppEmail() {
        return appEmail;
    }

    public void setAppPresentAdd(String appPresentAdd) {
        this.appPresentAdd = appPresentAdd;
    }

    public String getAppPresentAdd() {
        return appPresentAdd;
    }

    public void setPropID(String propID) {
        this.propID = propID;
    }

    public String getPropID() {
        return propID;
    }

    public void setNomNID1(String nomNID1) {
        this.nomNID1 = nomNID1;
    }

    public String getNomNID1() {
        return nomNID1;
    }

    public void setSoldFrom(String soldFrom) {
        this.soldFrom = soldFrom;
    }

    public String getSoldFrom() {
        return soldFrom;
    }

    public void setSkippedNominee(String skippedNominee) {
        this.skippedNominee = skippedNominee;
    }

    public String getSkippedNominee() {
        return skippedNominee;
    }

    public void setProposalDate(String proposalDate) {
        this.proposalDate = proposalDate;
    }

    public String getProposalDate() {
        return proposalDate;
    }

    /**
     * Accepts any text, including null or non-numeric values; nothing here checks that the string
     * parses as an amount.
     */
    public void setAppSumAssured(String appSumAssured) {
        this.appSumAssured = appSumAssured;
    }

    public String getAppSumAssured() {
        return appSumAssured;
    }

    public void setNomMinorBirthCerificate(String nomMinorBirthCerificate) {
        this.nomMinorBirthCerificate = nomMinorBirthCerificate;
    }

    public String getNomMinorBirthCerificate() {
        return nomMinorBirthCerificate;
    }

    public void setNomMobile1(String nomMobile1) {
        this.nomMobile1 = nomMobile1;
    }

    public String getNomMobile1() {
        return nomMobile1;
    }

    public void setStampCost(String stampCost) {
        this.stampCost = stampCost;
    }

    public String getStampCost() {
        return stampCost;
    }

    public void setAppNationality(String appNationality) {
        this.appNationality = appNationality;
    }

    public String getAppNationality() {
        return appNationality;
    }

    public void setAppPermanentAdd(String appPermanentAdd) {
        this.appPermanentAdd = appPermanentAdd;
    }

    public String getAppPermanentAdd() {
        return appPermanentAdd;
    }

    public void setSuspenseAmount(String suspenseAmount) {
        this.suspenseAmount = suspenseAmount;
    }

    public String getSuspenseAmount() {
        return suspenseAmount;
    }

    public void setAppNameBN(String appNameBN) {
        this.appNameBN = appNameBN;
    }

    public String getAppNameBN() {
        return appNameBN;
    }

    public void setAppSpouseName(String appSpouseName) {
        this.appSpouseName = appSpouseName;
    }

    public String getAppSpouseName() {
        return appSpouseName;
    }

    public void setNomMinorGuardianNID1(String nomMinorGuardianNID1) {
        this.nomMinorGuardianNID1 = nomMinorGuardianNID1;
    }

    public String getNomMinorGuardianNID1() {
        return nomMinorGuardianNID1;
    }

    public void setAppDOB(String appDOB) {
        this.appDOB = appDOB;
    }

    public String getAppDOB() {
        return appDOB;
    }

    public void setAppPremium(String appPremium) {
        this.appPremium = appPremium;
    }

    public String getAppPremium() {
        return appPremium;
    }

    public void setAppMobileNo(String appMobileNo) {
        this.appMobileNo = appMobileNo;
    }

    public String getAppMobileNo() {
        return appMobileNo;
    }

    public void setCiSumAssured(String ciSumAssured) {
        this.ciSumAssured = ciSumAssured;
    }

    public String getCiSumAssured() {
        return ciSumAssured;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later additions or removals on that
     * list also show up through getPayments.
     */
    public void setPayments(List<PaymentsItem> payments) {
        this.payments = payments;
    }

    /**
     * Returns the stored list directly, so callers that sort or filter it in place change this
     * model too; it may be null when the JSON had no payments key.
     */
    public List<PaymentsItem> getPayments() {
        return payments;
    }

    public void setTotalPayable(String totalPayable) {
        this.totalPayable = totalPayable;
    }

    /**
     * Returns text, not a number: adding a total of "1000" to a stamp cost of "50" must parse both
     * first, since joining the strings would give "100050" instead of 1050.
     */
    public String getTotalPayable() {
        return totalPayable;
    }

    public void setAppETIN(String appETIN) {
        this.appETIN = appETIN;
    }

    public String getAppETIN() {
        return appETIN;
    }

    public void setNomMotherName1(String nomMotherName1) {
        this.nomMotherName1 = nomMotherName1;
    }

    public String getNomMotherName1() {
        return nomMotherName1;
    }

    public void setNomOccupation1(String nomOccupation1) {
        this.nomOccupation1 = nomOccupation1;
    }

    public String getNomOccupation1() {
        return nomOccupation1;
    }

    public void setReferrerMobile(String referrerMobile) {
        this.referrerMobile = referrerMobile;
    }

    public String getReferrerMobile() {
        return referrerMobile;
    }

    /**
     * Stores the value unchecked; an empty string and null are both accepted and kept as given.
     */
    public void setPolicyEntryDate(String policyEntryDate) {
        this.policyEntryDate = policyEntryDate;
    }

    public String getPolicyEntryDate() {
        return policyEntryDate;
    }

    public void setNomMotherName(String nomMotherName) {
        this.nomMotherName = nomMotherName;
    }

    public String getNomMotherName() {
        return nomMotherName;
    }

    public void setNomName1(String nomName1) {
        this.nomName1 = nomName1;
    }

    public String getNomName1() {
        return nomName1;
    }

    public void setNomMinorGuardianName1(String nomMinorGuardianName1) {
        this.nomMinorGuardianName1 = nomMinorGuardianName1;
    }

    public String getNomMinorGuardianName1() {
        return nomMinorGuardianName1;
    }

    public void setNomNID(String nomNID) {
        this.nomNID = nomNID;
    }

    public String getNomNID() {
        return nomNID;
    }

    public void setNomPermanentAdd1(String nomPermanentAdd1) {
        this.nomPermanentAdd1 = nomPermanentAdd1;
    }

    public String getNomPermanentAdd1() {
        return nomPermanentAdd1;
    }

    /**
     * Replaces the previous value outright; there is no merging with what Gson read.
     */
    public void setExtraLoading(String extraLoading) {
        this.extraLoading = extraLoading;
    }

    public String getExtraLoading() {
        return extraLoading;
    }

    public void setKycVerified(String kycVerified) {
        this.kycVerified = kycVerified;
    }

    public String getKycVerified() {
        return kycVerified;
    }

    public void setNomMobile(String nomMobile) {
        this.nomMobile = nomMobile;
    }

    public String getNomMobile() {
        return nomMobile;
    }

    public void setMaritualStatus(String maritualStatus) {
        this.maritualStatus = maritualStatus;
    }

    public String getMaritualStatus() {
        return maritualStatus;
    }

    public void setAllocationforNom(String allocationforNom) {
        this.allocationforNom = allocationforNom;
    }

    public String getAllocationforNom() {
        return allocationforNom;
    }

    public void setNomMinorGuardianNID(String nomMinorGuardianNID) {
        this.nomMinorGuardianNID = nomMinorGuardianNID;
    }

    public String getNomMinorGuardianNID() {
        return nomMinorGuardianNID;
    }

    /**
     * Stores any text; no list of allowed payment modes is enforced here.
     */
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * Returns raw text from the payment_mode key, so branching on it relies on exact string
     * equality with the server's values.
     */
    public String getPaymentMode() {
        return paymentMode;
    }

    public void setNomName(String nomName) {
        this.nomName = nomName;
    }

    public String getNomName() {
        return nomName;
    }

    public void setRltnwithNom1(String rltnwithNom1) {
        this.rltnwithNom1 = rltnwithNom1;
    }

    public String getRltnwithNom1() {
        return rltnwithNom1;
    }

    public void setAppProfession(String appProfession) {
        this.appProfession = appProfession;
    }

    public String getAppProfession() {
        return appProfession;
    }

    public void setAppTerm(String appTerm) {
        this.appTerm = appTerm;
    }

    public String getAppTerm() {
        return appTerm;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductID() {
        return productID;
    }

    public void setAppMotherName(String appMotherName) {
        this.appMotherName = appMotherName;
    }

    public String getAppMotherName() {
        return appMotherName;
    }

    public void setNomSpouseName(String nomSpouseName) {
        this.nomSpouseName = nomSpouseName;
    }

    public String getNomSpouseName() {
        return nomSpouseName;
    }

    public void setNomMailingAdd1(String nomMailingAdd1) {
        this.nomMailingAdd1 = nomMailingAdd1;
    }

    public String getNomMailingAdd1() {
        return nomMailingAdd1;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    /**
     * Returns the due date as text; ordering two such strings lexically matches date order only
     * when the format puts the year first, so parse before comparing.
     */
    public String getNextDueDate() {
        return nextDueDate;
    }

    public void setAllocationforNom1(String allocationforNom1) {
        this.allocationforNom1 = allocationforNom1;
    }

    public String getAllocationforNom1() {
        return allocationforNom1;
    }

    /**
     * Stores the amount as given; the matching sum stored by setCiSumAssured is not checked
     * against it.
     */
    public void setCiPremium(String ciPremium) {
        this.ciPremium = ciPremium;
    }

    /**
     * Text like the other amounts, so it needs the same explicit parse before use in any
     * calculation.
     */
    public String getCiPremium() {
        return ciPremium;
    }

    public void setNomMinorBirthCerificate1(String nomMinorBirthCerificate1) {
        this.nomMinorBirthCerificate1 = nomMinorBirthCerificate1;
    }

    public String getNomMinorBirthCerificate1() {
        return nomMinorBirthCerificate1;
    }

    public void setNomFatherName(String nomFatherName) {
        this.nomFatherName = nomFatherName;
    }

    public String getNomFatherName() {
        return nomFatherName;
    }

    public void setNomOccupation(String nomOccupation) {
        this.nomOccupation = nomOccupation;
    }

    public String getNomOccupation() {
        return nomOccupation;
    }

    public void setNomMinorGuardianName(String nomMinorGuardianName) {
        this.nomMinorGuardianName = nomMinorGuardianName;
    }

    /**
     * Returns null whenever the JSON omitted NomMinorGuardianName or sent it as null, because Gson
     * treats the two cases alike for String fields.
     */
    public String getNomMinorGuardianName() {
        return nomMinorGuardianName;
    }
}
