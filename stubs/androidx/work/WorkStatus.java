// Stands in for WorkManager 1.0.0-alpha's androidx.work.WorkStatus.
package androidx.work;

import java.util.Set;

/**
 * Unlike WorkManager's, it holds no id or output data.
 */
public final class WorkStatus {
    private final State state;
    private final Set<String> tags;

    WorkStatus(State state, Set<String> tags) {
        this.state = state;
        this.tags = tags;
    }

    public State getState() { return state; }

    public Set<String> getTags() { return tags; }
}
