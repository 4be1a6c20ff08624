/*
 * Carries the details of a sign-in through a third-party account as a Gson-mapped object whose
 * JSON keys come from @SerializedName. Unlike UserOrderLineItem it is not Serializable.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSignThirdPart {

    @Expose
    @SerializedName("other_key")
    private String other_key;

    /**
     * This is the only field with a camelCase Java name, but it still maps to the JSON key
     * "api_key" through its annotation.
     */
    @Expose
    @SerializedName("api_key")
    private String apiKey;

    @Expose
    @SerializedName("user_name")
    private String user_name;

    @Expose
    @SerializedName("user_from")
    private String user_from;

    @Expose
    @SerializedName("public_key")
    private String public_key;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * The no-argument constructor lets Gson create the object before it fills the fields; until
     * then every field is null.
     */
    public UserSignThirdPart(){

    }

    public String getOther_key() {
        return other_key;
    }

    public void setOther_key(String other_key) {
        this.other_key = other_key;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_from() {
        return user_from;
    }

    public void setUser_from(String user_from) {
        this.user_from = user_from;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
