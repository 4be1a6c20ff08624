/*
 * Back end that starts uploading a local file to a remote path and reports through the given
 * callback.
 */
package com.jalvatro.sdk.upload;

public interface UploaderInterface {

    void addFileToUploadList(String filePath, String writePath, UploaderCallback uploaderCallback);
    
}
