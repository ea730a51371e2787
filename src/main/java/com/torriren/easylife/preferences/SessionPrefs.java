/*
 * Declares the session keys, with the default each key returns when nothing is stored: an empty
 * string for most, false for isLoggedIn, and "en" for defaultLocale.
 */
package com.torriren.easylife.preferences;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface SessionPrefs {

    @DefaultString("")
    String userToken();

    @DefaultString("")
    String mobile();

    @DefaultString("")
    String dob();

    @DefaultString("")
    String name();

    @DefaultString("")
    String IMEI();

    @DefaultBoolean(false)
    boolean isLoggedIn();

    @DefaultString("en")
    String defaultLocale();

}
