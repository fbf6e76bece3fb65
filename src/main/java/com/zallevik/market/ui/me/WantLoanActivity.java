/*
 * Shows a loan application form. The phone is filled from the signed-in member, the name and
 * address come from a finance-info request, and the purpose is picked from a five-item dialog.
 * onCreate sets the layout and binds the views before starting the fetch, so the fields exist when
 * the reply arrives. A tap on the finish text checks each field in turn and posts the form; on
 * success it opens the history list and closes this screen.
 */
package com.zallevik.market.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.DealersBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoanDialog;

public class WantLoanActivity extends BaseActivity {

    @Bind(R.id.loan_et_loan_money)
    EditText loanEtLoanMoney;
    @Bind(R.id.loan_et_name)
    EditText loanEtName;
    @Bind(R.id.loan_et_phone)
    EditText loanEtPhone;
    @Bind(R.id.loan_et_area)
    EditText loanEtArea;
    @Bind(R.id.loan_tv_yongtu)
    TextView loanTvYongtu;
    @Bind(R.id.loan_tv_objective)
    TextView loanTvObjective;
    @Bind(R.id.loan_rl_objective)
    RelativeLayout loanRlObjective;
    @Bind(R.id.loan_tv_finish)
    TextView loanTvFinish;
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

    /**
     * Starts this screen with no extras; the form reads nothing from the intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WantLoanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_loan);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("便民服务");
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("历史记录");
        // Tapping the right header text, made visible just above, opens the application history
        // list.
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoanListActivity.actionStart(context);
            }
        });
        // Prefills the phone from the stored member info, so MemberUtil.userInfoBean and its user
        // info must already be set when this screen opens.
        loanEtPhone.setText(MemberUtil.userInfoBean.getUserInfo().getTEL());
        initData();
    }


    /**
     * Asks for finance info and, on success, copies the dealer's name and then its address into
     * the name and area fields. A parse error or a missing dealer stops the filling at the failing
     * step, and the caught exception is dropped.
     */
    private void initData() {
        RequestData.apiFinanceInfo(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String response) {
                Log.e("shmshmshm","response = "+response);
                if (isSuccess) {
                    try {
                        DealersBean dealersBean = JSON.parseObject(response, DealersBean.class);
                        loanEtName.setText(dealersBean.getDealer().getName());
                        loanEtArea.setText(dealersBean.getDealer().getAddress());
                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /**
     * Dispatches on the tapped view's id: the purpose row opens the picker, and the finish text
     * validates and submits.
     */
    @OnClick({R.id.loan_rl_objective, R.id.loan_tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loan_rl_objective:
                new LoanDialog(context).builder().setmOnItemClickListener(new LoanDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Maps the dialog row to a purpose label; for example, position 2 sets 购房.
                        // Any position above 4 leaves the current label unchanged.
                        if (position == 0) {
                            loanTvObjective.setText("经营");
                        } else if (position == 1) {
                            loanTvObjective.setText("消费");
                        } else if (position == 2) {
                            loanTvObjective.setText("购房");
                        } else if (position == 3) {
                            loanTvObjective.setText("购车");
                        } else if (position == 4) {
                            loanTvObjective.setText("其他");
                        }
                    }
                }).show();
                break;

            case R.id.loan_tv_finish:
                // Reads all five values up front. The checks below run in screen order and stop at
                // the first failure with a toast, so only one problem is reported per tap.
                String loanMoneySTR = loanEtLoanMoney.getText().toString();
                String loanNameSTR = loanEtName.getText().toString();
                String loanPhoneSTR = loanEtPhone.getText().toString();
                String loanAreaSTR = loanEtArea.getText().toString();
                String loanObjectiveSTR = loanTvObjective.getText().toString();

                if (loanMoneySTR.isEmpty()) {
                    ToastUtil.showLongTip("请输入您的贷款金额");
                    return;
                }
                // The cap is inclusive: 1000000 passes, 1000000.01 is rejected. Text that is no
                // number (".") is taken as no amount.
                try {
                    if (Double.valueOf(loanMoneySTR) > 1000000) {
                        ToastUtil.showLongTip("意向金额不超过100万");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showLongTip("请输入您的贷款金额");
                    return;
                }
                if (loanNameSTR.isEmpty()) {
                    ToastUtil.showLongTip("请输入您的姓名");
                    return;
                }
                if (loanPhoneSTR.isEmpty()) {
                    ToastUtil.showLongTip("请输入您的电话");
                    return;
                }
                if (loanAreaSTR.isEmpty()) {
                    ToastUtil.showLongTip("请输入您的铺位地址");
                    return;
                }
                // An empty purpose label fails here; the code sets this label only from the
                // dialog.
                if (loanObjectiveSTR.isEmpty()) {
                    ToastUtil.showLongTip("请选择您的用途");
                    return;
                }
                // Sends the amount as the string typed, not as the parsed double, once it has
                // passed the 1000000 cap.
                RequestData.apiFinanceCreate(loanNameSTR, loanPhoneSTR, loanAreaSTR, loanMoneySTR, loanObjectiveSTR, new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean isSuccess, String response) {
                        Log.e("shmshmshm","response ="+response);
                        if (isSuccess) {
                            // On success the history list is opened before this screen finishes,
                            // so the user lands on that list. On failure the raw response text is
                            // shown as the toast.
                            LoanListActivity.actionStart(context);
                            ToastUtil.showLongTip("申请成功");
                            finish();
                        } else {
                            ToastUtil.showLongTip(response);
                        }

                    }
                });
                break;
        }
    }
}
