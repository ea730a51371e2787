/*
 * A policy quote that ORMLite stores in a local table and that Android components pass around as a
 * Parcelable; it is also marked Serializable. ORMLite persists each @DatabaseField and creates
 * instances through the public no-argument constructor. writeToParcel and the Parcel constructor
 * must handle fields in exactly the same order. Each nullable Long or Integer is preceded by a
 * one-byte presence flag, while Strings are written directly because Parcel strings can carry
 * null. Money-like values are text, while term and sumAssured are numbers.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class Policy implements Serializable, Parcelable {

    /**
     * A boxed Long is used so the id can be null, and the parcel code encodes that case with a
     * flag byte.
     */
    @DatabaseField
    private Long id;

    @DatabaseField
    private String productName;
    @DatabaseField
    private String premium;
    @DatabaseField
    private String total;

    @DatabaseField
    private String secondProductName;
    @DatabaseField
    private String secondPremium;
    @DatabaseField
    private String secondTotal;

    @DatabaseField
    private String stampCost;

    /**
     * term and sumAssured are boxed and may be null, so unboxing either one into an int without a
     * check would throw.
     */
    @DatabaseField
    private Integer term;

    @DatabaseField
    private Integer sumAssured;

    /**
     * ORMLite needs this no-argument constructor to instantiate rows read from the database.
     */
    public Policy() {

    }

    protected Policy(Parcel in) {
        // A flag of 0 means writeToParcel saw a null id, and 1 means a long follows. Skipping this
        // check would misalign every later read.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // The seven strings are read in the same order writeToParcel writes them, from productName
        // through stampCost.
        productName = in.readString();
        premium = in.readString();
        total = in.readString();
        secondProductName = in.readString();
        secondPremium = in.readString();
        secondTotal = in.readString();
        stampCost = in.readString();
        if (in.readByte() == 0) {
            term = null;
        } else {
            term = in.readInt();
        }
        if (in.readByte() == 0) {
            sumAssured = null;
        } else {
            sumAssured = in.readInt();
        }
    }

    /**
     * Android looks up this static field by name to rebuild Policy objects from a Parcel. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<Policy> CREATOR = new Creator<Policy>() {
        @Override
        public Policy createFromParcel(Parcel in) {
            return new Policy(in);
        }

        @Override
        public Policy[] newArray(int size) {
            return new Policy[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSecondProductName() {
        return secondProductName;
    }

    public void setSecondProductName(String secondProductName) {
        this.secondProductName = secondProductName;
    }

    public String getSecondPremium() {
        return secondPremium;
    }

    public void setSecondPremium(String secondPremium) {
        this.secondPremium = secondPremium;
    }

    public String getSecondTotal() {
        return secondTotal;
    }

    public void setSecondTotal(String secondTotal) {
        this.secondTotal = secondTotal;
    }

    public String getStampCost() {
        return stampCost;
    }

    public void setStampCost(String stampCost) {
        this.stampCost = stampCost;
    }

    public Integer getTerm() {
        return term;
    }

    public void setTerm(Integer term) {
        this.term = term;
    }

    public Integer getSumAssured() {
        return sumAssured;
    }

    public void setSumAssured(Integer sumAssured) {
        this.sumAssured = sumAssured;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes, and null values print as null.
        return "Policy{" +
                "id=" + id +
                ", productName='" + productName + '\'' +
                ", premium='" + premium + '\'' +
                ", total='" + total + '\'' +
                ", secondProductName='" + secondProductName + '\'' +
                ", secondPremium='" + secondPremium + '\'' +
                ", secondTotal='" + secondTotal + '\'' +
                ", stampCost='" + stampCost + '\'' +
                ", term=" + term +
                ", sumAssured=" + sumAssured +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null id writes only byte 0, while an id of 42 writes byte 1 and then the
        // long 42. The reader consumes exactly the same sequence.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(productName);
        dest.writeString(premium);
        dest.writeString(total);
        dest.writeString(secondProductName);
        dest.writeString(secondPremium);
        dest.writeString(secondTotal);
        dest.writeString(stampCost);
        // term and then sumAssured use the same flag-then-value scheme, in the order the Parcel
        // constructor expects.
        if (term == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(term);
        }
        if (sumAssured == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sumAssured);
        }
    }
}
