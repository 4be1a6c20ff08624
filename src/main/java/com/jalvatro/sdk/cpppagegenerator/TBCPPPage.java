/*
 * Java handle for one native page record holding front-page and spread flags, an ID, and user
 * image and text slot counts. Each accessor forwards the stored pointer to the native side. The
 * ownership flag decides whether delete frees the record, and after delete the stored pointer is
 * zero.
 */
package com.jalvatro.sdk.cpppagegenerator;

public class TBCPPPage {
  /**
   * True only when this handle must free the native record; handles from TBCPPPageVector.get are
   * created with false.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected TBCPPPage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TBCPPPage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before freeing, so a repeat call or a later finalize cannot free
   * twice. The pointer is zeroed even when the record is not owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TBThemePageGenerator_WrapperJNI.delete_TBCPPPage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIsFrontPageLayout(boolean value) {
    TBThemePageGenerator_WrapperJNI.TBCPPPage_isFrontPageLayout_set(swigCPtr, this, value);
  }

  public boolean getIsFrontPageLayout() {
    return TBThemePageGenerator_WrapperJNI.TBCPPPage_isFrontPageLayout_get(swigCPtr, this);
  }

  public void setIsSpread(boolean value) {
    TBThemePageGenerator_WrapperJNI.TBCPPPage_isSpread_set(swigCPtr, this, value);
  }

  public boolean getIsSpread() {
    return TBThemePageGenerator_WrapperJNI.TBCPPPage_isSpread_get(swigCPtr, this);
  }

  public void setID(long value) {
    TBThemePageGenerator_WrapperJNI.TBCPPPage_ID_set(swigCPtr, this, value);
  }

  public long getID() {
    return TBThemePageGenerator_WrapperJNI.TBCPPPage_ID_get(swigCPtr, this);
  }

  public void setNumberOfUserImageSlots(int value) {
    TBThemePageGenerator_WrapperJNI.TBCPPPage_numberOfUserImageSlots_set(swigCPtr, this, value);
  }

  public int getNumberOfUserImageSlots() {
    return TBThemePageGenerator_WrapperJNI.TBCPPPage_numberOfUserImageSlots_get(swigCPtr, this);
  }

  public void setNumberOfUserTextSlots(int value) {
    TBThemePageGenerator_WrapperJNI.TBCPPPage_numberOfUserTextSlots_set(swigCPtr, this, value);
  }

  public int getNumberOfUserTextSlots() {
    return TBThemePageGenerator_WrapperJNI.TBCPPPage_numberOfUserTextSlots_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native page that this handle owns.
   */
  public TBCPPPage() {
    this(TBThemePageGenerator_WrapperJNI.new_TBCPPPage(), true);
  }

}
