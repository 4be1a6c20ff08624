/*
 * Typed constants for how a theme mixes standard and spread pages. Only the first value is read
 * from the native library; the other two are numbered on from it. swigToEnum maps an integer back
 * to its constant.
 */
package com.jalvatro.sdk.cpppagegenerator;

public final class TBCPPThemeSpreadPreference {
  /**
   * If the native getter returns n, the constructor sets swigNext to n+1, so ALL_SPREAD gets n+1
   * and BOTH_STD_AND_SPREAD gets n+2.
   */
  public final static TBCPPThemeSpreadPreference TBCPP_THEME_SPREAD_PREFERENCE___ALL_STD = new TBCPPThemeSpreadPreference("TBCPP_THEME_SPREAD_PREFERENCE___ALL_STD", TBThemePageGenerator_WrapperJNI.TBCPPThemeSpreadPerference_AllStd_get());
  public final static TBCPPThemeSpreadPreference TBCPP_THEME_SPREAD_PERFERENCE___ALL_SPREAD = new TBCPPThemeSpreadPreference("TBCPP_THEME_SPREAD_PERFERENCE___ALL_SPREAD");
  public final static TBCPPThemeSpreadPreference TBCPP_THEME_SPREAD_PERFERENCE___BOTH_STD_AND_SPREAD = new TBCPPThemeSpreadPreference("TBCPP_THEME_SPREAD_PERFERENCE___BOTH_STD_AND_SPREAD");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TBCPPThemeSpreadPreference swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TBCPPThemeSpreadPreference.class + " with value " + swigValue);
  }

  private TBCPPThemeSpreadPreference(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TBCPPThemeSpreadPreference(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TBCPPThemeSpreadPreference(String swigName, TBCPPThemeSpreadPreference swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static initializers run in textual order, so the three constants already exist when this array
   * is built. The zero below is assigned only after their numbering is done.
   */
  private static TBCPPThemeSpreadPreference[] swigValues = { TBCPP_THEME_SPREAD_PREFERENCE___ALL_STD, TBCPP_THEME_SPREAD_PERFERENCE___ALL_SPREAD, TBCPP_THEME_SPREAD_PERFERENCE___BOTH_STD_AND_SPREAD };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
