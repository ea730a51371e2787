/*
 * One nominee as an ORMLite table row: each annotated field is a column and id is a generated key.
 * The same object crosses between screens as a Parcelable, so writeToParcel and the Parcel
 * constructor must keep one field order. Boxed types mark the values that may be null, both in the
 * database and in the Parcel.
 */
package com.torriren.easylife.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A nominee of the KYC form, kept in the local database per proposer, policy and nominee
 * number, and handed between the KYC screens as a Parcelable.
 */
@DatabaseTable
public class NomineeInfoDTO implements Parcelable {

    /**
     * ORMLite fills id when the row is created; until then it holds 0. It has no getter or setter,
     * yet it is written to and read back from the Parcel, so a copy passed between screens keeps
     * its row id.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String proposerId;
    /**
     * policyId, amount and nomineeNumber are boxed, so an unset value stays null in its column and
     * in the Parcel instead of turning into 0.
     */
    @DatabaseField
    private Long policyId;
    @DatabaseField
    private String policyType;
    @DatabaseField
    private Double amount;
    @DatabaseField
    private Integer nomineeNumber;
    @DatabaseField
    private String token;
    @DatabaseField
    private String name;
    @DatabaseField
    private String fatherName;
    @DatabaseField
    private String motherName;
    @DatabaseField
    private String spouseName;
    @DatabaseField
    private String relationWithNominee;
    /**
     * allocation is a primitive int: unset it is 0, not null, and it travels through the Parcel
     * with writeInt.
     */
    @DatabaseField
    private int allocation;
    @DatabaseField
    private String profession;
    @DatabaseField
    private String cellPhone;
    @DatabaseField
    private String dateOfBirth;
    @DatabaseField
    private String presentAddress;
    @DatabaseField
    private String permanentAddress;
    @DatabaseField
    private String nid;
    @DatabaseField
    private String birthCertificateNumber;
    @DatabaseField
    private String guardianName;
    @DatabaseField
    private String guardianNID;

    /**
     * ORMLite builds objects from rows through this no-argument constructor, so it must stay.
     */
    public NomineeInfoDTO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must be added
     * at the same position on both sides, or every later value lands in the wrong field.
     */
    protected NomineeInfoDTO(Parcel in) {
        id = in.readInt();
        proposerId = in.readString();
        // readValue with the boxed type's class loader pairs with writeValue, which writes a type
        // tag and lets null through; readInt and writeInt could not carry a null.
        policyId = (Long) in.readValue(Long.class.getClassLoader());
        policyType = in.readString();
        amount = (Double) in.readValue(Double.class.getClassLoader());
        nomineeNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        token = in.readString();
        name = in.readString();
        fatherName = in.readString();
        motherName = in.readString();
        spouseName = in.readString();
        relationWithNominee = in.readString();
        allocation = in.readInt();
        profession = in.readString();
        cellPhone = in.readString();
        dateOfBirth = in.readString();
        presentAddress = in.readString();
        permanentAddress = in.readString();
        nid = in.readString();
        birthCertificateNumber = in.readString();
        guardianName = in.readString();
        guardianNID = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a nominee, or an array of them, from
     * a Parcel.
     */
    public static final Creator<NomineeInfoDTO> CREATOR = new Creator<NomineeInfoDTO>() {
        @Override
        public NomineeInfoDTO createFromParcel(Parcel in) {
            return new NomineeInfoDTO(in);
        }

        @Override
        public NomineeInfoDTO[] newArray(int size) {
            return new NomineeInfoDTO[size];
        }
    };

    public String getProposerId() {
        return proposerId;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public Long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(Long policyId) {
        this.policyId = policyId;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getNomineeNumber() {
        return nomineeNumber;
    }

    public void setNomineeNumber(Integer nomineeNumber) {
        this.nomineeNumber = nomineeNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getAllocation() {
        return allocation;
    }

    public void setAllocation(int allocation) {
        this.allocation = allocation;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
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

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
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

    public String getGuardianNID() {
        return guardianNID;
    }

    public void setGuardianNID(String guardianNID) {
        this.guardianNID = guardianNID;
    }

    @Override
    public int describeContents() {
        // 0, since the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as a plain int, then every other field in declaration order, with
        // writeValue for the three boxed fields so that a null survives the trip.
        dest.writeInt(id);
        dest.writeString(proposerId);
        dest.writeValue(policyId);
        dest.writeString(policyType);
        dest.writeValue(amount);
        dest.writeValue(nomineeNumber);
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(fatherName);
        dest.writeString(motherName);
        dest.writeString(spouseName);
        dest.writeString(relationWithNominee);
        dest.writeInt(allocation);
        dest.writeString(profession);
        dest.writeString(cellPhone);
        dest.writeString(dateOfBirth);
        dest.writeString(presentAddress);
        dest.writeString(permanentAddress);
        dest.writeString(nid);
        dest.writeString(birthCertificateNumber);
        dest.writeString(guardianName);
        dest.writeString(guardianNID);
    }
}
