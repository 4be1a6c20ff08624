/*
 * Typed constants for a three-way comparison result whose integer values are read from the native
 * library when the class initializes. swigValue and swigToEnum convert between a constant and its
 * integer, and toString gives the constant's name.
 */
package com.jalvatro.sdk.cpppagegenerator;

public final class TBCPPComparisonResult {
  public final static TBCPPComparisonResult TBCPPComparisonResult_Ascending = new TBCPPComparisonResult("TBCPPComparisonResult_Ascending", TBThemePageGenerator_WrapperJNI.TBCPPComparisonResult_Ascending_get());
  public final static TBCPPComparisonResult TBCPPComparisonResult_Same = new TBCPPComparisonResult("TBCPPComparisonResult_Same", TBThemePageGenerator_WrapperJNI.TBCPPComparisonResult_Same_get());
  public final static TBCPPComparisonResult TBCPPComparisonResult_Descending = new TBCPPComparisonResult("TBCPPComparisonResult_Descending", TBThemePageGenerator_WrapperJNI.TBCPPComparisonResult_Descending_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Takes the fast path when the value equals its own array index; otherwise it scans all three
   * constants. For example, a value of 5 fails the bounds check and falls to the scan, which
   * throws if no constant matches.
   */
  public static TBCPPComparisonResult swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TBCPPComparisonResult.class + " with value " + swigValue);
  }

  private TBCPPComparisonResult(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets swigNext one past the given value, so a following name-only constructor would number on
   * from it.
   */
  private TBCPPComparisonResult(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TBCPPComparisonResult(String swigName, TBCPPComparisonResult swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TBCPPComparisonResult[] swigValues = { TBCPPComparisonResult_Ascending, TBCPPComparisonResult_Same, TBCPPComparisonResult_Descending };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
