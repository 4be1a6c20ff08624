// Stands in for WorkManager 1.0.0-alpha's androidx.work.WorkRequest.
package androidx.work;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    private final UUID id = UUID.randomUUID();
    final Class<? extends Worker> workerClass;
    final Data inputData;
    final Constraints constraints;
    final Set<String> tags;

    WorkRequest(Class<? extends Worker> workerClass, Data inputData, Constraints constraints, Set<String> tags) {
        this.workerClass = workerClass;
        this.inputData = inputData;
        this.constraints = constraints;
        this.tags = tags;
    }

    public UUID getId() { return id; }

    public abstract static class Builder<B extends Builder<B, W>, W extends WorkRequest> {
        final Class<? extends Worker> workerClass;
        Data inputData = Data.EMPTY;
        Constraints constraints = Constraints.NONE;
        final Set<String> tags = new HashSet<>();

        Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
            tags.add(workerClass.getName());
        }

        abstract B self();

        public B addTag(String tag) { tags.add(tag); return self(); }

        public B setInputData(Data inputData) { this.inputData = inputData; return self(); }

        public B setConstraints(Constraints constraints) { this.constraints = constraints; return self(); }

        public abstract W build();
    }
}
