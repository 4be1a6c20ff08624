/*
 * Callbacks for showing sign-in or sign-up, binding a phone and reporting sign-in success.
 */
package com.jalvatro.app.account

interface SignInCallback {
    fun showSignIn()
    fun showSignUp()
    fun onSignInSuccess(account: JalvatroAccount, fromSignUp: Boolean, isBindPhone: Boolean)
    fun bindPhone()
}
