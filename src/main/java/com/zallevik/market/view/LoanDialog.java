/*
 * Shows a fixed dialog of five selectable rows that reports the picked row as an index from 0 to
 * 4. builder() inflates the layout, finds the rows and creates a dialog that back and outside
 * touches cannot close, so it must run before setmOnItemClickListener() and show(). The listener
 * setter attaches one handler per row; each passes its index to the stored listener and then
 * dismisses, so within this class picking a row is the only way the dialog closes.
 */
package com.zallevik.market.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zallevik.market.R;

public class LoanDialog {

    // 这是一个自定义的dialog弹窗
    private Context context;

    private Display display ;
    private LinearLayout lLayout_bg;

    private Dialog dialog;

    /**
     * Rows one to five report indices 0 to 4 respectively.
     */
    private LinearLayout oneLL, twoLL, threeLL, fourLL, fiveLL;

    public LoanDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay(); }

    public LoanDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loan, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout)view.findViewById(R.id.lLayout_bg);

        oneLL = (LinearLayout)view.findViewById(R.id.dialog_ll_one);
        twoLL = (LinearLayout)view.findViewById(R.id.dialog_ll_two);
        threeLL = (LinearLayout)view.findViewById(R.id.dialog_ll_three);
        fourLL = (LinearLayout)view.findViewById(R.id.dialog_ll_four);
        fiveLL = (LinearLayout)view.findViewById(R.id.dialog_ll_five);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Read by each row handler at click time, not when the handler was set.
     */
    OnItemClickListener mOnItemClickListener;

    /**
     * Uses the row views from builder(), so builder() must come first; calling this again replaces
     * all five handlers and the listener.
     */
    public LoanDialog setmOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;

        oneLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index goes out before dismissal; the listener must be non-null when a row is
                // tapped.
                mOnItemClickListener.onItemClick(0);
                dialog.dismiss();
            }
        });

        twoLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(1);
                dialog.dismiss();
            }
        });

        threeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(2);
                dialog.dismiss();
            }
        });

        fourLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(3);
                dialog.dismiss();
            }
        });

        fiveLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(4);
                dialog.dismiss();
            }
        });

        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Receives the tapped row's index, 0 for the first row up to 4 for the fifth.
     */
    public interface OnItemClickListener {
        public void onItemClick(int postion);
    }
}
