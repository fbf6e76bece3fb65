/*
 * Shows one of two paged lists depending on the logged-in user's role. When the role equals "2",
 * articles appear in lvList. Otherwise, including when no user is logged in, stores appear in
 * storePulllist, filtered by the selected category and the search keyword. initData fetches the
 * categories, and its reply calls getData(true), which resets paging and loads page 1.
 * Pull-to-refresh on either list reloads page 1 or fetches the next page, with pageNo and isLast
 * shared by both modes. EventBus login and logout messages switch the mode while the fragment is
 * registered, between onCreateView and onDestroyView.
 */
package com.zallevik.market.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshBase;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zallevik.market.R;
import com.zallevik.market.adapter.StoreListAdapter;
import com.zallevik.market.adapter.StoreTypeListAdapter;
import com.zallevik.market.adapter.StoreTypeStoreListAdapter;
import com.zallevik.market.adapter.ZiXunAdapter;
import com.zallevik.market.bean.ArticlesListBean;
import com.zallevik.market.bean.StoreListInfoBean;
import com.zallevik.market.bean.StoreTypeListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends Fragment {

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    @Bind(R.id.goods_list_et_search)
    EditText goodsListEtSearch;
    @Bind(R.id.store_ll_search)
    LinearLayout storeLlSearch;
    @Bind(R.id.store_list_type)
    RecyclerView storeListType;
    @Bind(R.id.store_pulllist)
    PullToRefreshListView storePulllist;
    @Bind(R.id.bottomsheetlayout)
    BottomSheetLayout bottomsheetlayout;

    /**
     * Rows behind ZiXunAdapter, which receives this same instance in initView. The list is cleared
     * and appended in place, never reassigned, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<ArticlesListBean.ArticlesBean.RowsBean> rows = new ArrayList<>();

    /**
     * Rows behind StoreListAdapter, handled the same way as rows. Both lists are cleared on any
     * fresh load, whichever mode is fetched.
     */
    private List<StoreListInfoBean.StoreListBean.RowsBean> storeList = new ArrayList<>();
    private ArticlesListBean articlesListBean;

    /**
     * Page to request next, starting at 1. getData(true) resets it to 1, and getData(false)
     * increments it before requesting, unless isLast says the last page is already shown.
     */
    private int pageNo;

    //是否是最后一页
    private boolean isLast;

    private StoreListAdapter storeListAdapter;
    private ZiXunAdapter ziXunAdapter;

    private StoreTypeStoreListAdapter storeTypeStoreListAdapter;


    private StoreTypeListAdapter storeTypeListAdapter;

    /**
     * Categories from apiStoreTypeList, replaced as a whole on each successful reply. typePosition
     * indexes into this list to choose the category id sent with store requests.
     */
    private List<StoreTypeListBean.ContentBean> storeTypeList = new ArrayList<>();
    //分类对应位置
    private int typePosition = 0;

    @Bind(R.id.no_store_rl)
    RelativeLayout noStoreRl;

    /**
     * Null until the first search action. It is then sent with every store request until the next
     * search replaces it.
     */
    private String keyword;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        ButterKnife.bind(this, view);
        // Registration pairs with the unregister in onDestroyView, so each recreated view
        // registers once more.
        EventBus.getDefault().register(this);
        // initView creates the adapters that onResume and the event handler pass to lvList.
        initView();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads categories and page 1 only when the fragment becomes visible again. Hiding it
        // does nothing.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getRole is read only after a user is known to exist. With no user, the fragment falls
        // into the same store mode as any role other than "2".
        if (MemberUtil.userInfoBean != null) {
            if (MemberUtil.getRole().equals("2")) {
                storeLlSearch.setVisibility(View.GONE);
                tvHeaderTitle.setText("资讯");
                lvList.setAdapter(ziXunAdapter);
                bottomsheetlayout.setVisibility(View.GONE);
                lvList.setVisibility(View.VISIBLE);
            } else {
                storeLlSearch.setVisibility(View.VISIBLE);
                tvHeaderTitle.setText("店铺");
                lvList.setAdapter(storeListAdapter);
                bottomsheetlayout.setVisibility(View.VISIBLE);
                lvList.setVisibility(View.GONE);
            }
        } else {
            storeLlSearch.setVisibility(View.VISIBLE);
            tvHeaderTitle.setText("店铺");
            lvList.setAdapter(storeListAdapter);
            bottomsheetlayout.setVisibility(View.VISIBLE);
            lvList.setVisibility(View.GONE);
        }
        // Runs on every resume, so categories and page 1 are fetched again each time the fragment
        // returns.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // On login, the mode is chosen from the role as in onResume, then page 1 is reloaded with
        // the existing categories rather than fetching them again.
        if (event.getMessage().equals("MESSAGE_USER_LOGIN")) {
            if (MemberUtil.getRole().equals("2")) {
                tvHeaderTitle.setText("资讯");
                lvList.setAdapter(ziXunAdapter);
                bottomsheetlayout.setVisibility(View.GONE);
                lvList.setVisibility(View.VISIBLE);
            } else {
                tvHeaderTitle.setText("店铺");
                lvList.setAdapter(storeListAdapter);
                bottomsheetlayout.setVisibility(View.VISIBLE);
                lvList.setVisibility(View.GONE);
            }
            getData(true);
        }

        // Logout always switches to store mode and reloads page 1.
        if (event.getMessage().equals("MESSAGE_USER_LOGOUT")) {
            tvHeaderTitle.setText("店铺");
            lvList.setAdapter(storeListAdapter);
            bottomsheetlayout.setVisibility(View.VISIBLE);
            lvList.setVisibility(View.GONE);
            getData(true);
        }
    }

    private void initData() {

        // A failed reply leaves the old categories in place and triggers no list load.
        RequestData.apiStoreTypeList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                Log.e("shmshmshm", "response = " + response);
                if (success) {
                    StoreTypeListBean storeTypeListBean = JSON.parseObject(response, StoreTypeListBean.class);
                    storeTypeList.clear();
                    storeTypeList.addAll(storeTypeListBean.getContent());
                    storeTypeListAdapter.notifyDataSetChanged();
                    // Because a search also goes through initData, a new keyword takes effect only
                    // after the category reply returns.
                    getData(true);
                }
            }
        });
    }


    private void initView() {
        goodsListEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false, so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = goodsListEtSearch.getText().toString();
                    initData();
                    return true;
                }
                return false;
            }
        });

        ziXunAdapter = new ZiXunAdapter(getContext(), rows);

        // One listener serves both pull lists: pulling down reloads page 1, and pulling up fetches
        // the next page.
        PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(false);
            }
        };
        lvList.setOnRefreshListener(refreshListener);
        storePulllist.setOnRefreshListener(refreshListener);

        storeListAdapter = new StoreListAdapter(getContext(), storeList);

        storePulllist.setAdapter(storeListAdapter);

        storeTypeListAdapter = new StoreTypeListAdapter(getContext(), storeTypeList);
        storeListType.setLayoutManager(new LinearLayoutManager(getContext()));
        storeListType.setAdapter(storeTypeListAdapter);


        // Selecting a category stores its index, marks it in the adapter and reloads page 1 for
        // that category.
        storeTypeListAdapter.setOnItemClickListener(new StoreTypeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                typePosition = position;
                storeTypeListAdapter.setCheckPosition(position);
                getData(true);
            }
        });
    }


    private void getData(final boolean isNew) {

        // Example: after a fresh load pageNo is 1, then successive pull-ups request 2, 3 and so
        // on, until a reply sets isLast.
        if (isNew) {
            pageNo = 1;
            isLast = false;
        } else {
            if (isLast) {
                // When the last page is known, no request is sent. The refresh indicators are
                // still closed after a 500 ms delay, and this is skipped if the view was destroyed
                // meanwhile.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (getView() == null) return;
                        lvList.onRefreshComplete();
                        storePulllist.onRefreshComplete();
                    }
                }, 500);
                return;
            }
            pageNo++;
        }

        // Uses the same role test as onResume. Articles are requested five per page.
        if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("2")) {
            RequestData.articles(pageNo + "", "5", new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String response) {
                    // The reply can arrive after onDestroyView has nulled the bound fields.
                    // Returning here keeps it from touching them.
                    if (getView() == null) return;
                    Log.e("shmshmshm", "articles articles = " + response);
                    lvList.onRefreshComplete();
                    storePulllist.onRefreshComplete();
                    if (success) {
                        if (isNew) {
                            storeList.clear();
                            rows.clear();
                        }
                        articlesListBean = JSON.parseObject(response, ArticlesListBean.class);
                        rows.addAll(articlesListBean.getArticles().getRows());

                        ziXunAdapter.notifyDataSetChanged();
                        // The last page is reached when the total page count equals the reported
                        // page number. For example, totalPages 3 with pageNumber 3 sets isLast,
                        // and pageNumber 2 clears it.
                        if (articlesListBean.getArticles().getTotalPages() == articlesListBean.getArticles().getPageable().getPageNumber()) {
                            isLast = true;
                        } else {
                            isLast = false;
                        }
                    }
                }
            });

        } else if (storeTypeList.isEmpty()) {
            // No category has loaded yet (its request failed or is still out): nothing to ask for
            // until initData's reply has one, which then reloads page 1.
            lvList.onRefreshComplete();
            storePulllist.onRefreshComplete();
        } else {
            // Sends the page, keyword and selected category id.
            RequestData.apiStoreList(pageNo + "", keyword, storeTypeList.get(typePosition).getId() + "", new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String response) {
                    if (getView() == null) return;
                    Log.e("shmshmshm", "apiStoreList apiStoreList = " + response);
                    lvList.onRefreshComplete();
                    storePulllist.onRefreshComplete();
                    if (success) {
                        if (isNew) {
                            storeList.clear();
                            rows.clear();
                        }
                        StoreListInfoBean storeListBean = JSON.parseObject(response, StoreListInfoBean.class);
                        // A first page always shows (an earlier load still in flight may have set
                        // isLast); later pages are appended only while isLast is false.
                        if (isNew || !isLast) {
                            storeList.addAll(storeListBean.getStoreList().getRows());
                            storeListAdapter.notifyDataSetChanged();
                        }
                        // The placeholder shows whenever the combined list is empty, for example
                        // when a fresh load for a category returns zero rows.
                        if (storeList.size() > 0) {
                            noStoreRl.setVisibility(View.GONE);
                        } else {
                            noStoreRl.setVisibility(View.VISIBLE);
                        }
                        // Unlike the articles branch, the last-page flag comes directly from the
                        // reply's own isLast value.
                        isLast = storeListBean.getStoreList().isLast();

                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so no further login or logout events reach
        // this instance.
        EventBus.getDefault().unregister(this);
        // Nulls the bound fields. Pending callbacks check getView() before using them.
        ButterKnife.unbind(this);
    }
}
