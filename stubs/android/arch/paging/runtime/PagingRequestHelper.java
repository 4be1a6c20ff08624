// Stands in for PagingRequestHelper (android.arch.paging.runtime, not served by any registry): runs at most one
// request of each type at a time and reports the state of all types to its listeners.
package android.arch.paging.runtime;

import java.util.EnumMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PagingRequestHelper {
    public enum RequestType { INITIAL, BEFORE, AFTER }

    public interface Listener {
        void onStatusChange(StatusReport report);
    }

    public interface Request {
        void run(Callback callback);

        interface Callback {
            void recordSuccess();

            void recordFailure(Throwable throwable);
        }
    }

    public static final class StatusReport {
        private final EnumMap<RequestType, Boolean> running;
        private final EnumMap<RequestType, Throwable> errors;

        StatusReport(EnumMap<RequestType, Boolean> running, EnumMap<RequestType, Throwable> errors) {
            this.running = running;
            this.errors = errors;
        }

        public boolean hasRunning() {
            return running.containsValue(true);
        }

        public boolean hasError() {
            return !errors.isEmpty();
        }

        public Throwable getErrorFor(RequestType type) {
            return errors.get(type);
        }
    }

    private final Executor retryExecutor;
    private final EnumMap<RequestType, Boolean> running = new EnumMap<>(RequestType.class);
    private final EnumMap<RequestType, Throwable> errors = new EnumMap<>(RequestType.class);
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public PagingRequestHelper(Executor retryExecutor) {
        this.retryExecutor = retryExecutor;
    }

    public boolean addListener(Listener listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(Listener listener) {
        return listeners.remove(listener);
    }

    /** Runs the request on the helper's executor unless one of the same type is running; true if started. */
    public boolean runIfNotRunning(final RequestType type, final Request request) {
        synchronized (this) {
            if (Boolean.TRUE.equals(running.get(type))) return false;
            running.put(type, true);
            errors.remove(type);
        }
        dispatch();
        retryExecutor.execute(() -> request.run(new Request.Callback() {
            @Override public void recordSuccess() { finish(type, null); }

            @Override public void recordFailure(Throwable throwable) { finish(type, throwable); }
        }));
        return true;
    }

    private void finish(RequestType type, Throwable error) {
        synchronized (this) {
            running.put(type, false);
            if (error != null) errors.put(type, error);
        }
        dispatch();
    }

    private void dispatch() {
        StatusReport report;
        synchronized (this) {
            report = new StatusReport(new EnumMap<>(running), new EnumMap<>(errors));
        }
        for (Listener listener : listeners) listener.onStatusChange(report);
    }
}
