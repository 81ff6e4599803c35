package com.nornerix.microbanking.navigation.coopDetails.pojo;

import java.util.List;

/** The cooperative's notices, activities and calendar. */
public class CoopDetailsResponse {
    private List<CoopDetails> details;

    public List<CoopDetails> getDetails() {
        return details;
    }
}
