/*
 * Finds the viewpager inside the container on every touch and returns whether that pager consumed
 * the forwarded event.
 */
package com.jalvatro.sdk.editor

import android.view.MotionEvent
import android.view.View
import com.jalvatro.sdk.R

/**
 * 将容器收到的触摸事件全部转发给Viewpager
 */
class ViewPagerTouchListener(private val pageContainer: View) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return pageContainer.findViewById<PageViewPager>(R.id.viewpager).dispatchTouchEvent(event)
    }
}
