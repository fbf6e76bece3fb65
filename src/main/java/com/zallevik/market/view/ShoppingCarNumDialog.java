/*
 * Shows a fixed dialog that asks for a whole-number quantity and exposes it through getNum().
 * builder() inflates the layout, finds the buttons and the number field and creates the dialog, so
 * it must run before the button setters and show(). The positive handler refuses empty or
 * unparsable text with a toast, stores the parsed number in num, then calls the caller's listener
 * and dismisses; the negative handler calls its listener and dismisses without touching num.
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

public class ShoppingCarNumDialog {

    // 这是一个自定义的dialog弹窗
    private Context context;

    private Display display ;
    private LinearLayout lLayout_bg;

    private Dialog dialog;

    private TextView btn_neg, btn_pos, totalTV;
    private EditText numET;

    /**
     * Holds the value from setNum() until a positive click parses new input; the field text is not
     * read into it at any other time.
     */
    private int num;

    public ShoppingCarNumDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay(); }

    public ShoppingCarNumDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_preferential_one, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout)view.findViewById(R.id.lLayout_bg);

        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        numET = view.findViewById(R.id.preferential_et_discountamount);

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

    public int getNum() {
        return num;
    }

    /**
     * Only stores the value; the number field's text is left unchanged.
     */
    public ShoppingCarNumDialog setNum(int n) {
        num=n;
        return this;
    }

    public ShoppingCarNumDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // An exact empty string selects the default label; anything else is shown as given.
        if ("".equals(text))
            btn_pos.setText("确定");
        else
            btn_pos.setText(text);


        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is turned away here before parsing; text with spaces, such as " 5",
                // fails Integer.valueOf and gets the same toast below.
                if (numET.getText().toString().isEmpty()) {
                    ToastUtil.showShortTip("请输入数量");
                    return;
                }

                // Integer.valueOf takes an optional sign and digits within int range; other text
                // (too many digits, say) is refused like empty input. num is set before the
                // listener runs, so getNum() inside it sees the new value.
                try {
                    num=Integer.valueOf(numET.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShortTip("请输入数量");
                    return;
                }
                // Dismissal follows the listener, which must be non-null.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public ShoppingCarNumDialog setNegativeButton(String text, final View.OnClickListener listener) {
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
