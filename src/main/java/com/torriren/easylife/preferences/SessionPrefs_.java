/*
 * Reads and writes the session values in the app-private SharedPreferences file named
 * SessionPrefs. Each getter returns a typed field for one key together with the default it yields
 * when the key is absent. edit() returns an editor whose methods set the same keys and return the
 * editor, so several values can be chained and then applied together.
 */
package com.torriren.easylife.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class SessionPrefs_ extends SharedPreferencesHelper {

    public SessionPrefs_(Context context) {
        // Every SessionPrefs_ built from the same app opens this same file by name, so separate
        // instances, such as those in different ResponseHandler_ objects, see one shared set of
        // values.
        super(context.getSharedPreferences("SessionPrefs", Context.MODE_PRIVATE));
    }

    /**
     * Each call makes a new editor over the same SharedPreferences, and nothing is written until
     * that editor is applied.
     */
    public SessionPrefsEditor_ edit() {
        return new SessionPrefsEditor_(getSharedPreferences());
    }

    public StringPrefField userToken() {
        return stringField("userToken", "");
    }

    public StringPrefField mobile() {
        return stringField("mobile", "");
    }

    public StringPrefField dob() {
        return stringField("dob", "");
    }

    public StringPrefField name() {
        return stringField("name", "");
    }

    public StringPrefField IMEI() {
        return stringField("IMEI", "");
    }

    public BooleanPrefField isLoggedIn() {
        return booleanField("isLoggedIn", false);
    }

    /**
     * Unlike the other string keys, this one falls back to "en" instead of an empty string.
     */
    public StringPrefField defaultLocale() {
        return stringField("defaultLocale", "en");
    }

    /**
     * Editor methods take only a key, with no default, because they only write; each key string
     * must match the getter above, or reads and writes land on different entries.
     */
    public static final class SessionPrefsEditor_ extends EditorHelper<SessionPrefsEditor_> {

        SessionPrefsEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<SessionPrefsEditor_> userToken() {
            return stringField("userToken");
        }

        public StringPrefEditorField<SessionPrefsEditor_> mobile() {
            return stringField("mobile");
        }

        public StringPrefEditorField<SessionPrefsEditor_> dob() {
            return stringField("dob");
        }

        public StringPrefEditorField<SessionPrefsEditor_> name() {
            return stringField("name");
        }

        public StringPrefEditorField<SessionPrefsEditor_> IMEI() {
            return stringField("IMEI");
        }

        public BooleanPrefEditorField<SessionPrefsEditor_> isLoggedIn() {
            return booleanField("isLoggedIn");
        }

        public StringPrefEditorField<SessionPrefsEditor_> defaultLocale() {
            return stringField("defaultLocale");
        }
    }
}
