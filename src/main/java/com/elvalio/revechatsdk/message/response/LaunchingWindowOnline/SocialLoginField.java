/*
 * Gson fills three string flags from the annotated keys: one for the whole feature and one for
 * each sign-in provider. Because they are strings, they are compared as text and stay null when
 * absent.
 */
package com.elvalio.revechatsdk.message.response.LaunchingWindowOnline;

import com.google.gson.annotations.SerializedName;

/** Which sign-in buttons the forms offer. */
public class SocialLoginField {
    @SerializedName("is_enabled")
    private String isEnabled;
    @SerializedName("facebook_sign_in")
    private String facebookSignIn;
    @SerializedName("google_sign_in")
    private String googleSignIn;

    public String getIsEnabled() {
        return isEnabled;
    }

    public String getFacebookSignIn() {
        return facebookSignIn;
    }

    public String getGoogleSignIn() {
        return googleSignIn;
    }
}
