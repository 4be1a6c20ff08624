// Stands in for UMeng's common SDK (analytics set-up): the served jar's bytecode fails the JVM's
// verifier, and analytics is not rebuilt here; the log switch is kept and nothing is sent.
package com.umeng.commonsdk;

public class UMConfigure {
    private static boolean logEnabled;

    /**
     * Nothing reads the stored flag, so SDK logging never changes.
     */
    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }
}
