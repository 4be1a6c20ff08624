/*
 * Construction alone starts the wait, since the constructor registers the listener. The callback
 * then runs on the UI thread.
 */
package com.jalvatro.sdk;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits until a view has been laid out with a size, then hands it to the callback once, just
 * before it is drawn.
 */
public class DeferredDrawView implements ViewTreeObserver.OnPreDrawListener {

    public interface Callback {
        void OnLayoutFinish(View view);
    }

    private final View view;
    private final Callback callback;

    public DeferredDrawView(View view, Callback callback) {
        this.view = view;
        this.callback = callback;
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // The observer is fetched again, since the one seen in the constructor can be replaced
        // once the view is attached.
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (!observer.isAlive() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return true;
        }
        // The listener is removed before the callback, so a redraw the callback causes doesn't
        // call it a second time.
        observer.removeOnPreDrawListener(this);
        callback.OnLayoutFinish(view);
        return true;
    }
}
