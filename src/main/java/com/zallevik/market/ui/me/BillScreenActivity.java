/*
 * Filters bill records by a start date and an end date, each chosen through a DatePickerDialog. A
 * single OnDateSetListener serves both dialogs, and isStDate, set just before a dialog opens,
 * decides which row receives the picked date. The six date fields start at today and then hold the
 * last picked values, so each dialog reopens on the previous choice. The confirm button returns
 * both date texts and an isSearch flag with result code 10.
 */
package com.zallevik.market.ui.me;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;

import java.util.Calendar;

public class BillScreenActivity extends BaseActivity {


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
    @Bind(R.id.tv_st_time)
    TextView tvStTime;
    @Bind(R.id.ll_st_time)
    LinearLayout llStTime;
    @Bind(R.id.tv_et_time)
    TextView tvEtTime;
    @Bind(R.id.ll_et_time)
    LinearLayout llEtTime;
    @Bind(R.id.tv_sure)
    TextView tvSure;



    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private int mStYear;
    private int mStMonth;
    private int mStDay;
    private int mEtYear;
    private int mEtMonth;
    private int mEtDay;
    /**
     * True means the open dialog is for the start date and false means it is for the end date;
     * onViewClicked writes it before showing a dialog, and onDateSet reads it.
     */
    private boolean isStDate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_screen);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("账单流水筛选");
        initView();
        initData();
    }

    private void initData() {
         // Calendar months are zero-based, with January as 0, and DatePickerDialog uses the same
         // convention, so these values pass to the dialog unchanged.
         final Calendar cal = Calendar.getInstance();
        mStYear = mEtYear = cal.get(Calendar.YEAR);// 获取当前年份
        mStMonth = mEtMonth = cal.get(Calendar.MONTH);// 获取当前月份
        mStDay = mEtDay = cal.get(Calendar.DAY_OF_MONTH); // 获取日
    }

    private void initView() {
        onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Builds year-MM-dd with zero padding; for example, monthOfYear 2 and dayOfMonth 5
                // give the year followed by "-03-05", since the month is shifted up by one before
                // printing.
                String date = new StringBuilder().append(year).append("-")
                        .append((monthOfYear + 1 < 10) ? "0" : "")
                        .append(monthOfYear + 1).append("-")
                        .append((dayOfMonth < 10) ? "0" : "").append(dayOfMonth).toString();
                Log.d("debug", date);
                // The picked values are stored as well as shown, so reopening the same dialog
                // starts on this date.
                if (isStDate){
                    mStYear = year;
                    mStMonth = monthOfYear;
                    mStDay = dayOfMonth;
                    tvStTime.setText(date);
                }else {
                    mEtYear = year;
                    mEtMonth = monthOfYear;
                    mEtDay = dayOfMonth;
                    tvEtTime.setText(date);
                }
            }
        };
    }



    @OnClick({R.id.ll_st_time, R.id.ll_et_time, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_st_time:
                // 开始时间
                isStDate = true;
                // Opens on the last chosen start date, or on today if none has been picked yet.
                new DatePickerDialog(context, onDateSetListener, mStYear, mStMonth, mStDay).show();
                break;
            case R.id.ll_et_time:
                // 结束时间
                isStDate = false;
                new DatePickerDialog(context, onDateSetListener, mEtYear, mEtMonth, mEtDay).show();

                break;
            case R.id.tv_sure:
                sure();
                break;
        }
    }

    /**
     * Returns the dates as the texts currently shown in the two rows, not the stored integers, so
     * the caller gets whatever those views display.
     */
    private void sure() {
        Intent intent = new Intent();
        intent.putExtra("isSearch",true);
        intent.putExtra("startDate",tvStTime.getText().toString());
        intent.putExtra("endDate",tvEtTime.getText().toString());
        // The caller has to check for result code 10 to read the isSearch, startDate and endDate
        // extras.
        setResult(10,intent);
        finish();
    }
}
