package com.jalvatro.sdk.ext

import android.support.v7.app.AppCompatActivity

/**
 * The base of the older SDK screens (the book editor, the single page product editor): an
 * AppCompatActivity, so they get the support action bar and fragment manager.
 */
abstract class SdkActivity : AppCompatActivity()
