/*
 * Connects the views of a StoreSynopsisActivity to its fields and to its click handler. bind looks
 * up each required view by id in the source and casts it into the matching field of the target.
 * For back, tv_right_title and store_synopsis_iv_logo it also sets a debouncing click listener
 * that forwards to onViewClicked. unbind nulls every one of those fields. bind has to run after
 * the layout holding these ids is set, because findRequiredView fails for any id it cannot find.
 */
package com.zallevik.market.ui.store;

import android.view.View;

import com.zallevik.market.R;

public class StoreSynopsisActivity$$ViewBinder<T extends StoreSynopsisActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener goes on the view just found, so
        // a listener block must stay directly after its own lookup and cast.
        View view;
        // The description string goes into the Finder's error message if the id is absent from the
        // source's layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // All three clickable views go to the same onViewClicked, which tells them apart
                // by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
        target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'");
        target.ivRightTitle = finder.castView(view, R.id.iv_right_title, "field 'ivRightTitle'");
        // The same view is both stored in a field and made clickable; its click switches between
        // entering edit mode and saving in the activity.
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
        // Clicks on the logo are always forwarded, and the activity decides by its own state
        // whether to open the picker.
        view = finder.findRequiredView(source, R.id.store_synopsis_iv_logo, "field 'storeSynopsisIvLogo' and method 'onViewClicked'");
        target.storeSynopsisIvLogo = finder.castView(view, R.id.store_synopsis_iv_logo, "field 'storeSynopsisIvLogo'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.store_synopsis_tv_name, "field 'storeSynopsisTvName'");
        target.storeSynopsisTvName = finder.castView(view, R.id.store_synopsis_tv_name, "field 'storeSynopsisTvName'");
        view = finder.findRequiredView(source, R.id.store_synopsis_tv_phone, "field 'storeSynopsisTvPhone'");
        target.storeSynopsisTvPhone = finder.castView(view, R.id.store_synopsis_tv_phone, "field 'storeSynopsisTvPhone'");
        view = finder.findRequiredView(source, R.id.store_synopsis_tv_address, "field 'storeSynopsisTvAddress'");
        target.storeSynopsisTvAddress = finder.castView(view, R.id.store_synopsis_tv_address, "field 'storeSynopsisTvAddress'");
        view = finder.findRequiredView(source, R.id.store_synopsis_tv_jianjie, "field 'storeSynopsisTvJianjie'");
        target.storeSynopsisTvJianjie = finder.castView(view, R.id.store_synopsis_tv_jianjie, "field 'storeSynopsisTvJianjie'");
        // The spinner and the type text view below fill the same slot in the form; the activity
        // shows one and hides the other depending on mode.
        view = finder.findRequiredView(source, R.id.store_synopsis_sp_type, "field 'storeSynopsisSpType'");
        target.storeSynopsisSpType = finder.castView(view, R.id.store_synopsis_sp_type, "field 'storeSynopsisSpType'");
        view = finder.findRequiredView(source, R.id.store_synopsis_tv_type, "field 'storeSynopsisTvType'");
        target.storeSynopsisTvType = finder.castView(view, R.id.store_synopsis_tv_type, "field 'storeSynopsisTvType'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.btnClose = null;
        target.tvHeaderTitle = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.mainHeaderBar = null;
        target.storeSynopsisIvLogo = null;
        target.storeSynopsisTvName = null;
        target.storeSynopsisTvPhone = null;
        target.storeSynopsisTvAddress = null;
        target.storeSynopsisTvJianjie = null;
        target.storeSynopsisSpType = null;
        target.storeSynopsisTvType = null;
    }
}
