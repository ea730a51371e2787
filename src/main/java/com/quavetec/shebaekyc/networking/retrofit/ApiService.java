/*
 * Retrofit endpoints, relative to the client's base URL, that the registration flow posts to: the
 * token, the applicant's NID front, verify and back, the face image, the same front/verify/back
 * trio for nominee and guardian, OTP send and verify, and account creation. Each method returns a
 * Call that has not run yet, so the caller chooses enqueue or execute.
 */
package com.quavetec.shebaekyc.networking.retrofit;

import com.quavetec.shebaekyc.data.CreateAccount;
import com.quavetec.shebaekyc.data.auth.TokenBody;
import com.quavetec.shebaekyc.data.auth.TokenResponse;
import com.quavetec.shebaekyc.data.create_account.CreateAccountResponse;
import com.quavetec.shebaekyc.data.face2.FaceResultModel2;
import com.quavetec.shebaekyc.data.nid.NIDBackResponseModel;
import com.quavetec.shebaekyc.data.nid.NIDResponseModel;
import com.quavetec.shebaekyc.data.nid.NidBodyModel;
import com.quavetec.shebaekyc.data.nid.NidResponseModel2;
import com.quavetec.shebaekyc.data.otp.BaseResponseModel;
import com.quavetec.shebaekyc.fragments.nid.NidMsisdnDobModel;
import com.quavetec.shebaekyc.otp.SendOtpBodyModel;
import com.quavetec.shebaekyc.otp.VerifyOtpBodyModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The eKYC server's calls, each a JSON POST. Every call after getToken carries the REQUEST_ID
 * that getToken returned.
 */
public interface ApiService {

    @POST("auth/token")
    Call<TokenResponse> getToken(@Body TokenBody body);

    /**
     * The applicant's front upload returns NidResponseModel2, while the nominee and guardian front
     * uploads return NIDResponseModel.
     */
    @POST("nid/front")
    Call<NidResponseModel2> sendNIDFront(@Body NidBodyModel body);

    @POST("nid/front/verify")
    Call<NidResponseModel2> verifyNIDFront(@Body NidMsisdnDobModel body);

    /**
     * The applicant's back side returns NIDResponseModel; the nominee and guardian back sides
     * return NIDBackResponseModel.
     */
    @POST("nid/back")
    Call<NIDResponseModel> sendNIDBack(@Body NidBodyModel body);

    /**
     * The face image travels in the same NidBodyModel used for card images.
     */
    @POST("face")
    Call<FaceResultModel2> sendFace(@Body NidBodyModel body);

    @POST("nominee/nid/front")
    Call<NIDResponseModel> sendNomineeNIDFront(@Body NidBodyModel body);

    @POST("nominee/nid/front/verify")
    Call<NIDResponseModel> verifyNomineeNIDFront(@Body NidMsisdnDobModel body);

    @POST("nominee/nid/back")
    Call<NIDBackResponseModel> sendNomineeNIDBack(@Body NidBodyModel body);

    @POST("guardian/nid/front")
    Call<NIDResponseModel> sendGuardianNIDImageNIDFront(@Body NidBodyModel body);

    @POST("guardian/nid/front/verify")
    Call<NIDResponseModel> verifyGurdianNIDFront(@Body NidMsisdnDobModel body);

    @POST("guardian/nid/back")
    Call<NIDBackResponseModel> sendGuardianNIDBack(@Body NidBodyModel body);

    /**
     * Both OTP calls share BaseResponseModel as their reply type.
     */
    @POST("otp/send")
    Call<BaseResponseModel> sendOTP(@Body SendOtpBodyModel body);

    @POST("otp/verify")
    Call<BaseResponseModel> verifyOTP(@Body VerifyOtpBodyModel body);

    @POST("account")
    Call<CreateAccountResponse> createAccount(@Body CreateAccount body);
}
