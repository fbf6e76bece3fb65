/*
 * A TextView subclass whose three constructors only call through to TextView, so it inflates from
 * XML like one and adds no behaviour of its own.
 */
package com.zallevik.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The one-line notice ticker on the home page; its owner swaps the text in turn.
 */
public class UpMarqueeTextView extends TextView {

    public UpMarqueeTextView(Context context) {
        super(context);
    }

    public UpMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
