// Stands in for WorkManager 1.0.0-alpha's androidx.work.WorkContinuation: requests run one after another.
package androidx.work;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WorkContinuation {
    private final WorkManager workManager;
    private final String uniqueName;
    private final ExistingWorkPolicy policy;
    private final List<WorkRequest> chain = new ArrayList<>();

    WorkContinuation(WorkManager workManager, String uniqueName, ExistingWorkPolicy policy, List<? extends WorkRequest> first) {
        this.workManager = workManager;
        this.uniqueName = uniqueName;
        this.policy = policy;
        chain.addAll(first);
    }

    public WorkContinuation then(OneTimeWorkRequest... work) {
        // This stub adds to this continuation and returns it, while the library's then returns a
        // new continuation.
        chain.addAll(Arrays.asList(work));
        return this;
    }

    public void enqueue() { workManager.enqueueChain(uniqueName, policy, chain); }
}
