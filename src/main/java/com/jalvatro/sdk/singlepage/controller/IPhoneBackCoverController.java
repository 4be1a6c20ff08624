/*
 * Holds the geometry for a phone back-cover editor and turns it into stacked layers on a
 * SinglePageProductEditorView. size and depth change the product dimensions or the edge depth and
 * then recompute the dependent crop, camera position and zoom values, so they must be called
 * before setup, which reads the current values once.
 */
package com.jalvatro.sdk.singlepage.controller;

import android.graphics.Color;
import android.graphics.PointF;

import com.jalvatro.sdk.commonutils.SizeF;
import com.jalvatro.sdk.singlepage.R;
import com.jalvatro.sdk.singlepage.model.ImageSource;
import com.jalvatro.sdk.singlepage.model.LayerFactory;
import com.jalvatro.sdk.singlepage.view.SinglePageProductEditorView;

public class IPhoneBackCoverController extends SinglePageProductController {
    /**
     * The reference product size is 67 × 138.1, and the camera's 26 × 13 size and 6.5/4.5 offset
     * are scaled against it.
     */
    private final SizeF productSize;
    private final SizeF cropSize;
    private final SizeF cameraSize;
    private final PointF cameraPos;
    private final SizeF zoomSize;
    private final PointF zoomPos;

    private float depth;

    /**
     * The crop, camera-position and zoom values set here are replaced at once by
     * updateDepthReleated. With depth 6.9, crop becomes 80.8 × 151.9, the camera sits at (13.4,
     * 11.4) and zoom is 16.16 square at about (32.32, 67.87).
     */
    private IPhoneBackCoverController(ImageSource source) {
        super(source);
        productSize = new SizeF(67f, 138.1f);
        cropSize = new SizeF(74f, 145f);
        cameraSize = new SizeF(26f, 13f);
        cameraPos = new PointF(10f, 8f);
        zoomSize = new SizeF(10f, 10f);
        zoomPos = new PointF(32f, 67.5f);
        depth = 6.9f;

        updateDepthReleated();
    }

    public static IPhoneBackCoverController create(ImageSource source) {
        return new IPhoneBackCoverController(source);
    }

    /**
     * Camera size scales with the product against the 67 × 138.1 reference, so w = 134 gives a
     * camera width of 52. Camera size is set only here and does not depend on depth.
     */
    public IPhoneBackCoverController size(float w, float h) {
        cameraSize.setW(w / 67f * 26f);
        cameraSize.setH(h / 138.1f * 13f);

        productSize.setW(w);
        productSize.setH(h);

        updateDepthReleated();
        return this;
    }

    public IPhoneBackCoverController depth(float depth) {
        this.depth = depth;

        updateDepthReleated();
        return this;
    }

    /**
     * Crop grows by depth on every side. The camera offset is scaled from the reference and then
     * shifted by depth. The zoom icon is a square one fifth of the crop width, centred in the crop
     * area.
     */
    private void updateDepthReleated() {
        cropSize.setW(productSize.getW() + 2 * depth);
        cropSize.setH(productSize.getH() + 2 * depth);

        cameraPos.x = (productSize.getW() / 67f * 6.5f) + depth;
        cameraPos.y = (productSize.getH() / 138.1f * 4.5f) + depth;

        zoomSize.setW(cropSize.getW() / 5f);
        zoomSize.setH(zoomSize.getW());
        zoomPos.x = (cropSize.getW() - zoomSize.getW()) / 2f;
        zoomPos.y = (cropSize.getH() - zoomSize.getH()) / 2f;
    }

    /**
     * The five layers are added with z from 1 to 5. The white product layer hides while touched,
     * and the black cover, crop frame and zoom icon show while touched. Only the camera and zoom
     * layers get a position.
     */
    public void setup(SinglePageProductEditorView view) {
        view.setImage(getImageSource());

        // background white
        view.addLayer(LayerFactory.create()
                        .z(1)
                        .type(LayerFactory.TYPE_PRODUCT)
                        .imageRes(R.mipmap.iphone_frame_gray)
                        .hideWhenTouch(true)
                        .backgroundColor(Color.WHITE)
                        .size(productSize.getW(), productSize.getH())
                        .build()
        );

        // front cover
        view.addLayer(LayerFactory.create()
                        .z(2)
                        .type(LayerFactory.TYPE_NORMAL)
                        .imageRes(R.mipmap.iphone_frame_black)
                        .showWhenTouch(true)
                        .size(productSize.getW(), productSize.getH())
                        .build()
        );

        // camera
        view.addLayer(LayerFactory.create()
                        .z(3)
                        .type(LayerFactory.TYPE_NORMAL)
                        .imageRes(R.mipmap.iphone_camera_mask)
                        .size(cameraSize.getW(), cameraSize.getH())
                        .pos(cameraPos.x, cameraPos.y)
                        .build()
        );

        // frame
        view.addLayer(LayerFactory.create()
                        .z(4)
                        .type(LayerFactory.TYPE_CROP)
                        .drawableRes(R.drawable.iphone_frame_crop)
                        .size(cropSize.getW(), cropSize.getH())
                        .backgroundColor(Color.parseColor("#55aaaaaa"))
                        .showWhenTouch(true)
                        .build()
        );

        // zoom
        view.addLayer(LayerFactory.create()
                        .z(5)
                        .type(LayerFactory.TYPE_NORMAL)
                        .imageRes(R.drawable.ic_action_zoom)
                        .showWhenTouch(true)
                        .pos(zoomPos.x, zoomPos.y)
                        .size(zoomSize.getW(), zoomSize.getH())
                        .build()
        );
    }
}
