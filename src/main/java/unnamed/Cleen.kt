/*
 * Helpers that turn server timestamps into display strings and turn paging request status into
 * LiveData of ApiOperationState. They also route ApiResp results from an Rx Single into success or
 * failure callbacks, run blocks that report caught exceptions to Crashlytics, and switch an
 * activity into immersive mode. ApiResp counts as successful only when its result is "success";
 * any other result becomes an ApiException carrying the response message.
 */
package unnamed

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.runtime.PagingRequestHelper
import android.os.Build
import android.view.View
import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.data.net.ApiException
import com.jalvatro.sdk.data.net.ApiOperationState
import com.jalvatro.sdk.data.net.resp.ApiResp
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun dateOfServerSideDateString(date:String):Date{
    // Expects timestamps with milliseconds and a numeric zone offset such as +0000; input that
    // does not match makes parse throw ParseException.
    val serverSideDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    return serverSideDateFormat.parse(date)
}

fun parseServerSideDateString(date:String):String{
    // Output uses the device's default time zone, so the calendar day can differ from the
    // server's.
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateOfServerSideDateString(date))
}

fun parseServerSideDateStringDetail(date:String):String{
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(dateOfServerSideDateString(date))
}

/**
 * Checks request types in enum order and keeps only errors that have a message; falls back to a
 * placeholder if none has one.
 */
private fun PagingRequestHelper.StatusReport.firstErrorMessage():String{
    return    PagingRequestHelper.RequestType.values().mapNotNull {
        getErrorFor(it)?.message
    }.firstOrNull() ?: "<empty error message>"
}

fun PagingRequestHelper.createStatusLiveData(): LiveData<ApiOperationState> {
    val liveData = MutableLiveData<ApiOperationState>()
    // Every status report posts a new state, and a running request wins over an error; postValue
    // lets reports arrive on background threads.
    addListener { report ->
        when {
            report.hasRunning() -> liveData.postValue(ApiOperationState.LOADING)
            report.hasError() -> liveData.postValue(
                ApiOperationState.error(report.firstErrorMessage())
            )
            else -> liveData.postValue(ApiOperationState.LOADED)
        }
    }
    return liveData
}


fun ApiResp.isApiSuccess(): Boolean {
    // A null result counts as failure, as does any string other than "success".
    return (result != null) && result == "success"
}

fun ApiResp.apiErrorMessage(): String = message ?: "<empty error message>"

infix fun Any?.equals(another:Any?):Boolean{
    return this == another || (this!==null && this == another)
}

fun <T : ApiResp> apiAction(rxAction: Single<T>, success: (T) -> Unit, fail: (Throwable) -> Unit) {

    // Subscribes right away with no scheduler set here, so both callbacks run on whichever thread
    // the Single emits on.
    rxAction
            .subscribe(
                    {
                        if (it.isApiSuccess()) {
                            success(it)
                        } else {
                            fail(ApiException(it.apiErrorMessage()))
                        }
                    }
                    ,
                    {
                        fail(it)
                    }
            )
}

/**
 * Only Exception is caught, not Error; when no error callback is given, the exception is logged
 * and then dropped.
 */
inline fun safe(noinline error:((Throwable)->Unit)? = null,run:()->Unit){
    try {
        run()
    } catch (e:Exception){
        Crashlytics.logException(e)
        e.printStackTrace()
        error?.invoke(e)
    }
}

fun Activity.enterImmersiveMode(){

    // Starts from the current flags so flags that are already set stay set.
    var uiOptions = window.decorView.systemUiVisibility
    // already in sticky immersive mode
    if ((uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions) return

    uiOptions = uiOptions or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // hide status bar

    // The sticky flag is added only on API 18 and above; older versions just get fullscreen.
    window.decorView.systemUiVisibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }else{
                uiOptions
            }

}
