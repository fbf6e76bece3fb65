/*
 * Lists white-list entries in a ListView, showing each entry's name and mobile number with a
 * delete button. Delete opens a confirm dialog; only the positive button sends apiWhiteDelete, and
 * only a successful response removes the entry from the shared list and redraws. Rows are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.WhiteListInfoBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class WhiteListAdapter  extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;
    /**
     * Replaced by the constructor's list, held by reference, so deletions here also remove entries
     * from the caller's list.
     */
    private List<WhiteListInfoBean.WhiteListBean> whiteList = new ArrayList<>();


    public WhiteListAdapter(Context context,List<WhiteListInfoBean.WhiteListBean> list) {
        super();
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.whiteList=list;
    }

    @Override
    public int getCount() {
        return whiteList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Inflates only when there is no row to reuse, caching the three lookups in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_white_list, null);
            holder.name = convertView.findViewById(R.id.item_tv_name);
            holder.moblie = convertView.findViewById(R.id.item_tv_moblie);
            holder.delete = convertView.findViewById(R.id.item_tv_delete);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        final WhiteListInfoBean.WhiteListBean whiteListBean = whiteList.get(position);
        holder.name.setText(whiteListBean.getName());
        holder.moblie.setText("手机号码:"+whiteListBean.getMobile());


        // Set on every bind so a reused row deletes the entry it now shows.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog dialog = new AlertDialog(mContext).builder().setMsg("是否删除此条白名单")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The id is turned into a string by concatenation, e.g. 7 gives
                                // "7".
                                RequestData.apiWhiteDelete(whiteListBean.getId()+"", new NetWorkCallBack() {
                                    @Override
                                    public void onResponse(boolean isSeccess, String response) {
                                        Log.e("shmshmshm","response = "+response);
                                        // On failure the entry stays listed and no message is
                                        // shown.
                                        if(isSeccess){
                                            ToastUtil.showShortTip("删除成功");
                                            // Removes by object, not by position, so rows deleted
                                            // or shifted while the request ran cannot make it drop
                                            // a different entry; if the bean is already gone,
                                            // nothing is removed.
                                            whiteList.remove(whiteListBean);
                                            // Needed because the list was changed in place; the
                                            // ListView would otherwise keep its old row count.
                                            notifyDataSetChanged();
                                        }
                                    }
                                });

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                dialog.show();

            }
        });


        return convertView;
    }

    static class ViewHolder {
        public TextView name;
        public TextView moblie;
        public TextView delete;
    }




}
