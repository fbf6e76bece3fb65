/*
 * Editable list adapter for goods specs, where each row holds a name, a price, a sale price and an
 * image. It keeps a reference to the caller's list. Each row's text watchers write edits back into
 * that row's GoodsSpecDTO, the delete button removes the entry from the list, and a tap on the
 * image is reported to the host through AddImageListener with the row position.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallevik.market.R;
import com.zallevik.market.bean.GoodsSpecDTO;

import java.util.ArrayList;
import java.util.List;

public class AddSpecAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    class ViewHolder {
        public EditText sName;
        public TextView delete;
        public EditText nPrice;
        public EditText oPrice;
        public ImageView addIV;
    }

    /**
     * The constructor replaces this empty list with the caller's list. That list must be non-null
     * because getCount calls size on it.
     */
    private List<GoodsSpecDTO> specList = new ArrayList<>();

    public AddSpecAdapter(Context context, List<GoodsSpecDTO> specList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.specList = specList;
    }

    @Override
    public int getCount() {
        return this.specList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0, so callers must read rows from the list
        // they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // 每次重新创建视图，避免复用时文本监听器错乱
        ViewHolder holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.item_add_spec, null);
        holder.sName = convertView.findViewById(R.id.item_spec_et_name);
        holder.delete = convertView.findViewById(R.id.item_spec_tv_delete);
        holder.nPrice = convertView.findViewById(R.id.item_spec_et_nprice);
        holder.oPrice = convertView.findViewById(R.id.item_spec_et_oprice);
        holder.addIV = convertView.findViewById(R.id.item_spec_iv_add);
        convertView.setTag(holder);


        // The row's DTO is captured as final so that the watchers and listeners below all act on
        // this position's object.
        final GoodsSpecDTO spec = specList.get(position);

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing by the captured position and then calling notifyDataSetChanged rebuilds
                // every row. The list shrinks by one in the caller's list too.
                specList.remove(position);
                AddSpecAdapter.this.notifyDataSetChanged();
            }
        });

        // Null fields leave the freshly inflated field at its layout default.
        if (spec.getSpec() != null) {
            holder.sName.setText(spec.getSpec());
        }

        if (spec.getPrice() != null) {
            holder.nPrice.setText(spec.getPrice());
        }

        if (spec.getSalePrice() != null) {
            holder.oPrice.setText(spec.getSalePrice());
        }
        if (spec.getImgUrl() != null) {
            Glide.with(mContext).load(spec.getImgUrl()).into(holder.addIV);
        }


        // The watchers are added after the setText calls above, so filling in the initial values
        // does not write back into the DTO.
        holder.sName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The raw text is stored as typed, so clearing the field stores an empty string,
                // not null.
                spec.setSpec(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        holder.nPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Prices stay strings, with no parsing or validation. For example, typing "12.5"
                // stores "12.5".
                spec.setPrice(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.oPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                spec.setSalePrice(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, the tap is ignored.
                if (addImageListener != null) {

                    addImageListener.AddImageListener(position);
                }

            }
        });


        return convertView;

    }


    /**
     * Callback that receives the position of the row whose image was tapped.
     */
    public interface AddImageListener {
        void AddImageListener(int position);

    }

    private AddImageListener addImageListener;

    public void setAddImageListener(AddImageListener addImageListener) {
        this.addImageListener = addImageListener;
    }

}
