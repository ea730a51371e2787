/*
 * Converts the outcomes of network requests into EventBus events: each success callback posts an
 * event carrying true and the response object, and most error callbacks first turn the server's
 * error body into a readable message with one of two parsers and post the event with false and
 * that text. Login and sign-up also store the API token and a logged-in flag in both SessionPrefs_
 * and PrefData before posting. Session data is shared with logout, which wipes both preference
 * stores but keeps the locale and proposer id. Subscribers learn the result only through the
 * posted event, never through a return value.
 */
package com.torriren.easylife.network;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.events.CreateNomineeEvent;
import com.torriren.easylife.events.CreateProposerEvent;
import com.torriren.easylife.events.GetAboutEvent;
import com.torriren.easylife.events.GetAddressEvent;
import com.torriren.easylife.events.GetAllPoliciesEvent;
import com.torriren.easylife.events.GetAppVersionEvent;
import com.torriren.easylife.events.GetDigitalLifeOffersEvent;
import com.torriren.easylife.events.GetFeaturedPoliciesEvent;
import com.torriren.easylife.events.GetMSPQuoteEvent;
import com.torriren.easylife.events.GetMSPTermsEvent;
import com.torriren.easylife.events.GetMyPoliciesEvent;
import com.torriren.easylife.events.GetMyPoliciesEventForLoyaltyCard;
import com.torriren.easylife.events.GetMyProposalDetailsEvent;
import com.torriren.easylife.events.GetMyProposalEvent;
import com.torriren.easylife.events.GetPremiumQuoteEvent;
import com.torriren.easylife.events.GetPremiumQuoteEventUser;
import com.torriren.easylife.events.GetProposalCreate;
import com.torriren.easylife.events.GetSliderImagesEvent;
import com.torriren.easylife.events.GetStatusEvent;
import com.torriren.easylife.events.GetTopPoliciesEvent;
import com.torriren.easylife.events.GetTransactionIdEvent;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.events.LoginEvent;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.events.RecurringPaymentInfoEvent;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.events.SubmitFCMTokenEvent;
import com.torriren.easylife.events.UpdateProfileEvent;
import com.torriren.easylife.events.UploadGuardianNID1Event;
import com.torriren.easylife.events.UploadGuardianNID2Event;
import com.torriren.easylife.events.UploadNomineeNID1Event;
import com.torriren.easylife.events.UploadNomineeNID2Event;
import com.torriren.easylife.events.UploadNomineePhoto1Event;
import com.torriren.easylife.events.UploadNomineePhoto2Event;
import com.torriren.easylife.events.UploadProfilePictureEvent;
import com.torriren.easylife.events.UploadProfilePictureEventFromProfile;
import com.torriren.easylife.events.UploadProposerIncomeDocEvent;
import com.torriren.easylife.events.UploadProposerNIDEvent;
import com.torriren.easylife.events.UploadProposerPhotoEvent;
import com.torriren.easylife.events.UserNotificationsEvent;
import com.torriren.easylife.events.UserSignUpEvent;
import com.torriren.easylife.events.VerifyOTPEvent;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.DigitalLifeOffer;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.Notification;
import com.torriren.easylife.models.ProposalModel;
import com.torriren.easylife.models.User;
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

import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callbacks here are package-private or public and return nothing, so results reach screens
 * only through the posted events.
 */
public class ResponseHandler {

    /**
     * Session store that holds the API token, the logged-in flag and the default locale; it must
     * be set before login, sign-up or logout runs, because those methods dereference it.
     */
    SessionPrefs_ prefs;

    /**
     * User store whose proposerId survives logout; like prefs, it must be set before logout or
     * sign-up runs.
     */
    UserPrefs_ userPrefs;

    /**
     * Used only to reach the PrefData singleton, so it must be non-null whenever a login or
     * sign-up succeeds.
     */
    Context context;

    //=================================================================//
    //========================== Guest APIs ===========================//

    void onGetSliderImagesLoaded(List<ImageDTO> imageDTOArrayList){
        // Calling toString on the list means a null list throws here before any event is posted,
        // so the list must be non-null.
        Tracer.d("Slider Images: " + imageDTOArrayList.toString());
        EventBus.getDefault().post(new GetSliderImagesEvent(true, imageDTOArrayList));
    }

