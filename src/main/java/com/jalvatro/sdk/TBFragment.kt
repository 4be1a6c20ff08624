package com.jalvatro.sdk

import dagger.android.support.DaggerFragment

/**
 * Base of the SDK's fragments: injected on attach through the hosting SDK activity's injector.
 */
abstract class TBFragment : DaggerFragment()
