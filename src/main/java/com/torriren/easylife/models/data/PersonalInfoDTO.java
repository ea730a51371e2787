/*
 * Each instance is one row that ORMLite reads and writes: every annotated field is a column, and
 * the no-argument constructor lets the library rebuild a row before it fills the fields. The
 * database generates the row key, while productId and token are ordinary columns that tie a row to
 * a product and a session. The strings hold the form's text as it was set, including the date of
 * birth. The Double fields hold the policy's figures. Because every field is an object type, each
 * one stays null until its setter is called.
 */
package com.torriren.easylife.models.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The proposer's personal details of the KYC form, kept in the local database under the
 * session's token until the proposal is paid.
 */
@DatabaseTable
public class PersonalInfoDTO {

    /**
     * ORMLite assigns this value on insert. The class has no getter or setter for it, so only the
     * library reads or writes it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * As a Long wrapper, the column stays null until a product is set, instead of defaulting to 0.
     */
    @DatabaseField
    private Long productId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String nameBangla;
    @DatabaseField
    private String gender;
    /**
     * The date is stored as plain text, exactly as set, with no date parsing or time zone applied.
     */
    @DatabaseField
    private String dateOfBirth;
    @DatabaseField
    private String fatherName;
    @DatabaseField
    private String motherName;
    @DatabaseField
    private String spouseName;
    @DatabaseField
    private String maritalStatus;
    @DatabaseField
    private String profession;
    @DatabaseField
    private String sourceOfIncome;
    @DatabaseField
    private String cellPhone;
    @DatabaseField
    private String alternativePhone;
    @DatabaseField
    private String email;
    @DatabaseField
    private String nid;
    @DatabaseField
    private String nationality;
    /**
     * Because the field is named eTin, its accessors are geteTin and seteTin. Code that calls them
     * must use that exact spelling.
     */
    @DatabaseField
    private String eTin;
    @DatabaseField
    private String designationOfficeAddress;
    @DatabaseField
    private String presentAddress;
    @DatabaseField
    private String permanentAddress;
    /**
     * The figures from here down are Doubles and are null until set. Doing arithmetic on one
     * unboxes it and throws NullPointerException if it is still null.
     */
    @DatabaseField
    private Double sumAssured;
    @DatabaseField
    private Double term;
    @DatabaseField
    private Double premium;
    @DatabaseField
    private Double stampCost;
    /**
     * The accessors for ciPremium and ciSumAssured are spelled getciPremium, setciPremium,
     * getciSumAssured and setciSumAssured, with a lower-case letter after get and set.
     */
    @DatabaseField
    private Double ciPremium;
    @DatabaseField
    private Double ciSumAssured;
    @DatabaseField
    private Double amount;
    /**
     * This is the session token the row belongs to. The class never checks it for null or for an
     * empty string.
     */
    @DatabaseField
    private String token;

    /**
     * ORMLite needs this constructor: it creates an empty instance and then sets each annotated
     * field from the row.
     */
    public PersonalInfoDTO() {
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameBangla() {
        return nameBangla;
    }

    public void setNameBangla(String nameBangla) {
        this.nameBangla = nameBangla;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getSourceOfIncome() {
        return sourceOfIncome;
    }

    public void setSourceOfIncome(String sourceOfIncome) {
        this.sourceOfIncome = sourceOfIncome;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getAlternativePhone() {
        return alternativePhone;
    }

    public void setAlternativePhone(String alternativePhone) {
        this.alternativePhone = alternativePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String geteTin() {
        return eTin;
    }

    public void seteTin(String eTin) {
        this.eTin = eTin;
    }

    public String getDesignationOfficeAddress() {
        return designationOfficeAddress;
    }

    public void setDesignationOfficeAddress(String designationOfficeAddress) {
        this.designationOfficeAddress = designationOfficeAddress;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public void setPresentAddress(String presentAddress) {
        this.presentAddress = presentAddress;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public Double getSumAssured() {
        return sumAssured;
    }

    public void setSumAssured(Double sumAssured) {
        this.sumAssured = sumAssured;
    }

    public Double getTerm() {
        return term;
    }

    public void setTerm(Double term) {
        this.term = term;
    }

    public Double getPremium() {
        return premium;
    }

    public void setPremium(Double premium) {
        this.premium = premium;
    }

    public Double getStampCost() {
        return stampCost;
    }

    public void setStampCost(Double stampCost) {
        this.stampCost = stampCost;
    }

    public Double getciPremium() {
        return ciPremium;
    }

    public void setciPremium(Double ciPremium) {
        this.ciPremium = ciPremium;
    }

    public Double getciSumAssured() {
        return ciSumAssured;
    }

    public void setciSumAssured(Double ciSumAssured) {
        this.ciSumAssured = ciSumAssured;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
