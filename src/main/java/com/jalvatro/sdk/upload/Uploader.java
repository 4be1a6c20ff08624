/*
 * Passes each upload request to an UploaderInterface together with the callback fixed at
 * construction, and logs both the local path and the target address.
 */
package com.jalvatro.sdk.upload;

import com.jalvatro.sdk.SDKLogger;

public class Uploader {

    private UploaderInterface uploaderInterface;

    private UploaderCallback uploaderCallback;

    public Uploader(UploaderInterface uploaderInterface, UploaderCallback uploaderCallback) {
        this.uploaderInterface = uploaderInterface;
        this.uploaderCallback = uploaderCallback;
    }

    public void addFileToUploadList(String path, String key) {
        SDKLogger.INSTANCE.i("upload : " + path);
        // The key is appended to a fixed base address only for this log line; the actual
        // destination is whatever the UploaderInterface does with the key.
        SDKLogger.INSTANCE.i("    to : http://cdn.example/" + key);
        uploaderInterface.addFileToUploadList(path, key, uploaderCallback);
    }

}
