// Stands in for PhotoPicker's picker screen: lists the device's images, picks MIN_COUNT..MAX_COUNT of them, returns their paths as SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MIN_COUNT = "MIN_COUNT", EXTRA_MAX_COUNT = "MAX_COUNT", KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int min = getIntent().getIntExtra(EXTRA_MIN_COUNT, 1), max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        ArrayList<String> paths = new ArrayList<>();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) paths.add(c.getString(0));
        }
        // A plain text list of file paths, with no thumbnail grid, camera or preview as in
        // PhotoPicker's screen.
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            ArrayList<String> selected = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) if (checked.get(i)) selected.add(paths.get(i));
            if (selected.size() < min || selected.size() > max) {
                Toast.makeText(this, min + " - " + max, Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
