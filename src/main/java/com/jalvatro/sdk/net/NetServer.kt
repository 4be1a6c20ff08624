/*
 * Names the server a NetRequest goes to by its domain string.
 */
package com.jalvatro.sdk.net

class NetServer(val domain: String)
