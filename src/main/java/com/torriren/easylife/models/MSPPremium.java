/*
 * Holds one set of premium figures (a rate, several premium components, sums assured, a stamp cost
 * and totals) as a data object that ORMLite can store, Android can pass as a Parcelable, and Java
 * can serialize. Nothing is computed here; values come in only through the setters or by reading a
 * Parcel. writeToParcel and the Parcel constructor are a matched pair: each numeric field travels
 * as a presence byte followed, when set, by its value, and both sides walk the fields in the same
 * fixed order.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class MSPPremium implements Serializable,Parcelable {

    /**
     * A boxed Double, and the Integer fields below are boxed too, so each can be null to mean "not
     * set", apart from 0; the parcel code keeps that difference with a flag byte.
     */
    @DatabaseField
    private Double rate;

    @DatabaseField
    private Integer basicPremium;

    @DatabaseField
    private Integer hiPremium;

    @DatabaseField
    private Integer ciPremium;

    @DatabaseField
    private Integer pdabPremium;

    @DatabaseField
    private Integer diabPremium;

    @DatabaseField
    private Integer totalPremium;

    @DatabaseField
    private Integer sumAssured;

    /**
     * The only text field; it is parcelled with writeString/readString, which carry null by
     * themselves, so unlike its neighbours it has no presence byte.
     */
    @DatabaseField
    private String stampCost;

    @DatabaseField
    private Integer total;

    @DatabaseField
    private Integer ciSumAssured;

    /**
     * Returns the boxed value unchanged; unboxing a null result into a primitive throws
     * NullPointerException, and this holds for every getter here.
     */
    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Integer getBasicPremium() {
        return basicPremium;
    }

    public void setBasicPremium(Integer basicPremium) {
        this.basicPremium = basicPremium;
    }

    public Integer getHiPremium() {
        return hiPremium;
    }

    public void setHiPremium(Integer hiPremium) {
        this.hiPremium = hiPremium;
    }

    public Integer getCiPremium() {
        return ciPremium;
    }

    public void setCiPremium(Integer ciPremium) {
        this.ciPremium = ciPremium;
    }

    public Integer getPdabPremium() {
        return pdabPremium;
    }

    public void setPdabPremium(Integer pdabPremium) {
        this.pdabPremium = pdabPremium;
    }

    public Integer getDiabPremium() {
        return diabPremium;
    }

    public void setDiabPremium(Integer diabPremium) {
        this.diabPremium = diabPremium;
    }

    public Integer getTotalPremium() {
        return totalPremium;
    }

    public void setTotalPremium(Integer totalPremium) {
        this.totalPremium = totalPremium;
    }

    public Integer getSumAssured() {
        return sumAssured;
    }

    public void setSumAssured(Integer sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getStampCost() {
        return stampCost;
    }

    public void setStampCost(String stampCost) {
        this.stampCost = stampCost;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getCiSumAssured() {
        return ciSumAssured;
    }

    public void setCiSumAssured(Integer ciSumAssured) {
        this.ciSumAssured = ciSumAssured;
    }

    @Override
    public String toString() {
        // Debug text listing every field; null values print as the word null, and only stampCost
        // is wrapped in quotes.
        return "MSPPremium{" +
                "rate=" + rate +
                ", basicPremium=" + basicPremium +
                ", hiPremium=" + hiPremium +
                ", ciPremium=" + ciPremium +
                ", pdabPremium=" + pdabPremium +
                ", diabPremium=" + diabPremium +
                ", totalPremium=" + totalPremium +
                ", sumAssured=" + sumAssured +
                ", stampCost='" + stampCost + '\'' +
                ", total=" + total +
                ", ciSumAssured=" + ciSumAssured +
                '}';
    }

    /**
     * ORMLite builds objects from rows through a no-argument constructor, so this must stay even
     * though it is empty.
     */
    public MSPPremium() {
    }


    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading fields in exactly the
     * order they were written; adding, removing or reordering a field on one side only shifts
     * every later read. For each numeric field a byte of 0 means null; otherwise the value
     * follows. Example: rate null and basicPremium 500 arrive as byte 0, then byte 1 and int 500.
     */
    protected MSPPremium(Parcel in) {
        if (in.readByte() == 0) {
            rate = null;
        } else {
            rate = in.readDouble();
        }
        if (in.readByte() == 0) {
            basicPremium = null;
        } else {
            basicPremium = in.readInt();
        }
        if (in.readByte() == 0) {
            hiPremium = null;
        } else {
            hiPremium = in.readInt();
        }
        if (in.readByte() == 0) {
            ciPremium = null;
        } else {
            ciPremium = in.readInt();
        }
        if (in.readByte() == 0) {
            pdabPremium = null;
        } else {
            pdabPremium = in.readInt();
        }
        if (in.readByte() == 0) {
            diabPremium = null;
        } else {
            diabPremium = in.readInt();
        }
        if (in.readByte() == 0) {
            totalPremium = null;
        } else {
            totalPremium = in.readInt();
        }
        if (in.readByte() == 0) {
            sumAssured = null;
        } else {
            sumAssured = in.readInt();
        }
        stampCost = in.readString();
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        if (in.readByte() == 0) {
            ciSumAssured = null;
        } else {
            ciSumAssured = in.readInt();
        }
    }

    /**
     * Android looks up this public static CREATOR field by name to unmarshal the class;
     * createFromParcel hands the Parcel to the protected constructor, and newArray makes typed
     * arrays of the requested size.
     */
    public static final Creator<MSPPremium> CREATOR = new Creator<MSPPremium>() {
        @Override
        public MSPPremium createFromParcel(Parcel in) {
            return new MSPPremium(in);
        }

        @Override
        public MSPPremium[] newArray(int size) {
            return new MSPPremium[size];
        }
    };

    /**
     * A value of 0 means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields into dest in the fixed order the Parcel constructor reads them: byte 1
     * plus the value for a set field, or a lone byte 0 for null. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (rate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(rate);
        }
        if (basicPremium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(basicPremium);
        }
        if (hiPremium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hiPremium);
        }
        if (ciPremium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ciPremium);
        }
        if (pdabPremium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pdabPremium);
        }
        if (diabPremium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(diabPremium);
        }
        if (totalPremium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalPremium);
        }
        if (sumAssured == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sumAssured);
        }
        dest.writeString(stampCost);
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        if (ciSumAssured == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ciSumAssured);
        }
    }
}
