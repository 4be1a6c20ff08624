/*
 * Java handle over a native growable list of pages, and each operation forwards the stored pointer
 * through JNI. Ownership and delete follow the same rules as TBCPPPage, and element access wraps
 * native pointers in TBCPPPage handles.
 */
package com.jalvatro.sdk.cpppagegenerator;

public class TBCPPPageVector {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected TBCPPPageVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TBCPPPageVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TBThemePageGenerator_WrapperJNI.delete_TBCPPPageVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TBCPPPageVector() {
    this(TBThemePageGenerator_WrapperJNI.new_TBCPPPageVector__SWIG_0(), true);
  }

  public TBCPPPageVector(long size) {
    this(TBThemePageGenerator_WrapperJNI.new_TBCPPPageVector__SWIG_1(size), true);
  }

  public long size() {
    return TBThemePageGenerator_WrapperJNI.TBCPPPageVector_size(swigCPtr, this);
  }

  public long capacity() {
    return TBThemePageGenerator_WrapperJNI.TBCPPPageVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    TBThemePageGenerator_WrapperJNI.TBCPPPageVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return TBThemePageGenerator_WrapperJNI.TBCPPPageVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    TBThemePageGenerator_WrapperJNI.TBCPPPageVector_clear(swigCPtr, this);
  }

  /**
   * A null page is passed as pointer 0, together with the page object itself.
   */
  public void add(TBCPPPage x) {
    TBThemePageGenerator_WrapperJNI.TBCPPPageVector_add(swigCPtr, this, TBCPPPage.getCPtr(x), x);
  }

  public TBCPPPage get(int i) {
    // The returned handle does not own the element, so deleting or finalizing it never frees
    // native memory held by the vector.
    return new TBCPPPage(TBThemePageGenerator_WrapperJNI.TBCPPPageVector_get(swigCPtr, this, i), false);
  }

  /**
   * As in add, val's pointer is passed along with the object, and a null val becomes pointer 0.
   */
  public void set(int i, TBCPPPage val) {
    TBThemePageGenerator_WrapperJNI.TBCPPPageVector_set(swigCPtr, this, i, TBCPPPage.getCPtr(val), val);
  }

}
