/*
 * Keeps at most one Tipbar in play through a static reference. Each show dismisses the previous
 * bar, if any, then makes the new one current and shows it.
 */
package com.jalvatro.sdk.achievement;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class TipbarManager {
    private static final String TAG = TipbarManager.class.getSimpleName();
    /**
     * Shared across all callers; only destroy clears it, and dismissing leaves it set.
     */
    private static Tipbar current;
    private TipbarManager() {
    }

    /**
     * Works only when the Tipbar was created with an Activity context; otherwise the cast fails,
     * the error is logged and nothing is shown.
     */
    public static void show( Tipbar tooltipbar ) {
        try {
            show( tooltipbar, (Activity) tooltipbar.getContext() );
        } catch ( ClassCastException e ) {
            Log.e( TAG, "Couldn't getItem Activity create the Tipbar's Context. Try calling #show(Tipbar, Activity) instead", e );
        }
    }

    public static void show( Tipbar tooltipbar, Activity activity ) {
        // Both branches dismiss the old bar first; Tipbar.dismiss ignores a bar that is already
        // dismissing.
        if ( current != null ) {
            if ( current.isShowing() && !current.isDimissing() ) {
                current.dismiss();
                current = tooltipbar;
                current.show( activity );
            } else {
                current.dismiss();
                current = tooltipbar;
                current.show( activity );
            }
        } else {
            current = tooltipbar;
            current.show( activity );
        }
    }

    public static void show( Tipbar tooltipbar, ViewGroup parent ) {
        if ( current != null ) {
            if ( current.isShowing() && !current.isDimissing() ) {
                current.dismiss();
                current = tooltipbar;
                current.show( parent );
            } else {
                current.dismiss();
                current = tooltipbar;
                current.show( parent );
            }
        } else {
            current = tooltipbar;
            current.show( parent );
        }
    }

    /**
     * Drops the reference without dismissing, so a visible bar stays until its own timer runs out
     * or it is tapped.
     */
    public static void destroy() {
        current = null;
    }

    public static void dismiss() {
        if ( current != null ) {
            current.dismiss();
        }
    }
}
