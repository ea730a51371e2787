/*
 * Wraps Google sign-in for the offline form. The caller builds the options, gets a client for
 * them, then launches its sign-in screen. The result returns to the activity's onActivityResult
 * under RC_SIGN_IN.
 */
package com.elvalio.revechatsdk.utils;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Google sign-in of the offline form, through Play services' sign-in client. */
public final class SignInUtil {
    /**
     * The request code the activity compares against in onActivityResult to recognise the sign-in
     * result.
     */
    public static final int RC_SIGN_IN = 9001;

    private SignInUtil() {
    }

    /** The account signed in earlier on this device, or null. */
    public static GoogleSignInAccount googleSignInAccount(Activity activity) {
        return GoogleSignIn.getLastSignedInAccount(activity);
    }

    public static GoogleSignInOptions googleSignInOptions() {
        // Default sign-in plus the account's email address.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
    }

    public static GoogleSignInClient googleSignInClient(Activity activity, GoogleSignInOptions options) {
        return GoogleSignIn.getClient(activity, options);
    }

    public static void signInGoogle(Activity activity, GoogleSignInClient client) {
        activity.startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
    }
}
