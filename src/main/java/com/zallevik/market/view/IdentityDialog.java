/*
 * Shows a dialog with two check boxes kept mutually exclusive and a commit button.
 * builder(listener) inflates the layout, wires the boxes and button, and creates the dialog, so it
 * must run before show(). isOld records which box was last checked; the commit handler passes its
 * click to the given listener, which can read getIsOld(), and then dismisses.
 */
package com.zallevik.market.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallevik.market.R;

public class IdentityDialog {
    // 这是一个自定义的dialog弹窗
    private Context context;
    private Display display;
    private LinearLayout lLayout_bg;
    private Dialog dialog;

    private CheckBox newCB, oldCB;
    private TextView commitTV;
    /**
     * Starts false and changes only when a box becomes checked; unchecking a box leaves it as it
     * was.
     */
    private boolean isOld = false;

    public IdentityDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay(); }

    public IdentityDialog builder(final View.OnClickListener onClickListener) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_identity_dialog, null);
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout)view.findViewById(R.id.lLayout_bg);
        newCB = view.findViewById(R.id.dialog_cb_new);
        oldCB = view.findViewById(R.id.dialog_cb_old);

        commitTV = view.findViewById(R.id.dialog_tv_commit);
        // The commit handler does not check that either box is ticked; it calls the listener
        // first, then dismisses.
        commitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
                dialog.dismiss();
            }
        });

        newCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Unchecking the other box calls that box's listener with false, which does
                    // nothing, so the two listeners never bounce back and forth.
                    oldCB.setChecked(false);
                    isOld = false;
                }
            }
        });

        oldCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    newCB.setChecked(false);
                    isOld = true;
                }
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // No setCancelable call here, so the dialog keeps Dialog's default and back can close it
        // without the commit listener running.
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public boolean getIsOld() {
        return isOld;
    }

    public void show() {
        dialog.show();
    }
}
