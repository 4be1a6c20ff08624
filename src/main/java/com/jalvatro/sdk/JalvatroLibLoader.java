/*
 * Fetches a per-ABI shared library into the app's data directory when it is not already there,
 * then loads it and a packaged library, and reports success through a callback. The init method
 * chooses between loading a file already present and downloading it on a background thread while a
 * progress dialog is shown. The download method writes the dialog's progress, so the dialog must
 * be created before a download starts.
 */
package com.jalvatro.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class JalvatroLibLoader {
    static {
        // Must run before the constructor, which calls the native getABI method.
        System.loadLibrary("jalvatro");
    }

    private Context context;
    private String abi;
    private String libDirectory;
    /**
     * The %s is replaced with the ABI string, giving one URL per ABI.
     */
    private final String downloadUrlFormat = "https://appassets.example/opencv320/%s/libopencv_java3.so";
    private final String libFileName = "libopencv_java3.so";
    private ProgressDialog progressDialog;

    public interface DownloadCallback{
        void success();
    }

    public JalvatroLibLoader(Context context){
        this.context = context;
        abi = getABI();
        // The trailing slash lets file names be appended directly.
        libDirectory = context.getApplicationInfo().dataDir + "/downloadedLib/";
    }

    /**
     * Returns true once the whole body is written; any exception, including a null dialog, deletes
     * the file and returns false.
     */
    public boolean download(String urlString, String fileName){
        try{
            File file = new File(fileName);
            if (!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            if (!file.exists()){
                file.createNewFile();
            }

            URL url = new URL(urlString);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();

            int total = urlConnection.getContentLength();

            InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
            OutputStream outputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int read = 0;
            long size = 0;

            while ((read = inputStream.read(buffer)) != -1){
                size += read;
                // With a length of 2048, the first 1024 bytes give 1024*100/2048 = 50 percent.
                progressDialog.setProgress((int) (size * 100 /total));
                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();

            return true;
        }catch(Exception e){
            Log.e("Error: ", e.getMessage());
            // Removes the partial file so isLibraryDownloaded does not count it as present.
            new File(fileName).delete();
        }
        return false;
    }

    /**
     * Checks only that the file exists, not its size or content.
     */
    private boolean isLibraryDownloaded() {
        final String[] libraryFiles = {
            libFileName
        };

        for (String libraryFile : libraryFiles) {
            if (!new File(libDirectory + libraryFile).exists()) {
                return false;
            }
        }

        return true;
    }

    /**
     * The dialog is shown on the calling thread; the callback runs on the worker thread and only
     * after a successful download and load.
     */
    private boolean downloadLibrary(final DownloadCallback callback) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.loading);
        progressDialog.setMessage(context.getString(R.string.loading_lib));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat("%1d/%2d");
        progressDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final String downloadUrl = String.format(downloadUrlFormat, getABI());

                // On failure the dialog is closed and the callback is never called.
                if (!download(downloadUrl, libDirectory + libFileName)) {
                    progressDialog.dismiss();
                    return;
                }
                loadLibraries();

                progressDialog.dismiss();

                callback.success();
            }
        }).start();

        return true;
    }

    private void loadLibraries() {
        try {
            Log.i(JalvatroLibLoader.class.getSimpleName(), "load lib");
            // The downloaded file is loaded by absolute path before the library packaged with the
            // app.
            System.load(libDirectory + libFileName);
            System.loadLibrary("TBThemePageGenerator");
            Log.i(JalvatroLibLoader.class.getSimpleName(), "load lib end");
        } catch (UnsatisfiedLinkError err) {
            // On Dalvik the error is rethrown and the file kept; elsewhere the file is deleted so
            // the next init downloads it again.
            if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
                throw err;
            }

            new File(libDirectory + libFileName).delete();
            throw new RuntimeException();
        }
    }

    public void init(DownloadCallback callback) {
        // An ABI of "unknown" or a null callback is rejected before any file work.
        if ("unknown".equals(abi) || callback == null) {
            throw new RuntimeException();
        }

        if (!isLibraryDownloaded()) {

            if (!downloadLibrary(callback)) {
                throw new RuntimeException();
            }
        } else {
            // Here loading and the callback happen synchronously on the caller's thread.
            loadLibraries();
            callback.success();
        }
    }

    private native String getABI();
}
