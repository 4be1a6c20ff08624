// Stands in for WorkManager 1.0.0-alpha's androidx.work.ExistingWorkPolicy.
package androidx.work;

/**
 * The library also has APPEND, which chains new work after pending work.
 */
public enum ExistingWorkPolicy { REPLACE, KEEP }
