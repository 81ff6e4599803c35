/*
 * The MVP contract for the notification screen. The presenter fetches the member's notifications,
 * records when they were seen and fetches the cooperative's details. The view receives each result
 * through its own callback.
 */
package com.nornerix.microbanking.notification.model;

import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetailsResponse;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;

import java.util.List;

/** The member's notifications and the cooperative's notices and details. */
public interface NotificationContract {

    interface View extends BaseView<Presenter> {
        void setNoticeDetailSuccess(CoopDetailsResponse coopDetailsResponse);

        void setupNotificationSuccess(List<NotificationResponseDetail> responseDetails);

        /**
         * Receives the raw, untyped response body.
         */
        void setNotificationSeenSuccess(Object response);
    }

    interface Presenter {
        void getNotifications();

        void setNotificationSeen(String notificationSeenTime);

        void getNoticeDetails();
    }
}
