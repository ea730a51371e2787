/*
 * Reads and writes the user profile and policy values in the app-private SharedPreferences file
 * named UserPrefs. Getters return typed fields (string, int, float or long), each carrying its key
 * and the default it yields when the key is absent. edit() returns an editor with a matching
 * method per key that sets a value and returns the editor, so several writes can be chained and
 * then applied at once. The key names and types here must match on both sides.
 */
package com.torriren.easylife.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.FloatPrefEditorField;
import org.androidannotations.api.sharedpreferences.FloatPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class UserPrefs_ extends SharedPreferencesHelper {

    public UserPrefs_(Context context) {
        // The file name is fixed, so every UserPrefs_ in the app, including those built by
        // ResponseHandler_.init_, shares the same stored values.
        super(context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE));
    }

    /**
     * Each call wraps the same SharedPreferences in a new editor; values set through it stay
     * pending until it is applied.
     */
    public UserPrefsEditor_ edit() {
        return new UserPrefsEditor_(getSharedPreferences());
    }

    public StringPrefField name() {
        return stringField("name", "");
    }

    public StringPrefField email() {
        return stringField("email", "");
    }

    public StringPrefField mobile() {
        return stringField("mobile", "");
    }

    public StringPrefField dateOfBirth() {
        return stringField("dateOfBirth", "");
    }

    public StringPrefField photoPath() {
        return stringField("photoPath", "");
    }

    public StringPrefField memberSince() {
        return stringField("memberSince", "");
    }

    public StringPrefField digitalLifeStatus() {
        return stringField("digitalLifeStatus", "");
    }

    /**
     * Reads -1 until a value is stored. Android's getInt throws ClassCastException if this key
     * holds a value of another type, so it must only be written through the int editor field.
     */
    public IntPrefField digitalLifeId() {
        return intField("digitalLifeId", -1);
    }

    public StringPrefField proposerId() {
        return stringField("proposerId", "");
    }

    public StringPrefField productType() {
        return stringField("productType", "");
    }

    /**
     * Stored as a float, which keeps about seven significant digits: writing 1234567.89 reads back
     * as 1234567.875.
     */
    public FloatPrefField sumAssured() {
        return floatField("sumAssured", 0F);
    }

    public FloatPrefField premium() {
        return floatField("premium", 0F);
    }

    /**
     * An int with default 0, so an unset term cannot be told apart from a stored 0.
     */
    public IntPrefField term() {
        return intField("term", 0);
    }

    public FloatPrefField stampCost() {
        return floatField("stampCost", 0F);
    }

    public FloatPrefField ciPremium() {
        return floatField("ciPremium", 0F);
    }

    public FloatPrefField ciSumAssured() {
        return floatField("ciSumAssured", 0F);
    }

    public FloatPrefField amount() {
        return floatField("amount", 0F);
    }

    /**
     * Reads -1L when absent; the long editor field below must be used to write it, or the typed
     * read fails.
     */
    public LongPrefField policyId() {
        return longField("policyId", -1L);
    }

    public StringPrefField refundType() {
        return stringField("refundType", "");
    }

    /**
     * Defaults to 0, unlike digitalLifeId, which defaults to -1.
     */
    public IntPrefField productId() {
        return intField("productId", 0);
    }

    /**
     * Setters take only the key string; each must equal the getter's key and use the same type,
     * since a float written where an int is read causes a ClassCastException on the next read.
     */
    public static final class UserPrefsEditor_ extends EditorHelper<UserPrefsEditor_> {

        UserPrefsEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<UserPrefsEditor_> name() {
            return stringField("name");
        }

        public StringPrefEditorField<UserPrefsEditor_> email() {
            return stringField("email");
        }

        public StringPrefEditorField<UserPrefsEditor_> mobile() {
            return stringField("mobile");
        }

        public StringPrefEditorField<UserPrefsEditor_> dateOfBirth() {
            return stringField("dateOfBirth");
        }

        public StringPrefEditorField<UserPrefsEditor_> photoPath() {
            return stringField("photoPath");
        }

        public StringPrefEditorField<UserPrefsEditor_> memberSince() {
            return stringField("memberSince");
        }

        public StringPrefEditorField<UserPrefsEditor_> digitalLifeStatus() {
            return stringField("digitalLifeStatus");
        }

        /**
         * Writes an int under the same key that digitalLifeId() reads.
         */
        public IntPrefEditorField<UserPrefsEditor_> digitalLifeId() {
            return intField("digitalLifeId");
        }

        public StringPrefEditorField<UserPrefsEditor_> proposerId() {
            return stringField("proposerId");
        }

        public StringPrefEditorField<UserPrefsEditor_> productType() {
            return stringField("productType");
        }

        /**
         * Float setters keep the same precision limit as the getters, so values needing more than
         * about seven significant digits are rounded when stored.
         */
        public FloatPrefEditorField<UserPrefsEditor_> sumAssured() {
            return floatField("sumAssured");
        }

        public FloatPrefEditorField<UserPrefsEditor_> premium() {
            return floatField("premium");
        }

        public IntPrefEditorField<UserPrefsEditor_> term() {
            return intField("term");
        }

        public FloatPrefEditorField<UserPrefsEditor_> stampCost() {
            return floatField("stampCost");
        }

        public FloatPrefEditorField<UserPrefsEditor_> ciPremium() {
            return floatField("ciPremium");
        }

        public FloatPrefEditorField<UserPrefsEditor_> ciSumAssured() {
            return floatField("ciSumAssured");
        }

        public FloatPrefEditorField<UserPrefsEditor_> amount() {
            return floatField("amount");
        }

        /**
         * Writes a long, matching the type the policyId() getter reads.
         */
        public LongPrefEditorField<UserPrefsEditor_> policyId() {
            return longField("policyId");
        }

        public StringPrefEditorField<UserPrefsEditor_> refundType() {
            return stringField("refundType");
        }

        public IntPrefEditorField<UserPrefsEditor_> productId() {
            return intField("productId");
        }
    }
}
