package com.garlelio.hrm.pojoclasses;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the login ("auth/mobile") and profile edit ("user-profile/edit/<id>") calls. The login
 * puts the user under "user_profile", the edit puts the saved profile under "data".
 */
public class LoginPojo {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("user_profile")
    private UserProfilePojo userProfile;
    @SerializedName("data")
    private UserProfilePojo data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserProfilePojo getUserProfile() {
        return userProfile;
    }

    public UserProfilePojo getData() {
        return data;
    }
}
