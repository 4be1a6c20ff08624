/*
 * Covers the photo picker and the crop screen, each started from its TBIntents intent. The picker
 * test installs MediaStoreImages under the media store's authority, so the picker's query returns
 * three generated photo paths, and then checks which taps come back in the result intent. The crop
 * test feeds a file URI, waits until the crop view paints, and decodes the saved output to check
 * its size.
 */
package com.jalvatro.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import com.jalvatro.app.ui.product.Making;
import com.jalvatro.sdk.R;
import com.jalvatro.start.Start;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The screens behind TBIntents.activityPhotoPicker and activityCropImage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerAndCropTest {
    @BeforeClass
    public static void serve() throws Exception { Start.serve(); }

    /** The device's photos in the grid; two tapped come back, a third over the maximum is not taken. */
    @Test
    public void picksUpToTheMaximumOfTheDevicesPhotos() throws Exception {
        List<String> photos = Making.photos(3);
        // The provider must get its paths before the picker starts, because query walks photos and
        // would fail on null.
        Robolectric.buildContentProvider(MediaStoreImages.class).create(MediaStore.AUTHORITY).get().photos = photos;
        Activity picker = Start.start(TBIntents.INSTANCE.activityPhotoPicker(RuntimeEnvironment.getApplication(), 2, 1));
        RecyclerView grid = picker.findViewById(R.id.vPhotoGrid);
        assertTrue(Start.await(() -> grid.getChildCount() == 3));
        // Taps in the order 2, 0, 1 with a maximum of 2: the result keeps the tap order, [2, 0],
        // and the third tap adds nothing.
        for (int i : new int[]{2, 0, 1}) Start.tap(grid.getChildAt(i));
        Start.tap(picker.findViewById(R.id.vPickerDone));
        assertEquals(Arrays.asList(photos.get(2), photos.get(0)), shadowOf(picker).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    /** The device's media store: its images' paths. */
    public static class MediaStoreImages extends ContentProvider {
        List<String> photos;

        /**
         * Ignores the URI, projection, selection and sort order: every query gets one DATA row per
         * path, in list order.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor media = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String photo : photos) media.addRow(new Object[]{photo});
            return media;
        }

        /**
         * onCreate returns true so the provider counts as started; the write methods below change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The photo, once shown, is cropped at the asked aspect and saved. */
    @Test
    public void cropsAtTheAskedAspect() throws Exception {
        Uri photo = Uri.fromFile(new File(Making.photos(1).get(0)));
        Activity crop = Start.start(TBIntents.INSTANCE.activityCropImage(RuntimeEnvironment.getApplication(), photo, 1, 1));
        assertTrue(Start.await(() -> PhoneCaseTest.showsPhoto(crop.findViewById(R.id.vCropImage))));
        Start.tap(crop.findViewById(R.id.vCropDone));
        // The screen finishes once the crop is saved, and its result intent's "cropped image"
        // extra holds the output file's URI.
        assertTrue(Start.await(crop::isFinishing));
        Uri image = shadowOf(crop).getResultIntent().getParcelableExtra("cropped image");
        Bitmap cropped = BitmapFactory.decodeFile(image.getPath());
        // Width and height come out equal, as the 1, 1 aspect asks.
        assertEquals(48, cropped.getWidth());
        assertEquals(48, cropped.getHeight());
    }
}
