/*
 * Base view for one page that owns a page model, display scale, print info and RTL flag, and draws
 * a highlight border over its content. Subclasses build their children in populateView and react
 * to model changes in onPageChanged. Just before the first draw, populateView runs and the border
 * is then added last so it sits above every child, starting hidden. highlight clears the highlight
 * on direct SlotView children before showing the border.
 */
package com.jalvatro.sdk.views.impl;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvatro.sdk.R;
import com.jalvatro.sdk.SDKLogger;
import com.jalvatro.sdk.model.Page;
import com.jalvatro.sdk.model.PrintInfo;
import com.jalvatro.sdk.utils.Utils;
import com.jalvatro.sdk.utils.ViewUtils;
import com.jalvatro.sdk.views.Recycleable;

public abstract class PageView extends FrameLayout implements Recycleable {

    public static final String TAG = "PageView";

    protected Page page;
    /**
     * Stays 0 until setDisplayScale is called.
     */
    protected double displayScale = 0;
    protected PrintInfo printInfo;
    protected boolean isRTL;
    /**
     * Field initializers run after the FrameLayout constructor, so getContext() is already valid
     * here.
     */
    private ImageView highlightView = new ImageView(getContext());

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        highlightView.setLayoutParams(
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                )
        );
        highlightView.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.hightlight_border)
        );
        setupView();
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setupView() {
        Utils.onPreDraw(this, new Runnable() {
            @Override
            public void run() {
                populateView();
                //The below statement must be exist code after populateView
                //in order to cover SlotView
                addView(highlightView);
                // The border starts hidden, and only highlight() shows it.
                unhighlight();
            }
        });
    }

    public void setPage(Page page) {
        // onPageChanged fires only for a page that is not equal to the current one. When no page
        // has been set yet it always fires, even if the argument is null.
        if (this.page == null || !this.page.equals(page)) {
            this.page = page;
            onPageChanged();
        }
    }

    public void setPrintInfo(PrintInfo printInfo) {
        this.printInfo = printInfo;
    }

    public void setIsRTL(boolean isRTL) {
        this.isRTL = isRTL;
    }

    @Override
    public void recycle() {
        // Only direct children are visited; nested Recycleable views are reached only if their
        // parent forwards the call.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Recycleable) {
                ((Recycleable) child).recycle();
            }
        }
    }

    public abstract void populateView();
    public abstract void onPageChanged();

    public Page getPage() {
        return page;
    }

    public boolean hasPageData() {
        return page != null;
    }

    public double getDisplayScale() {
        return displayScale;
    }

    public void setDisplayScale(double displayScale) {
        this.displayScale = displayScale;
    }

    /**
     * Width inside the padding; for example, a width of 400 with 10 padding on each side gives
     * 380. It returns 0 or less before layout.
     */
    public int getInternalWidth() {
        return getWidth() - (getPaddingLeft() + getPaddingRight());
    }

    public int getInternalHeight() {
        return getHeight() - (getPaddingTop() + getPaddingBottom());
    }

    public void highlight() {
        SDKLogger.INSTANCE.i("\nunhighlight all slots....");
        //unhighlight all slots
        int childCount = getChildCount();
        // Only direct SlotView children are unhighlighted, so that only the page border remains
        // highlighted.
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v instanceof SlotView) {
                ((SlotView) v).unHighlight();
            }
        }
        SDKLogger.INSTANCE.i("highlighted page\n");
        ViewUtils.show(highlightView);
    }

    public void unhighlight() {
        SDKLogger.INSTANCE.i("un highlight page");
        ViewUtils.hide(highlightView);
    }
}
