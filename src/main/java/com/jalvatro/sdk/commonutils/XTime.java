/*
 * Named stopwatch kept in static maps shared by every caller. start records a tag's start time in
 * an insertion-ordered map and returns the tag's position there. end turns that into elapsed
 * milliseconds stored per tag. endAndLog ends a tag only if it has no cost yet, then logs its end
 * time and cost through Timber.
 */
package com.jalvatro.sdk.commonutils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class XTime {
    private static final Map<String, Long> timeStamps = new LinkedHashMap<String, Long>();
    private static final Map<String, Long> costRecords = new HashMap<String, Long>();

    public static int start(String tag) {
        Date d = new Date();
        long start = d.getTime();
        Timber.i("[" + tag + "]" + " start at : " + d);

        timeStamps.put(tag, start);
        // Index comes from the insertion order of the tags, so a saved index keeps pointing to its
        // tag as more tags are added.
        return new ArrayList<String>(timeStamps.keySet()).indexOf(tag);
    }

    public static long end(int index) {
        String tag = new ArrayList<String>(timeStamps.keySet()).get(index);
        return end(tag);
    }

    public static long end(String tag) {
        Date d = new Date();
        // A tag that was never started has no entry here, so unboxing null throws
        // NullPointerException.
        long start = timeStamps.get(tag);

        long end = d.getTime();

        long cost = end - start;
        costRecords.put(tag, cost);

        return cost;
    }

    private static boolean isEnd(int index) {
        String tag = new ArrayList<String>(timeStamps.keySet()).get(index);
        return isEnd(tag);
    }

    private static boolean isEnd(String tag) {
        return new ArrayList<String>(costRecords.keySet()).contains(tag);
    }

    public static void endAndLog(int index) {
        // Ends by index first; the String overload then finds the cost already recorded and only
        // logs it.
        if (!isEnd(index))
            end(index);

        String tag = new ArrayList<String>(timeStamps.keySet()).get(index);
        endAndLog(tag);
    }

    public static void endAndLog(String tag) {
        // Once any cost is recorded for a tag, later calls log that stored cost without measuring
        // again, even after a restart.
        if (!isEnd(tag))
            end(tag);

        Date d = new Date();
        Timber.i("[" + tag + "]" + " end at : " + d);
        long cost = costRecords.get(tag);
        Timber.i("[" + tag + "]" + " spent : " + milliSeconds(cost));
    }

    /*
     * conversion utils
     * */
    public static String seconds(long cost) {
        // Divides as a float, so 1500 gives "1.5s".
        float costInSecond = cost / 1000.0f;
        return (costInSecond + "s");
    }

    public static String milliSeconds(long cost) {
        return (cost + "ms");
    }
}
