/*
 * Lays two views it creates itself, a centred progress bar and a full-size message, over whatever
 * children the layout receives. Switching visibility shows the content, a spinner over the
 * content, or a message alone. Every state goes through show or showContent, and both treat each
 * child other than the two overlays as content.
 */
package com.jalvatro.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a list and shows, instead of it, a progress bar while loading or a message when there is
 * nothing to show or loading failed. With dismissOnTouchOutside a touch on the message shows the
 * content again.
 */
public class LoadingLayout extends FrameLayout {
    private final ProgressBar progress;
    private final TextView message;
    private boolean dismissOnTouchOutside = true;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        // The message fills the whole layout, so any tap on it counts. With the flag off, the
        // message stays until another show call changes the state.
        message.setOnClickListener(v -> { if (dismissOnTouchOutside) showContent(); });
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts in the content state, with both overlays hidden.
        showContent();
    }

    public void setDismissOnTouchOutside(boolean dismiss) { dismissOnTouchOutside = dismiss; }

    public boolean getDismissOnTouchOutside() { return dismissOnTouchOutside; }

    public void showLoading() { show(true, null); }

    public void showEmpty(String text) { show(false, text); }

    public void showError(String text) { show(false, text); }

    public void showContent() {
        progress.setVisibility(GONE);
        message.setVisibility(GONE);
        setContentVisibility(VISIBLE);
    }

    private void show(boolean loading, String text) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setVisibility(loading ? GONE : VISIBLE);
        message.setText(text);
        // While loading, the content stays visible under the spinner; with a message, the content
        // is hidden.
        setContentVisibility(loading ? VISIBLE : GONE);
        // Children inflated after the constructor are drawn above the earlier ones, so both
        // overlays are brought to the front on every show.
        progress.bringToFront();
        message.bringToFront();
    }

    private void setContentVisibility(int visibility) {
        // Checks every child by identity, so content added at any time is covered.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progress && child != message) child.setVisibility(visibility);
        }
    }
}
