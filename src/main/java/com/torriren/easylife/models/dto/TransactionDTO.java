/*
 * Transaction record linking a proposer id to a transaction id, storable in an ORMLite table,
 * passable as an Android Parcelable and usable with Java serialization. Its Parcel constructor and
 * writeToParcel form a matched pair that must read and write the same strings in the same order.
 */
package com.torriren.easylife.models.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite maps this class to a table with two String columns and no field marked as an id.
 */
@DatabaseTable
public class TransactionDTO implements Serializable, Parcelable {
    @DatabaseField
    private String proposerId;
    @DatabaseField
    private String transactionId;

    /**
     * Required by ORMLite, which creates instances with a no-argument constructor before filling
     * the columns.
     */
    public TransactionDTO() {
    }

    /**
     * Reads proposerId then transactionId, mirroring writeToParcel's order.
     */
    protected TransactionDTO(Parcel in) {
        proposerId = in.readString();
        transactionId = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when unparceling single objects or arrays.
     */
    public static final Creator<TransactionDTO> CREATOR = new Creator<TransactionDTO>() {
        @Override
        public TransactionDTO createFromParcel(Parcel in) {
            return new TransactionDTO(in);
        }

        @Override
        public TransactionDTO[] newArray(int size) {
            return new TransactionDTO[size];
        }
    };

    public String getProposerId() {
        return proposerId;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return "TransactionDTO{" +
                "proposerId='" + proposerId + '\'' +
                ", transactionId='" + transactionId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Keep this order aligned with the Parcel constructor; swapping lines would swap the two ids
     * on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(proposerId);
        dest.writeString(transactionId);
    }
}
