/*
 * Shows a name-entry dialog that only its two buttons close. The constructor stores the default
 * display; builder() inflates the layout, looks up the buttons and text field, and creates the
 * dialog, so it must run before the button setters, getName() or show(), which all use what it
 * builds. Each button setter labels its button and attaches a handler that calls the given
 * listener and then dismisses; the positive handler first refuses an empty field with a toast.
 */
package com.zallevik.market.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.utils.ToastUtil;

public class EditNameDialog {

    // 这是一个自定义的dialog弹窗
    private Context context;

    private Display display ;
    private LinearLayout lLayout_bg;

    private Dialog dialog;

    private TextView btn_neg, btn_pos, totalTV;
    private EditText nameET;

    public EditNameDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay(); }

    public EditNameDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_name, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout)view.findViewById(R.id.lLayout_bg);

        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        nameET=(EditText)view.findViewById(R.id.preferential_et_discountamount);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // With both cancel paths off, neither back nor a touch outside closes the dialog; only the
        // button handlers below dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));

        // The background width set above is 75% of the display width cut to int, so a
        // 1080-pixel-wide display gives 810 pixels.
        return this;
    }

    public String getName() {
        return nameET.getText().toString();
    }

    public EditNameDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // Only an exact empty string selects the default label; any other text, spaces included,
        // is shown as given.
        if ("".equals(text))
            btn_pos.setText("确定");
        else
            btn_pos.setText(text);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero length is refused, so a name of just spaces gets through.
                if (nameET.getText().toString().isEmpty()) {
                    ToastUtil.showShortTip("请输入昵称");
                    return;
                }

                // The listener runs before dismissal, while the dialog is still showing, so it can
                // read getName(); it must not be null.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public EditNameDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if ("".equals(text))
            btn_neg.setText("取消");
        else
            btn_neg.setText(text);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
