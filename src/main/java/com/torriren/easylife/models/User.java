/*
 * Profile parsed by Gson, whose JSON keys match the field names, snake_case and camelCase alike.
 * Most fields have getters only; name, email and marital status can also be changed after parsing.
 * As a Serializable with no declared version id, its Java serialization id is computed from the
 * class shape, so adding, removing or retyping a field changes that id.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's profile (getUserProfile's data), kept in PrefData between sessions. The NID fields
 * come from the user's eKYC; is_complete is "1" once the profile is complete.
 */
public class User implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("date_of_birth")
    private String date_of_birth;
    @SerializedName("photo_path")
    private String photo_path;
    @SerializedName("memberSince")
    private String memberSince;
    @SerializedName("digitalLifeStatus")
    private String digitalLifeStatus;
    /**
     * digitalLifeId and easylife_user_id are primitive ints, so a key missing from the JSON reads
     * as 0 rather than null; the other fields are Strings and read as null instead.
     */
    @SerializedName("digitalLifeId")
    private int digitalLifeId;
    @SerializedName("easylife_user_id")
    private int easylife_user_id;
    /**
     * Kept as text, so a check of it compares strings such as "1", not numbers.
     */
    @SerializedName("is_complete")
    private String is_complete;
    @SerializedName("marital_status")
    private String marital_status;
    @SerializedName("gender")
    private String gender;
    @SerializedName("status")
    private String status;
    @SerializedName("signature")
    private String signature;
    @SerializedName("present_address")
    private String present_address;
    @SerializedName("permanent_address")
    private String permanent_address;
    /**
     * From nid down to ec_image, the fields have getters only: within this class they can only be
     * filled by parsing.
     */
    @SerializedName("nid")
    private String nid;
    @SerializedName("nid_name")
    private String nid_name;
    @SerializedName("nid_name_bn")
    private String nid_name_bn;
    @SerializedName("nid_front")
    private String nid_front;
    @SerializedName("nid_back")
    private String nid_back;
    @SerializedName("mother_name")
    private String mother_name;
    @SerializedName("father_name")
    private String father_name;
    @SerializedName("face_image")
    private String face_image;
    @SerializedName("ec_image")
    private String ec_image;
    @SerializedName("blood_group")
    private String blood_group;

    public String getName() {
        return name;
    }

    /**
     * Setting the name changes only this object; the profile's other fields are left as parsed.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public String getMemberSince() {
        return memberSince;
    }

    public String getDigitalLifeStatus() {
        return digitalLifeStatus;
    }

    public int getDigitalLifeId() {
        return digitalLifeId;
    }

    public int getEasylife_user_id() {
        return easylife_user_id;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public String getMarital_status() {
        return marital_status;
    }

    /**
     * Like setName and setEmail, this is one of only three setters; every other field keeps the
     * value Gson gave it.
     */
    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getGender() {
        return gender;
    }

    public String getStatus() {
        return status;
    }

    public String getSignature() {
        return signature;
    }

    public String getPresent_address() {
        return present_address;
    }

    public String getPermanent_address() {
        return permanent_address;
    }

    public String getNid() {
        return nid;
    }

    public String getNid_name() {
        return nid_name;
    }

    public String getNid_name_bn() {
        return nid_name_bn;
    }

    public String getNid_front() {
        return nid_front;
    }

    public String getNid_back() {
        return nid_back;
    }

    public String getMother_name() {
        return mother_name;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getFace_image() {
        return face_image;
    }

    public String getEc_image() {
        return ec_image;
    }

    public String getBlood_group() {
        return blood_group;
    }
}
