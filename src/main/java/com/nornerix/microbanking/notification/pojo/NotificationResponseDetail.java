/*
 * Holds one notification as the bank returns it; created is kept as the bank's text, not parsed
 * into a date.
 */
package com.nornerix.microbanking.notification.pojo;

/** A notification the bank sent the member. */
public class NotificationResponseDetail {
    private String title;
    private String message;
    private String created;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated() {
        return created;
    }
}
