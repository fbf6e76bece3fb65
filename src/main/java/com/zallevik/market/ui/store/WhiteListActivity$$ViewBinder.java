/*
 * Connects the views of a WhiteListActivity to its fields. Each required id is found in the source
 * and cast into the target's field. back and tv_right_title get debouncing click listeners that
 * forward to onViewClicked. unbind nulls all seven fields. bind has to run after the layout with
 * these ids is set, because a missing id makes findRequiredView fail.
 */
package com.zallevik.market.ui.store;

import android.view.View;

import com.zallevik.market.R;

public class WhiteListActivity$$ViewBinder<T extends WhiteListActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; a listener goes on whichever view was last assigned here, so
        // each listener block must follow its own lookup.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Quick repeated taps on back reach onViewClicked only once, so finish is not called
        // twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
        target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'");
        target.ivRightTitle = finder.castView(view, R.id.iv_right_title, "field 'ivRightTitle'");
        view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
        target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'");
        target.mainHeaderBar = finder.castView(view, R.id.main_header_bar, "field 'mainHeaderBar'");
        // The list view gets no listener here; the activity sets its item click handler itself.
        view = finder.findRequiredView(source, R.id.white_list_lv, "field 'whiteListLv'");
        target.whiteListLv = finder.castView(view, R.id.white_list_lv, "field 'whiteListLv'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.btnClose = null;
        target.tvHeaderTitle = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.mainHeaderBar = null;
        target.whiteListLv = null;
    }
}
