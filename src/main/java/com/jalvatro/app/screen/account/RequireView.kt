package com.jalvatro.app.screen.account

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's view, which must exist (AndroidX Fragment.requireView; the support library 28
 * Fragment that SignUpFragment extends lacks it).
 */
internal fun Fragment.requireView(): View =
        view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
