/*
 * ArrayAdapter for cold-storage fee table rows that shows each row's batch number, fee type name
 * and produce fee. The caller supplies the layout resource, which must contain the three text view
 * IDs used in getView. Rows come from ArrayAdapter's own backing list and are recycled through a
 * ViewHolder.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.ColdFeesBean;

import java.util.List;

public class ColdFeesAdapter extends ArrayAdapter<ColdFeesBean.TableBean> {
    /**
     * Kept so that getView can inflate the caller's layout itself.
     */
    private final int resourceId;

    public ColdFeesAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        resourceId = resource;
    }

    public ColdFeesAdapter(@NonNull Context context, int resource, @NonNull List<ColdFeesBean.TableBean> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // getItem reads from the list given to the constructor, or from items added later through
        // ArrayAdapter's add methods.
        ColdFeesBean.TableBean tableBean = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the view twice.
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);//为子项实例化布局
            viewHolder = new ViewHolder();
            viewHolder.tvBatchNo = view.findViewById(R.id.tv_batch_no);
            viewHolder.tvFeeTypeName = view.findViewById(R.id.tv_fee_type_name);
            viewHolder.tvProduceFee = view.findViewById(R.id.tv_produce_fee);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            // A reused view gets its holder back from the tag, which skips the findViewById
            // lookups.
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvBatchNo.setText(tableBean.getBatchNo());
        viewHolder.tvFeeTypeName.setText(tableBean.getFeeTypeName());
        viewHolder.tvProduceFee.setText(tableBean.getProduceFee());
        return view;

    }

    private class ViewHolder {
        TextView tvBatchNo;
        TextView tvFeeTypeName;
        TextView tvProduceFee;
    }
}
