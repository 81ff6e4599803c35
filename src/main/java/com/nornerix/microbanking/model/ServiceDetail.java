package com.nornerix.microbanking.model;

import org.parceler.Parcel;

/** One service of a {@link Category} (a top-up operator, a TV provider...). */
@Parcel
public class ServiceDetail {
    /**
     * Package-private so Parceler can read and write the fields directly without setters.
     */
    String name;
    String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
