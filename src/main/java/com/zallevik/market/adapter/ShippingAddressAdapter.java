/*
 * Binds one row per shipping address and handles the row's three actions. Delete asks for
 * confirmation, then calls the delete API behind a non-cancelable loading dialog. On success it
 * removes the address from both the adapter's list and MemberUtil.areaList, then redraws. Edit
 * opens EditAddressActivity with the address bean. Set-default calls the default API and, on
 * success, posts an UPDATE_SHIPPING_ADDRESS_LIST event instead of changing any flags here, so the
 * displayed default changes only when a listener reloads the list and calls refresh. Delete and
 * set-default share the dialog field, which holds the most recently created loading dialog.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.AddressBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.me.EditAddressActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.AlertDialog;
import com.zallevik.market.view.LoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址list适配器
 */
public class ShippingAddressAdapter extends BaseAdapter {

    /**
     * Held by reference, so removals in the delete callback also change the list the caller passed
     * in.
     */
    private List<AddressBean.ContentBean> dataList;
    private Context ctx;
    private LayoutInflater mInflater;
    /**
     * Shared by all rows and both request paths; each request overwrites it, so a response
     * dismisses whichever dialog was created last.
     */
    private LoadingDialog dialog;


    public ShippingAddressAdapter(Context ctx, List<AddressBean.ContentBean> dataList) {
        this.ctx = ctx;
        mInflater = LayoutInflater.from(ctx);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the address bean; rows read their data
        // from dataList directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Standard holder recycling: a row is inflated and its views looked up only once, and a
        // reused row takes its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shipping_address, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_shipping_name);
            holder.tvMobile = (TextView) convertView.findViewById(R.id.tv_shipping_mobile);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_shipping_address);
            holder.tvDefault = (TextView) convertView.findViewById(R.id.tv_shipping_default);
            holder.tvEdit = (TextView) convertView.findViewById(R.id.tv_shipping_edit);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_shipping_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured by the listeners below, which are re-attached on every bind so a recycled row
        // always acts on the address it currently shows.
        AddressBean.ContentBean bean = dataList.get(position);
        holder.tvName.setText(bean.getConsigneeName());
        holder.tvMobile.setText(bean.getPhoneNumber());
        // Joined with no separator, so province "A", city "B", county "C" and detail "12 D"
        // display as "ABC12 D".
        holder.tvAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getCountyName() + bean.getDetailAddress());
        // Only the value 1 counts as the default address; every other value shows the unchecked
        // icon and dark text.
        if(bean.getIsDefaultAddress() == 1){
            Drawable btnDrawable = ctx.getResources().getDrawable(R.drawable.check_order_true);
            // setCompoundDrawables draws a drawable at its own bounds, so without these bounds the
            // icon would have zero size and not appear.
            btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
            holder.tvDefault.setCompoundDrawables(btnDrawable, null, null, null);
            holder.tvDefault.setText("已设为默认");
            holder.tvDefault.setTextColor(Color.parseColor("#F9BF3A"));
        }else{
            Drawable btnDrawable = ctx.getResources().getDrawable(R.drawable.check_order_false);
            btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
            holder.tvDefault.setCompoundDrawables(btnDrawable, null, null, null);
            holder.tvDefault.setText("设为默认");
            holder.tvDefault.setTextColor(Color.parseColor("#1f1f1f"));
        }
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog(ctx).builder().setMsg("是否删除此地址").setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog = new LoadingDialog.Builder(ctx)
                                .setCancelable(false)
                                .create();
                        dialog.show();
                        // The id goes to the API as a string through concatenation.
                        RequestData.apiAddressDelete(bean.getId()+"", new NetWorkCallBack() {
                            @Override
                            public void onResponse(boolean success, String jsonString) {
                                Log.e("shmshmshm","response = "+jsonString);
                                if(dialog != null && dialog.isShowing()){
                                    dialog.dismiss();
                                }
                                // On failure nothing is removed and no message is shown here; the
                                // dialog has already been dismissed above.
                                if(success){
                                    ToastUtil.showShortTip("删除成功");
                                    // List.remove(Object) removes the first element equal to bean,
                                    // and the same removal keeps MemberUtil.areaList in step with
                                    // the screen.
                                    dataList.remove(bean);
                                    MemberUtil.areaList.remove(bean);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addIntent = new Intent(ctx, EditAddressActivity.class);
                addIntent.putExtra("isAddAddress", false);
                addIntent.putExtra("addressBean", bean);
                ctx.startActivity(addIntent);
            }
        });
        holder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new LoadingDialog.Builder(ctx)
                        .setCancelable(false)
                        .create();
                dialog.show();
                // Nothing is changed locally; the new default appears only once the posted event
                // makes the owner reload and call refresh.
                RequestData.apiAddressDefault(bean.getId()+"", new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String jsonString) {
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                        if(success){
                            EventBus.getDefault().post(new MessageEvent("UPDATE_SHIPPING_ADDRESS_LIST"));
                        }
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Replaces the reference instead of copying, so later deletes mutate the newly supplied list.
     */
    public void refresh(List<AddressBean.ContentBean> addressList) {
        this.dataList = addressList;
        notifyDataSetChanged();
    }

    static class ViewHolder{
        private TextView tvName;
        private TextView tvMobile;
        private TextView tvAddress;
        private TextView tvDelete;
        private TextView tvEdit;
        private TextView tvDefault;
    }
}
