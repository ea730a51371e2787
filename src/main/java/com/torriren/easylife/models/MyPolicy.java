/*
 * Stores one policy record as fourteen text fields covering identifiers, amounts, term, plan,
 * dates and status, for ORMLite storage, Java serialization and Parcelable transfer between
 * Android components. Every value, amounts and dates included, is kept as a String, so any
 * arithmetic or date handling happens in callers after parsing. The Parcel constructor and
 * writeToParcel must list the fields in the same order, because the parcel holds bare values with
 * no names.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * No tableName is given, so ORMLite takes the table name from the class; column names follow the
 * field names exactly, including their capitalisation, such as PropID.
 */
@DatabaseTable
public class MyPolicy implements Serializable,Parcelable {

    @DatabaseField
    private String PropID;

    @DatabaseField
    private String name;

    @DatabaseField
    private String SumAssured;

    @DatabaseField
    private String Term;

    @DatabaseField
    private String Plan;

    @DatabaseField
    private String Premium;

    @DatabaseField
    private String StampCost;

    @DatabaseField
    private String TotalPayable;

    @DatabaseField
    private String firstPaymentDate;


    @DatabaseField
    private String InsNo;

    @DatabaseField
    private String nextPaymentDate;

    @DatabaseField
    private String PolicyStatus;

    @DatabaseField
    private String PolicyEntryDate;

    @DatabaseField
    private String ProductType;

    public String getPropID() {
        return PropID;
    }

    /**
     * Several fields start with a capital letter, so their setters assign without this: the
     * parameter names differ from the field names in case.
     */
    public void setPropID(String propID) {
        PropID = propID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSumAssured() {
        return SumAssured;
    }

    public void setSumAssured(String sumAssured) {
        SumAssured = sumAssured;
    }

    public String getTerm() {
        return Term;
    }

    public void setTerm(String term) {
        Term = term;
    }

    public String getPlan() {
        return Plan;
    }

    public void setPlan(String plan) {
        Plan = plan;
    }

    public String getPremium() {
        return Premium;
    }

    public void setPremium(String premium) {
        Premium = premium;
    }

    public String getStampCost() {
        return StampCost;
    }

    public void setStampCost(String stampCost) {
        StampCost = stampCost;
    }

    public String getTotalPayable() {
        return TotalPayable;
    }

    public void setTotalPayable(String totalPayable) {
        TotalPayable = totalPayable;
    }

    public String getFirstPaymentDate() {
        return firstPaymentDate;
    }

    public void setFirstPaymentDate(String firstPaymentDate) {
        this.firstPaymentDate = firstPaymentDate;
    }

    public String getInsNo() {
        return InsNo;
    }

    public void setInsNo(String insNo) {
        InsNo = insNo;
    }

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    public String getPolicyStatus() {
        return PolicyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        PolicyStatus = policyStatus;
    }

    public String getPolicyEntryDate() {
        return PolicyEntryDate;
    }

    public void setPolicyEntryDate(String policyEntryDate) {
        PolicyEntryDate = policyEntryDate;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    @Override
    public String toString() {
        // Debug text; each value is quoted, and a null field prints as null inside the quotes.
        return "MyPolicy{" +
                "PropID='" + PropID + '\'' +
                ", name='" + name + '\'' +
                ", SumAssured='" + SumAssured + '\'' +
                ", Term='" + Term + '\'' +
                ", Premium='" + Premium + '\'' +
                ", StampCost='" + StampCost + '\'' +
                ", TotalPayable='" + TotalPayable + '\'' +
                ", firstPaymentDate='" + firstPaymentDate + '\'' +
                ", InsNo='" + InsNo + '\'' +
                ", nextPaymentDate='" + nextPaymentDate + '\'' +
                '}';
    }

    /**
     * ORMLite needs this no-argument constructor to build objects from query rows.
     */
    public MyPolicy() {
    }


    /**
     * Reads the fourteen strings back in the order writeToParcel wrote them. readString returns
     * null where null was written, so no presence flags are needed. Swapping any two lines here
     * without the same change in writeToParcel quietly puts values into the wrong fields.
     */
    protected MyPolicy(Parcel in) {
        PropID = in.readString();
        name = in.readString();
        SumAssured = in.readString();
        Term = in.readString();
        Plan = in.readString();
        Premium = in.readString();
        StampCost = in.readString();
        TotalPayable = in.readString();
        firstPaymentDate = in.readString();
        InsNo = in.readString();
        nextPaymentDate = in.readString();
        PolicyStatus = in.readString();
        PolicyEntryDate = in.readString();
        ProductType = in.readString();
    }

    /**
     * Public static CREATOR that Android needs to rebuild MyPolicy from a Parcel and to make typed
     * arrays.
     */
    public static final Creator<MyPolicy> CREATOR = new Creator<MyPolicy>() {
        @Override
        public MyPolicy createFromParcel(Parcel in) {
            return new MyPolicy(in);
        }

        @Override
        public MyPolicy[] newArray(int size) {
            return new MyPolicy[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: no file descriptors are part of the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written as a string in the same order the Parcel constructor reads them;
        // the flags argument is not used.
        dest.writeString(PropID);
        dest.writeString(name);
        dest.writeString(SumAssured);
        dest.writeString(Term);
        dest.writeString(Plan);
        dest.writeString(Premium);
        dest.writeString(StampCost);
        dest.writeString(TotalPayable);
        dest.writeString(firstPaymentDate);
        dest.writeString(InsNo);
        dest.writeString(nextPaymentDate);
        dest.writeString(PolicyStatus);
        dest.writeString(PolicyEntryDate);
        dest.writeString(ProductType);
    }
}
