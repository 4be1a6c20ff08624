// Stands in for WorkManager 1.0.0-alpha's androidx.work.OneTimeWorkRequest.
package androidx.work;

import java.util.HashSet;
import java.util.Set;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Class<? extends Worker> workerClass, Data inputData, Constraints constraints, Set<String> tags) {
        super(workerClass, inputData, constraints, tags);
    }

    public static final class Builder extends WorkRequest.Builder<Builder, OneTimeWorkRequest> {
        public Builder(Class<? extends Worker> workerClass) { super(workerClass); }

        @Override
        Builder self() { return this; }

        @Override
        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass, inputData, constraints, new HashSet<>(tags));
        }
    }
}
