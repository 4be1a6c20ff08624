// Stands in for Google Analytics' ExceptionReporter: logs the crash description, then hands the crash on.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler handler;
    /**
     * Null until set in this stub, whereas the library's reporter starts out with a
     * StandardExceptionParser, so its getExceptionParser is not null before a set.
     */
    private ExceptionParser exceptionParser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler handler, Context context) {
        this.tracker = tracker;
        this.handler = handler;
    }

    public ExceptionParser getExceptionParser() { return exceptionParser; }

    public void setExceptionParser(ExceptionParser exceptionParser) { this.exceptionParser = exceptionParser; }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<>();
        hit.put("exception", exceptionParser != null ? exceptionParser.getDescription(thread.getName(), throwable) : throwable.toString());
        tracker.send(hit);
        if (handler != null) handler.uncaughtException(thread, throwable);
    }
}
