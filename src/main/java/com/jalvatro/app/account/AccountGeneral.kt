/*
 * Holds shared constants for the app's account type, display name and auth-token types, plus one
 * process-wide ServerAuthenticate implementation.
 */
package com.jalvatro.app.account

object AccountGeneral {

    val ACCOUNT_TYPE = "com.jalvatro.app"

    val ACCOUNT_NAME = "Jalvatro"

    val AUTHTOKEN_TYPE_READ_ONLY = "Read only"
    val AUTHTOKEN_TYPE_READ_ONLY_LABEL = "Read only access to an Jalvatro account"

    val AUTHTOKEN_TYPE_FULL_ACCESS = "Full access"
    val AUTHTOKEN_TYPE_FULL_ACCESS_LABEL = "Full access to an Jalvatro account"

    val sServerAuthenticate: ServerAuthenticate = ParseJalvatroServerAuthenticate()
}
