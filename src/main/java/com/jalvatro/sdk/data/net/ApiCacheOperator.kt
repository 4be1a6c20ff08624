/*
 * Loads a resource cache-first and publishes ApiOperation states through one MediatorLiveData.
 * execute() posts loading, reads loadFromDb once and, on the disk executor, asks shouldFetch; if
 * that is false, the cached stream is published as success. Otherwise createCall runs while db
 * values are posted as loading. A valid body is saved and then reloaded from the database, an
 * invalid one becomes an error, and a failed call re-emits cached values as errors.
 */
package com.jalvatro.sdk.data.net

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer
import com.jalvatro.sdk.data.model.ApiStatus
import com.jalvatro.sdk.data.net.calladapter.NetResp
import com.jalvatro.sdk.data.net.resp.ApiResp
import com.jalvatro.sdk.job.TBExecutors
import timber.log.Timber
import unnamed.apiErrorMessage
import unnamed.equals

abstract class ApiCacheOperator<ResourceType, ResponseType : ApiResp> {
    /**
     * Set only by userSource, so reset detaches just the last success stream, not the sources
     * added during a fetch.
     */
    private var source: LiveData<ResourceType>? = null
    internal val result = MediatorLiveData<ApiOperation<ResourceType>>()

    private fun load() {
        Timber.i("loading network resource....")
        result.postValue(ApiOperation.loading())
        val data = loadFromDb()
        result.addSource(data, object : Observer<ResourceType> {
            override fun onChanged(o: ResourceType?) {
                // Removing the source first makes this a one-shot read, so later db emissions
                // don't rerun the fetch decision.
                result.removeSource(data)
                Timber.i("load from db: $o")
                // shouldFetch runs on the disk executor, then each branch hops back to the main
                // thread because MediatorLiveData.addSource must be called there.
                TBExecutors.diskIO.execute {
                    if (shouldFetch(o)) {
                        Timber.i("fetch fresh data")
                        TBExecutors.mainThread.execute { fetchFromNetwork(data) }
                    } else {
                        Timber.w("skip fetch fresh data")
                        TBExecutors.mainThread.execute { userSource(data) }
                    }
                }
            }
        })
    }

    internal fun userSource(source: LiveData<ResourceType>) {
        this.source = source
        result.addSource(source) { o -> setValue(ApiOperation.success(o)) }
    }

    internal fun setValue(newValue: ApiOperation<out ResourceType>) {
        // Posts when the value differs, or when it is a success that the subclass wants re-posted
        // even though it is equal.
        if (!result.value.equals(newValue)
                || newValue.status == ApiStatus.SUCCESS && shouldPostSuccess(newValue.data)) {
            Timber.i(" post value $newValue")
            result.postValue(newValue)
        }
    }

    internal fun fetchFromNetwork(dbSource: LiveData<ResourceType>) {
        Timber.i("fetch from network")
        val data = createCall()
        result.addSource(dbSource) { o ->
            Timber.i("receive data from value")
            setValue(ApiOperation.loading(o))
        }
        result.addSource(data) { resp ->
            resp?.let {
                // Both sources are removed first, so only the first non-null response counts and
                // db values stop being posted as loading.
                result.removeSource(data)
                result.removeSource(dbSource)
                if (it.isSuccessful) {
                    it.body!!.let {
                        if (validateApiResp(it)) {
                            Timber.i("fetch data from network success")
                            TBExecutors.diskIO.execute {
                                Timber.i("cache network resource to value")
                                saveCallResult(it)
                                // Reloading from the database after saving means the success value
                                // always comes from the cache.
                                TBExecutors.mainThread.execute { userSource(loadFromDb()) }
                            }
                        } else {
                            setValue(ApiOperation.error(it.apiErrorMessage()))
                        }
                    }
                } else {
                    Timber.e("${it.errorMessage}")
                    onFetchFailed()
                    // On failure the db source is re-added, so each cached value is posted as an
                    // error that carries it.
                    result.addSource(dbSource) { o ->
                        Timber.w("receive old data from db $o")
                        setValue(ApiOperation.error(it.errorMessage, o))
                    }
                }
            }
        }
    }

    fun execute(): LiveData<ApiOperation<ResourceType>> {
        load()
        return asLiveData()
    }

    fun reset() {
        source?.let { result.removeSource(it) }
    }

    private fun asLiveData(): LiveData<ApiOperation<ResourceType>> {
        return result
    }
    open fun onFetchFailed() {}

    protected abstract fun saveCallResult(response: ResponseType)
    protected abstract fun shouldFetch(resource: ResourceType?): Boolean
    protected abstract fun shouldPostSuccess(data: ResourceType?): Boolean
    protected abstract fun loadFromDb(): LiveData<ResourceType>
    protected abstract fun createCall(): LiveData<NetResp<ResponseType>>
    protected abstract fun validateApiResp(apiResp: ResponseType): Boolean
}
