/*
 * Holds one record that Gson reads from the CustomerInfo part of a result. It has twenty-six
 * fields keyed by the upper-case names in the annotations, and it can be copied whole through an
 * Android Parcel. Twenty-five fields are Strings; STATUS is the one int. A key absent from the
 * JSON leaves its field null, or 0 for STATUS. Reading a Parcel back works only while the
 * constructor and writeToParcel walk the fields in the same order.
 */
package com.quavetec.shebaekyc.data.create_account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerInfoResult implements Parcelable {
    @SerializedName("PRESENT_ADDRESS")
    private String presentAddress;

    @SerializedName("MSISDN")
    private String msisdn;

    @SerializedName("REQUEST_ID")
    private String requestId;

    @SerializedName("BLOOD_GROUP")
    private String bloodGroup;

    @SerializedName("SPOUSE_NAME")
    private String spouseName;

    @SerializedName("EMAIL")
    private String email;

    @SerializedName("SIGNATURE")
    private String signature;

    @SerializedName("MOTHER_NAME")
    private String motherName;

    /**
     * This is the only int field, so it is the only value written with writeInt and read with
     * readInt. A missing JSON key leaves it 0.
     */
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

    @SerializedName("FATHER_NAME")
    private String fatherName;

    @SerializedName("NOMINEE")
    private String nominee;

    @SerializedName("RELATION")
    private String relation;

    @SerializedName("NID_FRONT")
    private String nidFront;

    @SerializedName("NID")
    private String nid;

    @SerializedName("EC_IMAGE")
    private String ecImage;

    @SerializedName("NAME_BN")
    private String nameBn;

    @SerializedName("NAME")
    private String name;

    @SerializedName("FACE_IMAGE")
    private String faceImage;

    @SerializedName("PIN")
    private String pin;

    @SerializedName("PROFESSION")
    private String profession;

    @SerializedName("ACCOUNT_NO")
    private String accountNo;

    @Expose
    @SerializedName("MARITAL_STATUS")
    public String maritalStatus;

    public String getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * This is the class's only setter; every other field is filled only by Gson or by the Parcel
     * constructor.
     */
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    /**
     * Reads the twenty-six values in the order writeToParcel writes them. Because twenty-five are
     * Strings, swapping two string reads would not fail; it would silently put, for example, the
     * MSISDN value into presentAddress. The single readInt must stay ninth, after motherName, or
     * every later read shifts and misreads.
     */
    protected CustomerInfoResult(Parcel in) {
        presentAddress = in.readString();
        msisdn = in.readString();
        requestId = in.readString();
        bloodGroup = in.readString();
        spouseName = in.readString();
        email = in.readString();
        signature = in.readString();
        motherName = in.readString();
        status = in.readInt();
        dob = in.readString();
        permanentAddress = in.readString();
        nidBack = in.readString();
        gender = in.readString();
        fatherName = in.readString();
        nominee = in.readString();
        relation = in.readString();
        nidFront = in.readString();
        nid = in.readString();
        ecImage = in.readString();
        nameBn = in.readString();
        name = in.readString();
        faceImage = in.readString();
        pin = in.readString();
        profession = in.readString();
        accountNo = in.readString();
        // maritalStatus is last on both sides. A new field can therefore be appended after it, as
        // long as writeToParcel appends it at the same point.
        maritalStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written as a marker, and readString returns null for it, so unset
        // fields round-trip as null.
        dest.writeString(presentAddress);
        dest.writeString(msisdn);
        dest.writeString(requestId);
        dest.writeString(bloodGroup);
        dest.writeString(spouseName);
        dest.writeString(email);
        dest.writeString(signature);
        dest.writeString(motherName);
        // STATUS is written between motherName and dob to match the constructor's single readInt
        // in ninth place.
        dest.writeInt(status);
        dest.writeString(dob);
        dest.writeString(permanentAddress);
        dest.writeString(nidBack);
        dest.writeString(gender);
        dest.writeString(fatherName);
        dest.writeString(nominee);
        dest.writeString(relation);
        dest.writeString(nidFront);
        dest.writeString(nid);
        dest.writeString(ecImage);
        dest.writeString(nameBn);
        dest.writeString(name);
        dest.writeString(faceImage);
        dest.writeString(pin);
        dest.writeString(profession);
        dest.writeString(accountNo);
        dest.writeString(maritalStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this CREATOR to rebuild instances, including when CreateAccountResult reads
     * its CustomerInfo part with readParcelable.
     */
    public static final Creator<CustomerInfoResult> CREATOR = new Creator<CustomerInfoResult>() {
        @Override
        public CustomerInfoResult createFromParcel(Parcel in) {
            return new CustomerInfoResult(in);
        }

        @Override
        public CustomerInfoResult[] newArray(int size) {
            return new CustomerInfoResult[size];
        }
    };

    /**
     * The getters are spelled after the JSON keys and return the stored values unchanged. A key
     * missing from the JSON therefore shows up here as null, or as 0 from getSTATUS.
     */
    public String getPRESENTADDRESS() {
        return presentAddress;
    }

    public String getMSISDN() {
        return msisdn;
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

    public String getEMAIL() {
        return email;
    }

    public String getSIGNATURE() {
        return signature;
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

    public String getFATHERNAME() {
        return fatherName;
    }

    public String getNOMINEE() {
        return nominee;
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

    public String getECIMAGE() {
        return ecImage;
    }

    public String getNAMEBN() {
        return nameBn;
    }

    public String getNAME() {
        return name;
    }

    public String getFACEIMAGE() {
        return faceImage;
    }

    public String getPIN() {
        return pin;
    }

    public String getPROFESSION() {
        return profession;
    }

    public String getACCOUNTNO() {
        return accountNo;
    }
}
