// Stands in for PagingRequestHelper (android.arch.paging.runtime, not served by any registry): the request types,
// the status report of all types and its listeners.
package android.arch.paging.runtime;

import java.util.EnumMap;

public class PagingRequestHelper {
    public enum RequestType { INITIAL, BEFORE, AFTER }

    public interface Listener {
        void onStatusChange(StatusReport report);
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

    /** Nothing runs requests through the helper here, so a listener never hears a change. */
    public boolean addListener(Listener listener) {
        // The listener is not even stored. The library's helper keeps it and reports each status
        // change to it.
        return true;
    }
}
