// Stands in for WorkManager 1.0.0-alpha's androidx.work.WorkManager: enqueued work runs its Worker on a
// background executor, in order within a chain, once its network constraint is met, and reports its
// state through LiveData. Work is not persisted across process restarts.
package androidx.work;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    /**
     * A single thread runs all work, unlike WorkManager's pool of several threads, so a chain
     * waiting here for its network holds back every chain enqueued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<UUID, WorkStatus> statuses = new HashMap<>();
    private final Map<UUID, MutableLiveData<WorkStatus>> byId = new HashMap<>();
    private final Map<String, MutableLiveData<List<WorkStatus>>> byTag = new HashMap<>();
    private final Map<String, List<WorkRequest>> unique = new HashMap<>();

    private WorkManager(Context context) { this.context = context.getApplicationContext(); }

    /** Called as the app's process starts (WorkManagerInitializer): each start has its own WorkManager. */
    public static synchronized void initialize(Context context) {
        instance = new WorkManager(context);
    }

    public static synchronized WorkManager getInstance() {
        if (instance == null) throw new IllegalStateException("WorkManager is not initialized");
        return instance;
    }

    public void enqueue(WorkRequest... work) { enqueue(Arrays.asList(work)); }

    public void enqueue(List<? extends WorkRequest> work) {
        for (WorkRequest request : work) enqueueChain(null, null, Arrays.asList(request));
    }

    public WorkContinuation beginWith(OneTimeWorkRequest... work) {
        return new WorkContinuation(this, null, null, Arrays.asList(work));
    }

    public WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest... work) {
        return new WorkContinuation(this, uniqueWorkName, policy, Arrays.asList(work));
    }

    public synchronized LiveData<WorkStatus> getStatusById(UUID id) {
        MutableLiveData<WorkStatus> data = byId.get(id);
        if (data == null) {
            data = new MutableLiveData<>();
            if (statuses.containsKey(id)) data.postValue(statuses.get(id));
            byId.put(id, data);
        }
        return data;
    }

    public synchronized LiveData<List<WorkStatus>> getStatusesByTag(String tag) {
        MutableLiveData<List<WorkStatus>> data = byTag.get(tag);
        if (data == null) {
            data = new MutableLiveData<>();
            data.postValue(withTag(tag));
            byTag.put(tag, data);
        }
        return data;
    }

    synchronized void enqueueChain(String uniqueName, ExistingWorkPolicy policy, List<WorkRequest> chain) {
        if (uniqueName != null) {
            List<WorkRequest> existing = unique.get(uniqueName);
            boolean pending = existing != null && !statuses.get(existing.get(existing.size() - 1).getId()).getState().isFinished();
            if (pending && policy == ExistingWorkPolicy.KEEP) return;
            if (pending && policy == ExistingWorkPolicy.REPLACE) {
                for (WorkRequest r : existing) {
                    if (!statuses.get(r.getId()).getState().isFinished()) setState(r, State.CANCELLED);
                }
            }
            // With APPEND the new chain just runs on its own, where WorkManager would run it after
            // the pending chain and fail it if that chain fails.
            unique.put(uniqueName, new ArrayList<>(chain));
        }
        for (WorkRequest r : chain) setState(r, State.ENQUEUED);
        final List<WorkRequest> work = new ArrayList<>(chain);
        executor.execute(() -> run(work));
    }

    private void run(List<WorkRequest> chain) {
        boolean failed = false;
        for (WorkRequest r : chain) {
            if (state(r) == State.CANCELLED) continue;
            if (failed) { setState(r, State.FAILED); continue; }
            State end;
            try {
                while (!constraintsMet(r.constraints)) Thread.sleep(1000);
                if (state(r) == State.CANCELLED) continue;
                setState(r, State.RUNNING);
                Worker worker = r.workerClass.newInstance();
                worker.setUp(context, r.inputData);
                // RETRY counts as failure here, with no backoff or rerun, where WorkManager would
                // schedule the work again.
                end = worker.doWork() == Worker.WorkerResult.SUCCESS ? State.SUCCEEDED : State.FAILED;
            } catch (Throwable t) {
                end = State.FAILED;
            }
            failed = end == State.FAILED;
            setState(r, end);
        }
    }

    /**
     * Only the network type is weighed, and only Wi-Fi counts as unmetered, where WorkManager also
     * checks its other constraints and asks the system whether the network is metered.
     */
    private boolean constraintsMet(Constraints constraints) {
        NetworkType type = constraints.getRequiredNetworkType();
        if (type == NetworkType.NOT_REQUIRED) return true;
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return false;
        return type != NetworkType.UNMETERED || info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private synchronized State state(WorkRequest r) { return statuses.get(r.getId()).getState(); }

    private synchronized void setState(WorkRequest r, State state) {
        WorkStatus status = new WorkStatus(state, r.tags);
        statuses.put(r.getId(), status);
        MutableLiveData<WorkStatus> data = byId.get(r.getId());
        if (data != null) data.postValue(status);
        for (String tag : r.tags) {
            MutableLiveData<List<WorkStatus>> tagged = byTag.get(tag);
            if (tagged != null) tagged.postValue(withTag(tag));
        }
    }

    private List<WorkStatus> withTag(String tag) {
        List<WorkStatus> list = new ArrayList<>();
        for (WorkStatus s : statuses.values()) if (s.getTags().contains(tag)) list.add(s);
        return list;
    }
}
