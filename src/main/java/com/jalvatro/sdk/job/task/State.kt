/*
 * The states that a task Result reports to its observers.
 */
package com.jalvatro.sdk.job.task

enum class State {
    Start,
    Done,
    InProgress,
    Success,
    Error
}
