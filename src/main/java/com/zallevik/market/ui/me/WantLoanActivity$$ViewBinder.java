/*
 * Wires WantLoanActivity's fields to the views of its inflated layout, and routes taps on the
 * purpose row and on the finish text to the activity's onViewClicked. bind must run after the
 * layout is set, because every lookup is required and fails when an id is missing. unbind then
 * clears each field that bind set.
 */
package com.zallevik.market.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class WantLoanActivity$$ViewBinder<T extends WantLoanActivity>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * Looks up each id in source through finder, casts the view to the field's declared widget
     * type and stores it on target. The string passed with each lookup names the field in the
     * error raised when the view is absent or of another type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.loanEtLoanMoney = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.loan_et_loan_money, "field 'loanEtLoanMoney'"), R.id.loan_et_loan_money, "field 'loanEtLoanMoney'");
        target.loanEtName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.loan_et_name, "field 'loanEtName'"), R.id.loan_et_name, "field 'loanEtName'");
        target.loanEtPhone = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.loan_et_phone, "field 'loanEtPhone'"), R.id.loan_et_phone, "field 'loanEtPhone'");
        target.loanEtArea = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.loan_et_area, "field 'loanEtArea'"), R.id.loan_et_area, "field 'loanEtArea'");
        target.loanTvYongtu = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.loan_tv_yongtu, "field 'loanTvYongtu'"), R.id.loan_tv_yongtu, "field 'loanTvYongtu'");
        target.loanTvObjective = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.loan_tv_objective, "field 'loanTvObjective'"), R.id.loan_tv_objective, "field 'loanTvObjective'");
        // The purpose row is both a field and a click source, so its view is looked up once and
        // used for both the cast and the listener.
        View view = (View)finder.findRequiredView(source, R.id.loan_rl_objective, "field 'loanRlObjective' and method 'onViewClicked'");
        target.loanRlObjective = (RelativeLayout)finder.castView(view, R.id.loan_rl_objective, "field 'loanRlObjective'");
        // DebouncingOnClickListener passes the tap to doClick, which hands the tapped view to
        // onViewClicked so the activity can tell the two click sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }

        });
        // Follows the same pattern as the purpose row: one lookup serves both the loanTvFinish
        // field and its click listener, which calls the same onViewClicked.
        View finishView = (View)finder.findRequiredView(source, R.id.loan_tv_finish, "field 'loanTvFinish' and method 'onViewClicked'");
        target.loanTvFinish = (TextView)finder.castView(finishView, R.id.loan_tv_finish, "field 'loanTvFinish'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }

        });
        // The header bar views get no listener here; the activity sets the right-title click
        // itself.
        target.back = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
        target.btnClose = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
        target.tvHeaderTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.ivRightTitle = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
        target.tvRightTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
        target.mainHeaderBar = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
    }

    /**
     * Sets back to null every field that bind assigned; the two click listeners stay attached to
     * their views.
     */
    @Override
    public void unbind(T target)
    {
        target.loanEtLoanMoney = null;
        target.loanEtName = null;
        target.loanEtPhone = null;
        target.loanEtArea = null;
        target.loanTvYongtu = null;
        target.loanTvObjective = null;
        target.loanRlObjective = null;
        target.loanTvFinish = null;
        target.back = null;
        target.btnClose = null;
        target.tvHeaderTitle = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.mainHeaderBar = null;
    }
}
