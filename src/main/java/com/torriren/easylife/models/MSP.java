/*
 * Stores one product row for ORMLite: @DatabaseTable marks the class as a table and each
 * @DatabaseField field as a column. The same object can also be passed as a Serializable or a
 * Parcelable. Every column is a String, so term, premium, totals, sumAssured and age are stored
 * and returned as text. The Parcel constructor and writeToParcel must handle the eight fields in
 * the same sequence, since a Parcel carries only values, not names.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class MSP implements Serializable , Parcelable {

    @DatabaseField
    private String productName;
    @DatabaseField
    private String term;
    @DatabaseField
    private String premium;
    @DatabaseField
    private String fourthProductName;
    @DatabaseField
    private String fourthPremium;
    @DatabaseField
    private String fourthTotal;

    @DatabaseField
    private String sumAssured;
    @DatabaseField
    private String age;

    /**
     * ORMLite builds rows through a no-argument constructor, so this one must stay even though it
     * sets nothing.
     */
    public MSP() {}


    /**
     * Reads the eight strings in the sequence writeToParcel writes them. Reading sumAssured before
     * fourthTotal, for example, would swap those two values.
     */
    protected MSP(Parcel in) {
        productName = in.readString();
        term = in.readString();
        premium = in.readString();
        fourthProductName = in.readString();
        fourthPremium = in.readString();
        fourthTotal = in.readString();
        sumAssured = in.readString();
        age = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an MSP and newArray to allocate an array of nulls
     * of the given size.
     */
    public static final Creator<MSP> CREATOR = new Creator<MSP>() {
        @Override
        public MSP createFromParcel(Parcel in) {
            return new MSP(in);
        }

        @Override
        public MSP[] newArray(int size) {
            return new MSP[size];
        }
    };

    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFourthProductName() {
        return fourthProductName;
    }
    public void setFourthProductName(String fourthProductName) {
        this.fourthProductName = fourthProductName;
    }

    public String getFourthPremium() {
        return fourthPremium;
    }
    public void setFourthPremium(String fourthPremium) {
        this.fourthPremium = fourthPremium;
    }

    public String getFourthTotal() {
        return fourthTotal;
    }
    public void setFourthTotal(String fourthTotal) {
        this.fourthTotal = fourthTotal;
    }

    public String getTerm() {
        return term;
    }
    public void setTerm(String term) {
        this.term = term;
    }

    public String getPremium() {
        return premium;
    }
    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getSumAssured() {
        return sumAssured;
    }
    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getAge() {
        return age;
    }
    public void setAge(String age) {
        this.age = age;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order. A null field prints as the text null inside
        // its quotes.
        return "MSP{" +
                "productName='" + productName + '\'' +
                ", term='" + term + '\'' +
                ", premium='" + premium + '\'' +
                ", fourthProductName='" + fourthProductName + '\'' +
                ", fourthPremium='" + fourthPremium + '\'' +
                ", fourthTotal='" + fourthTotal + '\'' +
                ", sumAssured='" + sumAssured + '\'' +
                ", age='" + age + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(term);
        dest.writeString(premium);
        dest.writeString(fourthProductName);
        dest.writeString(fourthPremium);
        dest.writeString(fourthTotal);
        dest.writeString(sumAssured);
        dest.writeString(age);
    }
}
