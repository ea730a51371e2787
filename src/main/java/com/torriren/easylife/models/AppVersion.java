/*
 * Holds one version string that ORMLite can store as a table row, Android can pass between
 * components as a Parcelable, and Java serialization can write out. The Parcel constructor and
 * writeToParcel must handle the single string in the same order, and CREATOR connects them for the
 * framework.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class AppVersion implements  Serializable, Parcelable {
    @DatabaseField
    private String appVersion;

    public AppVersion() {
    }

    /**
     * Reads back the one string that writeToParcel wrote; CREATOR calls this to rebuild the
     * object.
     */
    protected AppVersion(Parcel in) {
        appVersion = in.readString();
    }

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel in) {
            return new AppVersion(in);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String toString() {
        return "AppVersion{" +
                "appVersion='" + appVersion + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appVersion);
    }
}
