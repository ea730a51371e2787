package com.torriren.easylife.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.OkHttpResponseAndParsedRequestListener;
import com.androidnetworking.interfaces.OkHttpResponseListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.reflect.TypeToken;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.commons.Constants;
import com.torriren.easylife.events.UserDTO2;
import com.torriren.easylife.helpers.FileUtil;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.CreateProposerModel;
import com.torriren.easylife.models.Customer;
import com.torriren.easylife.models.DigitalLifeOffer;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.Notification;
import com.torriren.easylife.models.ProposalModel;
import com.torriren.easylife.models.dto.AboutDTO;
import com.torriren.easylife.models.dto.AddressDTO;
import com.torriren.easylife.models.dto.AllPoliciesDTO;
import com.torriren.easylife.models.dto.AppVersionDTO;
import com.torriren.easylife.models.dto.CreateNomineeDTO;
import com.torriren.easylife.models.dto.CreateProposerDTO;
import com.torriren.easylife.models.dto.FeaturedPoliciesDTO;
import com.torriren.easylife.models.dto.GetProposerStatusDTO;
import com.torriren.easylife.models.dto.GetTransactionIdDTO;
import com.torriren.easylife.models.dto.ImageDTO;
import com.torriren.easylife.models.dto.MSPPremiumDTO;
import com.torriren.easylife.models.dto.MSPTermsDTO;
import com.torriren.easylife.models.dto.MakePaymentDTO;
import com.torriren.easylife.models.dto.ProposerCreateResponseDTO;
import com.torriren.easylife.models.dto.ProposerDetailsDTO;
import com.torriren.easylife.models.dto.ReceiveMessageDTO;
import com.torriren.easylife.models.dto.ReceiveSuccessDTO;
import com.torriren.easylife.models.dto.RecurringPaymentDTO;
import com.torriren.easylife.models.dto.SuccessDTO;
import com.torriren.easylife.models.dto.TopPoliciesDTO;
import com.torriren.easylife.models.dto.UserAPITokenDTO;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;

import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Every public method only queues a request and returns at once; the results arrive later in the
 * listener objects. Non-upload requests are tagged with this instance, so
 * AndroidNetworking.cancel(this) can drop them as a group. The uploads carry the string tag
 * "uploadTest" instead and are not reached by that call.
 */
public class ApiClient {

    /**
     * One OkHttp client with a 30 second connect limit, a 60 second read limit and a 30 second
     * write limit. Every request that calls setOkHttpClient(okHttpClient) shares its connection
     * pool and limits. The multipart upload methods never call it, so they run on the library's
     * own client and timeouts.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Holds a pair of form-encoded Content-Type and Accept headers. The double-brace initialiser
     * creates an anonymous HashMap subclass, which as an inner class keeps a reference to the
     * enclosing ApiClient.
     */
    private final HashMap<String, String> cHeaderMap = new HashMap<String, String>() {{
        put("Content-Type", "application/x-www-form-urlencoded");
        put("Accept", "application/x-www-form-urlencoded");
    }};

    /**
     * Injected by AndroidAnnotations as a generated SharedPreferences wrapper. The code here reads
     * its mobile() and defaultLocale() fields. Those values are read at call time, so a change to
     * the preference takes effect on the next request.
     */
    @Pref
    SessionPrefs_ prefs;
    /**
     * Injected the same way as prefs, from a separate preference file.
     */
    @Pref
    UserPrefs_ userPrefs;

    /**
     * Used for PrefData lookups, FileUtil conversions and every ResponseHandler_ lookup in the
     * callbacks. It must be non-null both when a request is built and when its reply arrives.
     */
    Context context;

    /**
     * Created lazily by the upload progress callbacks and hidden again when an upload ends. The
     * field is shared, so every upload method writes into the same instance.
     */
    ProgressBar progressBar;


    /**
     * Logs how long each request took, how many bytes went out and in, and whether the reply came
     * from cache. It is attached after build() on the JSON requests. The upload requests do not
     * attach it, so they produce no such line.
     */
    AnalyticsListener analyticsListener = (timeTakenInMillis, bytesSent, bytesReceived, isFromCache) -> {
        Tracer.i("timeTakenInMillis: " + timeTakenInMillis + "||bytesSent: " + bytesSent + "||bytesReceived: " + bytesReceived + "||isFromCache: " + isFromCache);
    };


    /**
     * Posts the mobile number and date of birth as form fields under Constants.DEFAULT_TOKEN. The
     * reply is parsed as UserAPITokenDTO and passed to onUserLoginLoaded. A network failure, an
     * HTTP status of 400 or above, or a body Gson cannot parse goes to onUserLoginError.
     * verifyLogin sends the same request and differs only in which handler methods receive the
     * result.
     */
    public void login(String mobile, String date_of_birth) {
        // The log line is written before the request is queued, so it appears even when the send
        // later fails. The mobile and date of birth appear in it as given.
        Tracer.i(
                "Login API: https://api.insurer.example/api/easyLife/userLogin" +
                        "\nAccept: application/json" +
                        "\nmobile: " + mobile +
                        "\ndate_of_birth: " + date_of_birth
        );
        // addBodyParameter makes the library send a form-encoded body. Priority.MEDIUM ranks the
        // call below the uploads, which use Priority.HIGH. setAnalyticsListener is called on the
        // built ANRequest, so it comes after build() in the chain.
        AndroidNetworking.post("https://api.insurer.example/api/userLogin")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + Constants.DEFAULT_TOKEN)

