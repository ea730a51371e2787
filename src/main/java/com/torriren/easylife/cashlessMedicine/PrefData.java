package com.torriren.easylife.cashlessMedicine;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torriren.easylife.cashlessMedicine.model.Wishlist;
import com.torriren.easylife.cashlessMedicine.model.cartModule.CartMedicines;
import com.torriren.easylife.cashlessMedicine.model.cartModule.MedicinesItem;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.preferenceV2.GuardianBasicInfo;
import com.torriren.easylife.models.preferenceV2.NomineeBasicInfo;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;

import java.util.ArrayList;

/**
 * The app's own store of the signed-in user (token, contact number, date of birth, profile, NID
 * details), the device id, the language, and the MedEasy token, cart and wishlist. Objects and
 * lists are kept as JSON in one SharedPreferences file.
 */
public class PrefData {

    private static final String FILE = "PrefData";
    private static final String USER_TOKEN = "userToken";
    private static final String IS_LOGGED_IN = "isLoggedIn";
    private static final String DEFAULT_LOCALE = "defaultLocale";
    private static final String IMEI = "imei";
    private static final String CONTACT_NUMBER = "contactNumber";
    private static final String DOB = "dob";
    private static final String EMAIL = "email";
    private static final String NAME = "name";
    private static final String EKYC_STATUS = "ekycStatus";
    private static final String USER_INFO = "userInfo";
    private static final String USER_NID_INFO = "userNidInfo";
    private static final String NOMINEE_NID_INFO = "nomineeNidInfo";
    private static final String GUARDIAN_NID_INFO = "guardianNidInfo";
    private static final String MED_EASY_TOKEN = "medEasyToken";
    private static final String MEDICINE_CART = "medicineCart";
    private static final String MEDICINE_WISHLIST = "medicineWishlist";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private PrefData(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** A view of the one store; the context's SharedPreferences keep it in memory between calls. */
    public static PrefData getInstance(Context context) {
        return new PrefData(context);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private String get(String key) {
        return prefs.getString(key, "");
    }

    private <T> T read(String key, Class<T> type) {
        return gson.fromJson(prefs.getString(key, null), type);
    }

    public String getUserToken() {
        return get(USER_TOKEN);
    }

    public void setUserToken(String token) {
        put(USER_TOKEN, token);
    }

    public boolean getIsLoggedIn() {
        return prefs.getBoolean(IS_LOGGED_IN, false);
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        prefs.edit().putBoolean(IS_LOGGED_IN, isLoggedIn).apply();
    }

    /** "en" or "bn"; English until one is chosen. */
    public String getDefaultLocale() {
        return prefs.getString(DEFAULT_LOCALE, "en");
    }

    public void setDefaultLocale(String locale) {
        put(DEFAULT_LOCALE, locale);
    }

    public String getImei() {
        return get(IMEI);
    }

    public void saveImei(String imei) {
        put(IMEI, imei);
    }

    public String getUserContactNumber() {
        return get(CONTACT_NUMBER);
    }

    public void setUserContactNumber(String contactNumber) {
        put(CONTACT_NUMBER, contactNumber);
    }

    public String getUserDOB() {
        return get(DOB);
    }

    public void setUserDOB(String dob) {
        put(DOB, dob);
    }

    public String getUserEmail() {
        return get(EMAIL);
    }

    public void setUserEmail(String email) {
        put(EMAIL, email);
    }

    public void setUserName(String name) {
        put(NAME, name);
    }

    /** "1" once the user's eKYC was submitted. */
    public String getEKYCStatus() {
        return get(EKYC_STATUS);
    }

    public void setUserEKYCStatus(String status) {
        put(EKYC_STATUS, status);
    }

    /** The stored profile, or null before one was saved. */
    public User getUserInfo() {
        return read(USER_INFO, User.class);
    }

    public void saveUserInfo(User user) {
        put(USER_INFO, gson.toJson(user));
    }

    /** The stored user's EasyLife id (0 before a profile was saved). */
    public int getEasyLifeUserID() {
        User user = getUserInfo();
        return user != null ? user.getEasylife_user_id() : 0;
    }

    public UserBasicInfo getUserNIDInfo() {
        return read(USER_NID_INFO, UserBasicInfo.class);
    }

    public void saveUserNIDInfo(UserBasicInfo info) {
        put(USER_NID_INFO, gson.toJson(info));
    }

    public NomineeBasicInfo getNomineeNIDInfo() {
        return read(NOMINEE_NID_INFO, NomineeBasicInfo.class);
    }

    public void saveNomineeNIDInfo(NomineeBasicInfo info) {
        put(NOMINEE_NID_INFO, gson.toJson(info));
    }

    public GuardianBasicInfo getGuardianNIDInfo() {
        return read(GUARDIAN_NID_INFO, GuardianBasicInfo.class);
    }

    public void saveGuardianNIDInfo(GuardianBasicInfo info) {
        put(GUARDIAN_NID_INFO, gson.toJson(info));
    }

    /** The MedEasy token, or "" when the user has not registered with MedEasy. */
    public String isMedEasyAuthTokenAvailable() {
        return get(MED_EASY_TOKEN);
    }

    public void saveMedEasyAuthToken(String token) {
        put(MED_EASY_TOKEN, token);
    }

    public ArrayList<CartMedicines> getMedicineCartList() {
        ArrayList<CartMedicines> cart = gson.fromJson(prefs.getString(MEDICINE_CART, null),
                new TypeToken<ArrayList<CartMedicines>>() {
                }.getType());
        return cart != null ? cart : new ArrayList<>();
    }

    /** Adds a medicine to the cart, in place of the line of the same medicine if there is one. */
    public void saveMedicineCartList(CartMedicines medicine) {
        ArrayList<CartMedicines> cart = getMedicineCartList();
        int index = indexOf(cart, medicine.getId());
        if (index >= 0) {
            cart.set(index, medicine);
        } else {
            cart.add(medicine);
        }
        updateMedicineCartList(cart);
    }

    /** Replaces the whole cart. */
    public void updateMedicineCartList(ArrayList<CartMedicines> cart) {
        put(MEDICINE_CART, gson.toJson(cart));
    }

    public void removeFromMedicineCartList(MedicinesItem medicine) {
        ArrayList<CartMedicines> cart = getMedicineCartList();
        int index = indexOf(cart, medicine.getId());
        if (index >= 0) {
            cart.remove(index);
            updateMedicineCartList(cart);
        }
    }

    public void clearMedicineCartList() {
        prefs.edit().remove(MEDICINE_CART).apply();
    }

    private static int indexOf(ArrayList<CartMedicines> cart, int id) {
        for (int i = 0; i < cart.size(); i++) {
            if (cart.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public ArrayList<Wishlist> getMedicineWishList() {
        ArrayList<Wishlist> wishlist = gson.fromJson(prefs.getString(MEDICINE_WISHLIST, null),
                new TypeToken<ArrayList<Wishlist>>() {
                }.getType());
        return wishlist != null ? wishlist : new ArrayList<>();
    }

    /** Forgets the signed-in user's data, as at logout or when another user signs in; the chosen language stays. */
    public void clearPrefData() {
        String locale = getDefaultLocale();
        prefs.edit().clear().putString(DEFAULT_LOCALE, locale).apply();
    }
}
