/*
 * Holds three ints set through setters and passed as a Parcelable; writeToParcel and the Parcel
 * constructor must keep one field order: progress, current size, total size.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of a file download, broadcast by the download service: percent done and the sizes in
 * MB downloaded so far and in all.
 */
public class Download implements Parcelable {

    private int progress;
    private int currentFileSize;
    private int totalFileSize;

    /**
     * The no-argument constructor leaves all three values at 0 until the setters fill them.
     */
    public Download() {
    }

    /**
     * Reads in the same order writeToParcel writes; swapping either side would put each value into
     * the wrong field without any error.
     */
    protected Download(Parcel in) {
        progress = in.readInt();
        currentFileSize = in.readInt();
        totalFileSize = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a Download from a Parcel, or an
     * array of them.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    @Override
    public int describeContents() {
        // 0, since the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
        dest.writeInt(totalFileSize);
    }
}
