/*
 * Copies a User's profile into UserPrefs_ and sets session state in SessionPrefs_. Both prefs
 * fields are never assigned here; the UserHandler_ subclass fills them, so instances should come
 * from UserHandler_.getInstance_.
 */
package com.torriren.easylife.handlers;

import android.content.Context;

import com.torriren.easylife.models.User;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;

public class UserHandler {

    SessionPrefs_ sessionPrefs;

    UserPrefs_ userPrefs;

    /**
     * Name, email and photo path are written only when non-null, so a previously stored value
     * survives a null. The other five fields are put unconditionally.
     */
    public void initiateUser(User user){
        if (user.getName() != null) userPrefs.name().put(user.getName());
        if (user.getEmail() != null) userPrefs.email().put(user.getEmail());
        userPrefs.mobile().put(user.getMobile());
        userPrefs.dateOfBirth().put(user.getDate_of_birth());
        if (user.getPhoto_path() != null) userPrefs.photoPath().put(user.getPhoto_path());
        userPrefs.memberSince().put(user.getMemberSince());
        userPrefs.digitalLifeStatus().put(user.getDigitalLifeStatus());
        userPrefs.digitalLifeId().put(user.getDigitalLifeId());



    }

    public void seedUser(){
      // Marks the session logged in with a fixed token string.
      sessionPrefs.userToken().put("USER_TOKEN_PLACEHOLDER");
      sessionPrefs.isLoggedIn().put(true);
    }

    /**
     * Logout is delegated to a new ApiClient_ for the given context; this class clears no prefs
     * itself.
     */
    public void removeUser(Context context){
        ApiClient_.getInstance_(context).logout();
    }

}
