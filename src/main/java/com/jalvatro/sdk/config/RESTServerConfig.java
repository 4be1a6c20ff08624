package com.jalvatro.sdk.config;

/**
 * Provides the base server url used by the client SDK.
 */
public abstract class RESTServerConfig {

    /**
     * Subclasses supply the base server url used by the client SDK.
     */
    public abstract String baseUrl();

}
