package com.nornerix.microbanking.network;

import com.nornerix.microbanking.login.LoginResponse;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The bank's API. Calls after login carry the session token in the "Authorization" header. */
public interface ApiInterface {

    @POST("api/login")
    Call<LoginResponse> login(@Body Map<String, String> body);

    /** Asks whether a payment of {"type", "amount"} needs an OTP; the bank sends one when it does. */
    @POST("api/otp")
    Call<ReqOtpResponse> requestOtp(@Header("Authorization") String token, @Body Map<String, String> body);

    /** What a scanned QR payload {"payload"} pays: a merchant, a transfer or a wallet load; "failure" when unknown. */
    @POST("api/qr/details")
    Call<QPayResponse> getQPayDetails(@Header("Authorization") String token, @Header("Content-Type") String contentType, @Body Map<String, String> body);

    @POST("api/wallets")
    Call<ArrayList<WalletDetail>> getWalletList(@Header("Authorization") String token);

    /** The member's own QR: where its image is. */
    @POST("api/qr/mine")
    Call<MyQrResponseMain> getPersonalQr(@Header("Authorization") String token);
}
