/*
 * Holds one district as parsed by Gson from the keys display, value and provinceId, and makes it
 * Parcelable so lists of it can go into intent extras. The parcel constructor reads the three
 * strings in the same order writeToParcel writes them, so any new field must be added at the same
 * position in both.
 */
package com.nornerix.microbanking.traffic.pojo.districtModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrafficDistrictDetails implements Parcelable {


    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("provinceId")
    @Expose
    private String provinceId;


    /**
     * Reads in the order display, value, provinceId, matching writeToParcel; a mismatch would put
     * values in the wrong fields.
     */
    protected TrafficDistrictDetails(Parcel in) {
        display = in.readString();
        value = in.readString();
        provinceId = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<TrafficDistrictDetails> CREATOR = new Creator<TrafficDistrictDetails>() {
        @Override
        public TrafficDistrictDetails createFromParcel(Parcel in) {
            return new TrafficDistrictDetails(in);
        }

        @Override
        public TrafficDistrictDetails[] newArray(int size) {
            return new TrafficDistrictDetails[size];
        }
    };

    /**
     * Null strings are written as-is and come back as null through readString.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(display);
        parcel.writeString(value);
        parcel.writeString(provinceId);
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
