/*
 * Draws a two-state control itself: isOpened decides both the track colour and which end the white
 * knob sits at, and every state change goes through setState, which redraws. A touch becomes a
 * click on finger-up, and performClick decides what that click does.
 */
package com.zallevik.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch. A tap asks the listener to turn it on or off (toggleToOn / toggleToOff); the
 * listener then calls setState. Without a listener a tap flips it directly. setState never calls
 * the listener.
 */
public class SwitchView extends View {
    private boolean isOpened = false;
    private OnStateChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void setState(boolean isOpened) {
        this.isOpened = isOpened;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Preferred size is 50 x 30 dp, kept under EXACTLY specs and capped by AT_MOST ones;
        // density 2 gives 100 x 60 pixels.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false, so touches go to the parent.
        if (!isEnabled()) {
            return false;
        }
        // Returning true for every action keeps the gesture coming here. The click fires on
        // ACTION_UP with no bounds check, so it fires even if the finger lifts outside the view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // The super call sends the click's accessibility event and runs any OnClickListener before
        // the toggle logic.
        super.performClick();
        if (listener == null) {
            setState(!isOpened);
        } else if (isOpened) {
            listener.toggleToOff();
        } else {
            listener.toggleToOn();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Half the height makes the track's ends fully round and also sets the knob's centre line.
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(isOpened ? Color.parseColor("#4CD864") : Color.parseColor("#E3E3E3"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob sits one radius in from the right end when on and from the left when off; its
        // radius is 2dp smaller, leaving a visible ring of track.
        float cx = isOpened ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
