/*
 * Base for the app's activities: DaggerAppCompatActivity injects their @Inject fields in onCreate.
 */
package com.jalvatro.app.ui

import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity : DaggerAppCompatActivity()
