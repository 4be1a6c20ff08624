/*
 * Builds one intro page from its page argument. The picture is tinted with a colour picked by
 * page, and only the last page shows its start button. withPage stores the page for this class and
 * for subclasses, returning the caller's own type.
 */
package com.jalvatro.app.introduction;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvatro.app.R;

/**
 * One of ProductIntro's four slides: a placeholder picture (the slides' art is not in the
 * project), tinted by page; the last page's button starts the photo picker (ProductIntro.onClickStart).
 */
public class ProductIntroSlide extends Fragment {
    private static final String ARG_PAGE = "page";
    private static final int LAST_PAGE = 3;
    private static final int[] TINTS = {Color.rgb(239, 154, 154), Color.rgb(165, 214, 167), Color.rgb(144, 202, 249), Color.rgb(255, 224, 130)};

    public static ProductIntroSlide newInstance(int page) {
        return withPage(new ProductIntroSlide(), page);
    }

    /**
     * onCreateView reads the page from these arguments, so a slide must be made through
     * newInstance or withPage.
     */
    static <T extends ProductIntroSlide> T withPage(T slide, int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        slide.setArguments(args);
        return slide;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_slide, container, false);
        int page = getArguments().getInt(ARG_PAGE);
        ((ImageView) view.findViewById(R.id.slideImage)).setColorFilter(TINTS[page % TINTS.length], android.graphics.PorterDuff.Mode.MULTIPLY);
        view.findViewById(R.id.slideStart).setVisibility(page == LAST_PAGE ? View.VISIBLE : View.GONE);
        return view;
    }
}
