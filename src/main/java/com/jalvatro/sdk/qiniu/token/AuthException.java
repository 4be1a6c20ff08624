/*
 * Checked exception whose constructors pass a message and/or a cause straight to Exception.
 */
package com.jalvatro.sdk.qiniu.token;

public class AuthException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The no-argument constructor is protected, so only subclasses and same-package code can
     * create an exception with no message.
     */
    protected AuthException() {
        super();
    }

    public AuthException(String message) {
        super(message);
    }

    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }

    public AuthException(Throwable cause) {
        super(cause);
    }
}
