/*
 * Builds a bottom sheet for picking one spec of a goods item and a quantity before adding it to
 * the cart. Builder.create() copies the item's spec list, shows the first spec's image, name and
 * price, fills a flow layout with one tag per spec, and wires the quantity field, minus, plus and
 * add controls around the shared num and checkId. Tapping a tag moves checkId and redraws the
 * tags; tapping add writes num onto the selected spec and hands it to the dialog's
 * OnAddSalesListener, which must be set on the returned dialog before that click, then dismisses.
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

public class StoreGoodsShoppingcarDialog extends Dialog {
    /**
     * Each dialog keeps its own listener. The add button reads it at click time, and it must be
     * non-null then.
     */
    OnAddSalesListener onAddSalesListener;
    private Context context;

    public void setOnAddSalesListener(OnAddSalesListener onAddSalesListener) {
        this.onAddSalesListener = onAddSalesListener;
    }

    public StoreGoodsShoppingcarDialog(@NonNull Context context) {
        super(context);
    }

    public StoreGoodsShoppingcarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private LoadingDialog dialog;
        private Context context;

        private TextView addTV;
        private EditText numTV;
        private ImageView jianIV;
        private ImageView jiaIV;

        private ImageView logoIV;
        private TextView nameTV;
        private TextView priceTV;

        private ApiGoodsDetailBean apiGoodsDetailBean;
        private StoreGoodsShoppingcarDialog goodsSpecDialog;

        private FlowLayout flowlayout;
        private LayoutInflater mInflater;
        private List<ApiGoodsDetailBean.GoodsSpecListBean> dataList = new ArrayList<>();
        private ApiGoodsDetailBean.GoodsSpecListBean goodsSpecListBean;

        private boolean isWhite;
        /**
         * Quantity shared by the field, the minus and plus buttons and the add button; 0 stands
         * for an empty field.
         */
        private int num = 1;
        /**
         * Index into dataList of the selected spec, which both the tag colors and the add button
         * use.
         */
        private int checkId;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The spec list must hold at least one entry, because the first spec is shown at once;
         * isWhite picks sale price over regular price for every price shown.
         */
        public StoreGoodsShoppingcarDialog create(ApiGoodsDetailBean apiGoodsDetailBean, boolean isWhite) {
            dialog = new LoadingDialog.Builder(context)
                    .setCancelable(false)
                    .create();

            this.isWhite = isWhite;
            this.apiGoodsDetailBean = apiGoodsDetailBean;

            dataList.addAll(apiGoodsDetailBean.getGoodsSpecList());
            checkId = 0;

            mInflater = LayoutInflater.from(context);
            // 获取Dialog布局
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_store_goods_spec, null);
            flowlayout = (FlowLayout) view.findViewById(R.id.id_flowlayout);
            logoIV = (ImageView) view.findViewById(R.id.goods_iv_logo);
            nameTV = (TextView) view.findViewById(R.id.goods_tv_name);
            priceTV = (TextView) view.findViewById(R.id.spec_tv_price);
            addTV = (TextView) view.findViewById(R.id.spec_tv_add);
            numTV = (EditText) view.findViewById(R.id.spec_tv_num);
            jianIV = (ImageView) view.findViewById(R.id.spec_tv_jian);
            jiaIV = (ImageView) view.findViewById(R.id.spec_tv_jia);

            addTV.setText("加入购物车");

            Glide.with(context).load(dataList.get(0).getImgUrl()).into(logoIV);
            // Runs after mInflater, flowlayout and checkId are set, since building the tags reads
            // all three.
            setListView();

            nameTV.setText(dataList.get(0).getSpec());
            numTV.setText(num + "");
            numTV.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // A lone 0 is cleared; clearing calls this method again with empty text, which
                    // sets num to 0, so the field never holds just 0.
                    if (charSequence.toString().equals("0")) {
                        numTV.setText("");
                        return;
                    }

                    if (!charSequence.toString().isEmpty()){
                        // Any other text is parsed, so num tracks what is typed; "05" becomes 5.
                        num = Integer.valueOf(charSequence.toString());
                    } else {
                        num = 0;
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            if (isWhite){
                priceTV.setText("¥" + MoneyUtil.doubleToString(dataList.get(0).getSalePrice()));
            } else {
                priceTV.setText("¥" + MoneyUtil.doubleToString(dataList.get(0).getPrice()));
            }


            jianIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pressing minus at 1, or at 0 when the field is empty, does nothing.
                    if (num <= 1) {
                        return;
                    }
                    num--;
                    // Setting the text fires onTextChanged, which parses the same value back into
                    // num.
                    numTV.setText(num + "");
                }
            });
            jiaIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // From an empty field num is 0, so plus shows 1.
                    num++;
                    numTV.setText(num + "");
                }
            });

            addTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty field leaves num at 0 and stops the add with a toast.
                    if (num == 0) {
                        ToastUtil.showShortTip("请选择购买数量");

                        return;
                    }

                    // The quantity is written onto the selected spec entry itself, then that entry
                    // goes to the listener.
                    dataList.get(checkId).setNum(num);
                    goodsSpecDialog.onAddSalesListener.onItemClick(dataList.get(checkId));

                    goodsSpecDialog.dismiss();
                }
            });

            // Created after the click handlers above; they reach it through the Builder field only
            // when clicked, by which time it is set.
            goodsSpecDialog = new StoreGoodsShoppingcarDialog(context, R.style.ButtomDialog);
            goodsSpecDialog.setContentView(view);
            Window dialogWindow = goodsSpecDialog.getWindow();
            // Anchors the sheet at the bottom of the screen.
            dialogWindow.setGravity(Gravity.BOTTOM);
            // 获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度填充屏幕
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度自适应
            dialogWindow.setAttributes(lp);

            return goodsSpecDialog;
        }

        /**
         * Rebuilds every tag on each call, coloring the one at checkId as selected and the rest as
         * unselected.
         */
        private void setListView() {
            flowlayout.removeAllViews();
            for (int i = 0; i < dataList.size(); i++) {
                TextView textView = (TextView) mInflater.inflate(R.layout.search_label_tv, flowlayout, false);
                if (checkId == i){
                    textView.setBackgroundResource(R.drawable.shape_textview_label);
                    textView.setTextColor(Color.parseColor("#F9BF3A"));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_textview_label_uncheck);
                    textView.setTextColor(Color.parseColor("#545454"));
                }

                textView.setText(dataList.get(i).getSpec());
                textView.getText().toString();
                // A final copy of the loop index so each tag's handler keeps its own position.
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        nameTV.setText(dataList.get(finalI).getSpec());
                        Glide.with(context).load(dataList.get(finalI).getImgUrl()).into(logoIV);
                        if (isWhite){
                            priceTV.setText("¥" + MoneyUtil.doubleToString(dataList.get(finalI).getSalePrice()));
                        } else {
                            priceTV.setText("¥" + MoneyUtil.doubleToString(dataList.get(finalI).getPrice()));
                        }

                        // checkId changes before the redraw so the highlight moves to the tapped
                        // tag; num is kept across spec changes.
                        checkId = finalI;
                        setListView();
                    }
                });
                flowlayout.addView(textView);
            }
        }
    }

    /**
     * Receives the selected spec entry with its quantity already set.
     */
    public interface OnAddSalesListener {
        public void onItemClick(ApiGoodsDetailBean.GoodsSpecListBean goodsSpecListBean);
    }
}
