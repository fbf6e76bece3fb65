/*
 * Builds a Dialog anchored full-width at the bottom whose rows exist only once show runs. builder
 * inflates the layout and creates the dialog, addSheetItem queues text, colour and listener, and
 * show turns the queue into TextViews divided by 1-pixel lines. builder must come before
 * setCancelable, setCanceledOnTouchOutside and show, since they use the dialog it creates; items
 * may be queued before or after it.
 */
package com.zallevik.market.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallevik.market.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices sliding up from the bottom, with a cancel row. A choice runs its listener with
 * its number (1 for the first), then closes the sheet.
 */
public class ActionSheet {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_content;
    /**
     * Items are never removed, so each show renders every item added so far, including ones added
     * after an earlier show.
     */
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheet(Context context) {
        this.context = context;
    }

    public ActionSheet builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only dismisses; no item listener runs.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ButtomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with MATCH_PARENT width makes the sheet span the bottom edge of the
            // screen.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheet setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheet setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheet addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        // Clearing first lets show run again without duplicating rows.
        lLayout_content.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItemList.size(); i++) {
            // The final copy gives each click listener its own 1-based number; the third item
            // reports 3.
            final int index = i + 1;
            final SheetItem sheetItem = sheetItemList.get(i);
            // Lines go only between rows, so child 0 of lLayout_content is the first item, and n
            // items make 2n - 1 children.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(context.getResources().getColor(R.color.infra_line));
                lLayout_content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            // A null colour falls back to Blue; parseColor reads the enum's hex string.
            textView.setTextColor(Color.parseColor((sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color).getName()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed, and the row still dismisses the sheet.
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                    dialog.dismiss();
                }
            });
            // Row height is 48dp converted to pixels and truncated; density 2.75 gives 132.
            lLayout_content.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        }
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Each constant carries a #RRGGBB string that setSheetItems passes to Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
