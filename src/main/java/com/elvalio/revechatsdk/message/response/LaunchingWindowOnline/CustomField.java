package com.elvalio.revechatsdk.message.response.LaunchingWindowOnline;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An extra survey question: type question, dropdown, choice_list or multiple_choice_list, with
 * the options of the list types.
 */
public class CustomField {
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("required")
    private String required;
    @SerializedName("options")
    private List<String> options;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRequired() {
        return required;
    }

    public List<String> getOptions() {
        return options;
    }
}
