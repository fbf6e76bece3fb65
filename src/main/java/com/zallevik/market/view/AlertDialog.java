/*
 * Wraps a Dialog around an inflated layout. builder looks up the message, both buttons and the
 * divider, and each button setter shows one button and rechecks the divider. Buttons that are
 * never set keep the visibility the layout gives them, and the divider is only recomputed inside a
 * setter.
 */
package com.zallevik.market.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zallevik.market.R;

/**
 * Confirm dialog: a message and up to two buttons. A button runs its listener, then closes the
 * dialog.
 */
public class AlertDialog {
    // 这是一个自定义的dialog弹窗
    private Context context;
    private Dialog dialog;
    private TextView txt_msg;
    private TextView btn_neg, btn_pos;
    private View img_line;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any setter or show().
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return setButton(btn_pos, text, listener);
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        return setButton(btn_neg, text, listener);
    }

    /**
     * Shows the button with its text; a tap runs the listener, then dismisses.
     */
    private AlertDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then only dismisses.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissing after the listener lets the listener still read views in the dialog,
                // such as an EditText's text.
                dialog.dismiss();
            }
        });
        // Rechecked on every call, so the divider appears once both buttons are visible, whichever
        // order they are set in.
        updateLine();
        return this;
    }

    private void updateLine() {
        // GONE rather than INVISIBLE, so a lone button takes the full row without leaving space
        // for the line.
        boolean both = btn_pos.getVisibility() == View.VISIBLE && btn_neg.getVisibility() == View.VISIBLE;
        img_line.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public void show() {
        dialog.show();
    }
}
