/*
 * Holds the four values a layout step applies to one child view: scale on x and y, then
 * translation on x and y, all fixed once built.
 */
package com.zallevik.market.utils.CarouselLayoutManager;

public class ItemTransformation {
    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        this.mScaleX = scaleX;
        this.mScaleY = scaleY;
        this.mTranslationX = translationX;
        this.mTranslationY = translationY;
    }
}
