/*
 * Single entry point that asks the native page generator for a page list, built from slot limits,
 * page-count limits and spread settings plus candidate standard and spread page vectors.
 */
package com.jalvatro.sdk.cpppagegenerator;

public class TBThemePageGenerator_Wrapper {

  /**
   * The returned vector is owned by the caller's handle. A null spreadPreference throws
   * NullPointerException before the native call, while null page vectors pass pointer 0.
   */
  public static TBCPPPageVector generatePages(int minImageSlotsPerPage, int maxImageSlotsPerPage, boolean isStdTheme, int minTextSlotsPerPage, int maxTextSlotsPerPage, int minTextSlotsPerSpread, int maxTextSlotsPerSpread, int minPages, int maxPages, boolean breakTheme25PagesOn2Spreads, boolean useImageRowCounts, int[] imageRowCounts, TBCPPPageVector stdPages, TBCPPPageVector spreadPages, TBCPPThemeSpreadPreference spreadPreference) {
    return new TBCPPPageVector(TBThemePageGenerator_WrapperJNI.generatePages(minImageSlotsPerPage, maxImageSlotsPerPage, isStdTheme, minTextSlotsPerPage, maxTextSlotsPerPage, minTextSlotsPerSpread, maxTextSlotsPerSpread, minPages, maxPages, breakTheme25PagesOn2Spreads, useImageRowCounts, imageRowCounts, TBCPPPageVector.getCPtr(stdPages), stdPages, TBCPPPageVector.getCPtr(spreadPages), spreadPages, spreadPreference.swigValue()), true);
  }

}
