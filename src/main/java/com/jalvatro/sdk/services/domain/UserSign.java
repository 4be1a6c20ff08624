/*
 * One request type serves several calls. Callers set only the fields a call uses, and the rest
 * stay null.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in, sign-up and password-reset request: an email or cellphone, the password and the SMS code.
 */
public class UserSign {
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("cellphone")
    private String cellphone;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("auth_code")
    private String authCode;

    /**
     * The app key, set by RetrofitService before the request is sent.
     */
    @Expose
    @SerializedName("api_key")
    private String apiKey;

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getCellphone() { return cellphone; }

    public void setCellphone(String cellphone) { this.cellphone = cellphone; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getAuthCode() { return authCode; }

    public void setAuthCode(String authCode) { this.authCode = authCode; }

    /**
     * The only field without a getter, so the key is written into the request but the app never
     * reads it back.
     */
    public void setApiKey(String apiKey) { this.apiKey = apiKey; }
}
