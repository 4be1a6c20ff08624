package com.jalvatro.sdk.commonutils;

import static org.junit.Assert.assertEquals;

import com.jalvatro.sdk.commonutils.ext.ExtKt;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

public class CommonUtilsTest {
    @Test
    public void md5IsTheLowerCaseHexDigestOfTheValue() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.INSTANCE.md5("abc"));
    }

    @Test
    public void asPatternFormatsTheDateInThePattern() {
        GregorianCalendar date = new GregorianCalendar(2018, Calendar.MARCH, 5, 7, 8, 9);
        assertEquals("2018-03-05 07:08:09", ExtKt.asPattern(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
