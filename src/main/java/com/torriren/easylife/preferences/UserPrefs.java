/*
 * Declares the user profile and policy values, each with a typed default returned when the key is
 * absent. UserPrefs_ repeats these keys and defaults one for one.
 */
package com.torriren.easylife.preferences;

import org.androidannotations.annotations.sharedpreferences.DefaultFloat;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface UserPrefs {

    @DefaultString("")
    String name();

    @DefaultString("")
    String email();

    @DefaultString("")
    String mobile();

    @DefaultString("")
    String dateOfBirth();

    @DefaultString("")
    String photoPath();

    @DefaultString("")
    String memberSince();

    @DefaultString("")
    String digitalLifeStatus();

    /**
     * Defaults to -1, not 0 as term and productId do, so a read of an unset id gives -1.
     */
    @DefaultInt(-1)
    int digitalLifeId();

    @DefaultString("")
    String proposerId();

    @DefaultString("")
    String productType();

    /**
     * Float keys such as this one default to 0, so unset amounts read as 0.0.
     */
    @DefaultFloat(0)
    float sumAssured();

    @DefaultFloat(0)
    float premium();

    @DefaultInt(0)
    int term();

    @DefaultFloat(0)
    float stampCost();

    @DefaultFloat(0)
    float ciPremium();

    @DefaultFloat(0)
    float ciSumAssured();

    @DefaultFloat(0)
    float amount();

    /**
     * The only long key; it reads as -1L when nothing is stored.
     */
    @DefaultLong(-1L)
    long policyId();

    @DefaultString("")
    String refundType();

    @DefaultInt(0)
    int productId();

}
