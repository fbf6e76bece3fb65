/*
 * Shows service tiles built from ServicesBean.OtherListBean, loading each image with Glide and
 * labelling it with the service name. On tap, the service's target link is normalised and handed
 * to WebUtil.openWebView. The list starts empty and is replaced as a whole by setData.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallevik.market.AppApplication;
import com.zallevik.market.R;
import com.zallevik.market.bean.ServicesBean;
import com.zallevik.market.utils.WebUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {

    public Context mContext;

    private List<ServicesBean.OtherListBean> services = new ArrayList<>();
    public ServiceListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(mContext).load(services.get(position).getImgUrl()).into(holder.typeIV) ;
        holder.typeTV.setText(services.get(position).getServiceName());
        // The position is captured at bind time, and the click reads the bean at that index when
        // it fires.
        holder.root.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               String targetUrl = services.get(position).getTargetUrl();
               // A null or empty link makes the tap do nothing.
               if(targetUrl==null||targetUrl.length()==0){
                   return;
               }
               if(targetUrl.startsWith("/")){
                   targetUrl="https://www.service-portal.example:6443"+targetUrl;
               }else if(!targetUrl.startsWith("http")) {
                   targetUrl="http://"+targetUrl;
               }
               // Passes the application object, not mContext, along with the service name as the
               // title argument.
               WebUtil.openWebView(AppApplication.getInstance(), targetUrl,
                       services.get(position).getServiceName(), null);

           }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setData(List<ServicesBean.OtherListBean> services) {
        this.services = services;
    }


    /**
     * root takes the click listener, so the whole tile responds to taps.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView typeTV;
        public final ImageView typeIV;
        public final View root;

        public ViewHolder(View view) {
            super(view);
            typeTV = (TextView) view.findViewById(R.id.item_tv_type);
            typeIV = (ImageView) view.findViewById(R.id.item_iv_type);
            root = view;
        }
    }
}
