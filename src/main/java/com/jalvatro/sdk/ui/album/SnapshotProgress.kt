/*
 * Pairs a total count with the current position within it.
 */
package com.jalvatro.sdk.ui.album

data class SnapshotProgress(val total: Int, val current: Int)
