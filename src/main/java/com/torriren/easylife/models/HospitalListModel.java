/*
 * Carries one hospital record as Gson reads it from JSON. Each annotated key is copied straight
 * into its matching private field, and each getter and setter pair only reads or overwrites that
 * one field, with no checks or conversion. Every value except the hospital info id is kept as
 * text, so dates, phone numbers, account numbers and flag-like values arrive exactly as sent, and
 * any parsing is left to the caller. A key missing from the JSON leaves its field null, or 0 for
 * the int id, because the class has only the implicit no-argument constructor.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * With no constructor of its own, both Gson and other code start from an empty instance and fill
 * it field by field; no field depends on another, so any subset may be set.
 */
public class HospitalListModel {

    /**
     * The key strings on these annotations must match the server's spelling and case exactly,
     * including names such as txtRawtingNo and Dis_Medcine; renaming a Java field keeps decoding
     * working, but editing a key string leaves that field unfilled.
     */
    @SerializedName("PaymentOption")
    private String paymentOption;

    /**
     * This field name starts with a capital, unlike its neighbours; the setter still takes
     * bankName and writes it through this, so callers use the usual getBankName and setBankName
     * pair.
     */
    @SerializedName("BankName")
    private String BankName;

    @SerializedName("DivId")
    private String divId;

    @SerializedName("EntryDate")
    private String entryDate;

    @SerializedName("HospitalPhone")
    private String hospitalPhone;

    @SerializedName("AccountName")
    private String AccountName;

    /**
     * Keys with the txt prefix keep the same names as fields, so their accessors carry the prefix
     * too, for example getTxtRawtingNo.
     */
    @SerializedName("txtRawtingNo")
    private String txtRawtingNo;

    @SerializedName("ContactPerson")
    private String contactPerson;

    @SerializedName("DistId")
    private String distId;

    @SerializedName("ContractDate")
    private String contractDate;

    /**
     * HospitalID is a String read from its own key, separate from the numeric GhHospitalInfoId
     * below, and nothing here keeps the two in step.
     */
    @SerializedName("HospitalID")
    private String hospitalID;

    @SerializedName("txtcontactFA")
    private String txtcontactFA;

    @SerializedName("ContractNo")
    private String contractNo;

    @SerializedName("BankBranch")
    private String bankBranch;

    @SerializedName("txtarea")
    private String txtarea;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("HospitalName")
    private String hospitalName;

    @SerializedName("PostOfficeId")
    private String postOfficeId;

    @SerializedName("txtContactPeriod")
    private String txtContactPeriod;

    @SerializedName("ContactMobile")
    private String contactMobile;

    @SerializedName("District")
    private String district;

    @SerializedName("Status")
    private String status;

    /**
     * Held as text, so a value such as "0012345" keeps its leading zeros, which parsing it into a
     * number would drop.
     */
    @SerializedName("AccountNo")
    private String accountNo;

    @SerializedName("HospitalAddress")
    private String hospitalAddress;

    @SerializedName("txtemailFA")
    private String txtemailFA;

    @SerializedName("DesignationChief")
    private String designationChief;

    /**
     * This is the only non-String field: Gson fills it from a JSON number, and an absent key
     * leaves it at 0, so 0 cannot be told apart from a missing id.
     */
    @SerializedName("GhHospitalInfoId")
    private int ghHospitalInfoId;

    /**
     * The key here is snake_case, unlike the camel-case keys around it; flags such as this one and
     * isDiagnosticCenter stay String, so a check must compare text rather than test a boolean.
     */
    @SerializedName("is_international")
    private String isInternational;

    @SerializedName("ContactEmail")
    private String contactEmail;

    @SerializedName("isDiagnosticCenter")
    private String isDiagnosticCenter;

    @SerializedName("txtMobileFA")
    private String txtMobileFA;

    @SerializedName("CashlessService")
    private String cashlessService;

    @SerializedName("HospitalEmail")
    private String hospitalEmail;

    /**
     * The Dis_ keys group nine text values; the spelling of Dis_Medcine is kept in both key and
     * field, and Dis_imaging and Dis_others keep a lowercase second part that the key strings must
     * match.
     */
    @SerializedName("Dis_RoomRent")
    private String disRoomRent;

    @SerializedName("Dis_Medcine")
    private String disMedcine;

    @SerializedName("Dis_Pathological")
    private String disPathological;

    @SerializedName("Dis_HospitalService")
    private String disHospitalService;

    @SerializedName("Dis_OnBill")
    private String disOnBill;

    @SerializedName("Dis_Consultation")
    private String disConsultation;

    @SerializedName("Dis_imaging")
    private String disImaging;

    @SerializedName("Dis_Surgical")
    private String disSurgical;

    @SerializedName("Dis_others")
    private String disOthers;

