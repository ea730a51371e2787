package com.elvalio.revechatsdk.model.message;

/** One answered custom field of the pre-chat or post-chat survey. */
public class PrechatSurveyCustomField {
    private final String key;
    private String value;

    public PrechatSurveyCustomField(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
