/*
 * Wires the eight view fields of OrderQrCodeActivity to the views of its inflated layout, and
 * clears them again. bind looks up each id in source through the finder, checks the view's type
 * and stores the view on the target. unbind sets the same fields back to null, so it is meant to
 * follow a bind on the same target. No click listeners are attached here, so tapping back is not
 * routed anywhere by this class.
 */
package com.zallevik.market.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallevik.market.R;

public class OrderQrCodeActivity$$ViewBinder<T extends com.zallevik.market.ui.order.OrderQrCodeActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with an error naming the field when the id is missing from source,
    // and castView fails when the view is not of the field's type. A layout change that drops or
    // retypes one of these ids therefore breaks bind at startup instead of leaving a null field.
    target.back = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'"));
    target.btnClose = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'"));
    target.tvHeaderTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'"));
    target.ivRightTitle = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'"));
    target.tvRightTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'"));
    target.mainHeaderBar = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'"));
    target.ivQrCode = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_qrCode, "field 'ivQrCode'"), R.id.iv_qrCode, "field 'ivQrCode'"));
    target.activityOrderQrCode = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.activity_order_qr_code, "field 'activityOrderQrCode'"), R.id.activity_order_qr_code, "field 'activityOrderQrCode'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.ivQrCode = null;
    target.activityOrderQrCode = null;
  }
}
