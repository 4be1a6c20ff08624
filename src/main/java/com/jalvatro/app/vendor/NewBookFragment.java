/*
 * Opens a photo picker from either of two clicked views. The picker asks for two to four photos
 * and hides the camera option. When it returns RESULT_OK with request code 1, each chosen path
 * becomes an SDK Asset and the Jalvatro SDK is launched without a product.
 */
package com.jalvatro.app.vendor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvatro.app.App;
import com.jalvatro.app.R;
import com.jalvatro.sdk.JalvatroSDK;
import com.jalvatro.sdk.photos.Asset;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPickerActivity;

public class NewBookFragment extends Fragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the same code that both click handlers pass to
            // startActivityForResult.
            if (requestCode == 1) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }

                // A missing intent or a missing extra ends here without launching the SDK.
                if (photos != null) {
                    ArrayList<Asset> assets = new ArrayList<>();

                    for (String url : photos) {
                        Asset asset = new Asset();
                        asset.originPath = url;
                        assets.add(asset);
                    }

                    // No product was chosen on this screen, so the product id and sku are passed
                    // as null.
                    JalvatroSDK.launchJalvatro(getContext(),
                            assets, App.getInstance(), null, null, null);
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_new_book, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Both handlers send identical extras and the same request code, so either view leads to the
     * same result handling.
     */
    @OnClick(R.id.layflat)
    public void pickupPhotos1() {
        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
        // The picker is asked for at least 2 and at most 4 photos.
        intent.putExtra("MIN_COUNT", 2);
        intent.putExtra("MAX_COUNT", 4);
        intent.putExtra("SHOW_CAMERA", false);

        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.hardcover)
    public void pickupPhotos2() {
        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
        intent.putExtra("MIN_COUNT", 2);
        intent.putExtra("MAX_COUNT", 4);
        intent.putExtra("SHOW_CAMERA", false);

        startActivityForResult(intent, 1);
    }
}
