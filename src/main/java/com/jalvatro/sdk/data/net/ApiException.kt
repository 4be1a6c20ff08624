/*
 * Exception carrying only a message string, passed straight to Exception's constructor.
 */
package com.jalvatro.sdk.data.net

class ApiException(msg:String):Exception(msg)
