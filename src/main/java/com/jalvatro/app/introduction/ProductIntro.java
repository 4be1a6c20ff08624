/*
 * Runs a four-slide introduction, picking one of two slide sets from SUB_TYPE, then gathers photos
 * for the product passed in SELECTED_PRODUCT. init copies the launch extras into fields, which
 * onClickStart forwards to the photo picker under request code 1. onActivityResult answers that
 * same code, wraps each returned path in an Asset and opens the SDK with the stored product's id
 * and sku before finishing.
 */
package com.jalvatro.app.introduction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvatro.app.App;
import com.jalvatro.app.R;
import com.jalvatro.sdk.JalvatroSDK;
import com.jalvatro.sdk.photos.Asset;
import com.jalvatro.sdk.services.domain.Product;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * Slides are chosen from the SUB_TYPE extra; pressing start opens the photo picker, and a
 * successful pick hands the photos and product to the Jalvatro SDK.
 */
public class ProductIntro extends com.github.paolorotolo.appintro.AppIntro {

    private int minCount;
    private int maxCount;
    private boolean showCamera;
    private boolean showGif;
    private String subType;


    private Product selectedProduct;

    /**
     * Each extra falls back to its own default when absent: camera shown, no GIFs, 2 to 4 photos.
     * If the intent itself is null, every field keeps its Java default (0, false, null).
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            showCamera = intent.getBooleanExtra("SHOW_CAMERA", true);
            showGif    = intent.getBooleanExtra("SHOW_GIF", false);
            minCount   = intent.getIntExtra("MIN_COUNT", 2);
            maxCount   = intent.getIntExtra("MAX_COUNT", 4);
            subType = intent.getStringExtra("SUB_TYPE");
            selectedProduct = (Product) intent.getSerializableExtra("SELECTED_PRODUCT");
        }
    }

    @Override
    public void init(Bundle bundle) {
        readIntentExtras();
        // Calling equals on the literal means a null subType selects the generic slides rather
        // than throwing.
        if ("SOFT66".equals(subType)) {
            addSlide(Soft66IntroSlide.newInstance(0));
            addSlide(Soft66IntroSlide.newInstance(1));
            addSlide(Soft66IntroSlide.newInstance(2));
            addSlide(Soft66IntroSlide.newInstance(3));
        } else {
            addSlide(ProductIntroSlide.newInstance(0));
            addSlide(ProductIntroSlide.newInstance(1));
            addSlide(ProductIntroSlide.newInstance(2));
            addSlide(ProductIntroSlide.newInstance(3));
        }
        // Hides the library's skip and next/done buttons.
        showSkipButton(false);
        setProgressButtonEnabled(false);
        setSeparatorColor(getResources().getColor(R.color.product_intro_skip_text_color));
        setIndicatorColor(getResources().getColor(R.color.product_intro_skip_button_bg),
                getResources().getColor(R.color.product_intro_select_button_bg));
    }


    @Override
    public void onNextPressed() {

    }

    @Override
    public void onSkipPressed() {

    }

    @Override
    public void onDonePressed() {

    }

    @Override
    public void onSlideChanged() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for code 1 is handled; a cancelled pick leaves the intro open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            List<String> photos = null;
            if (data != null) {
                photos = data
                        .getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Missing data or a missing photo list does nothing; an empty list still launches the
            // SDK with no assets.
            if (photos != null) {
                ArrayList<Asset> selectedAssets = new ArrayList<>();
                for (String photo : photos) {
                    Asset asset = new Asset();
                    asset.originPath = photo;
                    selectedAssets.add(asset);
                }

                // The App-wide flag is set before launching, and finish drops this intro so
                // returning from the SDK does not show it again.
                App.getInstance().fromProductIntro = true;
                JalvatroSDK.launchJalvatro(this, selectedAssets, App.getInstance(), null,
                        selectedProduct.getId(), selectedProduct.getSku());
                finish();
            }
        }
    }

    public void onClickStart(View view) {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("MIN_COUNT", minCount);
        intent.putExtra("MAX_COUNT", maxCount);
        intent.putExtra("SHOW_CAMERA", showCamera);
        intent.putExtra("SELECTED_PRODUCT", selectedProduct);
        startActivityForResult(intent, 1);
    }
}
