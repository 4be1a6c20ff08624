/*
 * Divides numbers of any boxed type through BigDecimal, and truncates them to int.
 */
package com.jalvatro.sdk.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic for layout and print sizes (Kotlin and Java callers pass ints, floats and doubles).
 */
public class Arith {
    private static final int DIV_SCALE = 10;

    public static double div(Number v1, Number v2) {
        // Going through toString keeps 0.1f as 0.1 rather than its binary expansion. Quotients
        // round half up at 10 places, so 1/3 gives 0.3333333333, and a zero divisor throws.
        return new BigDecimal(v1.toString()).divide(new BigDecimal(v2.toString()), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static int intValue(Number v) {
        return v.intValue();
    }
}
