package com.jalvatro.sdk.ext

import kotlin.math.roundToInt

/**
 * A progress fraction of 0..1 as a whole percent, e.g. 0.42f as "42%".
 */
fun Float.toPercentString(): String = "${(this * 100).roundToInt()}%"
