package com.zallevik.market.utils.CarouselLayoutManager;

import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation) {
        // The centred item (diff 0) gives atan(1) = π/4, so scale 1. A diff of 1 gives about 0.59,
        // and scale keeps falling toward 0 without reaching it.
        float scale = (float)(-2.0F / Math.PI * Math.atan(Math.abs(itemPositionToCenterDiff) + 1.0D) + 1.0D) * 2;
        float dx = 0.0F;
        float dy = 0.0F;
        // VERTICAL (1) shifts along y by height and any other value along x by width. The shift
        // is half the size lost to scaling, signed like the diff.
        if(OrientationHelper.VERTICAL == orientation) {
            dy = (1.0F - scale) * (float)child.getMeasuredHeight() / 2.0F * Math.signum(itemPositionToCenterDiff);
        } else {
            dx = (1.0F - scale) * (float)child.getMeasuredWidth() / 2.0F * Math.signum(itemPositionToCenterDiff);
        }

        return new ItemTransformation(scale, scale, dx, dy);
    }
}
