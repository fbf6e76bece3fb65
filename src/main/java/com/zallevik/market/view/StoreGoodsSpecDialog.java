/*
 * Shows a bottom-anchored dialog where the user picks one goods spec and a quantity, then passes
 * that spec to a listener. Builder.create copies the spec list from the detail bean, shows the
 * first spec's image, name and price, builds one label per spec, and wires the minus, plus,
 * quantity field and add button to the shared num and checkId fields. Tapping a label moves
 * checkId and rebuilds every label so only the chosen one is highlighted. The listener must be set
 * on the returned dialog before the add button is tapped, because the add handler calls it
 * directly.
 */
package com.zallevik.market.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallevik.market.R;
import com.zallevik.market.bean.ApiGoodsDetailBean;
import com.zallevik.market.utils.MoneyUtil;
import com.zallevik.market.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入购物车弹窗
 */
public class StoreGoodsSpecDialog extends Dialog {

    private Context context;

    /**
     * Each dialog keeps its own listener, and it goes with the dialog.
     */
    OnAddSalesListener onAddSalesListener;

    public void setOnAddSalesListener(OnAddSalesListener listener){
        this.onAddSalesListener = listener;
    }
    public StoreGoodsSpecDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Used by Builder.create with the bottom dialog style.
     */
    public StoreGoodsSpecDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private FlowLayout flowlayout;
        private LayoutInflater mInflater;
        private List<ApiGoodsDetailBean.GoodsSpecListBean> dataList = new ArrayList<>();
        /**
         * Index into dataList of the selected spec; create starts it at 0, and the add button
         * reads it.
         */
        private int checkId;
        private ApiGoodsDetailBean apiGoodsDetailBean;
        private Context context;
        private StoreGoodsSpecDialog goodsSpecDialog;
        private ImageView logoIV;
        private TextView nameTV,priceTV,addTV;
        private EditText numTV;

        /**
         * Purchase quantity, starting at 1; the field watcher and the minus and plus buttons keep
         * it in step with numTV.
         */
        private int num=1;

        private ImageView jianIV, jiaIV;
        private LoadingDialog dialog;
        private ApiGoodsDetailBean.GoodsSpecListBean goodsSpecListBean;

        public Builder(Context context) {
            this.context = context;
        }

        public StoreGoodsSpecDialog create(ApiGoodsDetailBean apiGoodsDetailBean) {

            dialog = new LoadingDialog.Builder(context)
                    .setCancelable(false)
                    .create();

            this.apiGoodsDetailBean = apiGoodsDetailBean;
            // The spec list must hold at least one entry, because the image, name and price below
            // are all read from index 0.
            dataList.addAll(apiGoodsDetailBean.getGoodsSpecList());
            checkId = 0;
            mInflater = LayoutInflater.from(context);

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_store_goods_spec, null);

            flowlayout = view.findViewById(R.id.id_flowlayout);
            logoIV=view.findViewById(R.id.goods_iv_logo);
            nameTV=view.findViewById(R.id.goods_tv_name);
            priceTV=view.findViewById(R.id.spec_tv_price);
            addTV=view.findViewById(R.id.spec_tv_add);
            numTV=view.findViewById(R.id.spec_tv_num);
            jianIV=view.findViewById(R.id.spec_tv_jian);
            jiaIV=view.findViewById(R.id.spec_tv_jia);

            Glide.with(context).load(dataList.get(0).getImgUrl()).into(logoIV);
            setListView();
            nameTV.setText(dataList.get(0).getSpec());
            numTV.setText(""+num);
            numTV.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing "0" clears the field, which fires this watcher again with empty text
                    // and sets num to 0, so the add button then shows its toast instead of adding.
                    if (s.toString().equals("0")){
                        numTV.setText("");
                    }else if(!s.toString().isEmpty()){
                        num= Integer.valueOf(s.toString());
                    }else {
                        num=0;
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            priceTV.setText("¥"+MoneyUtil.doubleToString(dataList.get(0).getPrice()));


            jianIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus button never takes the count below 1: at num 2 one tap gives 1,
                    // and later taps do nothing.
                    if(num<=1){
                        return;
                    }
                    num--;
                    // setText fires the watcher, which parses the same value back into num.
                    numTV.setText(""+num);
                }
            });

            jiaIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    num++;
                    numTV.setText(""+num);
                }
            });

            addTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A count of 0 is only reachable by clearing the field, and it blocks the add.
                    if (num==0){
                        ToastUtil.showShortTip("请选择购买数量");
                        return;
                    }
                    // The quantity is written into the selected spec bean itself, so the listener
                    // receives the bean with its num already set.
                    dataList.get(checkId).setNum(num);
                    // goodsSpecDialog is assigned further down in create, before the dialog can be
                    // shown and clicked.
                    goodsSpecDialog.onAddSalesListener.onItemClick(dataList.get(checkId));
                    goodsSpecDialog.dismiss();
                }
            });


            goodsSpecDialog = new StoreGoodsSpecDialog(context, R.style.ButtomDialog);
            goodsSpecDialog.setContentView(view);


            // The window is pinned to the bottom edge, full screen width and as tall as its
            // content.
            Window window = goodsSpecDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);  //将属性设置给窗体
            return goodsSpecDialog;
        }

        /**
         * Clears and rebuilds every spec label, giving the one at checkId the checked background
         * and colour and all others the unchecked ones.
         */
        private void setListView() {
            flowlayout.removeAllViews();
            for (int i = 0; i < dataList.size(); i++) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv, flowlayout, false);
                if (checkId == i) {
                    tv.setBackgroundResource(R.drawable.shape_textview_label);
                    tv.setTextColor(Color.parseColor("#F9BF3A"));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_textview_label_uncheck);
                    tv.setTextColor(Color.parseColor("#545454"));
                }
                tv.setText(dataList.get(i).getSpec());
                final String name=tv.getText().toString();
                // A final copy of the loop index, so each label's click handler keeps its own
                // position.
                final int position=i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击checkId值改变，就是要初始化一下上次点击的状态
                       nameTV.setText(dataList.get(position).getSpec());

                        Glide.with(context).load(dataList.get(position).getImgUrl()).into(logoIV);

                        priceTV.setText("¥"+MoneyUtil.doubleToString(dataList.get(position).getPrice()));
                        // checkId is updated before the redraw so the rebuilt labels highlight the
                        // new choice; tapping the third label sets it to 2, and the redraw colours
                        // index 2 as checked.
                        checkId = position;
                        //重新绘制一次
                        setListView();
                    }
                });
                flowlayout.addView(tv);
            }
        }

    }

    //商品规格设置回调
    public interface OnAddSalesListener {
        /**
         * Receives the selected spec bean after its num has been set from the quantity field.
         */
        void onItemClick(ApiGoodsDetailBean.GoodsSpecListBean specListBean);
    }
}
