/*
 * Builds a pillow editor's layers on a SinglePageProductEditorView from a pillow size. size must
 * run before setup, which reads the size once and adds four layers.
 */
package com.jalvatro.sdk.singlepage.controller;

import android.graphics.Color;
import android.graphics.PointF;

import com.jalvatro.sdk.commonutils.SizeF;
import com.jalvatro.sdk.singlepage.R;
import com.jalvatro.sdk.singlepage.model.ImageSource;
import com.jalvatro.sdk.singlepage.model.LayerFactory;
import com.jalvatro.sdk.singlepage.view.SinglePageProductEditorView;

public final class PillowController extends SinglePageProductController {
    private final SizeF pillowSize;
    private final SizeF zoomSize;
    private final PointF zoomPos;

    /**
     * These defaults match what size(100, 100) would compute: a 20-unit zoom square at (40, 40).
     */
    private PillowController(ImageSource source) {
        super(source);
        pillowSize = new SizeF(100, 100);
        zoomSize = new SizeF(20, 20);
        zoomPos = new PointF(40, 40);
    }

    public static PillowController create(ImageSource source) {
        return new PillowController(source);
    }

    /**
     * The zoom square is one fifth of the width and is centred. For example, size(200, 100) gives
     * a zoom of 40 × 40 at (80, 30).
     */
    public PillowController size(float w, float h) {
        pillowSize.setW(w);
        pillowSize.setH(h);
        zoomSize.setW(w / 5f);
        zoomSize.setH(zoomSize.getW());
        zoomPos.x = (pillowSize.getW() - zoomSize.getW()) / 2f;
        zoomPos.y = (pillowSize.getH() - zoomSize.getH()) / 2f;
        return this;
    }

    public void setup(SinglePageProductEditorView view) {
        view.setImage(getImageSource());

        view.addLayer(LayerFactory.create()
                        .z(1)
                        .type(LayerFactory.TYPE_PRODUCT)
                        .imageRes(R.mipmap.pillow_mask_gray)
                        .hideWhenTouch(true)
                        .backgroundColor(Color.WHITE)
                        .size(pillowSize.getW(), pillowSize.getH())
                        .build()
        );

        view.addLayer(LayerFactory.create()
                        .z(2)
                        .type(LayerFactory.TYPE_NORMAL)
                        .backgroundColor(Color.parseColor("#55aaaaaa"))
                        .imageRes(R.mipmap.pillow_mask_black)
                        .showWhenTouch(true)
                        .size(pillowSize.getW(), pillowSize.getH())
                        .build()
        );

        // The crop layer has the full pillow size and no image.
        view.addLayer(LayerFactory.create()
                        .z(3)
                        .type(LayerFactory.TYPE_CROP)
                        .size(pillowSize.getW(), pillowSize.getH())
                        .build()
        );

        // The zoom layer is sized directly as pillow width/5 by pillow height/5 and is given no
        // position, without using zoomSize or zoomPos.
        view.addLayer(LayerFactory.create()
                        .z(4)
                        .type(LayerFactory.TYPE_NORMAL)
                        .showWhenTouch(true)
                        .imageRes(R.drawable.ic_action_zoom)
                        .size(pillowSize.getW() / 5, pillowSize.getH() / 5)
                        .build()
        );
    }
}
