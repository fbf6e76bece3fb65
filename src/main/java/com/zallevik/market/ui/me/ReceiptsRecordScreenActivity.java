/*
 * Filter form for the receipts list. Two date rows share one listener, two amount fields use
 * EditInputAmountFilter, and a channel picker uses the list fetched in onCreate. The isStDate
 * flag, set on each date tap, tells the shared listener which text view to fill. On confirm, the
 * current values are packed into the result Intent and the screen finishes.
 */
package com.zallevik.market.ui.me;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.filter.EditInputAmountFilter;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;

import java.util.Calendar;

/**
 * e收款账单筛选：开始/结束日期、最小/最大金额、收款渠道。结果以文本 extra 返回（result code 10）：
 * startDate, endDate, pipelineId, minAmount, maxAmount；未填的项为空串。
 */
public class ReceiptsRecordScreenActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvStTime, tvEtTime, tvPipeline;
    private EditText etMinAmount, etMaxAmount;
    /**
     * pipelineList 的结果，每项含 pipelineId 和 pipelineName。
     */
    private JSONArray pipelines;
    /**
     * Stays empty until a channel is picked, so an unset channel filter is sent as an empty
     * string.
     */
    private String pipelineId = "";
    /**
     * Tells the shared date listener which text view to write to; it is set just before each
     * picker opens.
     */
    private boolean isStDate = true;
    private DatePickerDialog.OnDateSetListener onDateSetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipts_record_screen);
        setHeadTitle(R.string.screens_receipts_screen);
        tvStTime = (TextView) findViewById(R.id.tv_st_time);
        tvEtTime = (TextView) findViewById(R.id.tv_et_time);
        tvPipeline = (TextView) findViewById(R.id.tv_pipeline);
        etMinAmount = (EditText) findViewById(R.id.et_min_amount);
        etMaxAmount = (EditText) findViewById(R.id.et_max_amount);
        // Each field gets its own filter array; setFilters replaces any filters set in the layout,
        // such as a max length.
        etMinAmount.setFilters(new EditInputAmountFilter[]{new EditInputAmountFilter()});
        etMaxAmount.setFilters(new EditInputAmountFilter[]{new EditInputAmountFilter()});
        findViewById(R.id.ll_st_time).setOnClickListener(this);
        findViewById(R.id.ll_et_time).setOnClickListener(this);
        findViewById(R.id.ll_pipeline).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        // Created once and reused by every picker, so it reads isStDate at the moment a date is
        // set, not when the picker was created.
        onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Zero-padded year-month-day; the picker's month starts at 0, so month 0 becomes
                // "-01" and day 5 becomes "-05".
                String date = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                (isStDate ? tvStTime : tvEtTime).setText(date);
            }
        };
        // Fetched once when the screen opens; until it answers, or if it fails, pipelines stays
        // null and the channel picker won't open.
        RequestData.pipelineList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                if (success) {
                    pipelines = JSON.parseArray(result);
                } else {
                    ToastUtil.showShortTip(result);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_st_time:
            case R.id.ll_et_time:
                // Both date rows share this case, and the tapped row's id decides which field the
                // picker fills.
                isStDate = view.getId() == R.id.ll_st_time;
                // The picker always opens on today's date, not on a date already chosen.
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(context, onDateSetListener, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ll_pipeline:
                pipelineSelect();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                // Dates are read back from the text views, so they carry the form written by the
                // date listener.
                intent.putExtra("startDate", tvStTime.getText().toString());
                intent.putExtra("endDate", tvEtTime.getText().toString());
                intent.putExtra("pipelineId", pipelineId);
                intent.putExtra("minAmount", etMinAmount.getText().toString());
                intent.putExtra("maxAmount", etMaxAmount.getText().toString());
                // Every key is always put, even when its field is empty.
                setResult(10, intent);
                finish();
                break;
        }
    }

    /**
     * Fills the names in the same index order as pipelines, so a tapped row's index selects the
     * matching pipelineId.
     */
    private void pipelineSelect() {
        // Null means the fetch in onCreate has not answered yet or has failed.
        if (pipelines == null) {
            ToastUtil.showShortTip("数据读取失败");
            return;
        }
        String[] items = new String[pipelines.size()];
        for (int i = 0; i < pipelines.size(); i++) {
            items[i] = pipelines.getJSONObject(i).getString("pipelineName");
        }
        new AlertDialog.Builder(this).setTitle("请选择")
                .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pipelineId = pipelines.getJSONObject(which).getString("pipelineId");
                        tvPipeline.setText(pipelines.getJSONObject(which).getString("pipelineName"));
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
