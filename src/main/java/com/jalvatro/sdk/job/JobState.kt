/*
 * Stages a Job Result can report; resolveState picks one callback per stage.
 */
package com.jalvatro.sdk.job

enum class JobState {
    OnStart, InProgress, Success, Fail, OnEnd
}
