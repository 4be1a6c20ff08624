package com.jalvatro.start;

import android.widget.ViewAnimator;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's ShadowViewAnimator keeps the shown child itself, so ViewSwitcher.getNextView never follows
 * showNext; this shadow (robolectric.properties) takes its place and lets ViewAnimator's own code run, as on Android.
 */
@Implements(ViewAnimator.class)
public class ViewAnimatorAsAndroid extends ShadowViewGroup {}
