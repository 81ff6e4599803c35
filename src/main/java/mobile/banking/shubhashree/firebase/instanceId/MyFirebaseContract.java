package mobile.banking.shubhashree.firebase.instanceId;

/** The push service and its presenter, which tells the bank the device's message token. */
public interface MyFirebaseContract {

    interface View {
        void setPresenter(Presenter presenter);
    }

    /**
     * Nothing comes back: the view hears neither success nor failure.
     */
    interface Presenter {
        void registerDeviceToken(String token);
    }
}
