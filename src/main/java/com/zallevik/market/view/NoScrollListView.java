/*
 * A subclass that adds nothing; its three constructors only pass through to the parent
 * NoScrollListView of the same name in another package, so all behaviour is the parent's.
 */
package com.zallevik.market.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ListView that is as tall as all its rows, for use inside a scrolling parent.
 */
public class NoScrollListView extends com.dieshiqiao.library.weight.NoScrollListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
