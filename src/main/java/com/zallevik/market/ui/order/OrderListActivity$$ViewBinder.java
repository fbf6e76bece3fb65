/*
 * Binds OrderListActivity's header, list, search field and empty-state views from its layout, and
 * sends taps on the back image to onViewClicked. Every lookup is required, so a layout missing any
 * of these ids fails at bind time. unbind clears the same nine fields that bind set.
 */
package com.zallevik.market.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.zallevik.market.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // The back image is looked up once and used both for the field and as the click source.
        View view = (View)finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView)finder.castView(view, R.id.back, "field 'back'");
        // The click ignores which view was tapped and calls the no-argument onViewClicked,
        // matching the activity's method that takes no view.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked();
            }

        });
        target.btnClose = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
        target.tvHeaderTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.ivRightTitle = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
        target.tvRightTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
        target.mainHeaderBar = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
        // The view is cast to PullToRefreshListView, so the layout's order_lv_list must be that
        // type or the cast fails with the field name in the message.
        target.orderLvList = (PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, R.id.order_lv_list, "field 'orderLvList'"), R.id.order_lv_list, "field 'orderLvList'");
        target.orderListEtSearch = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.order_list_et_search, "field 'orderListEtSearch'"), R.id.order_list_et_search, "field 'orderListEtSearch'");
        target.listLlEmpty = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.list_ll_empty, "field 'listLlEmpty'"), R.id.list_ll_empty, "field 'listLlEmpty'");
    }

    /**
     * Nulls each bound field; the back listener stays on its view.
     */
    @Override
    public void unbind(T target)
    {
        target.back = null;
        target.btnClose = null;
        target.tvHeaderTitle = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.mainHeaderBar = null;
        target.orderLvList = null;
        target.orderListEtSearch = null;
        target.listLlEmpty = null;
    }
}
