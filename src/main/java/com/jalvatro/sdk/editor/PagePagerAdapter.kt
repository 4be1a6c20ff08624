/*
 * Supplies a ViewPager with one PageSectionFragment per page, built from the adapter's own copy of
 * the page list plus the RTL flag and print info. setPrimaryItem records the fragment on screen,
 * which notifyDataSetChangedForCurrentPage needs, and the front cover's view. Because
 * getItemPosition returns POSITION_NONE, every fragment is rebuilt whenever notifyDataSetChanged
 * is called.
 */
package com.jalvatro.sdk.editor

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.model.PrintInfo

class PagePagerAdapter(
        fm: FragmentManager,
        data: List<Page>,
        private val isRTL: Boolean,
        private val printInfo: PrintInfo
) : FragmentStatePagerAdapter(fm) {

    private val pages = ArrayList<Page>()

    init {
        setData(data)
    }

    var currentFragment: PageSectionFragment? = null
        private set

    var frontCoverView: View? = null
        private set

    /**
     * Copies the list, so later changes to the caller's list are not seen until this runs again;
     * the caller must still notify the pager.
     */
    fun setData(data: List<Page>) {
        pages.clear()
        pages.addAll(data)
    }

    override fun getItem(position: Int): Fragment {
        val fragment = PageSectionFragment.newInstance(pages[position], isRTL, printInfo)
        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        if (currentFragment !== obj) {
            currentFragment = obj as PageSectionFragment?
        }
        if (pages[position].isFrontCover) {
            // Kept from the last time the front cover was primary; it is not cleared when another
            // page is shown.
            frontCoverView = (obj as Fragment).view
        }
        super.setPrimaryItem(container, position, obj)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return position.toString()
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun notifyDataSetChangedForCurrentPage(index: Int) {
        // Needs setPrimaryItem to have run first, or the non-null assertion throws.
        currentFragment!!.setPage(pages[index])
    }

    fun updateItem(pos: Int, nextPage: Page) {
        pages[pos] = nextPage
    }

}
