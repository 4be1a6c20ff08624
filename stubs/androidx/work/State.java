// Stands in for WorkManager 1.0.0-alpha's androidx.work.State.
package androidx.work;

public enum State {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

    public boolean isFinished() { return this == SUCCEEDED || this == FAILED || this == CANCELLED; }
}
