// Stands in for WorkManager 1.0.0-alpha's androidx.work.WorkStatus.
package androidx.work;

import java.util.Set;
import java.util.UUID;

public final class WorkStatus {
    private final UUID id;
    private final State state;
    private final Data outputData;
    private final Set<String> tags;

    WorkStatus(UUID id, State state, Data outputData, Set<String> tags) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
        this.tags = tags;
    }

    public UUID getId() { return id; }

    public State getState() { return state; }

    public Data getOutputData() { return outputData; }

    public Set<String> getTags() { return tags; }
}
