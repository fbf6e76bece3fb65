/*
 * Nests a single callback interface, whose implementation maps each child view, its offset from
 * the centre and the orientation to an ItemTransformation.
 */
package com.zallevik.market.utils.CarouselLayoutManager;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Holds the listener contract for carousel item transformations.
 */
public class CarouselLayoutManager {

    public interface PostLayoutListener {

        ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation);
    }
}
