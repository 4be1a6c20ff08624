// Stands in for the paging library's PagedList (android.arch.paging, not served by any registry): a list that
// starts with one load of its positional data source and, as it is read near its end, loads the next page on the
// fetch executor and appends it on the notify executor; reads at the ends report to the BoundaryCallback.
package android.arch.paging;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PagedList<T> extends AbstractList<T> {
    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final int initialLoadSizeHint;

        Config(int pageSize, int prefetchDistance, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int pageSize = -1, prefetchDistance = -1, initialLoadSizeHint = -1;

            public Builder setPageSize(int pageSize) { this.pageSize = pageSize; return this; }

            public Builder setPrefetchDistance(int prefetchDistance) { this.prefetchDistance = prefetchDistance; return this; }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) { this.initialLoadSizeHint = initialLoadSizeHint; return this; }

            public Config build() {
                if (pageSize < 1) throw new IllegalArgumentException("Page size must be a positive number");
                return new Config(pageSize, prefetchDistance < 0 ? pageSize : prefetchDistance,
                        initialLoadSizeHint < 0 ? pageSize * 3 : initialLoadSizeHint);
            }
        }
    }

    public abstract static class BoundaryCallback<T> {
        public void onZeroItemsLoaded() {}

        public void onItemAtFrontLoaded(T itemAtFront) {}

        public void onItemAtEndLoaded(T itemAtEnd) {}
    }

    public abstract static class Callback {
        public abstract void onInserted(int position, int count);
    }

    private final PositionalDataSource<T> dataSource;
    private final Config config;
    private final Executor fetchExecutor, notifyExecutor;
    private final BoundaryCallback<T> boundaryCallback;
    private final ArrayList<T> items = new ArrayList<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private boolean endReached, loading, leftFront, frontDispatched, endDispatched;
    private int lastIndex;

    /** Loads the first initialLoadSize rows on the calling thread. */
    PagedList(PositionalDataSource<T> dataSource, Config config, Executor fetchExecutor, Executor notifyExecutor,
              BoundaryCallback<T> boundaryCallback, final int initialLoadSize) {
        this.dataSource = dataSource;
        this.config = config;
        this.fetchExecutor = fetchExecutor;
        this.notifyExecutor = notifyExecutor;
        this.boundaryCallback = boundaryCallback;
        // Placeholders are always off here. The library's Config turns them on by default, and
        // size() then also counts rows that are not loaded yet.
        dataSource.loadInitial(new PositionalDataSource.LoadInitialParams(0, initialLoadSize, config.pageSize, false),
                new PositionalDataSource.LoadInitialCallback<T>() {
                    @Override public void onResult(List<T> data, int position, int totalCount) {
                        items.addAll(data);
                        endReached = items.size() >= totalCount;
                    }
                });
        if (items.isEmpty() && boundaryCallback != null) notifyExecutor.execute(boundaryCallback::onZeroItemsLoaded);
    }

    /** Reading an item is an access: it may load the next page. */
    @Override public T get(int index) {
        // Here reading an item loads pages. In the library, get only returns the item, and paging
        // is driven by loadAround, which its adapter calls from getItem.
        loadAround(index);
        return items.get(index);
    }

    @Override public int size() {
        return items.size();
    }

    List<T> snapshot() {
        return new ArrayList<>(items);
    }

    /**
     * This stub keeps a strong reference to the callback. The library holds these callbacks
     * weakly, and its addWeakCallback also takes the previous snapshot so that changes made in
     * between can be replayed.
     */
    public void addWeakCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeWeakCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void loadAround(int index) {
        lastIndex = index;
        if (index >= config.prefetchDistance) {
            leftFront = true;
        } else if (leftFront && !frontDispatched && boundaryCallback != null && !items.isEmpty()) {
            // the front is reached when reading comes back to it
            frontDispatched = true;
            final T first = items.get(0);
            notifyExecutor.execute(() -> boundaryCallback.onItemAtFrontLoaded(first));
        }
        if (index < items.size() - config.prefetchDistance) return;
        if (endReached) {
            if (!endDispatched && boundaryCallback != null && !items.isEmpty()) {
                endDispatched = true;
                final T last = items.get(items.size() - 1);
                notifyExecutor.execute(() -> boundaryCallback.onItemAtEndLoaded(last));
            }
            return;
        }
        if (loading) return;
        loading = true;
        final int start = items.size();
        fetchExecutor.execute(() -> {
            // an invalid source loads no more: its replacement list is on the way, and this one stays loading
            if (dataSource.isInvalid()) return;
            dataSource.loadRange(new PositionalDataSource.LoadRangeParams(start, config.pageSize),
                    new PositionalDataSource.LoadRangeCallback<T>() {
                        @Override public void onResult(final List<T> data) {
                            notifyExecutor.execute(() -> append(data));
                        }
                    });
        });
    }

    private void append(List<T> data) {
        loading = false;
        int start = items.size();
        items.addAll(data);
        if (data.size() < config.pageSize) endReached = true;
        if (!data.isEmpty()) {
            for (Callback callback : callbacks) callback.onInserted(start, data.size());
        }
        loadAround(lastIndex);
    }
}
