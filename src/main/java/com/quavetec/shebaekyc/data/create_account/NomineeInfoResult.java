/*
 * Holds one record that Gson reads from the NomineeInfo part of a result. It has twenty-one
 * fields: nineteen Strings plus the ints STATUS and PERSON_TYPE. It can be copied through an
 * Android Parcel. Its layout matches GuardianInfoResult with one extra String, MOBILE, placed
 * third in the Parcel, so every later value sits one slot further along. The constructor and
 * writeToParcel must walk the fields in the same order, and a key absent from the JSON leaves its
 * field null or 0.
 */
package com.quavetec.shebaekyc.data.create_account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NomineeInfoResult implements Parcelable {
    @SerializedName("PRESENT_ADDRESS")
    private String presentAddress;

    @SerializedName("MSISDN")
    private String msisdn;

    /**
     * MOBILE is a separate JSON key and a separate Parcel slot from MSISDN; MSISDN is second and
     * MOBILE third.
     */
    @SerializedName("MOBILE")
    private String mobile;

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
     * PERSON_TYPE is the last value on both sides of the Parcel, read with readInt and written
     * with writeInt.
     */
    @SerializedName("PERSON_TYPE")
    private int personType;

    /**
     * Reads the values in the order writeToParcel writes them. With MOBILE inserted third, STATUS
     * is fourteenth and PERSON_TYPE twenty-first, both read as ints. Swapping two string reads
     * would silently swap values, while moving an int read would shift every read after it.
     */
    protected NomineeInfoResult(Parcel in) {
        presentAddress = in.readString();
        msisdn = in.readString();
        mobile = in.readString();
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
        // Order must match the constructor. A null String is written as a marker and comes back
        // null, so an unset MOBILE survives the round trip as null.
        dest.writeString(presentAddress);
        dest.writeString(msisdn);
        dest.writeString(mobile);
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
     * readParcelable in CreateAccountResult finds this CREATOR when rebuilding the NomineeInfo
     * part.
     */
    public static final Creator<NomineeInfoResult> CREATOR = new Creator<NomineeInfoResult>() {
        @Override
        public NomineeInfoResult createFromParcel(Parcel in) {
            return new NomineeInfoResult(in);
        }

        @Override
        public NomineeInfoResult[] newArray(int size) {
            return new NomineeInfoResult[size];
        }
    };

    public String getMOBILE() {
        return mobile;
    }

    /**
     * MOBILE is the only field with a setter. Every other value comes only from Gson or the Parcel
     * constructor.
     */
    public void setMOBILE(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The getters return stored values unchanged. A missing JSON key reads as null, or 0 for
     * getSTATUS and getPERSONTYPE.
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
