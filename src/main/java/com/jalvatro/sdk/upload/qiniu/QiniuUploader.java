/*
 * Wraps the Qiniu UploadManager behind UploaderInterface, sending each local file under the
 * caller's key with a token read once when the uploader is created. Completion and progress events
 * from the SDK are forwarded unchanged to the caller's UploaderCallback.
 */
package com.jalvatro.sdk.upload.qiniu;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.UpCancellationSignal;
import com.jalvatro.sdk.upload.UploaderCallback;
import com.jalvatro.sdk.upload.UploaderInterface;
import com.jalvatro.sdk.qiniu.QiNiuConf;

import org.json.JSONObject;

public class QiniuUploader implements UploaderInterface {
    UploadManager uploadManager = new UploadManager();
    /**
     * Read at construction, so a token refreshed later in QiNiuConf is not seen by an existing
     * instance.
     */
    String token = QiNiuConf.Companion.getInstance().getToken();

    @Override
    public void addFileToUploadList(String localFilePath, String key, final UploaderCallback callback) {
        // Each call starts its own upload; results arrive only through the callback, not as a
        // return value.
        uploadManager.put(localFilePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                        callback.complete(key, respInfo, jsonData);
                    }
                }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        callback.progress(key, percent);
                    }
                },
                        new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return false;
                    }
                }
        ));
    }
}
