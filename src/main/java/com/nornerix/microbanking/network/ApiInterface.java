package com.nornerix.microbanking.network;

import com.nornerix.microbanking.login.LoginResponse;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetailsResponse;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The bank's API. Calls after login carry the session token in the "Authorization" header. */
public interface ApiInterface {

    /**
     * The only call without the Authorization header, since no session token exists before login.
     */
    @POST("api/login")
    Call<LoginResponse> login(@Body Map<String, String> body);

    /** Asks whether a payment of {"type", "amount"} needs an OTP; the bank sends one when it does. */
    @POST("api/otp")
    Call<ReqOtpResponse> requestOtp(@Header("Authorization") String token, @Body Map<String, String> body);

    /**
     * The token string is sent unchanged, so any scheme prefix must already be part of it. The
     * answer is a bare JSON array.
     */
    @POST("api/notifications")
    Call<List<NotificationResponseDetail>> getNotifications(@Header("Authorization") String token, @Body Map<String, String> body);

    /** Keeps {"seenTime"} as the time the member last saw the notifications. */
    @POST("api/notifications/seen")
    Call<Object> setNotificationSeen(@Header("Authorization") String token, @Body Map<String, String> body);

    /**
     * The answer wraps the list in a "details" key.
     */
    @POST("api/coopDetails")
    Call<CoopDetailsResponse> getCoopDetails(@Header("Authorization") String token, @Body Map<String, String> body);

    /** Checks that {"accountNumber"} is at {"branchCode"} and how well {"accountHolderName"} matches its holder. */
    @POST("api/accountValidation")
    Call<ValidationDetail> accountValidation(@Header("Authorization") String token, @Body Map<String, String> body);

    /**
     * No body keys are fixed here. The caller's map is sent as a JSON object.
     */
    @POST("api/fundTransfer")
    Call<FundTransferResponse> fundTransfer(@Header("Authorization") String token, @Body Map<String, String> body);

    /** Keeps the device's push-message token {"deviceToken"} for the member. */
    @POST("api/device")
    Call<Void> registerDevice(@Header("Authorization") String token, @Body Map<String, String> body);

    /**
     * GET sends no body, so only the token identifies the member.
     */
    @GET("api/sapati/eligibility")
    Call<SapatiEligibilityResponse> checkSapatiEligibility(@Header("Authorization") String token);

    /**
     * The terms arrive as a list under "details".
     */
    @GET("api/sapati/info")
    Call<SapatiInfoResponse> getSapatiInfo(@Header("Authorization") String token);

    /** Applies for Smart Sapati: {"mpin", "amount", "otp"}. */
    @POST("api/sapati/apply")
    Call<SmartSapatiApplyResponse> applyForSmartSapati(@Header("Authorization") String token, @Body Map<String, String> body);

    /** What a scanned QR payload {"payload"} pays: a merchant, a transfer or a wallet load; "failure" when unknown. */
    @POST("api/qr/details")
    Call<QPayResponse> getQPayDetails(@Header("Authorization") String token, @Header("Content-Type") String contentType, @Body Map<String, String> body);

    /**
     * POST with no body. The token alone selects the member's wallets.
     */
    @POST("api/wallets")
    Call<ArrayList<WalletDetail>> getWalletList(@Header("Authorization") String token);

    /** The member's own QR: where its image is. */
    @POST("api/qr/mine")
    Call<MyQrResponseMain> getPersonalQr(@Header("Authorization") String token);

    /** The member's loans, fixed deposits and shares: {"accountNumber", "mpin"}. */
    @POST("api/account/loans")
    Call<CustomerLoanInfoResponse> getCustomerLoanInfo(@Header("Authorization") String token, @Body Map<String, String> body);

    /**
     * Takes the same {"accountNumber", "mpin"} body as getCustomerLoanInfo.
     */
    @POST("api/account/fixedDeposits")
    Call<CustomerFixedDepositInfoResponse> getFixedDepositDetailsInfo(@Header("Authorization") String token, @Body Map<String, String> body);

    /**
     * Takes the same {"accountNumber", "mpin"} body as getCustomerLoanInfo.
     */
    @POST("api/account/shares")
    Call<ShareInfoResponse> getCustomerShareInfo(@Header("Authorization") String token, @Body Map<String, String> body);
}
