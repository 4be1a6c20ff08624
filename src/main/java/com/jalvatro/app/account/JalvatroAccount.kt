package com.jalvatro.app.account

/**
 * The signed-in user as the older sign-in and sign-up screens hand it on: the session token, the
 * user name (phone or email) and the avatar URL.
 */
class JalvatroAccount(val token: String, val username: String, val avatar: String?)
