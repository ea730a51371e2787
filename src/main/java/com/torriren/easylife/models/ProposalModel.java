/*
 * Stores one proposal summary as an ORMLite table row and carries it between Android components as
 * a Parcelable, with Serializable as a second route. Each of the eight String fields is a database
 * column, has a getter and setter, appears in toString and takes a slot in the parcel.
 * writeToParcel writes the fields, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class ProposalModel implements Serializable, Parcelable {

    /**
     * ORMLite takes each column name from the Java field name. Renaming a field such as PropID
     * therefore renames its column and stops it matching rows already stored.
     */
    @DatabaseField
    private String PropID;

    @DatabaseField
    private String name  ;

    @DatabaseField
    private String SumAssured;

    @DatabaseField
    private String Term;

    @DatabaseField
    private String Premium;

    @DatabaseField
    private String StampCost;

    @DatabaseField
    private String TotalPayable;

    @DatabaseField
    private String nextPaymentDate;


    /**
     * A null field prints as the word null inside the quotes, for example PropID='null'.
     */
    @Override public String toString() {
        return "ProposalModel{" +
                "PropID='" + PropID + '\'' +
                ", name='" + name + '\'' +
                ", SumAssured='" + SumAssured + '\'' +
                ", Term='" + Term + '\'' +
                ", Premium='" + Premium + '\'' +
                ", StampCost='" + StampCost + '\'' +
                ", TotalPayable='" + TotalPayable + '\'' +
                ", nextPaymentDate='" + nextPaymentDate + '\'' +
                '}';
    }

    public String getPropID() {
        return PropID;
    }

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

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: the Parcel constructor must read the same eight
        // strings in the same order, so a new field goes into both at the same position.
        // writeString also carries null values.
        dest.writeString(PropID);
        dest.writeString(name);
        dest.writeString(SumAssured);
        dest.writeString(Term);
        dest.writeString(Premium);
        dest.writeString(StampCost);
        dest.writeString(TotalPayable);
        dest.writeString(nextPaymentDate);

    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and typed arrays from
     * a parcel.
     */
    public static final Creator<ProposalModel> CREATOR = new Creator<ProposalModel>() {
        @Override
        public ProposalModel createFromParcel(Parcel in) {
            return new ProposalModel(in);
        }

        @Override
        public ProposalModel[] newArray(int size) {
            return new ProposalModel[size];
        }
    };

    /**
     * ORMLite builds rows through this no-argument constructor before filling in the fields.
     */
    public ProposalModel() {
    }

    protected ProposalModel(Parcel in) {
        PropID = in.readString();
        name = in.readString();
        SumAssured = in.readString();
        Term = in.readString();
        Premium = in.readString();
        StampCost = in.readString();
        TotalPayable = in.readString();
        nextPaymentDate = in.readString();

    }



}
