/*
 * Describes one offer and supports three ways of saving or moving it: ORMLite stores each
 * annotated field as a column, Parcelable passes it between Android components, and Serializable
 * allows Java serialization. The Parcel constructor and writeToParcel handle the same eight
 * strings in the same order, and CREATOR links them for the framework. Every value is a string,
 * including priority and status, so sorting on priority as stored compares text and puts "10"
 * before "9".
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class DigitalLifeOffer implements Serializable, Parcelable {
    /**
     * The DatabaseField annotation gives offer_id no id role, so it is stored as an ordinary
     * column like the others.
     */
    @DatabaseField
    private String offer_id;
    @DatabaseField
    private String discount;
    @DatabaseField
    private String description;
    @DatabaseField
    private String brand_name;
    @DatabaseField
    private String offer_condition;
    @DatabaseField
    private String image_path;
    @DatabaseField
    private String status;
    @DatabaseField
    private String priority;

    /**
     * No-argument constructor that ORMLite needs so it can create an instance and then fill its
     * fields from a row.
     */
    public DigitalLifeOffer() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Swapping two reads would
     * not fail; it would silently put, say, the discount text into offer_id.
     */
    protected DigitalLifeOffer(Parcel in) {
        offer_id = in.readString();
        discount = in.readString();
        description = in.readString();
        brand_name = in.readString();
        offer_condition = in.readString();
        image_path = in.readString();
        status = in.readString();
        priority = in.readString();
    }

    /**
     * Framework hook that rebuilds offers from a Parcel and allocates arrays of them.
     */
    public static final Creator<DigitalLifeOffer> CREATOR = new Creator<DigitalLifeOffer>() {
        @Override
        public DigitalLifeOffer createFromParcel(Parcel in) {
            return new DigitalLifeOffer(in);
        }

        @Override
        public DigitalLifeOffer[] newArray(int size) {
            return new DigitalLifeOffer[size];
        }
    };

    public String getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getOffer_condition() {
        return offer_condition;
    }

    public void setOffer_condition(String offer_condition) {
        this.offer_condition = offer_condition;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        // Wraps each field in quotes. A null field shows as 'null' because string concatenation
        // turns null into that text.
        return "DigitalLifeOffer{" +
                "offer_id='" + offer_id + '\'' +
                ", discount='" + discount + '\'' +
                ", description='" + description + '\'' +
                ", brand_name='" + brand_name + '\'' +
                ", offer_condition='" + offer_condition + '\'' +
                ", image_path='" + image_path + '\'' +
                ", status='" + status + '\'' +
                ", priority='" + priority + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are placed in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout that the Parcel constructor reads. A new
        // field must be added at the same position in both methods.
        dest.writeString(offer_id);
        dest.writeString(discount);
        dest.writeString(description);
        dest.writeString(brand_name);
        dest.writeString(offer_condition);
        dest.writeString(image_path);
        dest.writeString(status);
        dest.writeString(priority);
    }
}
