/*
 * Holds a guardian's identity record as plain strings plus an int status, which Gson fills from
 * JSON or writes to JSON. Each annotated field is bound to an upper-case JSON key, so the Java
 * field name can change without changing the wire format, while REQUEST_ID is bound by its own
 * name. The class has no logic: each accessor reads or writes one field, and PostEKYCData nests an
 * instance under the GuardianInfo key.
 */
package com.torriren.easylife.models.preferenceV2;

import com.google.gson.annotations.SerializedName;

public class GuardianBasicInfo {

    /**
     * The SerializedName value, not the field name, is the JSON key Gson reads and writes;
     * renaming the field leaves the payload alone, but editing this string changes it.
     */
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
     * Unlike UserBasicInfo, this status is a primitive int, so when the JSON has no STATUS key it
     * stays 0 rather than null, and callers cannot tell a missing status from a zero one.
     */
    @SerializedName("STATUS")
    private int sTATUS;
    @SerializedName("FATHER_NAME")
    private String fATHERNAME;
    @SerializedName("MOTHER_NAME")
    private String mOTHERNAME;
    @SerializedName("MARITAL_STATUS")
    private String mARITALSTATUS;
    @SerializedName("SPOUSE_NAME")
    private String sPOUSENAME;
    @SerializedName("BLOOD_GROUP")
    private String bLOODGROUP;
    @SerializedName("PERMANENT_ADDRESS")
    private String pERMANENTADDRESS;
    @SerializedName("PRESENT_ADDRESS")
    private String pRESENTADDRESS;

    /**
     * With no SerializedName, Gson under its default naming uses the field name itself,
     * REQUEST_ID, as the JSON key, so renaming this field changes the wire format.
     */
    private String REQUEST_ID;


    /**
     * Setters store the value as given with no check; a null makes Gson leave the key out of its
     * output under default settings, while an empty string is written as is.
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

    public void setSPOUSENAME(String sPOUSENAME) {
        this.sPOUSENAME = sPOUSENAME;
    }

    public String getSPOUSENAME() {
        return sPOUSENAME;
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


    public void setSTATUS(int sTATUS) {
        this.sTATUS = sTATUS;
    }

    public int getSTATUS() {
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
     * The REQUEST_ID accessors here use the field's own spelling, unlike the getRequestID pair in
     * UserBasicInfo.
     */
    public String getREQUEST_ID() {
        return REQUEST_ID;
    }

    public void setREQUEST_ID(String REQUEST_ID) {
        this.REQUEST_ID = REQUEST_ID;
    }
}
