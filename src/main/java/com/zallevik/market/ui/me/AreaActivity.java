/*
 * Runs a three-step region picker. onCreate loads the province list; tapping a province requests
 * its lower-level regions and shows the city list; tapping a city fills the county list from that
 * city's own region list. Tapping a county returns the assembled AddressBean.ContentBean to the
 * caller and finishes. Each click handler sets the visibility of all three list views, so only the
 * list for the current step shows. addressBean is created at the province step and filled in at
 * each later step, so the city and county handlers rely on a province tap having come first.
 */
package com.zallevik.market.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.AreaAdapter;
import com.zallevik.market.adapter.CityAdapter;
import com.zallevik.market.bean.AddressBean;
import com.zallevik.market.bean.CityBean;
import com.zallevik.market.bean.ProvinceBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.AppContent;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity {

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
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.listViewCity)
    ListView listViewCity;
    @Bind(R.id.listViewCountry)
    ListView listViewCountry;
    @Bind(R.id.activity_area)
    LinearLayout activityArea;

    /**
     * adapter and countryAdapter share the AreaAdapter type because provinces and counties are
     * both ProvinceBean.ContentBean items.
     */
    private AreaAdapter adapter;
    private CityAdapter cityAdapter;
    private AreaAdapter countryAdapter;
    private List<ProvinceBean.ContentBean> dataList;
    private List<CityBean.ContentBean> cityList;
    private List<ProvinceBean.ContentBean> countryList;

    /**
     * Created when a province is tapped and filled in by the city and county taps; it stays null
     * before the first province tap.
     */
    private AddressBean.ContentBean addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        // Binding has to follow setContentView because the lookups search the inflated layout, and
        // tvHeaderTitle on the next line is only set once binding is done.
        ButterKnife.bind(this);
        tvHeaderTitle.setText("选择地区");
        // initView runs before loadData so that dataList and adapter exist before the province
        // response tries to append to them.
        initView();
        loadData();
    }

    private void initView() {
        // The adapter is built over this same list object, and loadData appends into it.
        dataList = new ArrayList<>();
        adapter = new AreaAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes dataList directly because the adapter was built over this
                // list and shows it in the same order.
                ProvinceBean.ContentBean c = dataList.get(i);
                // The request is asynchronous, so the city list is shown at once and fills in when
                // the response arrives.
                loadCityAndCountry(c.getId());
                addressBean = new AddressBean.ContentBean();
                addressBean.setProvinceName(c.getLocalName());
                // Ids are stored as strings by concatenating with an empty string; for example, id
                // 12 becomes "12".
                addressBean.setProvinceId(c.getId() + "");
                listView.setVisibility(View.GONE);
                listViewCity.setVisibility(View.VISIBLE);
                listViewCountry.setVisibility(View.GONE);
            }
        });

        // 市级
        cityList = new ArrayList<>();
        cityAdapter = new CityAdapter(this, cityList);
        listViewCity.setAdapter(cityAdapter);
        listViewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CityBean.ContentBean c = cityList.get(i);
                // addressBean already exists here because the city list only becomes visible after
                // a province tap has created it.
                addressBean.setCityName(c.getLocalName());
                addressBean.setCityId(c.getId() + "");

                listView.setVisibility(View.GONE);
                listViewCity.setVisibility(View.GONE);
                listViewCountry.setVisibility(View.VISIBLE);
                // County items come from the tapped city bean's region list, so this step makes no
                // network request.
                countryList.addAll(c.getRegionList());
                countryAdapter.refresh(c.getRegionList());
            }
        });

        // 县级
        countryList = new ArrayList<>();
        countryAdapter = new AreaAdapter(this, countryList);
        listViewCountry.setAdapter(countryAdapter);
        listViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ProvinceBean.ContentBean c = countryList.get(i);
                addressBean.setCountyName(c.getLocalName());
                addressBean.setCountyId(c.getId() + "");
                // The caller receives the finished address under the key "area", together with the
                // result code AppContent.ACTIVITY_RESULT_INTENT_RESULT.
                Intent intent = new Intent(AreaActivity.this, EditAddressActivity.class);
                intent.putExtra("area", addressBean);
                setResult(AppContent.ACTIVITY_RESULT_INTENT_RESULT, intent);
                finish();
            }
        });


    }

    /**
     * 获取所给区域下的市级和县级数据
     */
    private void loadCityAndCountry(int id) {
        Log.e("shmshmshm", "loadCityAndCountry 1111111111111 = " + id);
        // The province id is sent as a string; on success the body is parsed as a CityBean and its
        // content is appended to cityList.
        RequestData.apiRegionLowerlevelregionlist(id + "", new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccessful, String string) {
                // When the request fails nothing changes, and the visible city list keeps whatever
                // it already holds.
                if (isSuccessful) {
                    CityBean bean = JSON.parseObject(string, CityBean.class);
                    if (bean != null) {
                        cityList.addAll(bean.getContent());
                        // refresh receives the same list the adapter was built over.
                        cityAdapter.refresh(cityList);
                    }
                }
            }
        });

    }

    private void loadData() {
        // Requests the province list once per onCreate; a successful response appends to dataList
        // and refreshes the first list view.
        RequestData.apiRegionGetprovinceregionlist(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccessful, String string) {
                if (isSuccessful) {
                    ProvinceBean bean = JSON.parseObject(string, ProvinceBean.class);
                    // When content is null nothing is appended, so the province list stays empty.
                    if (bean.getContent() != null) {
                        dataList.addAll(bean.getContent());
                        Log.e("shmshmshm", "getProvince dataList = " + JSON.toJSONString(dataList));
                        adapter.refresh(dataList);
                    }

                }
            }
        });
    }
}
