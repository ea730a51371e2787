/*
 * Holds a nominee's identity record for Gson, with the same upper-case JSON keys as
 * GuardianBasicInfo plus REQUEST_ID, IS_MINOR, RELATION and MOBILE bound by field name. Six fields
 * are marked transient, and Gson skips those by default when reading and when writing. As a
 * result, a nominee's JSON carries only the remaining fields, even though every field keeps a
 * getter and setter. PostEKYCData nests an instance under the NomineeInfo key.
 */
package com.torriren.easylife.models.preferenceV2;

import com.google.gson.annotations.SerializedName;

public class NomineeBasicInfo {

    @SerializedName("GENDER")
    private String gENDER;
    /**
     * Because it is transient, this field and the others marked the same way are left out when
     * Gson writes JSON and are not filled when it reads. Their SerializedName keys therefore take
     * no part under default settings, and values set through the setters stay in memory only.
     */
    @SerializedName("EC_IMAGE")
    private transient String eCIMAGE;
    @SerializedName("FACE_IMAGE")
    private transient String fACEIMAGE;
    @SerializedName("SIGNATURE")
    private transient String sIGNATURE;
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
     * Also transient, so a STATUS key in incoming JSON is ignored and this int keeps its default 0
     * unless setSTATUS is called.
     */
    @SerializedName("STATUS")
    private transient int sTATUS;
    @SerializedName("FATHER_NAME")
    private String fATHERNAME;
    @SerializedName("MOTHER_NAME")
    private String mOTHERNAME;
    @SerializedName("MARITAL_STATUS")
    private transient String mARITALSTATUS;
    @SerializedName("SPOUSE_NAME")
    private transient String sPOUSENAME;
    @SerializedName("BLOOD_GROUP")
    private String bLOODGROUP;
    @SerializedName("PERMANENT_ADDRESS")
    private String pERMANENTADDRESS;
    @SerializedName("PRESENT_ADDRESS")
    private String pRESENTADDRESS;

    /**
     * These four fields have no SerializedName, so Gson under default naming uses the field names
     * themselves as JSON keys.
     */
    private String REQUEST_ID;
    /**
     * Stored as an int rather than a boolean, so the JSON carries a number; an absent IS_MINOR key
     * leaves 0.
     */
    private int IS_MINOR;
    private String RELATION;
    private String MOBILE;

    public void setPRESENTADDRESS(String pRESENTADDRESS) {
        this.pRESENTADDRESS = pRESENTADDRESS;
    }

    public String getPRESENTADDRESS() {
        return pRESENTADDRESS;
    }

    /**
     * Setting a transient field such as this one changes only the object in memory, not what Gson
     * writes.
     */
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

    public Object getSPOUSENAME() {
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

    public String getREQUEST_ID() {
        return REQUEST_ID;
    }

    public void setREQUEST_ID(String REQUEST_ID) {
        this.REQUEST_ID = REQUEST_ID;
    }

    /**
     * The IS_MINOR, RELATION and MOBILE accessors exist only on the nominee model; the guardian
     * and customer models have no such fields.
     */
    public int getIS_MINOR() {
        return IS_MINOR;
    }

    public void setIS_MINOR(int IS_MINOR) {
        this.IS_MINOR = IS_MINOR;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getRELATION() {
        return RELATION;
    }

    public void setRELATION(String RELATION) {
        this.RELATION = RELATION;
    }
}