                .addBodyParameter("mobile", mobile)
                .addBodyParameter("date_of_birth", date_of_birth)

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<UserAPITokenDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<UserAPITokenDTO>() {
                    // Receives both the raw OkHttp Response and the DTO that Gson built from its
                    // body. The anonymous TypeToken subclass with its trailing braces keeps the
                    // generic type available at run time for that parse. Only the DTO is used
                    // here.
                    @Override
                    public void onResponse(Response okHttpResponse, UserAPITokenDTO response) {
                        Tracer.i(
                                "UserAPITokenDTO: " + response
                        );
                        // A handler is fetched from the generated ResponseHandler_ on every
                        // callback using the context field. The context therefore still matters
                        // when the reply arrives, not just when the request was queued.
                        ResponseHandler_.getInstance_(context).onUserLoginLoaded(response);
                    }

                    // Runs for connection failures, error statuses and unparseable bodies alike.
                    // ANError's error code is the HTTP status when a response came back and 0 when
                    // none did. Its detail string names which kind of failure it was.
                    @Override
                    public void onError(ANError anError) {

                        // fillInStackTrace resets the trace to the current call stack before
                        // printing. The printed trace therefore shows this callback, not the point
                        // inside the library where the error object was created.
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        // The status code goes to checkErrorCode before the handler hears of the
                        // failure. Any status-specific step added there runs ahead of the
                        // handler's error path.
                        checkErrorCode(anError.getErrorCode());

                        // The whole ANError is forwarded, so the handler can still read the code,
                        // detail and body itself.
                        ResponseHandler_.getInstance_(context).onUserLoginError(anError);
                    }
                });
    }

    /**
     * Takes the failing status code from the error callbacks of the JSON requests. The multipart
     * upload callbacks log their errors without calling it.
     */
    private void checkErrorCode(int code) {
    }


    /**
     * Builds the same form post as login, with the same default token and the same UserAPITokenDTO
     * parsing. The result goes to onVerifyLoginLoaded and onVerifyLoginError, so the handler can
     * tell a verification reply from a login reply.
     */
    public void verifyLogin(String mobile, String date_of_birth) {
        Tracer.i(
                "Login API: " + "https://api.insurer.example/api/userLogin" +
                        "\nAccept: application/json" +
                        "\nmobile: " + mobile +
                        "\ndate_of_birth: " + date_of_birth
        );
        // The request body and headers match login exactly. A change to one of the two methods has
        // to be copied to the other if both are meant to stay equivalent.
        AndroidNetworking.post("https://api.insurer.example/api/userLogin")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + Constants.DEFAULT_TOKEN)

                .addBodyParameter("mobile", mobile)
                .addBodyParameter("date_of_birth", date_of_birth)

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<UserAPITokenDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<UserAPITokenDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, UserAPITokenDTO response) {
                        Tracer.i(
                                "UserAPITokenDTO: " + response
                        );
                        // The DTO is handed on unchanged; nothing in this class reads the token it
                        // contains.
                        ResponseHandler_.getInstance_(context).onVerifyLoginLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        // Failures reach onVerifyLoginError, separate from the login error path,
                        // even though the request was identical.
                        ResponseHandler_.getInstance_(context).onVerifyLoginError(anError);
                    }
                });
    }

    /**
     * Makes no network request and sends no token. The whole effect lies in the handler's logout
     * method.
     */
    public void logout() {
        ResponseHandler_.getInstance_(context).logout();
    }


    /**
     * Fetches the home slider images as a list of ImageDTO under the default token. The path
     * depends on the locale stored in PrefData. Only the exact value "bn" selects the Bengali
     * path: "bn" gives slashImagesBn, while "en", "BN" or "bn-BD" all give slashImages. The locale
     * must not be null, because equals is called on it.
     */
    public void getSliderImages() {

        String end_point;

        // This method reads the locale through PrefData.getDefaultLocale(), while getAbout and
        // getDigitalLifeOffers read prefs.defaultLocale(). The two sources are read independently
        // of each other.
        if (PrefData.getInstance(context).getDefaultLocale().equals("bn")) {
            end_point = "slashImagesBn";
        } else {
            end_point = "slashImages";
        }

        // The Authorization value is written to the log as "Bearer ***", so the real token never
        // reaches the log.
        Tracer.i(
                "Get Slider Images API: " + "https://api.insurer.example/api/" + end_point +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // The path is the fixed base plus end_point, so one request chain serves both languages.
        // The reply must be a JSON array to parse into List<ImageDTO>.
        AndroidNetworking.get("https://api.insurer.example/api/" + end_point)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + Constants.DEFAULT_TOKEN)

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<List<ImageDTO>>() {

                }, new OkHttpResponseAndParsedRequestListener<List<ImageDTO>>() {
                    @Override
                    public void onResponse(Response okHttpResponse, List<ImageDTO> response) {
                        Tracer.i(
                                "List<ImageDTO>: " + response
                        );
                        // An empty JSON array arrives here as an empty list, not as an error. The
                        // handler therefore has to deal with zero images itself.
                        ResponseHandler_.getInstance_(context).onGetSliderImagesLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        // A body that is a JSON object instead of an array fails the parse and
                        // ends up here as a parse error.
                        ResponseHandler_.getInstance_(context).onGetSliderImagesError(anError);
                    }
                });
    }

    /**
     * Registers a user with the same two form fields as login, sent to the userSignUp path under
     * the default token. The reply is parsed as UserAPITokenDTO and routed to the sign-up handler
     * methods.
     */
    public void userSignUp(String mobile, String date_of_birth) {
        Tracer.i(
                "User Sign Up API: https://api.insurer.example/api/userSignUp" +
                        "\nmobile: " + mobile +
                        "\ndate_of_birth: " + date_of_birth +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // The body is form-encoded like login's, so the server receives mobile and date_of_birth
        // as separate fields, not as JSON.
        AndroidNetworking.post("https://api.insurer.example/api/userSignUp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + Constants.DEFAULT_TOKEN)

                .addBodyParameter("mobile", mobile)
                .addBodyParameter("date_of_birth", date_of_birth)

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<UserAPITokenDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<UserAPITokenDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, UserAPITokenDTO response) {
                        Tracer.i(
                                "UserAPITokenDTO: " + response
                        );
                        // Only the sign-up callbacks are used here, even though the DTO type is
                        // the same as login's.
                        ResponseHandler_.getInstance_(context).onUserSignUpLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onUserSignUpError(anError);
                    }
                });
    }

    /**
     * Asks the server to send an OTP, using the contact number from PrefData, the device id from
     * PrefData.getImei() and a new flag. String.valueOf turns new_user into its digits, so 1 is
     * sent as "1" and 0 as "0". A null Integer becomes the text "null". Success and failure go to
     * onRequestOTPLoaded and onRequestOTPError.
     */
    public void requestOTP(Integer new_user) {
        Tracer.i(
                "Request OTP API: https://api.insurer.example/api/requestOtp" +
                        "\nmobile: " + prefs.mobile().get() +
                        "\ndevice_id: " + PrefData.getInstance(context).getImei() +
                        "\nnew: " + new_user +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // Authorises with the default token. requestOTPForLogin is the variant that sends a token
        // supplied by the caller.
        AndroidNetworking.post("https://api.insurer.example/api/requestOtp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + Constants.DEFAULT_TOKEN)

                .addBodyParameter("mobile", PrefData.getInstance(context).getUserContactNumber())
                .addBodyParameter("device_id", PrefData.getInstance(context).getImei())
                .addBodyParameter("new", String.valueOf(new_user))
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<ReceiveMessageDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<ReceiveMessageDTO>() {
                    // All four OTP-request methods deliver to this same handler method. The
                    // handler cannot tell from the call which variant produced the reply.
                    @Override
                    public void onResponse(Response okHttpResponse, ReceiveMessageDTO response) {
                        Tracer.i(
                                "ReceiveMessageDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onRequestOTPLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onRequestOTPError(anError);
                    }
                });
    }

    /**
     * Differs from requestOTP only in taking device_id from the caller instead of
     * PrefData.getImei(), and in writing no request log line before sending.
     */
    public void requestOTPForSignUp(Integer new_user, String device_id) {
        // With no log line before it, this request shows up in the log only through the analytics
        // listener and the reply or error logging.
        AndroidNetworking.post("https://api.insurer.example/api/requestOtp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + Constants.DEFAULT_TOKEN)

                .addBodyParameter("mobile", PrefData.getInstance(context).getUserContactNumber())
                .addBodyParameter("device_id", device_id)
                .addBodyParameter("new", String.valueOf(new_user))
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<ReceiveMessageDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<ReceiveMessageDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, ReceiveMessageDTO response) {
                        Tracer.i(
                                "ReceiveMessageDTO: " + response
                        );
                        // Shares onRequestOTPLoaded with the other OTP requests, so a sign-up OTP
                        // reply reaches the same handler code as a login one.
                        ResponseHandler_.getInstance_(context).onRequestOTPLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onRequestOTPError(anError);
                    }
                });
    }

    /**
     * Sends the same three fields as requestOTP, but authorises with the token passed in, and the
     * stored PrefData token is not consulted. An empty token still produces the header value
     * "Bearer " with nothing after it.
     */
    public void requestOTPForLogin(Integer new_user, String token) {
        Tracer.i(
                "Request OTP API: https://api.insurer.example/api/requestOtp" +
                        "\nmobile: " + prefs.mobile().get() +
                        "\ndevice_id: " + PrefData.getInstance(context).getImei() +
                        "\nnew: " + new_user +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // Only the Authorization header differs from requestOTP; the body fields and their sources
        // are the same.
        AndroidNetworking.post("https://api.insurer.example/api/requestOtp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + token)

                .addBodyParameter("mobile", PrefData.getInstance(context).getUserContactNumber())
                .addBodyParameter("device_id", PrefData.getInstance(context).getImei())
                .addBodyParameter("new", String.valueOf(new_user))
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<ReceiveMessageDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<ReceiveMessageDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, ReceiveMessageDTO response) {
                        Tracer.i(
                                "ReceiveMessageDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onRequestOTPLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        // Errors also land on the shared onRequestOTPError, so a token the server
                        // rejects appears there like any other OTP failure.
                        ResponseHandler_.getInstance_(context).onRequestOTPError(anError);
                    }
                });
    }

    /**
     * Requests an OTP on the eKYC path with only mobile and device_id, and no new flag, under the
     * token passed in.
     */
    public void requestOTPForEKYC(String token) {
        Tracer.i(
                "Request OTP API: https://api.insurer.example/api/ekyc/requestOtp" +
                        "\nmobile: " + prefs.mobile().get() +
                        "\ndevice_id: " + PrefData.getInstance(context).getImei() +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // The mobile comes from PrefData.getUserInfo().getMobile(), so stored user info must exist
        // before this call. The other OTP methods read getUserContactNumber() instead.
        AndroidNetworking.post("https://api.insurer.example/api/ekyc/requestOtp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + token)

                .addBodyParameter("mobile", PrefData.getInstance(context).getUserInfo().getMobile())
                .addBodyParameter("device_id", PrefData.getInstance(context).getImei())
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<ReceiveMessageDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<ReceiveMessageDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, ReceiveMessageDTO response) {
                        Tracer.i(
                                "ReceiveMessageDTO: " + response
                        );
                        // The eKYC OTP reply is still parsed as ReceiveMessageDTO and shares the
                        // handler method of the other OTP requests.
                        ResponseHandler_.getInstance_(context).onRequestOTPLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onRequestOTPError(anError);
                    }
                });
    }

    /**
     * Checks the code the user typed against the contact number and device id in PrefData, under
     * the default token. The request log masks the OTP as "***", and the real value goes only into
     * the form body. A SuccessDTO reply goes to onVerifyOTPLoaded.
     */
    public void verifyOTP(String otp) {
        Tracer.i(
                "Verify OTP API: https://api.insurer.example/api/verifyOtp" +
                        "\nmobile: " + prefs.mobile().get() +
                        "\ndevice_id: " + PrefData.getInstance(context).getImei() +
                        "\notp: ***" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // mobile and device_id are read from the same PrefData getters that requestOTP uses. The
        // pair sent here therefore equals the pair sent there unless PrefData changed in between.
        AndroidNetworking.post("https://api.insurer.example/api/verifyOtp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + Constants.DEFAULT_TOKEN)

                .addBodyParameter("mobile", PrefData.getInstance(context).getUserContactNumber())
                .addBodyParameter("device_id", PrefData.getInstance(context).getImei())
                .addBodyParameter("otp", otp)
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<SuccessDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<SuccessDTO>() {
                    // All four verification methods share onVerifyOTPLoaded and onVerifyOTPError.
                    // The handler applies the same logic to a sign-up, eKYC or email verification.
                    @Override
                    public void onResponse(Response okHttpResponse, SuccessDTO response) {
                        Tracer.i(
                                "SuccessDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onVerifyOTPLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onVerifyOTPError(anError);
                    }
                });
    }

    /**
     * Verification counterpart of requestOTPForSignUp. Both take device_id from the caller rather
     * than from PrefData, and both use the default token.
     */
    public void verifyOTPForSignUp(String otp, String device_id) {

        // No log line is written before this request, unlike verifyOTP. The OTP therefore never
        // appears in the log, not even masked.
        AndroidNetworking.post("https://api.insurer.example/api/verifyOtp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + Constants.DEFAULT_TOKEN)

                .addBodyParameter("mobile", PrefData.getInstance(context).getUserContactNumber())
                .addBodyParameter("device_id", device_id)
                .addBodyParameter("otp", otp)
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<SuccessDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<SuccessDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, SuccessDTO response) {
                        Tracer.i(
                                "SuccessDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onVerifyOTPLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onVerifyOTPError(anError);
                    }
                });
    }

    /**
     * Verifies an eKYC OTP under a token supplied by the caller. The mobile number is chosen when
     * the request is built.
     */
    public void verifyOTPForEKYC(String otp, String token) {
        Tracer.i(
                "Verify OTP API: https://api.insurer.example/api/ekyc/verifyOtp" +
                        "\nmobile: " + prefs.mobile().get() +
                        "\ndevice_id: " + PrefData.getInstance(context).getImei() +
                        "\notp: ***" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // If prefs.mobile() is the empty string, the PrefData contact number is sent. Otherwise
        // the prefs value is sent as it is.
        AndroidNetworking.post("https://api.insurer.example/api/ekyc/verifyOtp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + token)

                .addBodyParameter("mobile", prefs.mobile().get().equals("") ? PrefData.getInstance(context).getUserContactNumber() : prefs.mobile().get())
                .addBodyParameter("device_id", PrefData.getInstance(context).getImei())
                .addBodyParameter("otp", otp)
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<SuccessDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<SuccessDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, SuccessDTO response) {
                        Tracer.i(
                                "SuccessDTO: " + response
                        );
                        // A successful eKYC verification is reported through the same
                        // onVerifyOTPLoaded as the plain OTP check.
                        ResponseHandler_.getInstance_(context).onVerifyOTPLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onVerifyOTPError(anError);
                    }
                });
    }

    /**
     * Verifies an OTP that was sent to an email address. It uses the same eKYC verify path but
     * sends email in place of mobile, under the token passed in.
     */
    public void verifyOTPEmail(String otp, String token, String email) {
        Tracer.i(
                "Verify OTP API: https://api.insurer.example/api/ekyc/verifyOtp" +
                        "\nmobile: " + prefs.mobile().get() +
                        "\ndevice_id: " + PrefData.getInstance(context).getImei() +
                        "\notp: ***" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // The request log still prints prefs.mobile(), but the body carries only email, device_id
        // and otp.
        AndroidNetworking.post("https://api.insurer.example/api/ekyc/verifyOtp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + token)

                .addBodyParameter("email", email)
                .addBodyParameter("device_id", PrefData.getInstance(context).getImei())
                .addBodyParameter("otp", otp)
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<SuccessDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<SuccessDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, SuccessDTO response) {
                        Tracer.i(
                                "SuccessDTO: " + response
                        );
                        // The handler receives the SuccessDTO through the shared verification
                        // callback, with nothing to mark it as an email check.
                        ResponseHandler_.getInstance_(context).onVerifyOTPLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onVerifyOTPError(anError);
                    }
                });
    }


    /**
     * Fetches the user profile with the stored user token. Only response.getData() is forwarded,
     * so the handler receives the inner payload rather than the UserDTO2 wrapper.
     */
    public void getUser() {
        Tracer.i(
                "Get User API: https://api.insurer.example/api/getUserProfile" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // The token is read from PrefData each time this runs, so a token saved just before the
        // call is the one used.
        AndroidNetworking.get("https://api.insurer.example/api/getUserProfile")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<UserDTO2>() {

                }, new OkHttpResponseAndParsedRequestListener<UserDTO2>() {
                    @Override
                    public void onResponse(Response okHttpResponse, UserDTO2 response) {
                        Tracer.i(
                                "User: " + response
                        );
                        // getUserProfile unwraps the same way, so both methods give the handler
                        // the same kind of value.
                        ResponseHandler_.getInstance_(context).onGetUserProfileLoaded(response.getData());
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetUserProfileError(anError);
                    }
                });
    }

    /**
     * Sends the same profile request as getUser, but picks the token per call. An empty
     * currentToken uses the PrefData token, and any other value is sent as given. For example, ""
     * yields "Bearer " plus the stored token, while "abc" yields "Bearer abc". currentToken must
     * not be null, because isEmpty is called on it.
     */
    public void getUserProfile(String currentToken) {
        // No request log line is written here, so the only record of this call is the analytics
        // line and the reply or error log.
        AndroidNetworking.get("https://api.insurer.example/api/getUserProfile")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", currentToken.isEmpty() ? "Bearer " + PrefData.getInstance(context).getUserToken() : "Bearer " + currentToken)
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<UserDTO2>() {

                }, new OkHttpResponseAndParsedRequestListener<UserDTO2>() {
                    @Override
                    public void onResponse(Response okHttpResponse, UserDTO2 response) {
                        Tracer.i(
                                "User: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetUserProfileLoaded(response.getData());
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        // Profile failures from both this method and getUser reach the same
                        // onGetUserProfileError.
                        ResponseHandler_.getInstance_(context).onGetUserProfileError(anError);
                    }
                });
    }

    /**
     * Loads the about content in the chosen language with the stored user token. A
     * prefs.defaultLocale() of "bn" selects getAboutBn, and any other value selects getAbout.
     */
    public void getAbout() {

        String end_point;

        if (prefs.defaultLocale().get().equals("bn")) {
            end_point = "getAboutBn";
        } else {
            end_point = "getAbout";
        }

        Tracer.i(
                "Get About API: " + "https://api.insurer.example/api/" + end_point +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // The locale check and the path join mirror getSliderImages, but this call authorises with
        // the user token instead of the default one.
        AndroidNetworking.get("https://api.insurer.example/api/" + end_point)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<AboutDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<AboutDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, AboutDTO response) {
                        Tracer.i(
                                "AboutDTO: " + response
                        );
                        // The parsed AboutDTO is passed through unchanged.
                        ResponseHandler_.getInstance_(context).onGetAboutLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetAboutError(anError);
                    }
                });
    }


    /**
     * Sends the Firebase messaging token to the server as a form field under the stored user
     * token. The reply body is not parsed, because getAsOkHttpResponse hands over the raw
     * response. Any reply the library does not treat as an error status therefore counts as
     * success.
     */
    public void submitFCMToken(String firebaseToken) {
        // The log line shows the Firebase token in full, with only the Bearer token masked.
        Tracer.i(
                "User Sign Up API: https://api.insurer.example/api/submitFirebaseToken" +
                        "\nfirebaseToken: " + firebaseToken +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/submitFirebaseToken")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addBodyParameter("firebaseToken", firebaseToken)
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponse(new OkHttpResponseListener() {
                    @Override
                    public void onResponse(Response response) {
                        Tracer.i(
                                "Response: " + response.toString()
                        );
                        // The handler is notified without any data, because nothing is read from
                        // the body.
                        ResponseHandler_.getInstance_(context).onSubmitFCMTokenLoaded();
                        // Closing the raw OkHttp response releases its body and connection.
                        // getAsOkHttpResponse leaves that to the listener, and an unclosed
                        // response keeps those resources held.
                        response.close();
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        // An error status such as 401 lands here with its code, and is not
                        // reported as success.
                        ResponseHandler_.getInstance_(context).onSubmitFCMTokenError(anError);
                    }
                });
    }

    /**
     * Builds a CreateProposerModel with a nested Customer from the arguments. It posts that model
     * as a JSON body to the eKYC proposer path under the stored user token. Numeric arguments
     * become decimal strings: productId 7 gives "7", sumAssured 500000 gives "500000" and term 10
     * gives "10".
     */
    public void createProposal(String requestId, int productId, String nationalId, String mobile, String email, String country, long sumAssured, int term, String premium, String stampCost, String cusCost) {

        CreateProposerModel createProposerModel = new CreateProposerModel();
        createProposerModel.setPremium(premium);
        // productId, sumAssured and term are turned into strings here. The model therefore carries
        // only string values, whatever types the caller used.
        createProposerModel.setProductId(String.valueOf(productId));
        createProposerModel.setRequestId(requestId);
        createProposerModel.setStampCost(stampCost);
        // cusCost is stored through setCiPremium; no separate customer-cost setter is called.
        createProposerModel.setCiPremium(cusCost);
        createProposerModel.setSumAssured(String.valueOf(sumAssured));
        createProposerModel.setTerm(String.valueOf(term));

        Customer customer = new Customer();
        customer.setEmail(email);
        customer.setMobile(mobile);
        customer.setNid(nationalId);
        customer.setNationality(country);

        // The customer must be attached before addApplicationJsonBody below turns the model into
        // the JSON text that is sent.
        createProposerModel.setCustomer(customer);

        Tracer.i(
                "Create Proposal API: https://api.insurer.example/api/ekyc/createProposer" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );

        // addApplicationJsonBody serialises createProposerModel into a JSON request body. Most
        // other methods here send form fields instead.
        AndroidNetworking.post("https://api.insurer.example/api/ekyc/createProposer")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .addApplicationJsonBody(createProposerModel)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<ProposerCreateResponseDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<ProposerCreateResponseDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, ProposerCreateResponseDTO response) {
                        Tracer.i(
                                "ProposerCreateResponse: " + response.toString()
                        );


                        // The ProposerCreateResponseDTO goes to onProposerCreate, which
                        // deleteProposal also calls.
                        ResponseHandler_.getInstance_(context).onProposerCreate(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onProposerCreateError(anError);
                    }
                });
    }

    /**
     * Asks the server to delete a proposer by passing proposerId as a query parameter on a GET
     * request. The reply is parsed as the same ProposerCreateResponseDTO and delivered to
     * onProposerCreate and onProposerCreateError. The handler therefore receives delete outcomes
     * through the create callbacks.
     */
    public void deleteProposal(String proposalId) {
        // addQueryParameter(Map) adds each map entry as one query pair, and here the only pair is
        // proposerId. For an id "15" the request carries proposerId=15.
        Map<String, String> params = new HashMap<>();
        params.put("proposerId", proposalId);

        Tracer.i(
                "Create Proposal API: https://api.insurer.example/api/deleteProposer" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/deleteProposer")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .addQueryParameter(params)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<ProposerCreateResponseDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<ProposerCreateResponseDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, ProposerCreateResponseDTO response) {
                        Tracer.i(
                                "ProposerCreateResponse: " + response.toString()
                        );
                        // Because this shares onProposerCreate with createProposal, any handler
                        // code there runs for deletions too.
                        ResponseHandler_.getInstance_(context).onProposerCreate(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onProposerCreateError(anError);
                    }
                });
    }

    /**
     * Fetches the user's notifications as a JSON array under the stored user token. The parsed
     * List<Notification> goes to the handler.
     */
    public void getUserNotifications() {
        Tracer.i(
                "Get User Notifications API: https://api.insurer.example/api/getUserNotifications" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/getUserNotifications")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<List<Notification>>() {

                }, new OkHttpResponseAndParsedRequestListener<List<Notification>>() {
                    @Override
                    public void onResponse(Response okHttpResponse, List<Notification> response) {
                        Tracer.i(
                                "List<Notification>: " + response
                        );
                        // An empty array means no notifications and arrives here as an empty list
                        // rather than an error.
                        ResponseHandler_.getInstance_(context).onGetUserNotificationsLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetUserNotificationsError(anError);
                    }
                });

    }

    /**
     * Uses the same locale switch as getAbout. A prefs.defaultLocale() of "bn" selects the Bengali
     * offers path, and any other value selects the default path. The reply is a list of
     * DigitalLifeOffer.
     */
    public void getDigitalLifeOffers() {

        String end_point;

        if (prefs.defaultLocale().get().equals("bn")) {
            end_point = "getDigitalLifeOffersBn";
        } else {
            end_point = "getDigitalLifeOffers";
        }
        Tracer.i(
                "Get Digital Life Offers API: " + "https://api.insurer.example/api/" + end_point +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // The path is built the same way as in getSliderImages, but with the user token, so this
        // call needs a stored token.
        AndroidNetworking.get("https://api.insurer.example/api/" + end_point)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<List<DigitalLifeOffer>>() {

                }, new OkHttpResponseAndParsedRequestListener<List<DigitalLifeOffer>>() {
                    @Override
                    public void onResponse(Response okHttpResponse, List<DigitalLifeOffer> response) {
                        Tracer.i(
                                "List<DigitalLifeOffer>: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetDigitalLifeOffersLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetDigitalLifeOffersError(anError);
                    }
                });
    }

    /**
     * Fetches the user's proposals from the myProposers path as a list of ProposalModel,
     * authorised by the stored user token.
     */
    public void getMyProposal() {

        String end_point;

        if (prefs.defaultLocale().get().equals("bn")) {
            end_point = "myProposers";
        } else {
            end_point = "myProposers";
        }
        Tracer.i(
                "Get Proposal API: " + "https://api.insurer.example/api/" + end_point +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/" + end_point)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<List<ProposalModel>>() {

                }, new OkHttpResponseAndParsedRequestListener<List<ProposalModel>>() {
                    @Override
                    public void onResponse(Response okHttpResponse, List<ProposalModel> response) {
                        Tracer.i(
                                "List<ProposalModel>: " + response
                        );
                        // The list is handed over as parsed, in the order the server sent it.
                        ResponseHandler_.getInstance_(context).onGetMyProposal(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetMyProposalError(anError);
                    }
                });
    }

    /**
     * Fetches one proposal's details, passing id as the proposerId query parameter. For id "42"
     * the request carries proposerId=42. The reply is a single ProposerDetailsDTO, not a list.
     */
    public void getMyProposalDetails(String id) {

        String end_point;

        if (prefs.defaultLocale().get().equals("bn")) {
            end_point = "easyLife/proposer";
        } else {
            end_point = "easyLife/proposer";
        }
        Tracer.i(
                "Get Proposal API: " + "https://api.insurer.example/api/" + end_point +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // The query parameter is added to the GET path, so the id is sent in the request line, not
        // in a body.
        AndroidNetworking.get("https://api.insurer.example/api/" + end_point)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .addQueryParameter("proposerId", id)

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<ProposerDetailsDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<ProposerDetailsDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, ProposerDetailsDTO response) {
                        Tracer.i(
                                "List<ProposalModel>: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetMyProposalDetails(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetMyProposalDetailsError(anError);
                    }
                });
    }

    /**
     * Posts the new name and email as form fields under the stored user token. The
     * ReceiveSuccessDTO reply is routed to onUpdateProfileLoaded.
     */
    public void updateProfile(String name, String email) {
        // The new name and email are written to the log before sending.
        Tracer.i(
                "Update Profile API: https://api.insurer.example/api/updateProfileDetails" +
                        "\nname: " + name +
                        "\nemail: " + email +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/updateProfileDetails")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addBodyParameter("name", name)
                .addBodyParameter("email", email)
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<ReceiveSuccessDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<ReceiveSuccessDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, ReceiveSuccessDTO response) {
                        Tracer.i(
                                "ReceiveSuccessDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onUpdateProfileLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onUpdateProfileError(anError);
                    }
                });
    }

    /**
     * Loads top policy offers into a TopPoliciesDTO. Both premium quote methods parse their
     * replies into this same DTO type.
     */
    public void getEasyLifePolicies() {
        Tracer.i(
                "Get Easy Life Policies API: https://api.insurer.example/api/getTopPolicieOffers" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/getTopPolicieOffers")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<TopPoliciesDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<TopPoliciesDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, TopPoliciesDTO response) {
                        Tracer.i(
                                "TopPoliciesDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetTopPoliciesLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetTopPoliciesError(anError);
                    }
                });
    }

    /**
     * Loads featured policies into FeaturedPoliciesDTO and reports through the featured-policies
     * handler methods.
     */
    public void getMSPPolicies() {
        Tracer.i(
                "Get MSP Policies API: https://api.insurer.example/api/featuredPolicies" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/featuredPolicies")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<FeaturedPoliciesDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<FeaturedPoliciesDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, FeaturedPoliciesDTO response) {
                        Tracer.i(
                                "FeaturedPoliciesDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetFeaturedPoliciesLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetFeaturedPoliciesError(anError);
                    }
                });
    }

    /**
     * Loads every policy offer into AllPoliciesDTO under the stored user token.
     */
    public void getAllPolicies() {
        Tracer.i(
                "Get All Policies API: https://api.insurer.example/api/getAllPolicieOffers" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/getAllPolicieOffers")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<AllPoliciesDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<AllPoliciesDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, AllPoliciesDTO response) {
                        Tracer.i(
                                "AllPoliciesDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetAllPoliciesLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetAllPoliciesError(anError);
                    }
                });
    }

    /**
     * Converts the bitmap to a file through FileUtil and uploads it as the multipart part named
     * picture. This request does not set okHttpClient or analyticsListener, so the library's own
     * client and timeouts apply. Its string tag "uploadTest" and Priority.HIGH set it apart from
     * the JSON calls.
     */
    public void uploadProfilePicture(Bitmap finalBitmap) {
        Tracer.i(
                "Upload Profile Picture API: https://api.insurer.example/api/easyLife/changePicture" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // FileUtil.convertBitmapToFile runs on the calling thread while the request chain is
        // evaluated, before anything is queued. A large bitmap therefore delays this method's
        // return.
        AndroidNetworking.upload("https://api.insurer.example/api/changePicture")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("picture", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addMultipartParameter("Content-Type", "multipart/form-data")
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {

                    }
                })
                .getAsOkHttpResponse(new OkHttpResponseListener() {
                    // The raw response goes to the handler unparsed and is closed right after the
                    // handler returns. The handler must read anything it needs from the body
                    // before it returns.
                    @Override
                    public void onResponse(Response response) {
                        Tracer.i(
                                "Response:" + response.toString()
                        );
                        ResponseHandler_.getInstance_(context).onChangeProfilePictureLoaded(response);
                        response.close();
                    }

                    // Upload failures are logged at error level and go straight to the handler
                    // without checkErrorCode.
                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail());

                        ResponseHandler_.getInstance_(context).onChangeProfilePictureError(anError);
                    }
                });
    }

    /**
     * Performs the same upload as uploadProfilePicture; only the handler methods differ. Results
     * go to the FromProfile variants, so the two callers can react differently to the same
     * request.
     */
    public void uploadProfilePictureFromProfile(Bitmap finalBitmap) {
        Tracer.i(
                "Upload Profile Picture API: https://api.insurer.example/api/easyLife/changePicture" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/changePicture")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("picture", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addMultipartParameter("Content-Type", "multipart/form-data")
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {

                    }
                })
                .getAsOkHttpResponse(new OkHttpResponseListener() {
                    @Override
                    public void onResponse(Response response) {
                        Tracer.i(
                                "Response:" + response.toString()
                        );
                        // As in uploadProfilePicture, the handler has to finish with the response
                        // before the close that follows.
                        ResponseHandler_.getInstance_(context).onChangeProfilePictureLoadedFromProfile(response);
                        response.close();
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail());

                        ResponseHandler_.getInstance_(context).onChangeProfilePictureErrorFromProfile(anError);
                    }
                });
    }

    /**
     * Loads MSP terms into MSPTermsDTO under the stored user token.
     */
    public void getMSPTerms() {
        Tracer.i(
                "Get MSP Terms API: https://api.insurer.example/api/getMspTerms" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/getMspTerms")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<MSPTermsDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<MSPTermsDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, MSPTermsDTO response) {
                        Tracer.i(
                                "MSPTermsDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetMSPTermsLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetMSPTermsError(anError);
                    }
                });
    }

    /**
     * Requests a premium quote with three query parameters: the date of birth stored in PrefData
     * and the two arguments as decimal strings. For sum_assured 100000 and term 5 the query
     * carries sumAssured=100000 and term=5. The reply is parsed as TopPoliciesDTO and goes to
     * onGetPremiumQuoteLoaded.
     */
    public void getPremiumQuote(int sum_assured, int term) {

        Tracer.i(
                "Get Premium Quote API: https://api.insurer.example/api/easyLife/premiumQuote" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        // The date of birth is read from PrefData, not passed in, so it must be stored before a
        // quote is requested.
        AndroidNetworking.get("https://api.insurer.example/api/easyLife/premiumQuote")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .addQueryParameter("dateOfBirth", PrefData.getInstance(context).getUserDOB())
                .addQueryParameter("sumAssured", String.valueOf(sum_assured))
                .addQueryParameter("term", String.valueOf(term))

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<TopPoliciesDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<TopPoliciesDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, TopPoliciesDTO response) {
                        Tracer.i(
                                "TopPoliciesDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetPremiumQuoteLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetPremiumQuoteError(anError);
                    }
                });
    }

    /**
     * Sends the same premium quote request as getPremiumQuote. Success goes to
     * onGetPremiumQuoteLoadedUser, while failures share onGetPremiumQuoteError with the other
     * method.
     */
    public void getPremiumQuoteForUser(int sum_assured, int term) {
        Tracer.i(
                "Get Premium Quote API: https://api.insurer.example/api/easyLife/premiumQuote" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/easyLife/premiumQuote")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .addQueryParameter("dateOfBirth", PrefData.getInstance(context).getUserDOB())
                .addQueryParameter("sumAssured", String.valueOf(sum_assured))
                .addQueryParameter("term", String.valueOf(term))

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<TopPoliciesDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<TopPoliciesDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, TopPoliciesDTO response) {
                        Tracer.i(
                                "TopPoliciesDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetPremiumQuoteLoadedUser(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        // Errors from both quote methods arrive at this one handler method, with
                        // no marker of which method sent the request.
                        ResponseHandler_.getInstance_(context).onGetPremiumQuoteError(anError);
                    }
                });
    }

    /**
     * Posts premium and term as form fields to the msp path and parses an MSPPremiumDTO. Both ints
     * are sent as decimal strings, so premium 1200 and term 10 become "1200" and "10".
     */
    public void getMSPPremiumQuote(int premium, int term) {

        Tracer.i(
                "Get MSP Premium Quote API: https://api.insurer.example/api/msp" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/msp")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .addBodyParameter("premium", String.valueOf(premium))
                .addBodyParameter("term", String.valueOf(term))

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<MSPPremiumDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<MSPPremiumDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, MSPPremiumDTO response) {
                        Tracer.i(
                                "MSPPremiumDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetMSPQuoteLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        // The failure log adds getErrorBody, the server's reply text. The earlier
                        // error callbacks in this class leave that out.
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetMSPQuoteError(anError);
                    }
                });
    }

    /**
     * Has the same request shape as getMSPPremiumQuote but goes to the ladies premium path.
     * Replies go to the same onGetMSPQuoteLoaded and onGetMSPQuoteError, so the handler gets both
     * quote kinds through one pair of methods.
     */
    public void getMSPPremiumLadiesQuote(int premium, int term) {

        Tracer.i(
                "Get MSP Ladies Premium Quote API: https://api.insurer.example/api/getMSPLadiesPremium" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/getMSPLadiesPremium")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .addBodyParameter("premium", String.valueOf(premium))
                .addBodyParameter("term", String.valueOf(term))

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<MSPPremiumDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<MSPPremiumDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, MSPPremiumDTO response) {
                        Tracer.i(
                                "MSPPremiumDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetMSPQuoteLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetMSPQuoteError(anError);
                    }
                });
    }

    /**
     * Posts a parameter name and value pair as form fields to the address path and parses the
     * reply as AddressDTO. Failures log the server's error body as well.
     */
    public void getAddress(String parameter, String value) {
        Tracer.i(
                "Get MSP Premium Quote API: https://api.insurer.example/api/address" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/address")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .addBodyParameter("parameter", parameter)
                .addBodyParameter("value", value)


                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<AddressDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<AddressDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, AddressDTO response) {
                        Tracer.i(
                                "AddressDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetAddressLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetAddressError(anError);
                    }
                });
    }

    /**
     * Posts every entry of createParams as a form field to the easyLife createProposer path, under
     * the stored user token. The reply is parsed into a CreateProposerDTO. The whole map is
     * written to the log through toString before sending. An empty map sends an empty form body.
     */
    public void createPropose(Map<String, String> createParams) {

        Tracer.i(
                "Post Create Proposer API: https://api.insurer.example/api/easyLife/createProposer" +
                        "\nAccept: application/json" +
                        "\n" + createParams.toString() +
                        "\nAuthorization: Bearer ***"
        );
        // addBodyParameter(Map) adds one form field per entry, so the keys must be exactly the
        // field names the server reads.
        AndroidNetworking.post("https://api.insurer.example/api/easyLife/createProposer")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .addBodyParameter(createParams)
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<CreateProposerDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<CreateProposerDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, CreateProposerDTO response) {
                        Tracer.i(
                                "CreateProposerDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onCreateProposerLoaded(response);

                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());
                        checkErrorCode(anError.getErrorCode());

                        // The full ANError goes to the handler, which can read the logged error
                        // body again from it.
                        ResponseHandler_.getInstance_(context).onCreateProposerError(anError);


                    }
                });


    }

    /**
     * Posts createParams as form fields to the addNominee path and parses a CreateNomineeDTO. As
     * with createPropose, the caller chooses every field name and value.
     */
    public void createNominee(Map<String, String> createParams) {

        Tracer.i(
                "Post Create Nominee API: https://api.insurer.example/api/easyLife/addNominee" +
                        "\nAccept: application/json" +
                        "\n" + createParams.toString() +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/easyLife/addNominee")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addBodyParameter(createParams)
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<CreateNomineeDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<CreateNomineeDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, CreateNomineeDTO response) {
                        Tracer.i(
                                "CreateNomineeDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onCreateNomineeLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onCreateNomineeError(anError);
                    }
                });
    }

    /**
     * Uploads a proposer photo as the proposerPhoto multipart part, together with a proposerId
     * text part, and reads the reply as a JSONObject. The context parameter shadows the field, so
     * the token lookup, file conversion, progress bar and handler lookups in the callbacks all use
     * the caller's Context.
     */
    public void uploadProposerPhoto(Context context, Bitmap finalBitmap, String proposer_id) {

        Tracer.i(
                "Upload Proposer Photo API: https://api.insurer.example/api/easyLife/uploadProposerPhoto" +
                        "\nAccept: application/json" +
                        "\nContent-Type: multipart/form-data" +
                        "\nproposerId: " + proposer_id +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/easyLife/uploadProposerPhoto")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("proposerPhoto", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addHeaders("Content-Type", "multipart/form-data")
                .addMultipartParameter("proposerId", proposer_id)
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    // Reports upload progress into the shared progressBar, creating it with the
                    // caller's context on first use.
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        if (progressBar == null) {
                            progressBar = new ProgressBar(context);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        // The percentage is computed in long arithmetic before the int cast, so
                        // large byte counts do not overflow. For example, 512 of 2048 bytes gives
                        // 51200 / 2048 = 25.
                        progressBar.setProgress((int) ((bytesUploaded * 100) / totalBytes));
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The null check covers a reply that arrives before any progress callback
                        // has created the bar.
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        Tracer.i(
                                "Response:" + response.toString()
                        );


                        // The JSONObject is passed through as parsed, and this class does not
                        // inspect its contents.
                        ResponseHandler_.getInstance_(context).onUploadProposerPhotoLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());


                        // Upload errors skip checkErrorCode and go to the handler after the bar
                        // has been hidden.
                        ResponseHandler_.getInstance_(context).onUploadProposerPhotoError(anError);

                    }
                });
    }

    /**
     * Uploads the proposer's NID image as the proposerNid part with proposerId. It follows the
     * same progress and callback pattern as uploadProposerPhoto.
     */
    public void uploadProposerNID(Context context, Bitmap finalBitmap, String proposer_id) {
        Tracer.i(
                "Upload Proposer NID API: https://api.insurer.example/api/easyLife/uploadProposerNid" +
                        "\nAccept: application/json" +
                        "\nContent-Type: multipart/form-data" +
                        "\nproposerId: " + proposer_id +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/easyLife/uploadProposerNid")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("proposerNid", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addHeaders("Content-Type", "multipart/form-data")
                .addMultipartParameter("proposerId", proposer_id)
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        if (progressBar == null) {
                            // Because progressBar is a field, a bar created by one upload is
                            // reused by later ones, and uploads running together update the same
                            // bar.
                            progressBar = new ProgressBar(context);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) ((bytesUploaded * 100) / totalBytes));
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        Tracer.i(
                                "Response:" + response.toString()
                        );


                        // NID results have their own handler method, separate from the proposer
                        // photo's.
                        ResponseHandler_.getInstance_(context).onUploadProposerNIDLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());


                        ResponseHandler_.getInstance_(context).onUploadProposerNIDError(anError);

                    }
                });
    }

    /**
     * Uploads a nominee photo for nominee number 1 as the nomineePhoto part, with proposerId and a
     * nomineeNumber part of "1". uploadNomineePhoto2 differs only in sending "2" and in its
     * handler methods.
     */
    public void uploadNomineePhoto1(Context context, Bitmap finalBitmap, String proposer_id) {
        Tracer.i(
                "Upload Nominee 1 Photo API: https://api.insurer.example/api/easyLife/uploadNomineePhoto" +
                        "\nAccept: application/json" +
                        "\nContent-Type: multipart/form-data" +
                        "\nproposerId: " + proposer_id +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/easyLife/uploadNomineePhoto")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("nomineePhoto", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addHeaders("Content-Type", "multipart/form-data")
                .addMultipartParameter("proposerId", proposer_id)
                .addMultipartParameter("nomineeNumber", String.valueOf(1))
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        if (progressBar == null) {
                            progressBar = new ProgressBar(context);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) ((bytesUploaded * 100) / totalBytes));
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        Tracer.i(
                                "Response:" + response.toString()
                        );


                        // Each nominee number has its own handler method, and that is how the
                        // handler learns which slot the upload filled.
                        ResponseHandler_.getInstance_(context).onUploadNomineePhoto1Loaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());


                        ResponseHandler_.getInstance_(context).onUploadNomineePhoto1Error(anError);

                    }
                });
    }

    /**
     * Works like uploadNomineePhoto1 with nomineeNumber "2", reporting through the Photo2 handler
     * methods.
     */
    public void uploadNomineePhoto2(Context context, Bitmap finalBitmap, String proposer_id) {
        Tracer.i(
                "Upload Nominee 2 Photo API: https://api.insurer.example/api/easyLife/uploadNomineePhoto" +
                        "\nAccept: application/json" +
                        "\nContent-Type: multipart/form-data" +
                        "\nproposerId: " + proposer_id +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/easyLife/uploadNomineePhoto")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("nomineePhoto", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addHeaders("Content-Type", "multipart/form-data")
                .addMultipartParameter("proposerId", proposer_id)
                .addMultipartParameter("nomineeNumber", String.valueOf(2))
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        if (progressBar == null) {
                            progressBar = new ProgressBar(context);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) ((bytesUploaded * 100) / totalBytes));
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        Tracer.i(
                                "Response:" + response.toString()
                        );


                        // Success for nominee 2 arrives here, never at the Photo1 method, even
                        // though the path and part name are the same.
                        ResponseHandler_.getInstance_(context).onUploadNomineePhoto2Loaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());


                        ResponseHandler_.getInstance_(context).onUploadNomineePhoto2Error(anError);

                    }
                });
    }

    /**
     * Uploads nominee 1's NID as the nomineeNid part with nomineeNumber "1". A nominee's NID and
     * photo are separate requests to separate paths.
     */
    public void uploadNomineeNID1(Context context, Bitmap finalBitmap, String proposer_id) {
        Tracer.i(
                "Upload Nominee 1 NID API: https://api.insurer.example/api/easyLife/uploadNomineeNid" +
                        "\nAccept: application/json" +
                        "\nContent-Type: multipart/form-data" +
                        "\nproposerId: " + proposer_id +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/easyLife/uploadNomineeNid")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("nomineeNid", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addHeaders("Content-Type", "multipart/form-data")
                .addMultipartParameter("proposerId", proposer_id)
                .addMultipartParameter("nomineeNumber", String.valueOf(1))
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        if (progressBar == null) {
                            progressBar = new ProgressBar(context);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) ((bytesUploaded * 100) / totalBytes));
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        Tracer.i(
                                "Response:" + response.toString()
                        );


                        // Only the NID1 handler method is called, so nominee 1's NID and photo
                        // results arrive separately.
                        ResponseHandler_.getInstance_(context).onUploadNomineeNID1Loaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());


                        ResponseHandler_.getInstance_(context).onUploadNomineeNID1Error(anError);

                    }
                });
    }

    /**
     * Uploads nominee 2's NID with nomineeNumber "2" and is otherwise the same as
     * uploadNomineeNID1.
     */
    public void uploadNomineeNID2(Context context, Bitmap finalBitmap, String proposer_id) {
        Tracer.i(
                "Upload Nominee 2 NID API: https://api.insurer.example/api/easyLife/uploadNomineeNid" +
                        "\nAccept: application/json" +
                        "\nContent-Type: multipart/form-data" +
                        "\nproposerId: " + proposer_id +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/easyLife/uploadNomineeNid")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("nomineeNid", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addHeaders("Content-Type", "multipart/form-data")
                .addMultipartParameter("proposerId", proposer_id)
                .addMultipartParameter("nomineeNumber", String.valueOf(2))
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        if (progressBar == null) {
                            progressBar = new ProgressBar(context);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) ((bytesUploaded * 100) / totalBytes));
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        Tracer.i(
                                "Response:" + response.toString()
                        );


                        ResponseHandler_.getInstance_(context).onUploadNomineeNID2Loaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());


                        ResponseHandler_.getInstance_(context).onUploadNomineeNID2Error(anError);

                    }
                });
    }

    /**
     * Uploads a guardian NID as the nomineeGuardianNid part, for nominee number 1, to the
     * minor-nominee guardian path.
     */
    public void uploadGuardianNID1(Context context, Bitmap finalBitmap, String proposer_id) {
        Tracer.i(
                "Upload Guardian 1 NID API: https://api.insurer.example/api/easyLife/uploadMinorNomineeGuardianNid" +
                        "\nAccept: application/json" +
                        "\nContent-Type: multipart/form-data" +
                        "\nproposerId: " + proposer_id +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/easyLife/uploadMinorNomineeGuardianNid")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("nomineeGuardianNid", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addHeaders("Content-Type", "multipart/form-data")
                .addMultipartParameter("proposerId", proposer_id)
                .addMultipartParameter("nomineeNumber", String.valueOf(1))
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        if (progressBar == null) {
                            progressBar = new ProgressBar(context);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) ((bytesUploaded * 100) / totalBytes));
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        Tracer.i(
                                "Response:" + response.toString()
                        );


                        // The guardian result has its own handler method, apart from the nominee's
                        // own NID result.
                        ResponseHandler_.getInstance_(context).onUploadGuardianNID1Loaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());


                        ResponseHandler_.getInstance_(context).onUploadGuardianNID1Error(anError);

                    }
                });
    }

    /**
     * Guardian NID upload for nominee number 2, using the same parts and path as
     * uploadGuardianNID1 apart from the number.
     */
    public void uploadGuardianNID2(Context context, Bitmap finalBitmap, String proposer_id) {
        Tracer.i(
                "Upload Guardian 2 NID API: https://api.insurer.example/api/easyLife/uploadMinorNomineeGuardianNid" +
                        "\nAccept: application/json" +
                        "\nContent-Type: multipart/form-data" +
                        "\nproposerId: " + proposer_id +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/easyLife/uploadMinorNomineeGuardianNid")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("nomineeGuardianNid", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addHeaders("Content-Type", "multipart/form-data")
                .addMultipartParameter("proposerId", proposer_id)
                .addMultipartParameter("nomineeNumber", String.valueOf(2))
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        if (progressBar == null) {
                            progressBar = new ProgressBar(context);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) ((bytesUploaded * 100) / totalBytes));
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        Tracer.i(
                                "Response:" + response.toString()
                        );


                        ResponseHandler_.getInstance_(context).onUploadGuardianNID2Loaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());

                        ResponseHandler_.getInstance_(context).onUploadGuardianNID2Error(anError);

                    }
                });
    }

    /**
     * Uploads a proposer income document image as the proposerIncomeDocument part with proposerId.
     * It sends no nomineeNumber, because the document is tied only to the proposer.
     */
    public void uploadProposerIncomeDoc(Context context, Bitmap finalBitmap, String proposer_id) {
        Tracer.i(
                "Upload Proposer Income Doc API: https://api.insurer.example/api/easyLife/uploadProposerIncomeDocument" +
                        "\nAccept: application/json" +
                        "\nContent-Type: multipart/form-data" +
                        "\nproposerId: " + proposer_id +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.upload("https://api.insurer.example/api/easyLife/uploadProposerIncomeDocument")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addMultipartFile("proposerIncomeDocument", FileUtil.convertBitmapToFile(context, finalBitmap))
                .addHeaders("Content-Type", "multipart/form-data")
                .addMultipartParameter("proposerId", proposer_id)
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        if (progressBar == null) {
                            progressBar = new ProgressBar(context);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) ((bytesUploaded * 100) / totalBytes));
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        Tracer.i(
                                "Response:" + response.toString()
                        );


                        ResponseHandler_.getInstance_(context).onUploadProposerIncomeDocLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.e(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getErrorBody());


                        ResponseHandler_.getInstance_(context).onUploadProposerIncomeDocError(anError);

                    }
                });
    }

    /**
     * Requests a transaction id for a proposer, passed as the proposerId query parameter, and
     * parses a GetTransactionIdDTO.
     */
    public void getTransactionId(String proposerId) {
        Tracer.i(
                "Get Transaction Id API: https://api.insurer.example/api/easyLife/getTransactionId" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/easyLife/getTransactionId")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .addQueryParameter("proposerId", proposerId)

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<GetTransactionIdDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<GetTransactionIdDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, GetTransactionIdDTO response) {
                        Tracer.i(
                                "GetTransactionIdDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetTransactionIdLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        // This error log prints getMessage instead of getErrorDetail, unlike the
                        // other JSON calls.
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getMessage());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetTransactionIdError(anError);
                    }
                });
    }

    /**
     * Records a payment for a proposer by sending proposerId, transactionId, paymentMethod,
     * paymentFrom and paidAmount as form fields under the stored user token. paidAmount is an int
     * sent as decimal text, so 2500 becomes "2500", and a fractional amount cannot be passed
     * through this method.
     */
    public void makePayment(String proposer_id, String transaction_id, String paymentMethod, int paidAmount, String paymentFrom) {
        Tracer.i(
                "Make Payment API: https://api.insurer.example/api/easyLife/makePayment" +
                        "\nproposerId: " + proposer_id +
                        "\ntransactionId: " + transaction_id +
                        "\npaidAmount: " + paidAmount +
                        "\npaymentMethod: " + paymentMethod +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/easyLife/makePayment")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addBodyParameter("proposerId", proposer_id)
                .addBodyParameter("transactionId", transaction_id)
                .addBodyParameter("paymentMethod", paymentMethod)
                .addBodyParameter("paymentFrom", paymentFrom)
                .addBodyParameter("paidAmount", String.valueOf(paidAmount))
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<MakePaymentDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<MakePaymentDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, MakePaymentDTO response) {
                        Tracer.i(
                                "MakePaymentDTO: " + response
                        );
                        // Every payment method here reports through onMakePaymentLoaded, so the
                        // handler treats proposer, cancer-care and recurring payments alike.
                        ResponseHandler_.getInstance_(context).onMakePaymentLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onMakePaymentError(anError);
                    }
                });
    }

    /**
     * Sends the same payment fields as makePayment plus skippedNominee set to "1". Success and
     * failure use the same handler methods as makePayment.
     */
    public void makePaymentForCancerCare(String proposer_id, String transaction_id, String paymentMethod, int paidAmount, String paymentFrom) {
        Tracer.i(
                "Make Payment API: https://api.insurer.example/api/easyLife/makePayment" +
                        "\nproposerId: " + proposer_id +
                        "\ntransactionId: " + transaction_id +
                        "\npaidAmount: " + paidAmount +
                        "\npaymentMethod: " + paymentMethod +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/easyLife/makePayment")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addBodyParameter("proposerId", proposer_id)
                .addBodyParameter("transactionId", transaction_id)
                .addBodyParameter("paymentMethod", paymentMethod)
                .addBodyParameter("paymentFrom", paymentFrom)
                .addBodyParameter("paidAmount", String.valueOf(paidAmount))
                .addBodyParameter("skippedNominee", String.valueOf(1))
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<MakePaymentDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<MakePaymentDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, MakePaymentDTO response) {
                        Tracer.i(
                                "MakePaymentDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onMakePaymentLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onMakePaymentError(anError);
                    }
                });
    }

    /**
     * Pays against an existing policy, sending policyId in place of proposerId and transactionId
     * to the same makePayment path. It reports through the same handler methods.
     */
    public void makeRecurringPayment(String policy_id, String paymentMethod, int paidAmount, String paymentFrom) {
        Tracer.i(
                "Make Recurring Payment API: https://api.insurer.example/api/easyLife/makePayment" +
                        "\npolicyId: " + policy_id +
                        "\npaidAmount: " + paidAmount +
                        "\npaymentMethod: " + paymentMethod +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/easyLife/makePayment")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .addBodyParameter("policyId", policy_id)
                .addBodyParameter("paymentMethod", paymentMethod)
                .addBodyParameter("paymentFrom", paymentFrom)
                .addBodyParameter("paidAmount", String.valueOf(paidAmount))
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<MakePaymentDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<MakePaymentDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, MakePaymentDTO response) {
                        Tracer.i(
                                "MakePaymentDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onMakePaymentLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onMakePaymentError(anError);
                    }
                });
    }

    /**
     * Loads the user's policies as a list of MyPolicy. Its error log adds getMessage and
     * getErrorBody to the code and detail.
     */
    public void getMyPolicies() {
        Tracer.i(
                "Get My Policies API: https://api.insurer.example/api/myPolicies" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/myPolicies")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<List<MyPolicy>>() {

                }, new OkHttpResponseAndParsedRequestListener<List<MyPolicy>>() {
                    @Override
                    public void onResponse(Response okHttpResponse, List<MyPolicy> response) {
                        Tracer.i(
                                "List<MyPolicy>: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetMyPoliciesLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getMessage() + "\n" + anError.getErrorBody());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetMyPoliciesError(anError);
                    }
                });
    }

    /**
     * Sends the same policies request as getMyPolicies but reports through the LoyaltyCard handler
     * methods, so the two callers' results stay apart.
     */
    public void getMyPoliciesForLoyaltyCard() {
        Tracer.i(
                "Get My Policies API: https://api.insurer.example/api/myPolicies" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/myPolicies")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<List<MyPolicy>>() {

                }, new OkHttpResponseAndParsedRequestListener<List<MyPolicy>>() {
                    @Override
                    public void onResponse(Response okHttpResponse, List<MyPolicy> response) {
                        Tracer.i(
                                "List<MyPolicy>: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetMyPoliciesLoadedForLoyaltyCard(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail() + "\n" + anError.getMessage() + "\n" + anError.getErrorBody());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetMyPoliciesErrorForLoyaltyCard(anError);
                    }
                });
    }

    /**
     * Fetches the proposer status into GetProposerStatusDTO under the stored user token.
     */
    public void getProposerStatus() {
        Tracer.i(
                "Get Proposer Status API: https://api.insurer.example/api/getProposerStatus" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/getProposerStatus")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<GetProposerStatusDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<GetProposerStatusDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, GetProposerStatusDTO response) {
                        Tracer.i(
                                "GetProposerStatusDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetStatusLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetStatusError(anError);
                    }
                });
    }

    /**
     * Asks for the app version under the default token, with the fixed query
     * appName=android_english. The AppVersionDTO reply goes to onGetAppVersionLoaded.
     */
    public void getAppVersion() {
        Tracer.i(
                "Get App Version API: https://api.insurer.example/api/easyLife/appVersion" +
                        "\nappName: android_english" +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.get("https://api.insurer.example/api/easyLife/appVersion")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + Constants.DEFAULT_TOKEN)
                .addQueryParameter("appName", "android_english")
                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<AppVersionDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<AppVersionDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, AppVersionDTO response) {
                        Tracer.i(
                                "AppVersionDTO: " + response
                        );
                        ResponseHandler_.getInstance_(context).onGetAppVersionLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onGetAppVersionError(anError);
                    }
                });
    }

    /**
     * Fetches due premium details for the PrefData contact number. The number goes as the phoneNo
     * query parameter of a POST that has no body fields.
     */
    public void getRecurringPaymentInfo() {
        Tracer.i(
                "Get Recurring Payment Info API: https://api.insurer.example/api/getDuePremiumDetails" +
                        "\nphoneNo: " + prefs.mobile().get() +
                        "\nAccept: application/json" +
                        "\nAuthorization: Bearer ***"
        );
        AndroidNetworking.post("https://api.insurer.example/api/getDuePremiumDetails")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + PrefData.getInstance(context).getUserToken())
                .addQueryParameter("phoneNo", PrefData.getInstance(context).getUserContactNumber())

                .setOkHttpClient(okHttpClient)
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .setAnalyticsListener(analyticsListener)
                .getAsOkHttpResponseAndParsed(new TypeToken<RecurringPaymentDTO>() {

                }, new OkHttpResponseAndParsedRequestListener<RecurringPaymentDTO>() {
                    @Override
                    public void onResponse(Response okHttpResponse, RecurringPaymentDTO response) {
                        Tracer.i(
                                "RecurringPaymentDTO: " + response
                        );
                        // The parsed RecurringPaymentDTO is passed on unchanged for the handler to
                        // read.
                        ResponseHandler_.getInstance_(context).onRecurringPaymentInfoLoaded(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        anError.fillInStackTrace().printStackTrace();
                        Tracer.i(anError.getErrorCode() + "\n" + anError.getErrorDetail());
                        checkErrorCode(anError.getErrorCode());

                        ResponseHandler_.getInstance_(context).onRecurringPaymentInfoError(anError);
                    }
                });
    }

}
