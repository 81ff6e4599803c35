package com.nornerix.microbanking.network;

import com.nornerix.microbanking.login.LoginResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The bank's API. Calls after login carry the session token in the "Authorization" header. */
public interface ApiInterface {

    @POST("api/login")
    Call<LoginResponse> login(@Body Map<String, String> body);

    /** Asks whether a payment of {"type", "amount"} needs an OTP; the bank sends one when it does. */
    @POST("api/otp")
    Call<ReqOtpResponse> requestOtp(@Header("Authorization") String token, @Body Map<String, String> body);

    @GET("api/sapati/eligibility")
    Call<SapatiEligibilityResponse> checkSapatiEligibility(@Header("Authorization") String token);

    @GET("api/sapati/info")
    Call<SapatiInfoResponse> getSapatiInfo(@Header("Authorization") String token);

    /** Applies for Smart Sapati: {"mpin", "amount", "otp"}. */
    @POST("api/sapati/apply")
    Call<SmartSapatiApplyResponse> applyForSmartSapati(@Header("Authorization") String token, @Body Map<String, String> body);
}
