/*
 * Holds one error entry from a JSON response: Gson fills each field from the key named in its
 * SerializedName, and headings, messages and status come in BN- and EN-suffixed variants. The
 * class is also Parcelable, so Android can pass it inside a Parcel. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. Brand and TransactionId, typed
 * Object, are never written to the parcel, so both come back null after a round trip.
 */
package com.quavetec.shebaekyc.data.face2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage2 implements Parcelable {

    @SerializedName("Brand")
    private Object mBrand;
    @SerializedName("Code")
    private String mCode;
    @SerializedName("HeadingTextBN")
    private String mHeadingTextBN;
    @SerializedName("HeadingTextEN")
    private String mHeadingTextEN;
    @SerializedName("MessageBN")
    private String mMessageBN;
    @SerializedName("MessageEN")
    private String mMessageEN;
    @SerializedName("Page")
    private Long mPage;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("StatusBN")
    private String mStatusBN;
    @SerializedName("TransactionId")
    private Object mTransactionId;

    /**
     * Reads in the same order writeToParcel writes: five strings, a presence byte and an optional
     * long for page, then the two status strings. Adding a field means adding it at the same
     * position in both methods, or every later value shifts.
     */
    protected ErrorMessage2(Parcel in) {
        mCode = in.readString();
        mHeadingTextBN = in.readString();
        mHeadingTextEN = in.readString();
        mMessageBN = in.readString();
        mMessageEN = in.readString();
        // A zero flag byte marks a null page. Any other value means a long follows; for example,
        // page 5 arrives as byte 1 and then 5.
        if (in.readByte() == 0) {
            mPage = null;
        } else {
            mPage = in.readLong();
        }
        mStatus = in.readString();
        mStatusBN = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<ErrorMessage2> CREATOR = new Creator<ErrorMessage2>() {
        @Override
        public ErrorMessage2 createFromParcel(Parcel in) {
            return new ErrorMessage2(in);
        }

        @Override
        public ErrorMessage2[] newArray(int size) {
            return new ErrorMessage2[size];
        }
    };

    public Object getBrand() {
        return mBrand;
    }

    public void setBrand(Object brand) {
        mBrand = brand;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getHeadingTextBN() {
        return mHeadingTextBN;
    }

    public void setHeadingTextBN(String headingTextBN) {
        mHeadingTextBN = headingTextBN;
    }

    public String getHeadingTextEN() {
        return mHeadingTextEN;
    }

    public void setHeadingTextEN(String headingTextEN) {
        mHeadingTextEN = headingTextEN;
    }

    public String getMessageBN() {
        return mMessageBN;
    }

    public void setMessageBN(String messageBN) {
        mMessageBN = messageBN;
    }

    public String getMessageEN() {
        return mMessageEN;
    }

    public void setMessageEN(String messageEN) {
        mMessageEN = messageEN;
    }

    public Long getPage() {
        return mPage;
    }

    public void setPage(Long page) {
        mPage = page;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStatusBN() {
        return mStatusBN;
    }

    public void setStatusBN(String statusBN) {
        mStatusBN = statusBN;
    }

    public Object getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(Object transactionId) {
        mTransactionId = transactionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCode);
        dest.writeString(mHeadingTextBN);
        dest.writeString(mHeadingTextEN);
        dest.writeString(mMessageBN);
        dest.writeString(mMessageEN);
        // writeLong takes a primitive, so unboxing a null Long would throw a NullPointerException.
        // The flag byte tells the reader whether a long follows.
        if (mPage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mPage);
        }
        dest.writeString(mStatus);
        dest.writeString(mStatusBN);
    }
}
