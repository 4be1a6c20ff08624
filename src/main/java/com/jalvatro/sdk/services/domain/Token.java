/*
 * Holds one authentication token string, exposed through camelCase accessors over the snake_case
 * field.
 */
package com.jalvatro.sdk.services.domain;

public class Token {

    private String authentication_token;

    public String getAuthenticationToken() {
        return authentication_token;
    }

    public void setAuthenticationToken(String token) {
        this.authentication_token = token;
    }
}
