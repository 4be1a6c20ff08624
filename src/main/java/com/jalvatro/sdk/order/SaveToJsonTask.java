/*
 * Serializes the current album with AlbumManager's shared Gson and writes the JSON to album.json
 * in a fixed root directory. The directory is created first if it is missing.
 */
package com.jalvatro.sdk.order;

import android.os.AsyncTask;
import android.util.Log;

import com.jalvatro.sdk.AlbumManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class SaveToJsonTask extends AsyncTask<Void, Void, Void> {

    static final String ROOT_PATH = "/mnt/sdcard/Jalvatro/";

    @Override
    protected Void doInBackground(Void... params) {
        File file = new File(ROOT_PATH);
        if (!file.exists()) {
            file.mkdir();
        }

        // File's string form drops the trailing slash, so this yields
        // /mnt/sdcard/Jalvatro/album.json.
        String path = file + "/album.json";

        String json = AlbumManager.Companion.getGson().toJson(AlbumManager.Companion.getInstance().getCurrentAlbum());

        FileWriter writer;
        try {
            // FileWriter replaces any existing album.json. An IOException is only logged, and the
            // task returns null either way.
            writer = new FileWriter(path);
            writer.write(json);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            Log.e("", "SaveToJsonTask error");
        }

        return null;
    }
}
