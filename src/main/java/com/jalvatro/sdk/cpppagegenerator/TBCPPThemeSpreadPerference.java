/*
 * An int-backed enumeration of three theme spread preferences. The first value comes from the
 * native library, and each of the others is one more than the one before it. Static fields
 * initialize in textual order, so the constants exist before swigValues collects them. The later
 * reset of swigNext to 0 happens only after every value is fixed.
 */
package com.jalvatro.sdk.cpppagegenerator;

public final class TBCPPThemeSpreadPerference {
  public final static TBCPPThemeSpreadPerference TBCPPThemeSpreadPerference_AllStd = new TBCPPThemeSpreadPerference("TBCPPThemeSpreadPerference_AllStd", TBThemePageGenerator_WrapperJNI.TBCPPThemeSpreadPerference_AllStd_get());
  public final static TBCPPThemeSpreadPerference TBCPPThemeSpreadPerference_AllSpread = new TBCPPThemeSpreadPerference("TBCPPThemeSpreadPerference_AllSpread");
  public final static TBCPPThemeSpreadPerference TBCPPThemeSpreadPerference_BothStdAndSpread = new TBCPPThemeSpreadPerference("TBCPPThemeSpreadPerference_BothStdAndSpread");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TBCPPThemeSpreadPerference swigToEnum(int swigValue) {
    // This is the fast path for when values equal array indexes. Example: if the native value is
    // 5, the constants are 5, 6 and 7; index 5 is out of range, and the linear scan finds AllStd.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TBCPPThemeSpreadPerference.class + " with value " + swigValue);
  }

  private TBCPPThemeSpreadPerference(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TBCPPThemeSpreadPerference(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TBCPPThemeSpreadPerference(String swigName, TBCPPThemeSpreadPerference swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static TBCPPThemeSpreadPerference[] swigValues = { TBCPPThemeSpreadPerference_AllStd, TBCPPThemeSpreadPerference_AllSpread, TBCPPThemeSpreadPerference_BothStdAndSpread };
  private static int swigNext = 0;
}
