/*
 * Models a JSON reply that Gson fills from the keys ErrorMessages, IsResult, Result and
 * IsSuccessful, and that can be copied through an Android Parcel. The error list and the nested
 * CreateAccountResult are written and rebuilt through their own CREATORs, so the whole tree makes
 * the trip together. Keys missing from the JSON leave the list and result null and both flags
 * false.
 */
package com.quavetec.shebaekyc.data.create_account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavetec.shebaekyc.data.face2.ErrorMessage2;

import java.util.List;

public class CreateAccountResponse implements Parcelable {

    @SerializedName("ErrorMessages")
    private List<ErrorMessage2> errorMessages;

    @SerializedName("IsResult")
    private boolean isResult;

    @SerializedName("Result")
    private CreateAccountResult createAccountResult;

    @SerializedName("IsSuccessful")
    private boolean isSuccessful;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each boolean travels as one
     * byte: 1 for true, 0 for false. Any nonzero byte reads back as true.
     */
    protected CreateAccountResponse(Parcel in) {
        errorMessages = in.createTypedArrayList(ErrorMessage2.CREATOR);
        isResult = in.readByte() != 0;
        createAccountResult = in.readParcelable(CreateAccountResult.class.getClassLoader());
        isSuccessful = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written so that createTypedArrayList reads it back as null, not as an
        // empty list.
        dest.writeTypedList(errorMessages);
        dest.writeByte((byte) (isResult ? 1 : 0));
        // If the result is null, writeParcelable records a null marker, so readParcelable returns
        // null and the later byte still lines up.
        dest.writeParcelable(createAccountResult, flags);
        dest.writeByte((byte) (isSuccessful ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateAccountResponse> CREATOR = new Creator<CreateAccountResponse>() {
        @Override
        public CreateAccountResponse createFromParcel(Parcel in) {
            return new CreateAccountResponse(in);
        }

        @Override
        public CreateAccountResponse[] newArray(int size) {
            return new CreateAccountResponse[size];
        }
    };

    public List<ErrorMessage2> getErrorMessages() {
        return errorMessages;
    }

    public boolean isIsResult() {
        return isResult;
    }

    public CreateAccountResult getCreateAccountResult() {
        return createAccountResult;
    }

    public boolean isIsSuccessful() {
        return isSuccessful;
    }
}
