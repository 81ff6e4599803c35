/*
 * Holds one detail entry with a type, a title, a URL and an untyped file value. Gson fills it from
 * the JSON keys named in the annotations, and it implements Parcelable so it can travel in
 * bundles. The parcel carries only type, title and url, so a copy rebuilt from a parcel has file
 * set to null.
 */
package com.nornerix.microbanking.navigation.coopDetails.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoopDetails implements Parcelable {
    @SerializedName("file")
    @Expose
    private Object file;
    @SerializedName("coopDetailType")
    @Expose
    private String coopDetailType;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other would mix up the values.
     */
    protected CoopDetails(Parcel in) {
        coopDetailType = in.readString();
        title = in.readString();
        url = in.readString();
    }

    public Object getFile() {
        return file;
    }

    public void setFile(Object file) {
        this.file = file;
    }

    public String getCoopDetailType() {
        return coopDetailType;
    }

    public void setCoopDetailType(String coopDetailType) {
        this.coopDetailType = coopDetailType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coopDetailType);
        dest.writeString(title);
        dest.writeString(url);
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<CoopDetails> CREATOR = new
            Creator<CoopDetails>() {
                @Override
                public CoopDetails createFromParcel(Parcel in) {
                    return new CoopDetails(in);
                }

                @Override
                public CoopDetails[] newArray(int size) {
                    return new CoopDetails[size];
                }
            };
}
