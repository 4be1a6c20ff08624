/*
 * Wraps a BookPagerAdapter as a mutable reference to its currentFragment property. It reports the
 * property's name, owning class and getter signature, and reads or writes the field on the given
 * receiver.
 */
package com.jalvatro.sdk.ui.album.editor.page

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class BookPagerAdapterSetPrimaryItem1(receiver: BookPagerAdapter)
  : MutablePropertyReference0(receiver) {
  override val name: String get() {
    return "currentFragment"
  }

  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinClass(BookPagerAdapter::class.java)
  }

  override fun getSignature(): String {
    return "getCurrentFragment()Lcom/jalvatro/sdk/ui/album/editor/page/PageFragment;"
  }

  override fun get(): Any? {
    return (receiver as BookPagerAdapter).currentFragment
  }

  /**
   * The cast throws ClassCastException for anything not a PageFragment, null included.
   */
  override fun set(value: Any?) {
    (receiver as BookPagerAdapter).currentFragment = value as PageFragment
  }
}
