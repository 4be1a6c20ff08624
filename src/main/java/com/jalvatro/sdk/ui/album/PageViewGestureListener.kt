/*
 * Turns GestureDetector callbacks into mode changes on a PageView: a tap on a decor selects it, a
 * long press puts it into edition mode, and in selection mode a tap or fling ends the selection or
 * deletes the decor. onDown records which part of the selected decor was touched in
 * editActionForSelectedDecor. onSingleTapUp then acts on that stored value, so it relies on onDown
 * having run first for the same gesture. Hit-testing always prefers the last matching decor in the
 * list.
 */
package com.jalvatro.sdk.ui.album

import android.view.GestureDetector
import android.view.MotionEvent

import com.jalvatro.sdk.ui.album.model.Decor

class PageViewGestureListener(private val pageView: PageView):GestureDetector.OnGestureListener {

    private var savedScale :Float ?=null
    private var savedRotation :Float ?=null

    override fun onShowPress(e: MotionEvent?) {}

    /**
     * Any non-null event is claimed with true whatever the mode, and that is the value
     * GestureDetector.onTouchEvent reports for the down event.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        if (e != null){
            when(pageView.mode){
                PageView.Mode.NORMAL_MODE -> {

                }
                PageView.Mode.SELECTION_MODE -> {
                    // With a decor selected, the touch point is turned into a select action for
                    // the later tap; with none selected, selection mode ends immediately.
                    pageView.selectDecor?.let {
                        pageView.editActionForSelectedDecor = it.getSelectAction(e.x,e.y)
                    } ?: run {
                        pageView.exitSelectionMode()
                    }
                }
                PageView.Mode.EDITION_MODE -> {

                }
            }
            return true
        }
       return false
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        if (e != null) {
            when(pageView.mode){
                PageView.Mode.NORMAL_MODE -> {
                    // Selects the hit decor and keeps its current scale and rotation; a tap on
                    // empty space falls through to return false.
                    tryCatchOneDecor(e)?.let {
                        pageView.enterSelectionMode(it)
                        savedScale = it.scale
                        savedRotation = it.rotation
                        return true
                    }
                }
                PageView.Mode.SELECTION_MODE -> {
                    pageView.selectDecor?.let {
                        // Acts on the action stored at touch-down: NONE ends the selection, DELETE
                        // removes the decor, redraws and ends it, and any other action leaves the
                        // selection in place while still consuming the tap.
                        when(pageView.editActionForSelectedDecor){
                            Decor.SelectAction.NONE -> pageView.exitSelectionMode()
                            Decor.SelectAction.DELETE -> {
                                pageView.decors.remove(it)
                                pageView.invalidate()
                                pageView.exitSelectionMode()
                            }
                            else -> {
                                //do nothing
                            }
                        }
                        return true
                    } ?: run {
                        pageView.exitSelectionMode()
                    }
                }
                PageView.Mode.EDITION_MODE -> {

                }
            }
        }
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        TODO()
    }

    /**
     * Only in normal mode does a long press on a decor enter edition mode; a null event yields
     * Unit through the elvis.
     */
    override fun onLongPress(e: MotionEvent?) =  e?.run {
        if (pageView.mode == PageView.Mode.NORMAL_MODE) {
            tryCatchOneDecor(this)?.let {
                pageView.enterEditionMode(it)
            }
        }
    }?:Unit

    /**
     * Needs both events; only selection mode reacts, dismissing the selection and consuming the
     * fling.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float):Boolean {
         return if (e1 == null || e2 == null) {
             false
         } else {
             when(pageView.mode) {
                 PageView.Mode.NORMAL_MODE -> {
                     false
                 }
                 PageView.Mode.SELECTION_MODE -> {
                     pageView.exitSelectionMode()
                     true
                 }
                 PageView.Mode.EDITION_MODE -> {
                     false
                 }
             }
         }
    }

    /**
     * Scans from the last decor to the first and returns the first whose isOnDecor accepts the
     * point, or null; with decors [A, B] both under the finger, B is returned.
     */
    private fun tryCatchOneDecor(e: MotionEvent): Decor? {
        return pageView.decors.reversed().firstOrNull {
            it.isOnDecor(e.x,e.y)
        }
    }

    /**
     * Clears the scale and rotation saved on selection, but only while the view is in normal mode;
     * other modes keep them.
     */
    fun onDone() {
        when(pageView.mode){
            PageView.Mode.NORMAL_MODE -> {
                savedRotation = null
                savedScale = null
            }
            PageView.Mode.SELECTION_MODE -> {

            }
            PageView.Mode.EDITION_MODE -> {
            }
        }
    }
}
