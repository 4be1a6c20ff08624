/*
 * Receives the upload progress for each key as a percentage, then the completion with the Qiniu
 * ResponseInfo and the JSON response.
 */
package com.jalvatro.sdk.upload;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UploaderCallback {

    void progress(String key, double percent);

    void complete(String key, ResponseInfo info, JSONObject response);

}
