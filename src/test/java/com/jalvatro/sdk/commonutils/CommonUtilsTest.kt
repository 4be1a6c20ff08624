package com.jalvatro.sdk.commonutils

import com.jalvatro.sdk.commonutils.ext.asPattern
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar

class CommonUtilsTest {
    @Test
    fun md5IsTheLowerCaseHexDigestOfTheValue() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5("abc"))
    }

    @Test
    fun asPatternFormatsTheDateInThePattern() {
        val date = GregorianCalendar(2018, Calendar.MARCH, 5, 7, 8, 9).time
        assertEquals("2018-03-05 07:08:09", date.asPattern("yyyy-MM-dd HH:mm:ss"))
    }
}
