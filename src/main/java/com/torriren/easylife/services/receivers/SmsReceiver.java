/*
 * Catches SMS Retriever broadcasts and drives OTP sign-in from them. The last space-separated word
 * of the SMS is taken as the OTP when it is exactly 6 characters, and it is sent for verification.
 * If no screen subscribes to the verify reply, this receiver carries the chain itself: it
 * verifies, then logs in or signs up with the stored mobile and date of birth, then loads the
 * profile, then opens HomeActivityV2. Each reply arrives as an EventBus event. showDialog
 * registers the receiver before a wait, and closeDialog unregisters it when the reply comes. prefs
 * must be set before any handler runs.
 */
package com.torriren.easylife.services.receivers;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.events.LoginEvent;
import com.torriren.easylife.events.UserSignUpEvent;
import com.torriren.easylife.events.VerifyOTPEvent;
import com.torriren.easylife.handlers.UserHandler_;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.ui.FirstActivity;
import com.torriren.easylife.ui.HomeActivityV2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SmsReceiver extends BroadcastReceiver {

    /**
     * Kept from onReceive so the later event handlers can use it; the profile step casts it to
     * FirstActivity.
     */
    Context context;

    SessionPrefs_ prefs;
    private ProgressDialog progressDialog;

    /**
     * Chooses which call follows a verified OTP: login when true (the default), sign-up when
     * false.
     */
    public boolean isLogin = true;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A ProgressDialog needs a context that can show windows, which is the same context later
        // cast to FirstActivity.
        progressDialog = new ProgressDialog(context);

        this.context = context;

        Tracer.d("Receiver: received!");

        String action = intent.getAction();
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(action)) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            Tracer.d("Receiver: action matched!\n" + status.getStatusCode() + " " + CommonStatusCodes.SUCCESS);

            switch(status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String)extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    Tracer.d("Receiver: success!");
                    // Example: "Your code is 123456" gives a last word of "123456", 6 long, so it
                    // is verified. "code 123456." ends in a 7-character word and is ignored.
                    String[] strings = message.split(" ");
                    if (strings != null && strings.length > 0) {
                        String otp = strings[strings.length - 1];
                        if (otp != null && otp.length() == 6) {
                            Tracer.d("Receiver: otp found!");
                            otpVerify(otp);
                        }
                    }
                    break;
                // A timeout is only logged; no OTP is sent.
                case CommonStatusCodes.TIMEOUT:
                        Tracer.e("Receiver: timeout!");
                    break;
            }
        }
    }


    void otpVerify(String otp) {
        if (NetworkUtils.isConnected(context)) {
            // A screen waiting for this OTP (the OTP screen in front) takes the reply and goes on;
            // else this receiver goes on to the login or sign-up.
            boolean screenWaits = EventBus.getDefault().hasSubscriberForEvent(VerifyOTPEvent.class);
            // The check runs before showDialog registers this receiver, which would otherwise
            // count as a subscriber itself.
            ApiClient_.getInstance_(context).verifyOTP(otp );
            // When a screen waits, this receiver stays unregistered, so only that screen gets the
            // reply.
            if (!screenWaits) {
                showDialog(context.getResources().getString(R.string.msg_pleaseWait));
            }
        } else {
            UIUtils.toast(context, context.getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onVerifyOTPApiEvent(VerifyOTPEvent event) {
        // Every handler unregisters first, so the showDialog that follows registers exactly once
        // more for the next reply.
        closeDialog();
        if (event.isSuccessful()) {
            if (event.getDto().getSuccess()){
                if(!isLogin){
                    // Both branches read mobile and dob from prefs, with the date converted by
                    // DateUtil before it is sent.
                    ApiClient_.getInstance_(context).userSignUp(prefs.mobile().get(), DateUtil.backwardDateFromForwardDate(prefs.dob().get()));
                }else {
                    ApiClient_.getInstance_(context).login(prefs.mobile().get(), DateUtil.backwardDateFromForwardDate(prefs.dob().get()));
                }
                showDialog(context.getResources().getString(R.string.msg_pleaseWait));
            }
            else {
                UIUtils.toast(context, context.getResources().getString(R.string.error_wentWrong));
            }
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(context, event.getErrorMessage());
        }
    }

    @Subscribe
    public void onUserLoginApiEvent(LoginEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            // The token is stored both in SessionPrefs and in PrefData.
            prefs.userToken().put(event.getDto().getApiToken());

            PrefData.getInstance(context).setUserToken(event.getDto().getApiToken());
            // The profile reply comes to onGetUserProfileLoaded, which ends the chain.
            ApiClient_.getInstance_(context).getUser();
            showDialog(context.getResources().getString(R.string.msg_pleaseWait));
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(context, event.getErrorMessage());
        }
    }

    @Subscribe
    public void onUserSignUpAPIEvent(UserSignUpEvent event){
        closeDialog();
        if (event.isSuccessful()) {
            prefs.userToken().put(event.getDto().getApiToken());

            PrefData.getInstance(context).setUserToken(event.getDto().getApiToken());
            ApiClient_.getInstance_(context).getUser();
            showDialog(context.getResources().getString(R.string.msg_pleaseWait));
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(context, event.getErrorMessage());
        }
    }

    @Subscribe
    public void onGetUserProfileLoaded(GetUserProfileEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            // On success, the user is kept in UserHandler and PrefData before HomeActivityV2
            // starts. The context must be a FirstActivity, or the cast that finishes it throws a
            // ClassCastException.
            UserHandler_.getInstance_(context).initiateUser(event.getUser());

            PrefData.getInstance(context).saveUserInfo(event.getUser());

            Intent intent = new Intent(context, HomeActivityV2.class);
            context.startActivity(intent);
            ((FirstActivity) context).finish();
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(context, event.getErrorMessage());
        }
    }

    /**
     * Callers in the handlers always reach this after closeDialog, which keeps EventBus from
     * seeing a second registration of the same receiver.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
        // The reply comes as an event while the dialog shows.
        EventBus.getDefault().register(this);
    }

    /**
     * Either part may already be done, so both are checked; this makes a repeat call harmless.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
