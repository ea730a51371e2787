package com.torriren.easylife.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.torriren.easylife.preferences.UserPrefs_;

/**
 * Facts about the user and the installed app. ProjectHelper_ sets {@link #userPrefs}.
 */
public class ProjectHelper {

    UserPrefs_ userPrefs;

    /** The profile is complete once the user has given a name and an e-mail. */
    public boolean isProfileComplete() {
        return !userPrefs.name().get().isEmpty() && !userPrefs.email().get().isEmpty();
    }

    /** The installed version code, as the app version check compares it. */
    public int getVersionCode(Context context) {
        try {
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
