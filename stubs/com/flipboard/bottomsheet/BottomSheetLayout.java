// Stand-in for Flipboard's BottomSheetLayout (com.flipboard.bottomsheet), which is not served: a
// FrameLayout around the screen's content that shows a sheet view at its bottom over a dimmed
// backdrop; a tap on the backdrop dismisses the sheet.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View dimView;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showWithSheetView(View sheetView) {
        if (isSheetShowing()) {
            dismissSheet();
        }
        dimView = new View(getContext());
        dimView.setBackgroundColor(Color.parseColor("#80000000"));
        dimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams given = sheetView.getLayoutParams();
        int height = given != null ? given.height : LayoutParams.WRAP_CONTENT;
        // The sheet appears at once, with no slide-in animation, peek state or drag to dismiss,
        // unlike the Flipboard library.
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        this.sheetView = sheetView;
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            removeView(dimView);
            sheetView = null;
            dimView = null;
        }
    }
}
