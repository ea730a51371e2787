/*
 * Payment record with three String fields that can be stored in an ORMLite table, passed between
 * Android components as a Parcelable, or serialized with Java serialization. Parcel reading and
 * writing are paired: the protected constructor reads exactly the strings writeToParcel writes, in
 * the same order.
 */
package com.torriren.easylife.models.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class PaymentDTO implements Serializable, Parcelable {
    @DatabaseField
    private String policyId;
    @DatabaseField
    private String transactionId;
    @DatabaseField
    private String paidAmount;

    /**
     * ORMLite needs a no-argument constructor to create rows when reading from the database.
     */
    public PaymentDTO() {
    }

    /**
     * Reads policyId, transactionId, paidAmount in that order; it must stay in step with
     * writeToParcel or values land in the wrong fields.
     */
    protected PaymentDTO(Parcel in) {
        policyId = in.readString();
        transactionId = in.readString();
        paidAmount = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<PaymentDTO> CREATOR = new Creator<PaymentDTO>() {
        @Override
        public PaymentDTO createFromParcel(Parcel in) {
            return new PaymentDTO(in);
        }

        @Override
        public PaymentDTO[] newArray(int size) {
            return new PaymentDTO[size];
        }
    };

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    @Override
    public String toString() {
        return "PaymentDTO{" +
                "policyId='" + policyId + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", paidAmount='" + paidAmount + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors, which fits three plain strings.
        return 0;
    }

    /**
     * Write order policyId, transactionId, paidAmount is the contract the Parcel constructor reads
     * back; adding a field means changing both places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(policyId);
        dest.writeString(transactionId);
        dest.writeString(paidAmount);
    }
}
