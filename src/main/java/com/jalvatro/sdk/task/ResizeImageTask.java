/*
 * An AsyncTask that decodes each asset's original image at a reduced sample size, writes it as a
 * JPEG into a new folder under external storage, and records that file in the asset's thumbPath.
 * onPreExecute counts the assets, creates the folder and shows a progress dialog the user cannot
 * dismiss. doInBackground works through the assets in list order, one recursive call each. Every
 * saved image publishes progress, which updates the dialog text on the UI thread. onPostExecute
 * closes the dialog and reports either the processed assets or the error to the callback.
 */
package com.jalvatro.sdk.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.jalvatro.sdk.R;
import com.jalvatro.sdk.photos.Asset;
import com.jalvatro.sdk.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ResizeImageTask extends AsyncTask<Void, Void, Throwable> {

    /**
     * Evaluated once, when the class loads, from the external storage root.
     */
    private static final String rootDir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/";
    private String thumbDir;
    private Activity activity;
    private List<Asset> assets;
    private ProgressDialog progressDialog;
    private ImageResizeCallback callback;
    private List<Asset> resultAssets;
    /**
     * The 1-based number shown in the dialog message; it goes up by one after each saved image.
     */
    private int currentIndex = 1;
    private int totalCount;
    /**
     * Index of the next asset to process, which is also the count of images already saved; it only
     * changes on the background thread.
     */
    private AtomicInteger completedCount = new AtomicInteger(0);

    public interface ImageResizeCallback {
        void onImageResizeFail(Throwable throwable);
        void onImageResizeComplete(List<Asset> assets);
    }

    public ResizeImageTask(Activity activity, List<Asset> assets, ImageResizeCallback callback){
        this.activity = activity;
        this.assets = assets;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        totalCount = assets.size();
        resultAssets = new ArrayList<>();
        thumbDir = createThumbDir();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();;
            }
        });
    }

    private void showProgressDialog(){
        // setCancelable(false) stops the back button from closing the dialog, so it stays up until
        // notifyResult dismisses it.
        progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_import, currentIndex, totalCount));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Creates the shared root if needed, then a folder under the app's package name named by an
     * MD5 of System.nanoTime(), so each run writes into its own folder. The mkdir results are not
     * checked.
     */
    private String createThumbDir(){
        File rootDirFile = new File(rootDir);
        if(!rootDirFile.exists()){
            rootDirFile.mkdir();
        }

        String thumbDir = rootDir + activity.getPackageName() + File.separator + "thumb" + File.separator +
                Utils.md5(System.nanoTime()) + File.separator;
        File thumbDirFile = new File (thumbDir);
        if(!thumbDirFile.exists()){
            thumbDirFile.mkdirs();
        }
        return thumbDir;
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        return processAssets(params);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        updateProgressMessage(values);
    }

    /**
     * Any exception from saving is replaced by a generic Exception whose message carries no cause.
     * The original is only printed, so the callback never sees which step failed.
     */
    protected Throwable processAssets(Void... params) {
        Throwable throwable = null;
        if(assets == null){
            throwable = new NullPointerException("Asset list is null");
        }else{
            try {
               saveBitmap();
            }catch (Exception e) {
                e.printStackTrace();
                throwable = new Exception("Save bitmap exception");
            }
        }
        return throwable;
    }

    /**
     * Recurses once per asset, starting at completedCount. With three assets it saves indexes 0, 1
     * and 2, and the call for index 3 returns at the bounds check.
     */
    private void saveBitmap() throws Exception{
        int i = completedCount.get();
        if(i > assets.size() - 1){
            return;
        }
        Log.d("ResizeImageTask", "saveBitmap: position = " + i);

        Asset asset = assets.get(i);
        // Utils picks a sample size for a 1080 by 1920 target, and the decoder then reads only
        // every inSampleSize-th pixel, which keeps the decoded bitmap's memory bounded.
        int inSampleSize = Utils.getSampleSize(asset.originPath, 1080, 1920);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(asset.originPath, options);
        // The file is named after the current time in milliseconds. An empty path returned from
        // Utils.saveBitmap counts as a failure.
        String thumbPath = Utils.saveBitmap(thumbDir + System.currentTimeMillis() + ".jpg", bitmap);
        // If a save fails, processing stops here and the failure is reported to the callback.
        if(TextUtils.isEmpty(thumbPath)){
            throw new Exception("Save bitmap failed: " + asset.originPath);
        }
        // The counters and the result list only advance after a save succeeds, so resultAssets
        // holds only the assets whose thumbPath has been set.
        currentIndex++;
        completedCount.incrementAndGet();
        asset.thumbPath = thumbPath;
        resultAssets.add(asset);
        publishProgress();

        // Recycling frees the bitmap's pixel memory before the next image is decoded.
        if(!bitmap.isRecycled()){
            bitmap.recycle();
            System.gc();
        }

        saveBitmap();
    }

    /**
     * Runs on the UI thread through onProgressUpdate and rebuilds the text from currentIndex and
     * totalCount.
     */
    protected void updateProgressMessage(Void... values) {
        progressDialog.setMessage(activity.getString(R.string.loading_import, currentIndex, totalCount));
    }

    @Override
    protected void onPostExecute(Throwable throwable) {
        notifyResult(throwable);
    }

    protected void notifyResult(Throwable throwable) {
        // The callback only fires while the activity is still alive and the dialog is showing.
        // Otherwise neither callback method is called, and the caller gets no result at all.
        if(!activity.isFinishing() && !activity.isDestroyed() && progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();

            if(callback != null){
                if(throwable == null){
                    callback.onImageResizeComplete(resultAssets);
                }else{
                    callback.onImageResizeFail(throwable);
                }
            }
        }

    }
}
