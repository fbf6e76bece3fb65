/*
 * Connects a ReportFormsActivity instance to its inflated layout. bind looks up each of fourteen
 * views by resource id in source through the Finder, casts it to the field's widget type and
 * stores it on target; unbind sets those same fields back to null. Three of the views, back and
 * the day and week tabs, also get a click listener that forwards to target.onViewClicked, so the
 * activity's switch on view id handles all three. bind must run after the layout is set on source,
 * since every lookup is required.
 */
package com.zallevik.market.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * The type bound T lets one binder serve the activity and any subclass of it, writing into the
 * package-visible fields they inherit.
 */
public class ReportFormsActivity$$ViewBinder<T extends com.zallevik.market.ui.store.ReportFormsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming this description if the id is absent
        // from source, so a layout missing any of these views stops binding at that point rather
        // than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onViewClicked\'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field \'back\'");
        // DebouncingOnClickListener discards a click that arrives while a previous click is still
        // pending, which keeps a fast double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and cast in one expression; castView fails with
        // the given description if the view is not of the expected class.
        target.btnClose = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_close, "field \'btnClose\'"), R.id.btn_close, "field \'btnClose\'");
        target.tvHeaderTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_title, "field \'tvHeaderTitle\'"), R.id.tv_header_title, "field \'tvHeaderTitle\'");
        target.ivRightTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right_title, "field \'ivRightTitle\'"), R.id.iv_right_title, "field \'ivRightTitle\'");
        target.tvRightTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_title, "field \'tvRightTitle\'"), R.id.tv_right_title, "field \'tvRightTitle\'");
        target.mainHeaderBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_header_bar, "field \'mainHeaderBar\'"), R.id.main_header_bar, "field \'mainHeaderBar\'");
        view = (View) finder.findRequiredView(source, R.id.report_tv_day, "field \'reportTvDay\' and method \'onViewClicked\'");
        target.reportTvDay = (TextView) finder.castView(view, R.id.report_tv_day, "field \'reportTvDay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.report_tv_week, "field \'reportTvWeek\' and method \'onViewClicked\'");
        target.reportTvWeek = (TextView) finder.castView(view, R.id.report_tv_week, "field \'reportTvWeek\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.columnchartview = (ColumnChartView) finder.castView((View) finder.findRequiredView(source, R.id.columnchartview, "field \'columnchartview\'"), R.id.columnchartview, "field \'columnchartview\'");
        target.reportLlDay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.report_ll_day, "field \'reportLlDay\'"), R.id.report_ll_day, "field \'reportLlDay\'");
        target.reportLlWeek = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.report_ll_week, "field \'reportLlWeek\'"), R.id.report_ll_week, "field \'reportLlWeek\'");
        target.reportDailyTvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.report_daily_tv_total, "field \'reportDailyTvTotal\'"), R.id.report_daily_tv_total, "field \'reportDailyTvTotal\'");
        target.reportDailyTvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.report_daily_tv_num, "field \'reportDailyTvNum\'"), R.id.report_daily_tv_num, "field \'reportDailyTvNum\'");
        target.reportWeekTvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.report_week_tv_total, "field \'reportWeekTvTotal\'"), R.id.report_week_tv_total, "field \'reportWeekTvTotal\'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the activity no longer holds the
     * views after unbinding; listeners already set on the views stay on them.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.btnClose = null;
        target.tvHeaderTitle = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.mainHeaderBar = null;
        target.reportTvDay = null;
        target.reportTvWeek = null;
        target.columnchartview = null;
        target.reportLlDay = null;
        target.reportLlWeek = null;
        target.reportDailyTvTotal = null;
        target.reportDailyTvNum = null;
        target.reportWeekTvTotal = null;
    }

}
