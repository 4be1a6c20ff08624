/*
 * Holds one task's progress: its id, current stage (PRODUCING by default) and percent.
 */
package com.jalvatro.sdk

data class BackgroundTaskStatus(
        val taskId: Int,
        var stage: BackgroundTaskStage = BackgroundTaskStage.PRODUCING,
        var percent: Float
)
