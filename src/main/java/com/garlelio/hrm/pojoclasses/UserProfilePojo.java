package com.garlelio.hrm.pojoclasses;

import com.google.gson.annotations.SerializedName;

/**
 * The user as the server sends it. Every value is read as text, so a numeric id or weight in the
 * JSON comes back as its digits.
 */
public class UserProfilePojo {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("username")
    private String username;
    @SerializedName("profile_picture")
    private String profilePicture;
    @SerializedName("token")
    private String token;
    @SerializedName("birth_date")
    private String birthDate;
    @SerializedName("weight")
    private String weight;
    @SerializedName("height")
    private String height;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getToken() {
        return token;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }
}
