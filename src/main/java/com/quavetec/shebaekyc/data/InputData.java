/*
 * Carries three strings, a phone, a key and an email, through Android Parcels so the value can be
 * passed between components. writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds an instance by reading them back in that same order through the protected constructor.
 */
package com.quavetec.shebaekyc.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InputData implements Parcelable {
    String PHONE = "";
    String SECRETE_KEY = "";
    String EMAIL = "";



    public InputData(String PHONE, String SECRETE_KEY, String EMAIL) {
        this.PHONE = PHONE;
        this.SECRETE_KEY = SECRETE_KEY;
        this.EMAIL = EMAIL;
    }

    /**
     * Reads must follow writeToParcel's order, PHONE then SECRETE_KEY then EMAIL; changing the
     * order on either side alone would put values into the wrong fields.
     */
    protected InputData(Parcel in) {
        PHONE = in.readString();
        SECRETE_KEY = in.readString();
        EMAIL = in.readString();
    }

    public static final Creator<InputData> CREATOR = new Creator<InputData>() {
        @Override
        public InputData createFromParcel(Parcel in) {
            return new InputData(in);
        }

        @Override
        public InputData[] newArray(int size) {
            return new InputData[size];
        }
    };

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getSECRETE_KEY() {
        return SECRETE_KEY;
    }

    public void setSECRETE_KEY(String SECRETE_KEY) {
        this.SECRETE_KEY = SECRETE_KEY;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PHONE);
        parcel.writeString(SECRETE_KEY);
        parcel.writeString(EMAIL);
    }
}
