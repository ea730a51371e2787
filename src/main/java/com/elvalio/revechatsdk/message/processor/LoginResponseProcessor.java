/*
 * Handles the server's reply to a login. It keeps the latest reply for other processors to read.
 * On success it records the visitor id in the session and in shared preferences, marks the session
 * logged in and stores the package id. It then sends a VCARD built from the visitor's name, email
 * and contact.
 */
package com.elvalio.revechatsdk.message.processor;

import android.util.Log;

import com.elvalio.revechatsdk.data.local.pref.AppSharedPreferences;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.sender.MessageSender;
import com.elvalio.revechatsdk.message.util.AppContext;
import com.elvalio.revechatsdk.model.ClientInfo;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.model.form.UserInfoForm;
import com.elvalio.revechatsdk.model.message.LoginResponseMessage;
import com.elvalio.revechatsdk.model.message.VCARDMessage;
import com.elvalio.revechatsdk.state.LoginState;
import com.elvalio.revechatsdk.utils.JsonMsgFormatter;
import com.elvalio.revechatsdk.utils.ReveChat;

public enum LoginResponseProcessor {
    INSTANCE;

    private static final String TAG = "LoginResponseProcessor";

    /**
     * Null until the first login reply arrives; AgentStatusMessageProcessor reads its after-office
     * flag.
     */
    private LoginResponseMessage loginResponseMessage;

    public void processLoginResponse(LoginResponseMessage loginResponse) {
        // Stored before the response code is checked, so a failed login still replaces the saved
        // reply.
        loginResponseMessage = loginResponse;
        Log.d(TAG, "loginResponse = " + loginResponse.toString());
        Log.d(TAG, "processLoginResponse: " + JsonMsgFormatter.INSTANCE.toJson(loginResponse));

        if (loginResponse.getResponse() == 200) {
            ChatSession.INSTANCE.setVisitorId(loginResponse.getFrom());
            AppSharedPreferences.saveVisitorId(
                    AppContext.getAccess().getContext(), loginResponse.getFrom());
            ChatSession.INSTANCE.setLoginState(LoginState.LOGGED_IN);
            ClientInfo.INSTANCE.setPackageId(loginResponse.getPkgid());

            UserInfoForm userInfoForm = new UserInfoForm(
                    ReveChat.getVisitorInfo().getName(), ReveChat.getVisitorInfo().getEmail(), ReveChat.getVisitorInfo().getContact()
            );

            VCARDMessage vcardMessage = MessageFactory.INSTANCE.createVCARDMessage(userInfoForm);

            MessageSender.INSTANCE.send(vcardMessage);
        } else if (loginResponse.getResponse() == 401) {
            Log.d(TAG, "processLoginResponse: " + 401);
        }
    }

    public LoginResponseMessage getLoginResponseMessage() {
        return loginResponseMessage;
    }
}
