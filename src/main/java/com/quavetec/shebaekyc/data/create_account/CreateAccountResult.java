/*
 * Groups three nested parts, mapped by Gson from the GuardianInfo, CustomerInfo and NomineeInfo
 * keys. Each part is its own Parcelable, so parcelling this object parcels all three in turn.
 */
package com.quavetec.shebaekyc.data.create_account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateAccountResult implements Parcelable {

    @SerializedName("GuardianInfo")
    private GuardianInfoResult guardianInfoResult;

    @SerializedName("CustomerInfo")
    private CustomerInfoResult customerInfoResult;

    @SerializedName("NomineeInfo")
    private NomineeInfoResult nomineeInfoResult;

    /**
     * Reads the parts in the same order writeToParcel writes them: guardian, customer, nominee. A
     * part that was null when written comes back null, because writeParcelable stores a null
     * marker in its slot.
     */
    public CreateAccountResult(Parcel in) {
        guardianInfoResult = in.readParcelable(GuardianInfoResult.class.getClassLoader());
        customerInfoResult = in.readParcelable(CustomerInfoResult.class.getClassLoader());
        nomineeInfoResult = in.readParcelable(NomineeInfoResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor. Each nested part is written by its own
        // writeToParcel and read back through its own CREATOR, so reordering these lines alone
        // would hand one part's bytes to another part's reader.
        dest.writeParcelable(guardianInfoResult, flags);
        dest.writeParcelable(customerInfoResult, flags);
        dest.writeParcelable(nomineeInfoResult, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateAccountResult> CREATOR = new Creator<CreateAccountResult>() {
        @Override
        public CreateAccountResult createFromParcel(Parcel in) {
            return new CreateAccountResult(in);
        }

        @Override
        public CreateAccountResult[] newArray(int size) {
            return new CreateAccountResult[size];
        }
    };

    public GuardianInfoResult getGuardianInfoResult() {
        return guardianInfoResult;
    }

    public CustomerInfoResult getCustomerInfoResult() {
        return customerInfoResult;
    }

    public NomineeInfoResult getNomineeInfoResult() {
        return nomineeInfoResult;
    }
}
