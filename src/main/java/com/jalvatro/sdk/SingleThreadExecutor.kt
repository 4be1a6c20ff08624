/*
 * Wraps a single-thread executor in its own type, separate from the plain Executor binding.
 */
package com.jalvatro.sdk

import java.util.concurrent.Executor
import java.util.concurrent.Executors

data class SingleThreadExecutor(val executor: Executor = Executors.newSingleThreadExecutor())
