/*
 * Inflates a fixed layout into a Dialog subclass themed with AlertDialogStyle. The Builder only
 * collects the cancelable flag, and each create call returns a new dialog.
 */
package com.zallevik.market.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zallevik.market.R;

/**
 * A small "loading" box shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * With the default false, neither back nor an outside tap closes the dialog; only code can
         * dismiss it.
         */
        private boolean isCancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Also decides whether a touch outside closes the dialog.
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public LoadingDialog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.AlertDialogStyle);
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(isCancelable);
            // Uses the same flag as setCancelable, so the two can never differ.
            loadingDialog.setCanceledOnTouchOutside(isCancelable);
            return loadingDialog;
        }
    }
}
