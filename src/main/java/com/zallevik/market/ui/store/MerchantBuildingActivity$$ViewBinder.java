/*
 * Connects a MerchantBuildingActivity to the views of its layout. bind looks up each view by
 * resource id through the Finder, casts it to the field's declared type and stores it on the
 * target. For the back, shopping-car and place views it also installs a click listener that
 * forwards to the target's onViewClicked. unbind nulls the same thirteen fields, so the fields can
 * only be read between a bind and its matching unbind.
 */
package com.zallevik.market.ui.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zallevik.market.R;

/**
 * The type parameter lets the same binder serve MerchantBuildingActivity or a subclass of it, and
 * the target is written to through its package-visible fields.
 */
public class MerchantBuildingActivity$$ViewBinder<T extends MerchantBuildingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the looked-up view only when it is needed twice, once for the cast field and once
        // for attaching a click listener.
        View view;
        // findRequiredView fails when the id is absent from the source. The description string
        // names the field and method that needed it, for use in that failure message.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on back does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are looked up and cast in one expression, with no listener
        // attached.
        target.btnClose = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
        target.tvHeaderTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.ivRightTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
        target.tvRightTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
        target.mainHeaderBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
        target.goodsCategoryList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.goods_category_list, "field 'goodsCategoryList'"), R.id.goods_category_list, "field 'goodsCategoryList'");
        target.goodsRecycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.goods_recycleView, "field 'goodsRecycleView'"), R.id.goods_recycleView, "field 'goodsRecycleView'");
        target.bottomsheetlayout = (BottomSheetLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomsheetlayout, "field 'bottomsheetlayout'"), R.id.bottomsheetlayout, "field 'bottomsheetlayout'");
        target.goodsListEtSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.goods_list_et_search, "field 'goodsListEtSearch'"), R.id.goods_list_et_search, "field 'goodsListEtSearch'");
        // The shopping-car view gets both its field and the shared onViewClicked handler, which
        // switches on the view id.
        view = (View) finder.findRequiredView(source, R.id.merchant_building_iv_shoppingcar, "field 'merchantBuildingIvShoppingcar' and method 'onViewClicked'");
        target.merchantBuildingIvShoppingcar = (ImageView) finder.castView(view, R.id.merchant_building_iv_shoppingcar, "field 'merchantBuildingIvShoppingcar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.merchantBuildingTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.merchant_building_tv_price, "field 'merchantBuildingTvPrice'"), R.id.merchant_building_tv_price, "field 'merchantBuildingTvPrice'");
        // The place view is the third view routed to onViewClicked, matching the ids listed in the
        // activity's @OnClick.
        view = (View) finder.findRequiredView(source, R.id.merchant_building_tv_place, "field 'merchantBuildingTvPlace' and method 'onViewClicked'");
        target.merchantBuildingTvPlace = (TextView) finder.castView(view, R.id.merchant_building_tv_place, "field 'merchantBuildingTvPlace'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the view references so the activity no longer holds views after unbinding.
     * Listeners already set on the views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.btnClose = null;
        target.tvHeaderTitle = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.mainHeaderBar = null;
        target.goodsCategoryList = null;
        target.goodsRecycleView = null;
        target.bottomsheetlayout = null;
        target.goodsListEtSearch = null;
        target.merchantBuildingIvShoppingcar = null;
        target.merchantBuildingTvPrice = null;
        target.merchantBuildingTvPlace = null;
    }
}
