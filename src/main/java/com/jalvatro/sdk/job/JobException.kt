/*
 * Exception carrying only a message, used to report job failures.
 */
package com.jalvatro.sdk.job

class JobException : Exception {

    constructor(msg: String) : super(msg)
}
