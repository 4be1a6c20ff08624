/*
 * Lists the stages that a BackgroundTaskStatus can hold in its stage field.
 */
package com.jalvatro.sdk

enum class BackgroundTaskStage {
    PRODUCING, UPLOADING, DONE, FAIL
}
