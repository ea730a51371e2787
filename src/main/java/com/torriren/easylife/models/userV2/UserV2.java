/*
 * Holds one user's profile as the server returns it. Gson fills each field from the JSON key named
 * in its @SerializedName annotation, and the rest of the app reads or changes it through plain
 * getters and setters that do no checks or conversion. A key missing from the JSON leaves String
 * and Object fields null and the two int fields 0. Dates, flags and image fields all stay as the
 * strings the server sent.
 */
package com.torriren.easylife.models.userV2;

import com.google.gson.annotations.SerializedName;

public class UserV2 {

	/**
	 * Keys mix snake_case and camelCase. The annotation string, not the field name, sets the key,
	 * so a field can be renamed freely, but a typo in the string only shows up as a field that
	 * stays null.
	 */
	@SerializedName("nid_name")
	private String nidName;

	@SerializedName("present_address")
	private String presentAddress;

	@SerializedName("gender")
	private String gender;

	/**
	 * A non-numeric or fractional JSON value here makes Gson throw during parsing. A missing key
	 * reads as 0, which cannot be told apart from a real id of 0; the same holds for
	 * easylifeUserId below.
	 */
	@SerializedName("digitalLifeId")
	private int digitalLifeId;

	@SerializedName("easylife_user_id")
	private int easylifeUserId;

	@SerializedName("signature")
	private String signature;

	/**
	 * Kept unparsed, like memberSince, with no date format enforced here, so callers that parse it
	 * must handle whatever format arrives, or null.
	 */
	@SerializedName("date_of_birth")
	private String dateOfBirth;

	@SerializedName("mother_name")
	private String motherName;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("face_image")
	private String faceImage;

	@SerializedName("permanent_address")
	private String permanentAddress;

	@SerializedName("nid_image")
	private String nidImage;

	@SerializedName("photo_path")
	private String photoPath;

	@SerializedName("memberSince")
	private String memberSince;

	@SerializedName("digitalLifeStatus")
	private String digitalLifeStatus;

	@SerializedName("marital_status")
	private String maritalStatus;

	/**
	 * Typed as Object, so Gson stores whatever JSON type arrives: null, a String, a Double for any
	 * number, or a map or list for nested JSON. Readers must check the runtime type before
	 * casting.
	 */
	@SerializedName("spouse_name")
	private Object spouseName;

	@SerializedName("father_name")
	private String fatherName;

	@SerializedName("name")
	private String name;

	@SerializedName("nid_name_bn")
	private String nidNameBn;

	@SerializedName("blood_group")
	private String bloodGroup;

	/**
	 * A string rather than a boolean, so callers compare its text, and null means the key was
	 * absent.
	 */
	@SerializedName("is_complete")
	private String isComplete;

	@SerializedName("email")
	private String email;

	public void setNidName(String nidName){
		this.nidName = nidName;
	}

	public String getNidName(){
		return nidName;
	}

	public void setPresentAddress(String presentAddress){
		this.presentAddress = presentAddress;
	}

	public String getPresentAddress(){
		return presentAddress;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

	public String getGender(){
		return gender;
	}

	public void setDigitalLifeId(int digitalLifeId){
		this.digitalLifeId = digitalLifeId;
	}

	public int getDigitalLifeId(){
		return digitalLifeId;
	}

	public void setEasylifeUserId(int easylifeUserId){
		this.easylifeUserId = easylifeUserId;
	}

	public int getEasylifeUserId(){
		return easylifeUserId;
	}

	public void setSignature(String signature){
		this.signature = signature;
	}

	public String getSignature(){
		return signature;
	}

	public void setDateOfBirth(String dateOfBirth){
		this.dateOfBirth = dateOfBirth;
	}

	public String getDateOfBirth(){
		return dateOfBirth;
	}

	public void setMotherName(String motherName){
		this.motherName = motherName;
	}

	public String getMotherName(){
		return motherName;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setFaceImage(String faceImage){
		this.faceImage = faceImage;
	}

	public String getFaceImage(){
		return faceImage;
	}

	public void setPermanentAddress(String permanentAddress){
		this.permanentAddress = permanentAddress;
	}

	public String getPermanentAddress(){
		return permanentAddress;
	}

	public void setNidImage(String nidImage){
		this.nidImage = nidImage;
	}

	public String getNidImage(){
		return nidImage;
	}

	public void setPhotoPath(String photoPath){
		this.photoPath = photoPath;
	}

	public String getPhotoPath(){
		return photoPath;
	}

	public void setMemberSince(String memberSince){
		this.memberSince = memberSince;
	}

	public String getMemberSince(){
		return memberSince;
	}

	public void setDigitalLifeStatus(String digitalLifeStatus){
		this.digitalLifeStatus = digitalLifeStatus;
	}

	public String getDigitalLifeStatus(){
		return digitalLifeStatus;
	}

	public void setMaritalStatus(String maritalStatus){
		this.maritalStatus = maritalStatus;
	}

	public String getMaritalStatus(){
		return maritalStatus;
	}

	/**
	 * Accepts any value, and when Gson writes this object back out, the value is serialized
	 * according to its runtime type.
	 */
	public void setSpouseName(Object spouseName){
		this.spouseName = spouseName;
	}

	public Object getSpouseName(){
		return spouseName;
	}

	public void setFatherName(String fatherName){
		this.fatherName = fatherName;
	}

	public String getFatherName(){
		return fatherName;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setNidNameBn(String nidNameBn){
		this.nidNameBn = nidNameBn;
	}

	public String getNidNameBn(){
		return nidNameBn;
	}

	public void setBloodGroup(String bloodGroup){
		this.bloodGroup = bloodGroup;
	}

	public String getBloodGroup(){
		return bloodGroup;
	}

	public void setIsComplete(String isComplete){
		this.isComplete = isComplete;
	}

	public String getIsComplete(){
		return isComplete;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}
}
