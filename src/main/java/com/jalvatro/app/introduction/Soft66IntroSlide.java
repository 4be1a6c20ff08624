/*
 * Goes through withPage, so the slide carries its page argument and stays typed as
 * Soft66IntroSlide.
 */
package com.jalvatro.app.introduction;

/**
 * One of the SOFT66 product's four intro slides, shown as ProductIntroSlide shows its own.
 */
public class Soft66IntroSlide extends ProductIntroSlide {

    public static Soft66IntroSlide newInstance(int page) {
        return withPage(new Soft66IntroSlide(), page);
    }
}
