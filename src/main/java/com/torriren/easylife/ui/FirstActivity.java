/*
 * Starts the app's first screen: it applies the app theme and the saved language while the
 * activity is created, then, once its views exist, builds a progress dialog and loads
 * FirstFragment_ into the activity. A version check asks the API for the latest app version and
 * shows a wait dialog. The GetAppVersionEvent handler closes that dialog, compares the server
 * number with the installed version code, and offers a store link when the two differ. The context
 * and progressDialog fields are set in afterViews, so checkVersionCode and the event handler rely
 * on afterViews having run first.
 */
package com.torriren.easylife.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.events.GetAppVersionEvent;
import com.torriren.easylife.handlers.LocaleHandler_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectHelper_;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.ui.firstFragment.FirstFragment_;

import org.greenrobot.eventbus.Subscribe;

public class FirstActivity extends CoreActivity {

    Context context;
    SessionPrefs_ prefs;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the theme is already in force for anything the base class
        // sets up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        LocaleHandler_.getInstance_(this).changeLang(this);
    }

    void afterViews() {
        // afterViews runs only after the layout is set, so context and progressDialog are ready
        // only from that point on.
        context = this;
        progressDialog = new ProgressDialog(context);

        FirstFragment_ firstFragment_ = (FirstFragment_) FirstFragment_.builder().build();
        loadFragment(firstFragment_);
    }

    void checkVersionCode() {
        // When offline, only an alert is shown: no request starts and no wait dialog opens.
        if (NetworkUtils.isConnected(context)) {
            ApiClient_.getInstance_(context).getAppVersion();
            showDialog(getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.alert(context, getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onGetAppVersionApiEvent(GetAppVersionEvent event) {
        // Closed first, before any branch, so the wait dialog never stays up after a failure or a
        // parse error.
        closeDialog();

        Tracer.d(event.toString());

        if (event.isSuccessful()) {

            int currentVersion = ProjectHelper_.getInstance_(context).getVersionCode(context);

            try {
                // A version string that is not a whole number, or a null anywhere along this
                // chain, throws and is caught below, so no prompt appears.
                int latestVersion = Integer.parseInt(event.getDto().getData().getAppVersion());

                Tracer.d("Version compare: " + currentVersion + " " + latestVersion);

                // Any difference prompts, not only a newer server version: installed 12 with
                // latest 13 asks to update, and so does installed 14 with latest 13.
                if (latestVersion != currentVersion) {
                    String message = getResources().getString(R.string.msg_updateApp);
                    UIUtils.confirm(context, message, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openPlayStore();
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            Tracer.e(event.getErrorMessage());
        }
    }

    void openPlayStore() {
        String appPackageName = getPackageName();
        try {
            // Tries the store app first through the market scheme; if no activity handles that,
            // the catch falls back to the web page for the same package.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    void closeDialog() {
        // Null-checked so it can be called before afterViews has created the dialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
