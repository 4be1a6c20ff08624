// Stands in for the paging library's LivePagedListBuilder (android.arch.paging, not served by any registry): a
// LiveData that builds a PagedList from a fresh data source, and builds it again when that source is invalidated.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
    private PagedList.BoundaryCallback<Value> boundaryCallback;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public LivePagedListBuilder<Key, Value> setFetchExecutor(Executor fetchExecutor) {
        this.fetchExecutor = fetchExecutor;
        return this;
    }

    public LivePagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        return new ComputableLiveData<PagedList<Value>>(fetchExecutor) {
            private DataSource<Key, Value> dataSource;
            private PagedList<Value> list;
            private final DataSource.InvalidatedCallback onInvalidated = this::invalidate;

            @SuppressWarnings("unchecked")
            @Override protected PagedList<Value> compute() {
                // a rebuilt list loads at least as many rows as the one it replaces
                int initialLoadSize = Math.max(config.initialLoadSizeHint, list == null ? 0 : list.size());
                do {
                    if (dataSource != null) dataSource.removeInvalidatedCallback(onInvalidated);
                    dataSource = dataSourceFactory.create();
                    dataSource.addInvalidatedCallback(onInvalidated);
                    // This list always starts at position 0. The library's builder instead takes
                    // the old list's last key as the initial key, so loading starts around where
                    // reading left off.
                    list = new PagedList<>((PositionalDataSource<Value>) dataSource, config, fetchExecutor,
                            ArchTaskExecutor.getMainThreadExecutor(), boundaryCallback, initialLoadSize);
                } while (dataSource.isInvalid());
                return list;
            }
        }.getLiveData();
    }
}
