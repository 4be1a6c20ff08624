/*
 * Declares the native functions behind every page, vector, enum and generator wrapper in this
 * package, each taking raw pointers as longs. The native library must be loaded before the first
 * call, or an UnsatisfiedLinkError is thrown. That includes the point where the enum classes
 * initialize, since their constants call getters here.
 */
package com.jalvatro.sdk.cpppagegenerator;

public class TBThemePageGenerator_WrapperJNI {

  /**
   * Returns a pointer to a newly allocated page; the matching delete_TBCPPPage frees it.
   */
  public final static native long new_TBCPPPage();
  public final static native void delete_TBCPPPage(long jarg1);
  /**
   * Each object passed beside its pointer stays reachable for the call, so its finalizer cannot
   * free the native memory while native code uses it.
   */
  public final static native void TBCPPPage_isFrontPageLayout_set(long jarg1, TBCPPPage jarg1_, boolean jarg2);
  public final static native boolean TBCPPPage_isFrontPageLayout_get(long jarg1, TBCPPPage jarg1_);
  public final static native void TBCPPPage_isSpread_set(long jarg1, TBCPPPage jarg1_, boolean jarg2);
  public final static native boolean TBCPPPage_isSpread_get(long jarg1, TBCPPPage jarg1_);
  public final static native void TBCPPPage_ID_set(long jarg1, TBCPPPage jarg1_, long jarg2);
  public final static native long TBCPPPage_ID_get(long jarg1, TBCPPPage jarg1_);
  public final static native void TBCPPPage_numberOfUserImageSlots_set(long jarg1, TBCPPPage jarg1_, int jarg2);
  public final static native int TBCPPPage_numberOfUserImageSlots_get(long jarg1, TBCPPPage jarg1_);
  public final static native void TBCPPPage_numberOfUserTextSlots_set(long jarg1, TBCPPPage jarg1_, int jarg2);
  public final static native int TBCPPPage_numberOfUserTextSlots_get(long jarg1, TBCPPPage jarg1_);
  public final static native int TBCPPComparisonResult_Ascending_get();
  public final static native int TBCPPComparisonResult_Same_get();
  public final static native int TBCPPComparisonResult_Descending_get();
  /**
   * Arguments follow generatePages in TBThemePageGenerator_Wrapper one for one. Each vector is
   * passed as a pointer and object pair, and the spread preference as its integer value.
   */
  public final static native long generatePages(int jarg1, int jarg2, boolean jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9, boolean jarg10, boolean jarg11, int[] jarg12, long jarg13, TBCPPPageVector jarg13_, long jarg14, TBCPPPageVector jarg14_, int jarg15);
  public final static native long new_TBCPPPageVector__SWIG_0();
  public final static native long new_TBCPPPageVector__SWIG_1(long jarg1);
  public final static native void delete_TBCPPPageVector(long jarg1);
  public final static native long TBCPPPageVector_size(long jarg1, TBCPPPageVector jarg1_);
  public final static native long TBCPPPageVector_capacity(long jarg1, TBCPPPageVector jarg1_);
  public final static native void TBCPPPageVector_reserve(long jarg1, TBCPPPageVector jarg1_, long jarg2);
  public final static native boolean TBCPPPageVector_isEmpty(long jarg1, TBCPPPageVector jarg1_);
  public final static native void TBCPPPageVector_clear(long jarg1, TBCPPPageVector jarg1_);
  public final static native void TBCPPPageVector_add(long jarg1, TBCPPPageVector jarg1_, long jarg2, TBCPPPage jarg2_);
  /**
   * Returns the element's pointer, which TBCPPPageVector.get wraps without taking ownership.
   */
  public final static native long TBCPPPageVector_get(long jarg1, TBCPPPageVector jarg1_, int jarg2);
  public final static native void TBCPPPageVector_set(long jarg1, TBCPPPageVector jarg1_, int jarg2, long jarg3, TBCPPPage jarg3_);
  public final static native int TBCPPThemeSpreadPerference_AllStd_get();
}
