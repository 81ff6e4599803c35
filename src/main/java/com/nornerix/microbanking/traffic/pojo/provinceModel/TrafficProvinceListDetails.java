/*
 * Holds one province as parsed by Gson from the keys name, code and isDistrict, and makes it
 * Parcelable for intent extras. The two strings go into the parcel in a fixed order. isDistrict is
 * a nullable Boolean, so it travels as a single byte that keeps three states instead of a plain
 * true/false. The constructor and writeToParcel must stay in step field by field.
 */
package com.nornerix.microbanking.traffic.pojo.provinceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrafficProvinceListDetails implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Nullable so that a JSON object without isDistrict can be told apart from one that says
     * false.
     */
    @SerializedName("isDistrict")
    @Expose
    private Boolean isDistrict;

    protected TrafficProvinceListDetails(Parcel in) {
        name = in.readString();
        code = in.readString();
        // The byte keeps three states: 0 gives null, 1 gives true, and any other value gives
        // false, so a written 2 reads back as false.
        byte tmpIsDistrict = in.readByte();
        isDistrict = tmpIsDistrict == 0 ? null : tmpIsDistrict == 1;
    }

    public static final Creator<TrafficProvinceListDetails> CREATOR = new Creator<TrafficProvinceListDetails>() {
        @Override
        public TrafficProvinceListDetails createFromParcel(Parcel in) {
            return new TrafficProvinceListDetails(in);
        }

        @Override
        public TrafficProvinceListDetails[] newArray(int size) {
            return new TrafficProvinceListDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(code);
        // Encodes null as 0, true as 1 and false as 2, the inverse of the constructor's decoding.
        parcel.writeByte((byte) (isDistrict == null ? 0 : isDistrict ? 1 : 2));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getIsDistrict() {
        return isDistrict;
    }

    public void setIsDistrict(Boolean isDistrict) {
        this.isDistrict = isDistrict;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
