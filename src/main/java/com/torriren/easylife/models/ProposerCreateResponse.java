/*
 * Holds a proposer id, two integer values and a transaction id as an ORMLite row that can also
 * travel as a Parcelable or be serialized. writeToParcel and the Parcel constructor pair up field
 * by field in one fixed order: string, int, int, string.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class ProposerCreateResponse implements Serializable, Parcelable {



    @DatabaseField
    private String proposerId;
    /**
     * The int columns default to 0 when never set, so a stored 0 cannot be told apart from an
     * unset value.
     */
    @DatabaseField
    private int nomineeNumber;
    @DatabaseField
    private int allocation;
    @DatabaseField
    private String transactionId;

    public String getProposerId() {
        return proposerId;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public int getNomineeNumber() {
        return nomineeNumber;
    }

    public void setNomineeNumber(int nomineeNumber) {
        this.nomineeNumber = nomineeNumber;
    }

    public int getAllocation() {
        return allocation;
    }

    public void setAllocation(int allocation) {
        this.allocation = allocation;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters here. The ints are written with writeInt and must be read with readInt at
        // the same positions, or every later value shifts. A null proposerId or transactionId
        // survives the round trip.
        dest.writeString(this.proposerId);
        dest.writeInt(this.nomineeNumber);
        dest.writeInt(this.allocation);
        dest.writeString(this.transactionId);
    }

    /**
     * No-argument constructor that ORMLite uses when it builds rows.
     */
    public ProposerCreateResponse() {
    }

    protected ProposerCreateResponse(Parcel in) {
        this.proposerId = in.readString();
        this.nomineeNumber = in.readInt();
        this.allocation = in.readInt();
        this.transactionId = in.readString();
    }

    public static final Parcelable.Creator<ProposerCreateResponse> CREATOR = new Parcelable.Creator<ProposerCreateResponse>() {
        @Override
        public ProposerCreateResponse createFromParcel(Parcel source) {
            return new ProposerCreateResponse(source);
        }

        @Override
        public ProposerCreateResponse[] newArray(int size) {
            return new ProposerCreateResponse[size];
        }
    };

    /**
     * Strings appear quoted and ints bare, for example nomineeNumber=2.
     */
    @Override
    public String toString() {
        return "ProposerCreateResponse{" +
                "proposerId='" + proposerId + '\'' +
                ", nomineeNumber=" + nomineeNumber +
                ", allocation=" + allocation +
                ", transactionId='" + transactionId + '\'' +
                '}';
    }
}
