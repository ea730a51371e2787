/*
 * Hosts the home screen. Once its views exist, it sets up icon fonts on the icon container, loads
 * HomeFragment_, starts FCMHandlerService, and sends the device's Firebase instance ID token to
 * the server when online. Three methods swap in the inbox, account and menu child fragments, and a
 * fourth toggles the app language between English and Bangla and recreates the activity. The
 * context field is set in afterViews and is read by the FCM calls and the language toggle, so
 * those depend on afterViews having run first.
 */
package com.torriren.easylife.ui;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.events.SubmitFCMTokenEvent;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.helpers.LocaleHelper_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.services.FCMHandlerService;
import com.torriren.easylife.ui.home.AccountFragment_;
import com.torriren.easylife.ui.home.HomeFragment_;
import com.torriren.easylife.ui.home.InboxFragment_;
import com.torriren.easylife.ui.home.MenuFragment_;

import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends CoreActivity {

    Context context;

    SessionPrefs_ prefs;

    void afterViews() {
        FontUtils_.getInstance_(this).initiateFontAwesome(getApplicationContext(), findViewById(R.id.iconsHomeContainer));

        // Assigned before initFCM and subscribeFCM because both read it.
        context = this;
        HomeFragment_ homeFragment_ = (HomeFragment_) HomeFragment_.builder().build();
        loadFragment(homeFragment_);

        initFCM();
        subscribeFCM();
    }

    void initFCM() {
        Intent intent = new Intent(context, FCMHandlerService.class);
        context.startService(intent);

    }

    void subscribeFCM() {
        // The token arrives asynchronously; this listener runs later, after afterViews has
        // returned.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure only a warning is logged, and no retry is made here.
                        if (!task.isSuccessful()) {
                            Tracer.w("getInstanceId failed: " + task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        Tracer.d("getInstanceId success: " + token);

                        // When offline, the token is dropped for this run; nothing here stores it
                        // for later.
                        if (NetworkUtils.isConnected(context)) {
                            ApiClient_.getInstance_(context).submitFCMToken(token);
                        }
                    }
                });
    }

    @Subscribe
    public void onSubmitFCMTokenApiEvent(SubmitFCMTokenEvent event) {
        // The submission result is only logged; success or failure changes nothing on screen.
        Tracer.d(event.toString());
    }

    ViewGroup vgInbox, vgAccount, vgLanguage,vgMenu;

    void vgInbox() {
        InboxFragment_ inboxFragment_ = (InboxFragment_) InboxFragment_.builder().build();
        loadChildFragment(inboxFragment_);
    }

    void vgAccount() {
        AccountFragment_ accountFragment_ = (AccountFragment_) AccountFragment_.builder().build();
        loadChildFragment(accountFragment_);

    }

    void vgLanguage() {
        Tracer.d("Locale value: " + prefs.defaultLocale().get());
        // The toggle depends on both the saved default locale and the current one. With default
        // "en" and a non-Bangla current locale, Bangla is set and the activity recreated. With any
        // other default, a current Bangla locale switches back to English. Other combinations do
        // nothing, for example default "en" while already in Bangla.
        if (prefs.defaultLocale().get().equals("en")) {
            if (!LocaleHelper_.getInstance_(context).isBanglaCurrentLocale()) {
                LocaleHelper_.getInstance_(context).setLocale("bn");
                // recreate rebuilds the activity so its views pick up the new locale.
                recreate();
            }
        } else {
            if (LocaleHelper_.getInstance_(context).isBanglaCurrentLocale()) {
                LocaleHelper_.getInstance_(context).setLocale("en");
                recreate();
            }
        }
    }

    void vgMenu(){
        MenuFragment_ menuFragment_ = (MenuFragment_) MenuFragment_.builder().build();
        loadChildFragment(menuFragment_);
    }

}
