/*
 * Lets the user add a new delivery address, or edit or delete an existing one. onCreate reads the
 * isAddAddress extra, and initView either leaves the form empty or fills it from the passed
 * addressBean, keeping its region ids and names in fields. Tapping the region field starts
 * AreaActivity for a result, and onActivityResult overwrites those region fields; tapping the
 * switch flips isDefaultAddress. save validates the form, builds a new ContentBean from the inputs
 * and region fields, sends it through RequestData and finishes on success, while delete sends the
 * loaded bean's id.
 */
package com.zallevik.market.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.AddressBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.AppContent;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.utils.VerifyUtil;
import com.zallevik.market.view.LoadingDialog;

/**
 * description：编辑地址
 */
public class EditAddressActivity extends BaseActivity {

    /**
     * Request code for the area picker; onActivityResult reads the picked region only when both
     * this code and the expected result code match.
     */
    private static final int REQUESTCODE = 1;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.btn_close)
    Button btnClose;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.iv_right_title)
    ImageView ivRightTitle;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.main_header_bar)
    RelativeLayout mainHeaderBar;
    @Bind(R.id.edt_address_consignee_name)
    EditText edtAddressConsigneeName;
    @Bind(R.id.edt_address_mobile)
    EditText edtAddressMobile;
    @Bind(R.id.edt_address)
    TextView edtAddress;
    @Bind(R.id.edt_address_detail)
    EditText edtAddressDetail;
    @Bind(R.id.tv_set_default)
    ImageView tvSetDefault;
    @Bind(R.id.rlyt_set_default)
    RelativeLayout rlytSetDefault;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.activity_edit_address)
    RelativeLayout activityEditAddress;
    private boolean isDefaultAddress = false; //判断是否设为默认地址
    private boolean isAddAddress;//判断是添加地址还是修改地址
    /**
     * Region ids and names come either from the edited bean in initView or from the area picker;
     * save requires the three names to be non-empty but sends the ids as they are.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    /**
     * Loading dialog for save; a new one is created on each save call.
     */
    private LoadingDialog dialog;
    /**
     * The address being edited, set only when isAddAddress is false; it supplies the id for delete
     * and for an update in save.
     */
    private AddressBean.ContentBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        // A missing extra means add mode, because the default passed is true.
        isAddAddress = getIntent().getBooleanExtra("isAddAddress", true);
        // initView writes to bound views, so it has to run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        if (isAddAddress) {
            tvHeaderTitle.setText("添加地址");
            tvRightTitle.setVisibility(View.GONE);
        } else {
            tvHeaderTitle.setText("修改地址");
            tvRightTitle.setVisibility(View.VISIBLE);
            tvRightTitle.setText("删除");
            bean = (AddressBean.ContentBean) getIntent().getSerializableExtra("addressBean");
            // provinceId is turned into a String by concatenation, while the city and county ids
            // are assigned as returned.
            provinceId = bean.getProvinceId() + "";
            cityId = bean.getCityId();
            countyId = bean.getCountyId();
            edtAddressConsigneeName.setText(bean.getConsigneeName());
            edtAddressMobile.setText(bean.getPhoneNumber());
            // The three names are joined with two spaces, so A, B and C show as "A  B  C";
            // onActivityResult uses the same format.
            edtAddress.setText(bean.getProvinceName() + "  " + bean.getCityName() + "  " + bean.getCountyName());
            provinceName = bean.getProvinceName();
            cityName = bean.getCityName();
            countyName = bean.getCountyName();
            edtAddressDetail.setText(bean.getDetailAddress());
            // Only the value 1 marks a default address; any other value keeps the layout's switch
            // image and leaves isDefaultAddress false.
            if (bean.getIsDefaultAddress() ==1) {
                isDefaultAddress = true;
                tvSetDefault.setBackground(getResources().getDrawable(R.drawable.ic_default_open));
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_right_title, R.id.edt_address, R.id.tv_set_default, R.id.btn_save})
    public void onViewClicked(View view) {
        // One handler serves all five clickable views, and the view id picks the action.
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //删除地址
            case R.id.tv_right_title:
                delete();
                break;
            //选择地址
            case R.id.edt_address:
                // The request code is what links the picker's result back to onActivityResult.
                Intent intent = new Intent(EditAddressActivity.this, AreaActivity.class);
                startActivityForResult(intent, REQUESTCODE);
                break;
            //是否默认地址
            case R.id.tv_set_default:
                isDefaule();
                break;
            //保存地址
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * description：删除地址
     */
    private void delete() {
        // The delete button is shown only in edit mode, so bean has been loaded by initView here;
        // the screen closes on success and nothing is shown on failure.
        RequestData.apiAddressDelete(bean.getId() + "", new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                if (success) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves the current region unchanged.
        if (resultCode == AppContent.ACTIVITY_RESULT_INTENT_RESULT) {
            if (requestCode == REQUESTCODE) {
                // The picker returns its choice as a ContentBean under the area extra; all six
                // region fields are replaced together so ids and names stay matched.
                AddressBean.ContentBean area = (AddressBean.ContentBean) data.getSerializableExtra("area");
                provinceId = area.getProvinceId();
                provinceName = area.getProvinceName();
                cityId = area.getCityId();
                cityName = area.getCityName();
                countyId = area.getCountyId();
                countyName = area.getCountyName();
                edtAddress.setText(area.getProvinceName() + "  " + area.getCityName() + "  " + area.getCountyName());
            }
        }
    }

    /**
     * description：是否设为默认地址
     */
    private void isDefaule() {
        // Each tap flips the flag and swaps the image, so the switch always shows the value save
        // will send.
        isDefaultAddress = !isDefaultAddress;
        if (isDefaultAddress) {
            tvSetDefault.setBackground(getResources().getDrawable(R.drawable.ic_default_open));
        } else {
            tvSetDefault.setBackground(getResources().getDrawable(R.drawable.ic_default_close));
        }
    }

    /**
     * description：保存
     */
    private void save() {
        // Checks run top to bottom and stop at the first failure with a single toast, so only one
        // problem is reported per tap and no request is sent.
        String consigneeName = edtAddressConsigneeName.getText().toString();
        String detailAddress = edtAddressDetail.getText().toString();
        String phoneNumber = edtAddressMobile.getText().toString();

        if (TextUtils.isEmpty(consigneeName)) {
            ToastUtil.showShortTip("请输入收件人姓名");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.showShortTip("请选择所在地区省份");
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            ToastUtil.showShortTip("请选择所在地区市");
            return;
        }
        if (TextUtils.isEmpty(countyName)) {
            ToastUtil.showShortTip("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showShortTip("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showShortTip("请输入联系电话");
            return;
        }
        // A non-empty number must also pass VerifyUtil.isMobileNO before any request is made.
        if (!VerifyUtil.isMobileNO(phoneNumber)) {
            ToastUtil.showShortTip("请输入正确的联系电话");
            return;
        }
        // This local bean shadows the field of the same name; this.bean below refers to the
        // address being edited.
        AddressBean.ContentBean bean = new AddressBean.ContentBean();
        bean.setConsigneeName(consigneeName);
        bean.setProvinceId(provinceId);
        bean.setCityId(cityId);
        bean.setProvinceName(provinceName);
        bean.setCityName(cityName);
        bean.setCountyName(countyName);
        bean.setCountyId(countyId);
        bean.setDetailAddress(detailAddress);
        bean.setPhoneNumber(phoneNumber);
        // The flag is sent as 1 or 0, the same encoding initView reads back.
        if (isDefaultAddress) {
            bean.setIsDefaultAddress(1);
        } else {
            bean.setIsDefaultAddress(0);
        }
        // Only an update carries the existing id; a new address leaves the id unset.
        if (!isAddAddress) {
            bean.setId(this.bean.getId());
        }
        // The dialog cannot be cancelled, so the user waits for the response before tapping again.
        dialog = new LoadingDialog.Builder(context)
                .setCancelable(false)
                .create();
        dialog.show();
        // isAddAddress tells RequestData whether to create a new address or update the existing
        // one.
        RequestData.apiAddressOperateaddress(isAddAddress, bean, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                // The dialog is closed on both outcomes; on failure the result text is shown as
                // the toast and the form stays open for another try.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (success) {
                    if (isAddAddress) {
                        ToastUtil.showShortTip("地址增加成功");
                        EditAddressActivity.this.finish();
                    } else {
                        ToastUtil.showShortTip("地址修改成功");
                        EditAddressActivity.this.finish();
                    }
                } else {
                    ToastUtil.showShortTip(result);
                }
            }
        });
    }
}
