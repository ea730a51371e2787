/*
 * Gson fills these fields from the JSON keys named in each annotation. There are no setters, so
 * the values come only from deserialization. Keys missing from the JSON leave the strings and the
 * list null and showSkipButton false.
 */
package com.elvalio.revechatsdk.message.response;

import com.elvalio.revechatsdk.message.response.LaunchingWindowOnline.CustomField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The feedback form after a chat; f_method names the rating method sent back. */
public class AttrPostSurveyForm {
    @SerializedName("start_greetings")
    private String startGreetings;
    @SerializedName("title")
    private String title;
    @SerializedName("show_skip_button")
    private boolean showSkipButton;
    @SerializedName("skip_button_text")
    private String skipButtonText;
    /**
     * Reuses the pre-chat CustomField type, so a survey question has the same type, title,
     * required and options shape as a pre-chat one.
     */
    @SerializedName("custom_fields")
    private List<CustomField> customFields;
    @SerializedName("f_method")
    private String fMethod;

    public String getStartGreetings() {
        return startGreetings;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowSkipButton() {
        return showSkipButton;
    }

    public String getSkipButtonText() {
        return skipButtonText;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public String getfMethod() {
        return fMethod;
    }
}
