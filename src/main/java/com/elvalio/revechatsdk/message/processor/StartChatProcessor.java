/*
 * Decodes the attribute strings of a start-chat response into model objects and keeps them as
 * shared state for later reads through the getters. processResponse parses each embedded JSON
 * string and decodes it. It stores the offline and online launch windows, the chat window, the
 * post-survey form, the white-label flag and the office hours. Until a call succeeds, the getters
 * return null or false.
 */
package com.elvalio.revechatsdk.message.processor;

import android.util.Log;

import com.elvalio.revechatsdk.message.response.AttrChatWindow.ChatWindow;
import com.elvalio.revechatsdk.message.response.AttrOfficeHours;
import com.elvalio.revechatsdk.message.response.AttrPostSurveyForm;
import com.elvalio.revechatsdk.message.response.LaunchingWindowOffline.LaunchingWindowOffline;
import com.elvalio.revechatsdk.message.response.LaunchingWindowOnline.LaunchingWindowOnline;
import com.elvalio.revechatsdk.message.response.StartChatResponse;
import com.elvalio.revechatsdk.utils.JsonMsgFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public enum StartChatProcessor {
    INSTANCE;

    private static final String TAG = "StartChatProcessor";
    /**
     * Taken directly from the response without JSON parsing, unlike the window and form
     * attributes.
     */
    private AttrOfficeHours attrOfficeHours;
    private ChatWindow chatWindow;
    private boolean isWhiteLabelEnabled;
    private LaunchingWindowOffline launchingWindowOffline;
    private LaunchingWindowOnline launchingWindowOnline;
    private AttrPostSurveyForm postSurveyForm;
    private StartChatResponse startChatResponse;


    /**
     * A null response is ignored. Each attribute arrives as a string holding JSON and is parsed
     * with JSONObject first. If a string is not valid JSON, JSONException is thrown part way: the
     * fields set before it stay updated, and startChatResponse stays unchanged because it is
     * stored last.
     */
    public void processResponse(StartChatResponse startChatResponse) throws JSONException {
        if (startChatResponse != null) {
            Log.i(TAG, "startChatResponse: " + startChatResponse);
            JSONObject launchingWindowOffline = new JSONObject(startChatResponse.getAttrLaunchingWindowOffline());
            this.launchingWindowOffline = JsonMsgFormatter.INSTANCE.fromJson(launchingWindowOffline.toString(), LaunchingWindowOffline.class);
            JSONObject launchingWindowOnline = new JSONObject(startChatResponse.getAttrLaunchingWindowOnline());
            this.launchingWindowOnline = JsonMsgFormatter.INSTANCE.fromJson(launchingWindowOnline.toString(), LaunchingWindowOnline.class);
            JSONObject chatWindow = new JSONObject(startChatResponse.getAttrChatWindow());
            this.chatWindow = JsonMsgFormatter.INSTANCE.fromJson(chatWindow.toString(), ChatWindow.class);
            JSONObject postSurveyForm = new JSONObject(startChatResponse.getAttrPostSurveyForm());
            this.postSurveyForm = JsonMsgFormatter.INSTANCE.fromJson(postSurveyForm.toString(), AttrPostSurveyForm.class);
            System.out.println("postSurveyForm: " + postSurveyForm);
            Log.i(TAG, "startChatResponse.getIsWhiteLabel() " + startChatResponse.getIsWhiteLabel());
            // White-labelling is on only when the flag is exactly 1, so 0 or any other number
            // turns it off.
            this.isWhiteLabelEnabled = startChatResponse.getIsWhiteLabel().intValue() == 1;
            Log.i(TAG, "isWhiteLabelEnabled " + this.isWhiteLabelEnabled);
            this.attrOfficeHours = startChatResponse.getAttrOfficeHours();
            this.startChatResponse = startChatResponse;
        }
    }

    /**
     * Returns the last response that was fully processed, or null before any has been.
     */
    public StartChatResponse getStartChatResponse() {
        return this.startChatResponse;
    }

    public AttrOfficeHours getAttrOfficeHours() {
        return this.attrOfficeHours;
    }

    public LaunchingWindowOffline getLaunchingWindowOffline() {
        return this.launchingWindowOffline;
    }

    public LaunchingWindowOnline getLaunchingWindowOnline() {
        return this.launchingWindowOnline;
    }

    public ChatWindow getChatWindow() {
        return this.chatWindow;
    }

    public AttrPostSurveyForm getPostSurveyForm() {
        return this.postSurveyForm;
    }

    public boolean isWhiteLabelEnabled() {
        return this.isWhiteLabelEnabled;
    }
}
