// Stands in for the paging library's PositionalDataSource (android.arch.paging, not served by any registry):
// rows addressed by position, as Room's LimitOffsetDataSource serves them.
package android.arch.paging;

import java.util.List;

public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {
    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize, boolean placeholdersEnabled) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        /** The rows from position on, out of totalCount rows in all. */
        public abstract void onResult(List<T> data, int position, int totalCount);
    }

    public abstract static class LoadRangeCallback<T> {
        public abstract void onResult(List<T> data);
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    /** The requested start, kept inside the data and moved back to the start of its page. */
    public static int computeInitialLoadPosition(LoadInitialParams params, int totalCount) {
        // This stub only keeps the start below totalCount. The library also moves the start back
        // by whole pages so that the initial load reaches the last row, so a start near the end
        // yields fewer rows here.
        int position = Math.max(0, Math.min(params.requestedStartPosition, totalCount - 1));
        return position / Math.max(1, params.pageSize) * Math.max(1, params.pageSize);
    }

    public static int computeInitialLoadSize(LoadInitialParams params, int initialLoadPosition, int totalCount) {
        return Math.min(totalCount - initialLoadPosition, params.requestedLoadSize);
    }
}
