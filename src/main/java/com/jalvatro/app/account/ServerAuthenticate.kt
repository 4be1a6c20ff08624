package com.jalvatro.app.account

interface ServerAuthenticate {

    /**
     * Signs up a new user, returning the session token; any failure is thrown as an exception.
     */
    @Throws(Exception::class)
    fun userSignUp(name: String, email: String, pass: String, authType: String): String

    /**
     * Sign in a user into the server.

     * @param user The user to sign in.
     * *
     * @param pass The user's password.
     * *
     * @param authType The type of authentication.
     * *
     * @return The session token.
     * *
     * @throws Exception Thrown if there is an error during the sign in process.
     */
    @Throws(Exception::class)
    fun userSignIn(user: String, pass: String, authType: String): String
}
