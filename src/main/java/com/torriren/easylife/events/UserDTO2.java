package com.torriren.easylife.events;

import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.models.User;

/**
 * Gson wrapper of getUserProfile's reply; getData is the user.
 */
public class UserDTO2 {

    @SerializedName("data")
    private User data;

    public User getData() {
        return data;
    }
}