    /**
     * The accessors are not in field order, and each pair touches exactly one field, so setting
     * one value never changes another.
     */
    public void setBankName(String bankName) {
        this.BankName = bankName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public String getDivId() {
        return divId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public String getDistId() {
        return distId;
    }

    public void setHospitalID(String hospitalID) {
        this.hospitalID = hospitalID;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public void setHospitalPhone(String hospitalPhone) {
        this.hospitalPhone = hospitalPhone;
    }

    public String getHospitalPhone() {
        return hospitalPhone;
    }

    public void setDisMedcine(String disMedcine) {
        this.disMedcine = disMedcine;
    }

    public String getDisMedcine() {
        return disMedcine;
    }

    public void setTxtRawtingNo(String txtRawtingNo) {
        this.txtRawtingNo = txtRawtingNo;
    }

    public String getTxtRawtingNo() {
        return txtRawtingNo;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setDisHospitalService(String disHospitalService) {
        this.disHospitalService = disHospitalService;
    }

    public String getDisHospitalService() {
        return disHospitalService;
    }

    public void setTxtcontactFA(String txtcontactFA) {
        this.txtcontactFA = txtcontactFA;
    }

    public String getTxtcontactFA() {
        return txtcontactFA;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setTxtarea(String txtarea) {
        this.txtarea = txtarea;
    }

    public String getTxtarea() {
        return txtarea;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setTxtContactPeriod(String txtContactPeriod) {
        this.txtContactPeriod = txtContactPeriod;
    }

    public String getTxtContactPeriod() {
        return txtContactPeriod;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setDisRoomRent(String disRoomRent) {
        this.disRoomRent = disRoomRent;
    }

    public String getDisRoomRent() {
        return disRoomRent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setDisImaging(String disImaging) {
        this.disImaging = disImaging;
    }

    public String getDisImaging() {
        return disImaging;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setDisConsultation(String disConsultation) {
        this.disConsultation = disConsultation;
    }

    public String getDisConsultation() {
        return disConsultation;
    }

    public void setTxtemailFA(String txtemailFA) {
        this.txtemailFA = txtemailFA;
    }

    public String getTxtemailFA() {
        return txtemailFA;
    }

    public void setDesignationChief(String designationChief) {
        this.designationChief = designationChief;
    }

    public String getDesignationChief() {
        return designationChief;
    }

    /**
     * Takes a primitive int, so null cannot be stored here; an unknown id can only be shown as 0
     * or some other number.
     */
    public void setGhHospitalInfoId(int ghHospitalInfoId) {
        this.ghHospitalInfoId = ghHospitalInfoId;
    }

    public int getGhHospitalInfoId() {
        return ghHospitalInfoId;
    }

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }

    public String getContractDate() {
        return contractDate;
    }

    public void setDisSurgical(String disSurgical) {
        this.disSurgical = disSurgical;
    }

    public String getDisSurgical() {
        return disSurgical;
    }

    public void setDisOnBill(String disOnBill) {
        this.disOnBill = disOnBill;
    }

    public String getDisOnBill() {
        return disOnBill;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setDisPathological(String disPathological) {
        this.disPathological = disPathological;
    }

    public String getDisPathological() {
        return disPathological;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setCashlessService(String cashlessService) {
        this.cashlessService = cashlessService;
    }

    public String getCashlessService() {
        return cashlessService;
    }

    public void setIsDiagnosticCenter(String isDiagnosticCenter) {
        this.isDiagnosticCenter = isDiagnosticCenter;
    }

    public String getIsDiagnosticCenter() {
        return isDiagnosticCenter;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public void setDisOthers(String disOthers) {
        this.disOthers = disOthers;
    }

    public String getDisOthers() {
        return disOthers;
    }

    public void setHospitalEmail(String hospitalEmail) {
        this.hospitalEmail = hospitalEmail;
    }

    public String getHospitalEmail() {
        return hospitalEmail;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }

    public void setPostOfficeId(String postOfficeId) {
        this.postOfficeId = postOfficeId;
    }

    public String getPostOfficeId() {
        return postOfficeId;
    }

    public void setIsInternational(String isInternational) {
        this.isInternational = isInternational;
    }

    public String getIsInternational() {
        return isInternational;
    }

    public void setTxtMobileFA(String txtMobileFA) {
        this.txtMobileFA = txtMobileFA;
    }

    public String getTxtMobileFA() {
        return txtMobileFA;
    }

    /**
     * Writes the capitalised AccountName field, the same one Gson fills from the AccountName key.
     */
    public void setAccountName(String accountName) {
        this.AccountName = accountName;
    }

    /**
     * Returns null when the record had no AccountName key and no setter call has been made.
     */
    public String getAccountName() {
        return AccountName;
    }
}
