/*
 * Inflates whatever layout resource id it was created with. newInstance stores the id in the
 * arguments Bundle and onCreate reads it back, so the layout is set only when the fragment is
 * built through newInstance.
 */
package com.jalvatro.app.screen.introduction

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class SampleSlide : Fragment() {
    /**
     * Stays 0 when no id was passed, and onCreateView inflates it as it stands.
     */
    private var layoutResId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments

        if (null != args) {
            if (args.containsKey(layoutResIdKey)) {
                layoutResId = args.getInt(layoutResIdKey)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private val layoutResIdKey = "layoutResId"

        fun newInstance(layoutResId: Int): SampleSlide {
            val sampleSlide = SampleSlide()

            val args = Bundle()
            args.putInt(layoutResIdKey, layoutResId)
            // Arguments are kept when the fragment is recreated, which a constructor parameter
            // would not be.
            sampleSlide.arguments = args

            return sampleSlide
        }
    }
}
