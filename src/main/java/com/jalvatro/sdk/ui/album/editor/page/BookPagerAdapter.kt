/*
 * Feeds a ViewPager one PageFragment per BookRepo.Page and keeps a reference to the fragment shown
 * as primary. Assigning pages calls notifyDataSetChanged. Because getItemPosition always returns
 * POSITION_NONE, the pager drops all current items and instantiates them again for the new list.
 */
package com.jalvatro.sdk.ui.album.editor.page

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import com.jalvatro.sdk.ui.album.editor.BookRepo

class BookPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

  var pages: List<BookRepo.Page> = arrayListOf()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun getCount(): Int {
    return pages.size
  }

  override fun getItemId(position: Int): Long {
    // FragmentPagerAdapter names fragments by this id, so a page keeping its id reuses its
    // existing fragment instead of calling getItem. Long.hashCode xors the high and low 32 bits,
    // so id 5 gives 5.
    return pages[position].id.hashCode().toLong()
  }

  override fun getItemPosition(`object`: Any): Int {
    return POSITION_NONE
  }

  override fun getItem(position: Int): Fragment {
    val fragment = PageFragment()
    val page = pages[position]
    // Each fragment gets only ids, in its arguments, and loads its page content from them.
    fragment.arguments = Bundle().apply { putLong("diy page id", page.id); putLong("diy album id", page.albumId) }
    return fragment
  }

  /**
   * Reading this before the pager picks a primary item throws
   * UninitializedPropertyAccessException.
   */
  lateinit var currentFragment : PageFragment

  override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
    // This guard keeps the first call from reading the unset field.
    if (::currentFragment.isInitialized) {
      if(currentFragment != `object`) {
        currentFragment = `object` as PageFragment
      }
    } else {
      currentFragment = `object` as PageFragment
    }

    super.setPrimaryItem(container, position, `object`)
  }
}
