/*
 * Connects the add-whitelist screen's header and form views to AddWhiteListActivity. bind finds
 * each required view by id in source, casts it to its field's type and assigns it to target. It
 * then gives the back icon and the complete text a debounced listener that calls
 * target.onViewClicked. unbind nulls every field that bind set. The activity must have set its
 * content view first, or the first required lookup throws.
 */
package com.zallevik.market.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class AddWhiteListActivity$$ViewBinder<T extends com.zallevik.market.ui.store.AddWhiteListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings only feed the error message thrown when a view is missing or has
        // the wrong type.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // finished with the previous one, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnClose and the header views are bound as fields only; they get no listener here.
        view = (View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
        target.btnClose = (Button) finder.castView(view, R.id.btn_close, "field 'btnClose'");
        view = (View) finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = (TextView) finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'");
        target.ivRightTitle = (ImageView) finder.castView(view, R.id.iv_right_title, "field 'ivRightTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
        target.tvRightTitle = (TextView) finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
        view = (View) finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'");
        target.mainHeaderBar = (RelativeLayout) finder.castView(view, R.id.main_header_bar, "field 'mainHeaderBar'");
        view = (View) finder.findRequiredView(source, R.id.add_white_list_et_name, "field 'addWhiteListEtName'");
        target.addWhiteListEtName = (EditText) finder.castView(view, R.id.add_white_list_et_name, "field 'addWhiteListEtName'");
        view = (View) finder.findRequiredView(source, R.id.add_white_list_et_moblie, "field 'addWhiteListEtMoblie'");
        target.addWhiteListEtMoblie = (EditText) finder.castView(view, R.id.add_white_list_et_moblie, "field 'addWhiteListEtMoblie'");
        view = (View) finder.findRequiredView(source, R.id.add_tv_complete, "field 'addTvComplete' and method 'onViewClicked'");
        target.addTvComplete = (TextView) finder.castView(view, R.id.add_tv_complete, "field 'addTvComplete'");
        // Both listeners share one handler, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears all nine fields, the same set that bind assigned; the click listeners stay on the
        // views.
        target.back = null;
        target.btnClose = null;
        target.tvHeaderTitle = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.mainHeaderBar = null;
        target.addWhiteListEtName = null;
        target.addWhiteListEtMoblie = null;
        target.addTvComplete = null;
    }
}
