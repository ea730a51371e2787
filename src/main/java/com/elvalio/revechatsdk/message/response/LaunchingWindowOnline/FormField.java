/*
 * Gson fills the four strings from the annotated keys. include and required are text flags, not
 * booleans, so a caller compares their string values, and a missing key leaves them null.
 */
package com.elvalio.revechatsdk.message.response.LaunchingWindowOnline;

import com.google.gson.annotations.SerializedName;

/** A standard form field (name, email, phone, subject, department): shown and required flags. */
public class FormField {
    @SerializedName("label")
    private String label;
    @SerializedName("hint_text")
    private String hintText;
    @SerializedName("include")
    private String include;
    @SerializedName("required")
    private String required;

    public String getLabel() {
        return label;
    }

    public String getHintText() {
        return hintText;
    }

    public String getInclude() {
        return include;
    }

    public String getRequired() {
        return required;
    }
}
