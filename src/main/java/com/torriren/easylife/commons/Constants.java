package com.torriren.easylife.commons;

/**
 * The app's fixed settings: the token of the calls made before the user has one, and the
 * merchant settings handed to the payment library.
 */
public final class Constants {

    /** Sent as the Bearer token of login, sign-up, OTP and app version calls. */
    public static final String DEFAULT_TOKEN = "easylife-app";

    /** The app's store at the payment gateway. */
    public static final String STORE_ID = "easylife";
    public static final String STORE_PASSWORD = "easylife-store";

    /** The gateway the payment library talks to: its sandbox. */
    public static final String SSL_SDK_TYPE = "SANDBOX";

    private Constants() {
    }
}