    void onGetSliderImagesError(ANError err){
        Tracer.d("Slider Images Error: " + err.toString());
        // A missing error body (null) becomes the generic message, so subscribers always get some
        // text on failure.
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetSliderImagesEvent(false, error));
    }

    void onUserLoginLoaded(UserAPITokenDTO userAPITokenDTO){

        // The token goes into SessionPrefs_ and into PrefData, and the logged-in flag likewise, so
        // code reading either store sees the same session.
        prefs.userToken().put(userAPITokenDTO.getApiToken());
        PrefData.getInstance(context).setUserToken(userAPITokenDTO.getApiToken());
        prefs.isLoggedIn().put(true);
        PrefData.getInstance(context).setIsLoggedIn(true);

        Tracer.i("User API Token stored");

        // Posting comes after both stores are written, so a subscriber that reads the token while
        // handling the event already finds it.
        EventBus.getDefault().post(new LoginEvent(true, userAPITokenDTO));
    }

    void onUserLoginError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new LoginEvent(false, error));
    }

    /**
     * Posts the same LoginEvent as a normal login but stores nothing, so any stored token and flag
     * stay as they were and subscribers cannot tell the two paths apart by event type.
     */
    void onVerifyLoginLoaded(UserAPITokenDTO userAPITokenDTO){
        EventBus.getDefault().post(new LoginEvent(true, userAPITokenDTO));
    }

    void onVerifyLoginError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new LoginEvent(false, error));
    }

    /**
     * Clears both preference stores while carrying over two values across the clear; PrefData is
     * not touched here.
     */
    public void logout(){
        String lastLocale = prefs.defaultLocale().get();
        String lastProposerId = userPrefs.proposerId().get();
        // Values are read into locals first because clear() would otherwise erase them before they
        // could be written back.
        prefs.clear();
        userPrefs.clear();
        // After this, for example, a user who chose a language keeps it on the sign-in screen and
        // the last proposer id stays available to the next session.
        prefs.defaultLocale().put(lastLocale);
        userPrefs.proposerId().put(lastProposerId);
    }

    void onUserSignUpLoaded(UserAPITokenDTO userAPITokenDTO){

        // Logout runs first so leftovers from an earlier account are wiped; called after the puts
        // below, it would erase the new token and logged-in flag it is meant to keep.
        logout();

        prefs.userToken().put(userAPITokenDTO.getApiToken());
        PrefData.getInstance(context).setUserToken(userAPITokenDTO.getApiToken());
        prefs.isLoggedIn().put(true);
        PrefData.getInstance(context).setIsLoggedIn(true);

        Tracer.i("User API Token stored");

        EventBus.getDefault().post(new UserSignUpEvent(true, userAPITokenDTO));
    }

    void onUserSignUpError(ANError err){
        // The raw body is logged before parsing, so the original server text stays visible even
        // when the parser falls back to the generic message.
        Tracer.e(err.getErrorBody());
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new UserSignUpEvent(false, error));
    }

    void onRequestOTPLoaded(ReceiveMessageDTO receiveMessageDTO){
        EventBus.getDefault().post(new RequestOTPEvent(true, receiveMessageDTO));
    }

    void onRequestOTPError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new RequestOTPEvent(false, error));
    }

    void onVerifyOTPLoaded(SuccessDTO successDTO){
        EventBus.getDefault().post(new VerifyOTPEvent(true, successDTO));
    }

    void onVerifyOTPError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new VerifyOTPEvent(false, error));
    }

    //=================================================================//
    //=========================== Guest APIs ===========================//


    //========================================================================//
    //=========================== User Profile APIs ===========================//

    void onGetUserProfileLoaded (User user){
        // Profile, about, FCM, notification, offer, proposal, policy, address and MSP-terms
        // handlers pass failures through parseError, which reads the first matching top-level text
        // field.
        EventBus.getDefault().post(new GetUserProfileEvent(true, user));
    }

    void onGetUserProfileError (ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetUserProfileEvent(false, error));
    }


    void onGetAboutLoaded(AboutDTO aboutDTO){
        EventBus.getDefault().post(new GetAboutEvent(true, aboutDTO));
    }

    void onProposerCreate(ProposerCreateResponseDTO proposerCreateResponseDTO){
        EventBus.getDefault().post(new GetProposalCreate(true, proposerCreateResponseDTO));
    }

    /**
     * Uses the flat parser, so a field-keyed errors object is passed through whole rather than
     * split into per-field lines as parseErrorCustom does for onCreateProposerError.
     */
    void onProposerCreateError (ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetProposalCreate(false, error));
    }

    void onGetAboutError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetAboutEvent(false, error));
    }

    /**
     * The success event carries only the flag; subscribers get no response data for this call.
     */
    void onSubmitFCMTokenLoaded(){
        EventBus.getDefault().post(new SubmitFCMTokenEvent(true));
    }

    void onSubmitFCMTokenError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new SubmitFCMTokenEvent(false, error));
    }

    void onGetUserNotificationsLoaded(List<Notification> notifications){
        EventBus.getDefault().post(new UserNotificationsEvent(true, notifications));
    }

    void onGetUserNotificationsError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new UserNotificationsEvent(false, error));
    }

    void onGetDigitalLifeOffersLoaded(List<DigitalLifeOffer> digitalLifeOffers){
        EventBus.getDefault().post(new GetDigitalLifeOffersEvent(true, digitalLifeOffers));
    }

    void onGetDigitalLifeOffersError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetDigitalLifeOffersEvent(false, error));
    }


    void onGetMyProposal(List<ProposalModel> proposalModelList){
        EventBus.getDefault().post(new GetMyProposalEvent(true, proposalModelList));
    }

    void onGetMyProposalError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetMyProposalEvent(false, error));
    }

    void onGetMyProposalDetails(ProposerDetailsDTO proposerDetailsDTO){
        EventBus.getDefault().post(new GetMyProposalDetailsEvent(true, proposerDetailsDTO));
    }

    void onGetMyProposalDetailsError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetMyProposalDetailsEvent(false, error));
    }

    void onUpdateProfileLoaded(ReceiveSuccessDTO receiveSuccessDTO){
        EventBus.getDefault().post(new UpdateProfileEvent(true, receiveSuccessDTO));
    }

    void onUpdateProfileError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new UpdateProfileEvent(false, error));
    }

    void onGetTopPoliciesLoaded(TopPoliciesDTO topPoliciesDTO){
        EventBus.getDefault().post(new GetTopPoliciesEvent(true, topPoliciesDTO));
    }

    void onGetTopPoliciesError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetTopPoliciesEvent(false, error));
    }

    void onGetFeaturedPoliciesLoaded(FeaturedPoliciesDTO featuredPoliciesDTO){
        EventBus.getDefault().post(new GetFeaturedPoliciesEvent(true, featuredPoliciesDTO));
    }

    void onGetFeaturedPoliciesError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetFeaturedPoliciesEvent(false, error));
    }

    void onGetAllPoliciesLoaded(AllPoliciesDTO allPoliciesDTO){
        EventBus.getDefault().post(new GetAllPoliciesEvent(true, allPoliciesDTO));
    }

    void onGetAllPoliciesError(ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetAllPoliciesEvent(false, error));
    }

    /**
     * Posts just the success flag; nothing from the HTTP response is passed on to subscribers.
     */
    public void onChangeProfilePictureLoaded(Response response) {
        EventBus.getDefault().post(new UploadProfilePictureEvent(true));
    }


    public void onChangeProfilePictureLoadedFromProfile(Response response) {
        EventBus.getDefault().post(new UploadProfilePictureEventFromProfile(true));
    }

    public void onChangeProfilePictureError(ANError err) {
        // The error body is not parsed, so subscribers get the server's full text (JSON included),
        // or null when there is no body.
        String error = err.getErrorBody();
        EventBus.getDefault().post(new UploadProfilePictureEvent(false, error));
    }

    public void onChangeProfilePictureErrorFromProfile(ANError err) {
        // Uses the event's single-argument form with the raw body, unlike the sibling above, which
        // passes a false flag as well.
        EventBus.getDefault().post(new UploadProfilePictureEventFromProfile(err.getErrorBody()));
    }


    void onGetMSPTermsLoaded (MSPTermsDTO mspTermsDTO){
        EventBus.getDefault().post(new GetMSPTermsEvent(true, mspTermsDTO));
    }

    void onGetMSPTermsError (ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetMSPTermsEvent(false, error));
    }

    void onGetPremiumQuoteLoaded (TopPoliciesDTO topPoliciesDTO){
        EventBus.getDefault().post(new GetPremiumQuoteEvent(true, topPoliciesDTO));
    }

    /**
     * Posts a separate event type so a user-side screen can subscribe apart from
     * GetPremiumQuoteEvent; failures handled by onGetPremiumQuoteError post GetPremiumQuoteEvent
     * only.
     */
    void onGetPremiumQuoteLoadedUser (TopPoliciesDTO topPoliciesDTO){
        EventBus.getDefault().post(new GetPremiumQuoteEventUser(true, topPoliciesDTO));
    }

    void onGetPremiumQuoteError (ANError err){
        // Quote, proposer, nominee, upload, payment, policy, status, version and recurring-payment
        // failures use parseErrorCustom, which can join per-field validation messages into one
        // text.
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new GetPremiumQuoteEvent(false, error));
    }

    void onGetMSPQuoteLoaded (MSPPremiumDTO mspPremiumDTO){
        EventBus.getDefault().post(new GetMSPQuoteEvent(true, mspPremiumDTO));
    }

    void onGetMSPQuoteError (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new GetMSPQuoteEvent(false, error));
    }

    void onGetAddressLoaded (AddressDTO addressDTO){
        EventBus.getDefault().post(new GetAddressEvent(true, addressDTO));
    }

    void onGetAddressError (ANError err){
        String error = parseError(err.getErrorBody());
        EventBus.getDefault().post(new GetAddressEvent(false, error));
    }

    void onCreateProposerLoaded (CreateProposerDTO proposerDTO){
        EventBus.getDefault().post(new CreateProposerEvent(true, proposerDTO));
    }

    void onCreateProposerError (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new CreateProposerEvent(false, error));
    }

    void onCreateNomineeLoaded (CreateNomineeDTO nomineeDTO){
        EventBus.getDefault().post(new CreateNomineeEvent(true, nomineeDTO));
    }

    void onCreateNomineeError (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new CreateNomineeEvent(false, error));
    }

    /**
     * The server's JSON reply is forwarded unchanged; the subscriber must read any fields it needs
     * from the object.
     */
    public void onUploadProposerPhotoLoaded(JSONObject obj) {
        EventBus.getDefault().post(new UploadProposerPhotoEvent(true, obj));
    }

    public void onUploadProposerPhotoError(ANError err) {
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new UploadProposerPhotoEvent(false, error));
    }

    public void onUploadProposerNIDLoaded(JSONObject obj) {
        EventBus.getDefault().post(new UploadProposerNIDEvent(true, obj));
    }

    public void onUploadProposerNIDError(ANError err) {
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new UploadProposerNIDEvent(false, error));
    }

    public void onUploadNomineePhoto1Loaded(JSONObject obj) {
        EventBus.getDefault().post(new UploadNomineePhoto1Event(true, obj));
    }

    public void onUploadNomineePhoto1Error(ANError err) {
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new UploadNomineePhoto1Event(false, error));
    }

    public void onUploadNomineePhoto2Loaded(JSONObject obj) {
        EventBus.getDefault().post(new UploadNomineePhoto2Event(true, obj));
    }

    public void onUploadNomineePhoto2Error(ANError err) {
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new UploadNomineePhoto2Event(false, error));
    }


    public void onUploadNomineeNID1Loaded(JSONObject obj) {
        EventBus.getDefault().post(new UploadNomineeNID1Event(true, obj));
    }

    public void onUploadNomineeNID1Error(ANError err) {
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new UploadNomineeNID1Event(false, error));
    }

    public void onUploadNomineeNID2Loaded(JSONObject obj) {
        EventBus.getDefault().post(new UploadNomineeNID2Event(true, obj));
    }

    public void onUploadNomineeNID2Error(ANError err) {
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new UploadNomineeNID2Event(false, error));
    }


    public void onUploadGuardianNID1Loaded(JSONObject obj) {
        EventBus.getDefault().post(new UploadGuardianNID1Event(true, obj));
    }

    public void onUploadGuardianNID1Error(ANError err) {
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new UploadGuardianNID1Event(false, error));
    }

    public void onUploadGuardianNID2Loaded(JSONObject obj) {
        EventBus.getDefault().post(new UploadGuardianNID2Event(true, obj));
    }

    public void onUploadGuardianNID2Error(ANError err) {
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new UploadGuardianNID2Event(false, error));
    }

    public void onUploadProposerIncomeDocLoaded(JSONObject obj) {
        EventBus.getDefault().post(new UploadProposerIncomeDocEvent(true, obj));
    }

    public void onUploadProposerIncomeDocError(ANError err) {
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new UploadProposerIncomeDocEvent(false, error));
    }

    void onGetTransactionIdLoaded (GetTransactionIdDTO getTransactionIdDTO){
        EventBus.getDefault().post(new GetTransactionIdEvent(true, getTransactionIdDTO));
    }

    void onGetTransactionIdError (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new GetTransactionIdEvent(false, error));
    }

    void onMakePaymentLoaded (MakePaymentDTO makePaymentDTO){
        EventBus.getDefault().post(new MakePaymentEvent(true, makePaymentDTO));
    }

    void onMakePaymentError (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new MakePaymentEvent(false, error));
    }


    void onGetMyPoliciesLoaded (List<MyPolicy> myPolicies){
        EventBus.getDefault().post(new GetMyPoliciesEvent(true, myPolicies));
    }

    void onGetMyPoliciesError (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new GetMyPoliciesEvent(false, error));
    }



    void onGetMyPoliciesLoadedForLoyaltyCard (List<MyPolicy> myPolicies){
        EventBus.getDefault().post(new GetMyPoliciesEventForLoyaltyCard(true, myPolicies));
    }

    void onGetMyPoliciesErrorForLoyaltyCard (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new GetMyPoliciesEventForLoyaltyCard(false, error));
    }



    void onGetStatusLoaded (GetProposerStatusDTO getProposerStatusDTO){
        EventBus.getDefault().post(new GetStatusEvent(true, getProposerStatusDTO));
    }

    void onGetStatusError (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new GetStatusEvent(false, error));
    }

    void onGetAppVersionLoaded (AppVersionDTO appVersionDTO){
        EventBus.getDefault().post(new GetAppVersionEvent(true, appVersionDTO));
    }

    void onGetAppVersionError (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new GetAppVersionEvent(false, error));
    }

    void onRecurringPaymentInfoLoaded (RecurringPaymentDTO recurringPaymentDTO){
        EventBus.getDefault().post(new RecurringPaymentInfoEvent(true, recurringPaymentDTO));
    }

    void onRecurringPaymentInfoError (ANError err){
        String error = parseErrorCustom(err.getErrorBody());
        EventBus.getDefault().post(new RecurringPaymentInfoEvent(false, error));
    }

    //========================================================================//
    //=========================== User Profile APIs ===========================//


    //=======================================================================//
    //===================== Parse Error Message =============================//

    String parseError(String error){
        // Returns the first non-null of errors, error and message from a JSON body; for example
        // {"error":"Invalid OTP"} yields "Invalid OTP", and a body holding both errors and message
        // yields errors.
        if (error == null) return "Error occurred during request";
        try {
            // A body that is not JSON, such as an HTML page, throws JSONException here and ends at
            // the generic message below.
            JSONObject errorObject = new JSONObject(error);
            Tracer.e(errorObject.toString());
            // isNull is true both when the key is absent and when its value is JSON null, so
            // {"errors":null,"message":"x"} falls through to message and returns "x".
            if(!errorObject.isNull("errors"))
            {
                Tracer.e(errorObject.getString("errors"));
                return errorObject.getString("errors");
            }
            else if(!errorObject.isNull("error"))
            {
                return errorObject.getString("error");
            }
            else if(!errorObject.isNull("message"))
            {
                return errorObject.getString("message");
            }
            else
            {
                // A valid JSON object with none of the three keys, such as {}, gets the generic
                // text.
                return "Error occurred during request";
            }
        } catch (JSONException e) {
            // Parse failures are only printed; the caller still gets the generic message, never an
            // exception.
            e.printStackTrace();
        }

        // Reached only after a JSONException, since every branch of the try returns.
        return "Error occurred during request";
    }

    /**
     * Like parseError but expects errors to be an object of field name to array of messages, and
     * adds data as a last fallback; for example {"errors":{"age":["Too
     * young"],"nid":["Required"]}} returns "Too young\nRequired\n".
     */
    String parseErrorCustom(String error){
        // Null bodies get the same generic message as in parseError.
        if (error == null) return "Error occurred during request";
        try {
            JSONObject errorObject = new JSONObject(error);

            if(!errorObject.isNull("errors"))
            {
                // If errors is a string or an array instead of an object, getJSONObject throws
                // JSONException, skipping the error, message and data branches and returning the
                // generic message.
                JSONObject errors = errorObject.getJSONObject("errors");
                // Collects the first message of each known field, each followed by a newline, so a
                // non-empty result always ends with "\n".
                StringBuilder sb = new StringBuilder();

                // Fields are checked in this fixed order of ten keys, so the output order follows
                // the code, not the order in the server's JSON.
                if(!errors.isNull("term")) {
                    try {
                        // Only element 0 is taken; further messages for the same field are
                        // dropped, and an empty array or a non-array value throws inside this try,
                        // so that field is skipped while the others still run.
                        sb.append(errors.getJSONArray("term").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The same one-message-per-field step repeats for each of the remaining keys
                // below.
                if (!errors.isNull("premium")){
                    try {
                        sb.append(errors.getJSONArray("premium").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!errors.isNull("dateOfBirth")){
                    try {
                        sb.append(errors.getJSONArray("dateOfBirth").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!errors.isNull("age")){
                    try {
                        sb.append(errors.getJSONArray("age").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!errors.isNull("sumAssured")){
                    try {
                        sb.append(errors.getJSONArray("sumAssured").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!errors.isNull("phoneNo")){
                    try {
                        sb.append(errors.getJSONArray("phoneNo").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!errors.isNull("cellPhone")){
                    try {
                        sb.append(errors.getJSONArray("cellPhone").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!errors.isNull("nid")){
                    try {
                        sb.append(errors.getJSONArray("nid").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!errors.isNull("proposerId")){
                    try {
                        sb.append(errors.getJSONArray("proposerId").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!errors.isNull("spouseName")){
                    try {
                        sb.append(errors.getJSONArray("spouseName").getString(0));
                        sb.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // When no known key produced text, for example {"errors":{"email":["taken"]}}, the
                // whole errors object is returned as JSON text so the failure still shows.
                if(sb.toString().isEmpty())
                    return errors.toString();
                else
                    return sb.toString();
            }
            else if(!errorObject.isNull("error"))
            {
                // Checked only when errors is absent or null, so errors always takes precedence
                // over error, message and data.
                return errorObject.getString("error");
            }
            else if(!errorObject.isNull("message"))
            {
                return errorObject.getString("message");
            }
            else if(!errorObject.isNull("data"))
            {
                // A data value that is not a string is returned as its text form by getString on
                // Android's org.json.
                return errorObject.getString("data");
            }
            else
            {
                return "Error occurred during request";
            }
        } catch (JSONException e) {
            // Catches failures from the outer parse and from getJSONObject on errors; the
            // per-field failures were already caught inside their own blocks.
            e.printStackTrace();
        }

        // Reached only after a JSONException, giving callers the same generic text as a null body.
        return "Error occurred during request";
    }

    //===================== Parse Error Message =============================//
    //=======================================================================//
}
