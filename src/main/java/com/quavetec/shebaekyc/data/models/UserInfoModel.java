/*
 * Gson fills this applicant record from JSON using the snake_case keys in the SerializedName
 * annotations. Most fields start as an empty string or 0L, so a key missing from the JSON leaves
 * that default rather than null. dob and nid have no default and stay null until set. Their
 * accessors are named getmNid, setmNid, getmDob and setmDob, unlike the other accessors, and
 * callers must use them as spelled.
 */
package com.quavetec.shebaekyc.data.models;

import com.google.gson.annotations.SerializedName;

public class UserInfoModel {

    /**
     * The empty default only covers an absent key. A JSON null or a setter call with null still
     * leaves the field null.
     */
    @SerializedName("applicant_name")
    private String mApplicantName = "";

    @SerializedName("father_name")
    private String mFatherName = "";

    @SerializedName("gender")
    private String mGender = "";

    /**
     * The number is kept as a Long, so any leading zero in the incoming digits is lost. When the
     * key is absent, the value is 0L.
     */
    @SerializedName("mobile_no")
    private Long mMobileNo = 0L;

    @SerializedName("mother_name")
    private String mMotherName = "";

    @SerializedName("nominee")
    private String mNominee = "";

    @SerializedName("permanent_address")
    private String mPermanentAddress = "";

    @SerializedName("present_address")
    private String mPresentAddress = "";

    @SerializedName("profession")
    private String mProfession = "";

    @SerializedName("relation")
    private String mRelation = "";

    /**
     * Defaults to 0L when the JSON has no transaction_id. Callers cannot tell that case apart from
     * a real zero.
     */
    @SerializedName("transaction_id")
    private Long mTransactionId = 0L;

    /**
     * There is no initializer, so a missing dob or nid key leaves the field null, unlike the
     * fields above.
     */
    @SerializedName("dob")
    private String mDob;

    @SerializedName("nid")
    private String mNid;

    public String getmNid() {
        return mNid;
    }

    public void setmNid(String mNid) {
        this.mNid = mNid;
    }

    public String getmDob() {
        return mDob;
    }

    public void setmDob(String mDob) {
        this.mDob = mDob;
    }

    public String getApplicantName() {
        return mApplicantName;
    }

    public void setApplicantName(String applicantName) {
        mApplicantName = applicantName;
    }

    public String getFatherName() {
        return mFatherName;
    }

    public void setFatherName(String fatherName) {
        mFatherName = fatherName;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public Long getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(Long mobileNo) {
        mMobileNo = mobileNo;
    }

    public String getMotherName() {
        return mMotherName;
    }

    public void setMotherName(String motherName) {
        mMotherName = motherName;
    }

    public String getNominee() {
        return mNominee;
    }

    public void setNominee(String nominee) {
        mNominee = nominee;
    }

    public String getPermanentAddress() {
        return mPermanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        mPermanentAddress = permanentAddress;
    }

    public String getPresentAddress() {
        return mPresentAddress;
    }

    public void setPresentAddress(String presentAddress) {
        mPresentAddress = presentAddress;
    }

    public String getProfession() {
        return mProfession;
    }

    public void setProfession(String profession) {
        mProfession = profession;
    }

    public String getRelation() {
        return mRelation;
    }

    public void setRelation(String relation) {
        mRelation = relation;
    }

    public Long getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(Long transactionId) {
        mTransactionId = transactionId;
    }

}
