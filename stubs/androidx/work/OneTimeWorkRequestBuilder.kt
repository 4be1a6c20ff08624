// Stands in for WorkManager 1.0.0-alpha's work-runtime-ktx OneTimeWorkRequestBuilder.
package androidx.work

inline fun <reified W : Worker> OneTimeWorkRequestBuilder() = OneTimeWorkRequest.Builder(W::class.java)
