/*
 * Holds one nominee's personal record as eighteen String fields, covering names, contact and
 * identity numbers, addresses, a guardian's details and three path strings, for ORMLite storage,
 * Java serialization and Parcelable transfer between Android components. Nothing is checked or
 * converted here: dates, phone numbers and allocation stay as text exactly as set. writeToParcel
 * and the Parcel constructor walk the fields in one shared order, and toString prints every field
 * for debugging.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * No tableName is set, so ORMLite names the table from the class; every field below is a column
 * named after the field.
 */
@DatabaseTable
public class NomineeDetails implements Serializable,Parcelable {

    /**
     * Every field is null until set, and null is stored and parcelled as it is.
     */
    @DatabaseField
    private String name;

    @DatabaseField
    private String dateOfBirth;

    @DatabaseField
    private String cellPhone;

    @DatabaseField
    private String fatherName;

    @DatabaseField
    private String motherName;

    @DatabaseField
    private String spouseName;

    @DatabaseField
    private String relationWithNominee;

    /**
     * Held as text, not a number; a caller must parse it before any arithmetic, and an unparsable
     * or null value is not rejected here.
     */
    @DatabaseField
    private String allocation;

    @DatabaseField
    private String profession;

    @DatabaseField
    private String nid;

    @DatabaseField
    private String presentAddress;

    @DatabaseField
    private String permanentAddress;

    @DatabaseField
    private String birthCertificateNumber;

    @DatabaseField
    private String guardianName;

    @DatabaseField
    private String guardianNid;

    /**
     * photoPath, nidPath and guardianNidPath are plain strings; this class only stores them and
     * never opens or checks what they point to.
     */
    @DatabaseField
    private String photoPath;

    @DatabaseField
    private String nidPath;

    @DatabaseField
    private String guardianNidPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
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

    public String getRelationWithNominee() {
        return relationWithNominee;
    }

    public void setRelationWithNominee(String relationWithNominee) {
        this.relationWithNominee = relationWithNominee;
    }

    public String getAllocation() {
        return allocation;
    }

    public void setAllocation(String allocation) {
        this.allocation = allocation;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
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

    public String getBirthCertificateNumber() {
        return birthCertificateNumber;
    }

    public void setBirthCertificateNumber(String birthCertificateNumber) {
        this.birthCertificateNumber = birthCertificateNumber;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getGuardianNid() {
        return guardianNid;
    }

    public void setGuardianNid(String guardianNid) {
        this.guardianNid = guardianNid;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getNidPath() {
        return nidPath;
    }

    public void setNidPath(String nidPath) {
        this.nidPath = nidPath;
    }

    public String getGuardianNidPath() {
        return guardianNidPath;
    }

    public void setGuardianNidPath(String guardianNidPath) {
        this.guardianNidPath = guardianNidPath;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eighteen fields as strings in declaration order; Parcel.writeString accepts
        // null, so unset values need no flag. The Parcel constructor below reads in this same
        // order, and any change to one list must be made in the other as well, or later fields
        // receive shifted values.
        dest.writeString(name);
        dest.writeString(dateOfBirth);
        dest.writeString(cellPhone);
        dest.writeString(fatherName);
        dest.writeString(motherName);
        dest.writeString(spouseName);
        dest.writeString(relationWithNominee);
        dest.writeString(allocation);
        dest.writeString(profession);
        dest.writeString(nid);
        dest.writeString(presentAddress);
        dest.writeString(permanentAddress);
        dest.writeString(birthCertificateNumber);
        dest.writeString(guardianName);
        dest.writeString(guardianNid);
        dest.writeString(photoPath);
        dest.writeString(nidPath);
        dest.writeString(guardianNidPath);
    }

    /**
     * ORMLite needs this no-argument constructor to build objects from rows.
     */
    public NomineeDetails(){

    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. Example: if only name and nid
     * were set, name reads its value, the eight fields between them get null, nid gets its value,
     * and the last eight get null.
     */
    protected NomineeDetails(Parcel in) {
        name = in.readString();
        dateOfBirth = in.readString();
        cellPhone = in.readString();
        fatherName = in.readString();
        motherName = in.readString();
        spouseName = in.readString();
        relationWithNominee = in.readString();
        allocation = in.readString();
        profession = in.readString();
        nid = in.readString();
        presentAddress = in.readString();
        permanentAddress = in.readString();
        birthCertificateNumber = in.readString();
        guardianName = in.readString();
        guardianNid = in.readString();
        photoPath = in.readString();
        nidPath = in.readString();
        guardianNidPath = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when unmarshalling; it passes the Parcel to
     * the protected constructor and makes typed arrays for newArray.
     */
    public static final Creator<NomineeDetails> CREATOR = new Creator<NomineeDetails>() {
        @Override
        public NomineeDetails createFromParcel(Parcel in) {
            return new NomineeDetails(in);
        }

        @Override
        public NomineeDetails[] newArray(int size) {
            return new NomineeDetails[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field in declaration order with quoted values; unset fields show as null
        // inside the quotes.
        return "NomineeDetails{" +
                "name='" + name + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", cellPhone='" + cellPhone + '\'' +
                ", fatherName='" + fatherName + '\'' +
                ", motherName='" + motherName + '\'' +
                ", spouseName='" + spouseName + '\'' +
                ", relationWithNominee='" + relationWithNominee + '\'' +
                ", allocation='" + allocation + '\'' +
                ", profession='" + profession + '\'' +
                ", nid='" + nid + '\'' +
                ", presentAddress='" + presentAddress + '\'' +
                ", permanentAddress='" + permanentAddress + '\'' +
                ", birthCertificateNumber='" + birthCertificateNumber + '\'' +
                ", guardianName='" + guardianName + '\'' +
                ", guardianNid='" + guardianNid + '\'' +
                ", photoPath='" + photoPath + '\'' +
                ", nidPath='" + nidPath + '\'' +
                ", guardianNidPath='" + guardianNidPath + '\'' +
                '}';
    }
}
