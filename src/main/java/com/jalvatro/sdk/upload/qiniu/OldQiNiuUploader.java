/*
 * Implements UploaderInterface with the Qiniu UploadManager, using writePath as the storage key.
 * Each upload forwards Qiniu's completion and progress events straight to the caller's
 * UploaderCallback. The upload token is taken from QiNiuConf once, when the uploader is created,
 * and reused for every file it uploads.
 */
package com.jalvatro.sdk.upload.qiniu;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.jalvatro.sdk.upload.UploaderCallback;
import com.jalvatro.sdk.upload.UploaderInterface;
import com.jalvatro.sdk.qiniu.QiNiuConf;

import org.json.JSONObject;

public class OldQiNiuUploader implements UploaderInterface {

    UploadManager uploadManager = new UploadManager();
    /**
     * Read while the object is being built, so a token that QiNiuConf refreshes later only applies
     * to uploaders created after the refresh.
     */
    String token = QiNiuConf.Companion.getInstance().getToken();

    public OldQiNiuUploader() {
    }

    @Override
    public void addFileToUploadList(String path, String writePath, final UploaderCallback callback) {
        uploadManager.put(path, writePath, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                callback.complete(key, info, response);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                callback.progress(key, percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Always returns false, so an upload started here cannot be cancelled through this
                // signal.
                return false;
            }
        }));
    }


}
