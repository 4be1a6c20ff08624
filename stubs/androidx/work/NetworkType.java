// Stands in for WorkManager 1.0.0-alpha's androidx.work.NetworkType.
package androidx.work;

/**
 * The library also has NOT_ROAMING and METERED.
 */
public enum NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED }
