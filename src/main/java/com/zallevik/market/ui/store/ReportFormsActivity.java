/*
 * Shows daily and weekly report figures. onCreate inflates the layout, binds the views, sets the
 * header title and calls getData, whose two callbacks fill the daily and weekly panels. The weekly
 * callback keeps the parsed response in reportWeeklyBean before calling generateDefaultData, which
 * reads that field to draw one column per day. The day and week tabs toggle which panel is
 * visible; both panels are filled regardless of which one is shown.
 */
package com.zallevik.market.ui.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.ReportDailyBean;
import com.zallevik.market.bean.ReportWeeklyBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.CurrencyUtil;
import com.zallevik.market.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ReportFormsActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.btn_close)
    Button btnClose;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.iv_right_title)
    ImageView ivRightTitle;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.main_header_bar)
    RelativeLayout mainHeaderBar;
    @Bind(R.id.report_tv_day)
    TextView reportTvDay;
    @Bind(R.id.report_tv_week)
    TextView reportTvWeek;
    @Bind(R.id.columnchartview)
    ColumnChartView columnchartview;
    @Bind(R.id.report_ll_day)
    LinearLayout reportLlDay;
    @Bind(R.id.report_ll_week)
    LinearLayout reportLlWeek;
    @Bind(R.id.report_daily_tv_total)
    TextView reportDailyTvTotal;
    @Bind(R.id.report_daily_tv_num)
    TextView reportDailyTvNum;
    @Bind(R.id.report_week_tv_total)
    TextView reportWeekTvTotal;
    /**
     * Set only by the weekly response callback and read by generateDefaultData; null until that
     * response succeeds.
     */
    private ReportWeeklyBean reportWeeklyBean;

    /**
     * 启动该Activity的方法
     *
     * @param context
     */
    public static void actionStart(Context context) {
        // Builds an explicit intent for this activity with no extras, so the screen needs no input
        // from the caller.
        Intent intent = new Intent(context, ReportFormsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_forms);
        // Binding must come before getData, since the response callbacks write straight into the
        // bound text views and chart.
        ButterKnife.bind(this);
        tvHeaderTitle.setText("报表");
        getData();
    }

    /**
     * Issues the daily and weekly requests one after the other; nothing here orders their
     * callbacks, and each callback updates only its own panel.
     */
    private void getData() {
        //获取每日报表的信息
        RequestData.apiReportDailyreport(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String info) {
                Log.e("shmshmshm", "apiReportDailyreport response = " + info);
                if (isSuccess) {
                    ReportDailyBean reportDailyBean = JSON.parseObject(info, ReportDailyBean.class);
                    reportDailyTvTotal.setText(MoneyUtil.doubleToString(reportDailyBean.getContent().getDailyReport().getTotalAmount()));
                    reportDailyTvNum.setText(reportDailyBean.getContent().getDailyReport().getTotalCount() + "");

                }
            }
        });

        //获取每周报表内容
        RequestData.apiReportWeeklyreport(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String info) {
                Log.e("shmshmshm", "apiReportWeeklyreport response = " + info);
                if (isSuccess) {
                    // Kept in a field rather than a local because generateDefaultData reads it
                    // after the sum is shown.
                    reportWeeklyBean = JSON.parseObject(info, ReportWeeklyBean.class);
                    // The week panel's total is the sum of the week's days.
                    double weekTotal = 0;
                    // Amounts are accumulated through CurrencyUtil.add starting from zero, so an
                    // empty content list leaves the total at 0; for day amounts 10.5 and 4.5 the
                    // running total goes 0, 10.5, 15.0.
                    for (int i = 0; i < reportWeeklyBean.getContent().size(); i++) {
                        weekTotal = CurrencyUtil.add(weekTotal, reportWeeklyBean.getContent().get(i).getTotalAmount());
                    }
                    reportWeekTvTotal.setText(MoneyUtil.doubleToString(weekTotal));
                    generateDefaultData();
                }
            }
        });
    }

    /**
     * Builds the column chart from the weekly report, one column per day.
     */
    private void generateDefaultData() {
        // Fixed at seven columns, so entries 0 to 6 of the weekly content are read and the list
        // must hold at least seven; later entries are not drawn.
        int numSubcolumns = 1;
        int numColumns = 7;
        // One subcolumn in each of the 7 columns.
        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;
        for (int i = 0; i < numColumns; ++i) {

            values = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < numSubcolumns; ++j) {
                // Each day's total amount is narrowed to float for the chart, and every column
                // uses the same fill color.
                values.add(new SubcolumnValue((float) (reportWeeklyBean.getContent().get(i).getTotalAmount()), Color.parseColor("#FDE5B0")));
            }

            Column column = new Column(values);
            column.setHasLabels(true);
            columns.add(column);
        }

        ColumnChartData data = new ColumnChartData(columns);

        // Only a bottom axis is set, with grid lines off, so it carries the day labels without
        // rules across the chart.
        Axis axisX = new Axis();
        axisX.setHasLines(false);
        axisX.setLineColor(Color.WHITE);

        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
        // Axis value i matches column i, so each column is labeled with the days string of the
        // same entry.
        for (int i = 0; i < 7; ++i) {

            mAxisXValues.add(new AxisValue(i).setLabel(
                    reportWeeklyBean.getContent().get(i).getDays()
            ));


        }
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);
        // Each column fills half the width available to it, leaving gaps between the seven bars.
        data.setFillRatio(0.5f);
        columnchartview.setValueSelectionEnabled(false);
        columnchartview.setZoomEnabled(false);
        columnchartview.setColumnChartData(data);
    }


    @OnClick({R.id.back, R.id.report_tv_day, R.id.report_tv_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                break;
            // The two tab cases mirror each other: the chosen tab gets its highlighted shape and
            // white text, the other its plain shape and accent color, and GONE rather than
            // INVISIBLE lets the shown panel take the hidden one's space.
            case R.id.report_tv_day:
                reportTvDay.setBackgroundResource(R.drawable.shape_report_day_show);
                reportTvWeek.setBackgroundResource(R.drawable.shape_report_week);
                reportTvDay.setTextColor(Color.parseColor("#FFFFFF"));
                reportTvWeek.setTextColor(Color.parseColor("#F9BF3A"));
                reportLlDay.setVisibility(View.VISIBLE);
                reportLlWeek.setVisibility(View.GONE);
                break;
            case R.id.report_tv_week:
                reportTvDay.setBackgroundResource(R.drawable.shape_report_day);
                reportTvWeek.setBackgroundResource(R.drawable.shape_report_week_show);
                reportTvWeek.setTextColor(Color.parseColor("#FFFFFF"));
                reportTvDay.setTextColor(Color.parseColor("#F9BF3A"));
                reportLlDay.setVisibility(View.GONE);
                reportLlWeek.setVisibility(View.VISIBLE);
                break;
        }
    }
}
