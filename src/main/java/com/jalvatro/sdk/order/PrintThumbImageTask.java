/*
 * Ensures the fixed Jalvatro root directory exists on a background thread, then calls
 * JalvatroSDK.finishBook with null for the path, the line item and the image list.
 */
package com.jalvatro.sdk.order;

import android.os.AsyncTask;
import android.support.v4.view.ViewPager;

import com.jalvatro.sdk.JalvatroSDK;

import java.io.File;

class PrintThumbImageTask extends AsyncTask<Void, Void, String> {

    private ViewPager mViewPager;
    static final String ROOT_PATH = "/mnt/sdcard/Jalvatro/";

    @Override
    protected String doInBackground(Void... params) {

        File file = new File(ROOT_PATH);
        if (!file.exists()) {
            // mkdir creates only the last directory level, so this relies on its parent already
            // existing.
            file.mkdir();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        JalvatroSDK.finishBook(s, null, null);
    }
}
