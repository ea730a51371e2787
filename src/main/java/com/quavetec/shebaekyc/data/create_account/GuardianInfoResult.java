/*
 * Holds one record that Gson reads from the GuardianInfo part of a result. It has twenty fields:
 * eighteen Strings plus the ints STATUS and PERSON_TYPE. It can be copied through an Android
 * Parcel. Many keys match CustomerInfoResult, but the Parcel layout uses its own field order, so
 * the constructor and writeToParcel here must stay aligned with each other, not with that class. A
 * key absent from the JSON leaves its field null or 0.
 */
package com.quavetec.shebaekyc.data.create_account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuardianInfoResult implements Parcelable {
    @SerializedName("PRESENT_ADDRESS")
    private String presentAddress;

    @SerializedName("MSISDN")
    private String msisdn;

    @SerializedName("RELATION")
    private String relation;

    @SerializedName("NID_FRONT")
    private String nidFront;

    @SerializedName("NID")
    private String nid;

    @SerializedName("REQUEST_ID")
    private String requestId;

    @SerializedName("BLOOD_GROUP")
    private String bloodGroup;

    @SerializedName("SPOUSE_NAME")
    private String spouseName;

    @SerializedName("EC_IMAGE")
    private String ecImage;

    @SerializedName("NAME_BN")
    private String nameBn;

    @SerializedName("NAME")
    private String name;

    @SerializedName("MOTHER_NAME")
    private String motherName;

    @SerializedName("STATUS")
    private int status;

    @SerializedName("DOB")
    private String dob;

    @SerializedName("PERMANENT_ADDRESS")
    private String permanentAddress;

    @SerializedName("NID_BACK")
    private String nidBack;

    @SerializedName("GENDER")
    private String gender;

    @SerializedName("PROFESSION")
    private String profession;

    @SerializedName("FATHER_NAME")
    private String fatherName;

    /**
     * PERSON_TYPE exists here and in NomineeInfoResult but not in CustomerInfoResult. It is the
     * last value written and read, as an int.
     */
    @SerializedName("PERSON_TYPE")
    private int personType;

    /**
     * Mirrors writeToParcel field by field. STATUS is the thirteenth value and PERSON_TYPE the
     * twentieth, and both are ints; the rest are Strings. An order slip among the strings would
     * therefore mis-assign values instead of failing, while moving an int read would shift every
     * value after it.
     */
    protected GuardianInfoResult(Parcel in) {
        presentAddress = in.readString();
        msisdn = in.readString();
        relation = in.readString();
        nidFront = in.readString();
        nid = in.readString();
        requestId = in.readString();
        bloodGroup = in.readString();
        spouseName = in.readString();
        ecImage = in.readString();
        nameBn = in.readString();
        name = in.readString();
        motherName = in.readString();
        status = in.readInt();
        dob = in.readString();
        permanentAddress = in.readString();
        nidBack = in.readString();
        gender = in.readString();
        profession = in.readString();
        fatherName = in.readString();
        personType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written as a marker that readString turns back into null. An added
        // field must be appended here and in the constructor at the same position.
        dest.writeString(presentAddress);
        dest.writeString(msisdn);
        dest.writeString(relation);
        dest.writeString(nidFront);
        dest.writeString(nid);
        dest.writeString(requestId);
        dest.writeString(bloodGroup);
        dest.writeString(spouseName);
        dest.writeString(ecImage);
        dest.writeString(nameBn);
        dest.writeString(name);
        dest.writeString(motherName);
        dest.writeInt(status);
        dest.writeString(dob);
        dest.writeString(permanentAddress);
        dest.writeString(nidBack);
        dest.writeString(gender);
        dest.writeString(profession);
        dest.writeString(fatherName);
        dest.writeInt(personType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable in CreateAccountResult finds this CREATOR when rebuilding the GuardianInfo
     * part.
     */
    public static final Creator<GuardianInfoResult> CREATOR = new Creator<GuardianInfoResult>() {
        @Override
        public GuardianInfoResult createFromParcel(Parcel in) {
            return new GuardianInfoResult(in);
        }

        @Override
        public GuardianInfoResult[] newArray(int size) {
            return new GuardianInfoResult[size];
        }
    };

    /**
     * The class has getters only, so values come from Gson or the Parcel constructor and are
     * returned unchanged. A missing key reads as null, or 0 for getSTATUS and getPERSONTYPE.
     */
    public String getPRESENTADDRESS() {
        return presentAddress;
    }

    public String getMSISDN() {
        return msisdn;
    }

    public String getRELATION() {
        return relation;
    }

    public String getNIDFRONT() {
        return nidFront;
    }

    public String getNID() {
        return nid;
    }

    public String getREQUESTID() {
        return requestId;
    }

    public String getBLOODGROUP() {
        return bloodGroup;
    }

    public String getSPOUSENAME() {
        return spouseName;
    }

    public String getECIMAGE() {
        return ecImage;
    }

    public String getNAMEBN() {
        return nameBn;
    }

    public String getNAME() {
        return name;
    }

    public String getMOTHERNAME() {
        return motherName;
    }

    public int getSTATUS() {
        return status;
    }

    public String getDOB() {
        return dob;
    }

    public String getPERMANENTADDRESS() {
        return permanentAddress;
    }

    public String getNIDBACK() {
        return nidBack;
    }

    public String getGENDER() {
        return gender;
    }

    public String getPROFESSION() {
        return profession;
    }

    public String getFATHERNAME() {
        return fatherName;
    }

    public int getPERSONTYPE() {
        return personType;
    }
}
