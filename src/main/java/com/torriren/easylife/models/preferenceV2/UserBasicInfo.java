/*
 * Holds the customer's identity record for Gson, sharing the upper-case JSON keys of the guardian
 * and nominee models but with no SPOUSE_NAME field. STATUS is a String here, and REQUEST_ID and
 * MSISDN are bound by their field names. PostEKYCData nests an instance under the CustomerInfo
 * key.
 */
package com.torriren.easylife.models.preferenceV2;

import com.google.gson.annotations.SerializedName;

public class UserBasicInfo {

    @SerializedName("GENDER")
    private String gENDER;
    @SerializedName("EC_IMAGE")
    private String eCIMAGE;
    @SerializedName("FACE_IMAGE")
    private String fACEIMAGE;
    @SerializedName("SIGNATURE")
    private String sIGNATURE;
    @SerializedName("NID")
    private String nID;
    @SerializedName("NID_BACK")
    private String nIDBACK;
    @SerializedName("NID_FRONT")
    private String nIDFRONT;
    @SerializedName("DOB")
    private String dOB;
    @SerializedName("NAME_BN")
    private String nAMEBN;
    @SerializedName("NAME")
    private String nAME;
    /**
     * This is a String rather than the int used by the guardian and nominee models, so an absent
     * STATUS key leaves null and the value is written as a JSON string, not a number.
     */
    @SerializedName("STATUS")
    private String sTATUS;
    @SerializedName("FATHER_NAME")
    private String fATHERNAME;
    @SerializedName("MOTHER_NAME")
    private String mOTHERNAME;
    /**
     * Unlike the other two models, there is no SPOUSE_NAME field here, so Gson drops a SPOUSE_NAME
     * key in incoming JSON when it reads.
     */
    @SerializedName("MARITAL_STATUS")
    private String mARITALSTATUS;

    @SerializedName("BLOOD_GROUP")
    private String bLOODGROUP;
    @SerializedName("PERMANENT_ADDRESS")
    private String pERMANENTADDRESS;
    @SerializedName("PRESENT_ADDRESS")
    private String pRESENTADDRESS;

    /**
     * Without SerializedName, Gson under default naming keys these by the field names REQUEST_ID
     * and MSISDN.
     */
    private String REQUEST_ID;
    private String MSISDN;

    /**
     * Setters store values as given with no check, so null or empty strings pass straight into the
     * record.
     */
    public void setPRESENTADDRESS(String pRESENTADDRESS) {
        this.pRESENTADDRESS = pRESENTADDRESS;
    }

    public String getPRESENTADDRESS() {
        return pRESENTADDRESS;
    }

    public void setMARITALSTATUS(String mARITALSTATUS) {
        this.mARITALSTATUS = mARITALSTATUS;
    }

    public String getMARITALSTATUS() {
        return mARITALSTATUS;
    }


    public void setNIDFRONT(String nIDFRONT) {
        this.nIDFRONT = nIDFRONT;
    }

    public String getNIDFRONT() {
        return nIDFRONT;
    }


    public void setNID(String nID) {
        this.nID = nID;
    }

    public String getNID() {
        return nID;
    }

    public void setBLOODGROUP(String bLOODGROUP) {
        this.bLOODGROUP = bLOODGROUP;
    }

    public String getBLOODGROUP() {
        return bLOODGROUP;
    }

    public void setECIMAGE(String eCIMAGE) {
        this.eCIMAGE = eCIMAGE;
    }

    public String getECIMAGE() {
        return eCIMAGE;
    }


    public void setSIGNATURE(String sIGNATURE) {
        this.sIGNATURE = sIGNATURE;
    }

    public String getSIGNATURE() {
        return sIGNATURE;
    }


    public void setNAMEBN(String nAMEBN) {
        this.nAMEBN = nAMEBN;
    }

    public String getNAMEBN() {
        return nAMEBN;
    }


    public void setNAME(String nAME) {
        this.nAME = nAME;
    }

    public String getNAME() {
        return nAME;
    }


    public void setFACEIMAGE(String fACEIMAGE) {
        this.fACEIMAGE = fACEIMAGE;
    }

    public String getFACEIMAGE() {
        return fACEIMAGE;
    }

    public void setMOTHERNAME(String mOTHERNAME) {
        this.mOTHERNAME = mOTHERNAME;
    }

    public String getMOTHERNAME() {
        return mOTHERNAME;
    }


    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getSTATUS() {
        return sTATUS;
    }


    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getDOB() {
        return dOB;
    }


    public void setPERMANENTADDRESS(String pERMANENTADDRESS) {
        this.pERMANENTADDRESS = pERMANENTADDRESS;
    }

    public String getPERMANENTADDRESS() {
        return pERMANENTADDRESS;
    }


    public void setNIDBACK(String nIDBACK) {
        this.nIDBACK = nIDBACK;
    }

    public String getNIDBACK() {
        return nIDBACK;
    }


    public void setGENDER(String gENDER) {
        this.gENDER = gENDER;
    }

    public String getGENDER() {
        return gENDER;
    }


    public void setFATHERNAME(String fATHERNAME) {
        this.fATHERNAME = fATHERNAME;
    }

    public String getFATHERNAME() {
        return fATHERNAME;
    }

    /**
     * Gson binds fields, not accessors, so this pair's mixed-case name does not change the JSON
     * key, which stays MSISDN.
     */
    public String getMsisdn() {
        return MSISDN;
    }

    public void setMsisdn(String msisdn) {
        this.MSISDN = msisdn;
    }

    /**
     * This is named getRequestID rather than getREQUEST_ID as in the other models, so code that
     * handles the three models alike must call it by this name. The JSON key is still REQUEST_ID.
     */
    public String getRequestID() {
        return REQUEST_ID;
    }

    public void setRequestID(String requestID) {
        this.REQUEST_ID = requestID;
    }
}
