/*
 * Shows the home screen and fills it from network requests, choosing the requests by member role.
 * onCreateView binds the views, registers with EventBus, sets up the lists in initView and then
 * starts the requests in initData; pull-to-refresh reruns initData. Role "2" sees the grid and
 * tips section plus a notice title rotated by a Handler runnable, while other users see hot stores
 * and hot goods. Login and logout events switch the same sections at run time, and onDestroyView
 * undoes the EventBus registration and the view binding.
 */
package com.zallevik.market.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dieshiqiao.library.weight.NoScrollListView;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshBase;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshScrollView;
import com.zallevik.market.R;
import com.zallevik.market.adapter.HomeListAdapter;
import com.zallevik.market.adapter.HotAdapter;
import com.zallevik.market.adapter.ZiXunAdapter;
import com.zallevik.market.bean.ArticlesListBean;
import com.zallevik.market.bean.GoodsHotBean;
import com.zallevik.market.bean.HomeBannerBean;
import com.zallevik.market.bean.NoticeBean;
import com.zallevik.market.bean.StoreHotBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.home.DecoderActivity;
import com.zallevik.market.ui.home.FindActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.SlideShowView;
import com.zallevik.market.view.UpMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends Fragment {

    /**
     * Milliseconds between two notice titles in the rotation, so 3000 gives one title every 3
     * seconds. It is read each time the runnable reschedules, so a change takes effect from the
     * next step.
     */
    public static int DELAYTIME1 = 3000;

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_article)
    UpMarqueeTextView tvArticle;
    @Bind(R.id.view_banner)
    SlideShowView viewBanner;
    @Bind(R.id.home_list_horizontal)
    RecyclerView homeListHorizontal;
    @Bind(R.id.home_lv_zixun)
    NoScrollListView homeLvZixun;
    @Bind(R.id.home_layout)
    PullToRefreshScrollView homeLayout;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.home_ll_wenxintishi)
    LinearLayout homeLlWenxintishi;
    @Bind(R.id.home_ll_jingdian)
    LinearLayout homeLlJingdian;
    @Bind(R.id.home_rc_hot_store)
    RecyclerView homeRcHotStore;
    @Bind(R.id.home_ll_xianju)
    LinearLayout homeLlXianju;
    @Bind(R.id.home_rc_hotgoods)
    RecyclerView homeRcHotgoods;
    @Bind(R.id.home_ll_hot_store)
    LinearLayout homeLlHotStore;
    @Bind(R.id.home_ll_hotgoods)
    LinearLayout homeLlHotgoods;

    /**
     * Position of the notice currently shown in tvArticle. The rotation writes it only after
     * setText succeeds, and onViewClick reads it to open that same notice.
     */
    private int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before any field is used. initView must also run before initData,
        // because the request replies notify adapters that initView creates.
        ButterKnife.bind(this, view);
        tvHeaderTitle.setText("首页");
        tvHeaderTitle.setTextColor(Color.parseColor("#FFFFFF"));
        // Paired with the unregister in onDestroyView, so the fragment receives events only while
        // it has a view.
        EventBus.getDefault().register(this);
        initView();
        initData();
        // The null check short-circuits, so getRole is not called for a logged-out user. Role "2"
        // shows the grid and tips and hides both hot sections. In every other case the grid and
        // tips are hidden, and the hot sections are left to the replies in initData.
        if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("2")) {
            homeListHorizontal.setVisibility(View.VISIBLE);
            homeLlWenxintishi.setVisibility(View.VISIBLE);
            homeLlHotStore.setVisibility(View.GONE);
            homeLlHotgoods.setVisibility(View.GONE);
        } else {
            homeListHorizontal.setVisibility(View.GONE);
            homeLlWenxintishi.setVisibility(View.GONE);
        }
        // Only role "1" shows the right title here; for everyone else it keeps the state the
        // layout gives it.
        if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("1")) {
            tvRightTitle.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Runs on the main thread, as the views require. A login with any role other than "2" gets the
     * same layout as role "1", right title included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("MESSAGE_USER_LOGIN")) {
            if (MemberUtil.getRole().equals("2")) {
                homeListHorizontal.setVisibility(View.VISIBLE);
                homeLlWenxintishi.setVisibility(View.VISIBLE);
                homeLlHotStore.setVisibility(View.GONE);
                homeLlHotgoods.setVisibility(View.GONE);
            } else {
                tvRightTitle.setVisibility(View.VISIBLE);
                homeListHorizontal.setVisibility(View.GONE);
                homeLlWenxintishi.setVisibility(View.GONE);
                homeLlHotStore.setVisibility(View.VISIBLE);
                homeLlHotgoods.setVisibility(View.VISIBLE);
            }
        }
        // Logout restores the logged-out layout: right title, grid and tips hidden, both hot
        // sections shown.
        if (event.getMessage().equals("MESSAGE_USER_LOGOUT")) {
            tvRightTitle.setVisibility(View.GONE);
            homeListHorizontal.setVisibility(View.GONE);
            homeLlWenxintishi.setVisibility(View.GONE);
            homeLlHotStore.setVisibility(View.VISIBLE);
            homeLlHotgoods.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hold the last parsed replies. noticeBeans stays null until a notice reply with a non-empty
     * body arrives, and both the rotation and the click handler test for that.
     */
    private HomeBannerBean homeBannerBean;
    private ArticlesListBean articlesListBean;
    private List<NoticeBean> noticeBeans;
    /**
     * Issues three or four requests: banner and articles always, then either notices for role "2"
     * or hot stores and hot goods, since the two conditions below are exact opposites. Each reply
     * updates only its own section, in whatever order the replies arrive.
     */
    private void initData() {
        RequestData.homeBanner(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String info) {
                // A reply that arrives after onDestroyView would find the bound views already
                // nulled by unbind, so it is dropped.
                if (getView() == null) return;
                Log.e("shmshmshm", "homeBanner response = " + info);
                if (success) {
                    homeBannerBean = JSON.parseObject(info, HomeBannerBean.class);
                    viewBanner.setImageData(homeBannerBean.getBanners());
                } else {
                    ToastUtil.showShortTip(info);
                }
            }
        });
        RequestData.articles("1", "3", new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String info) {
                Log.e("shmshmshm", "articles response = " + info);
                if (success) {
                    articlesListBean = JSON.parseObject(info, ArticlesListBean.class);
                    // The list is refilled in place rather than reassigned because it is the
                    // object handed to ZiXunAdapter in initView. Clearing first makes a refresh
                    // replace the earlier rows instead of appending to them.
                    rows.clear();
                    rows.addAll(articlesListBean.getArticles().getRows());
                    ziXunAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortTip(info);
                }
            }
        });
        if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("2")) {
            RequestData.notices(new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String info) {
                    Log.e("shmshmshm", "notices response = " + info);
                    if (success) {
                        // An empty body leaves noticeBeans and any running rotation as they were.
                        if (!TextUtils.isEmpty(info)) {
                            noticeBeans = JSON.parseArray(info, NoticeBean.class);
                            // A zero delay starts the rotation on the next message loop pass; the
                            // runnable then reschedules itself. A rotation already scheduled (an
                            // earlier reply, a refresh) is dropped first, so only one runs.
                            handler.removeCallbacks(myRunnable);
                            handler.postDelayed(myRunnable, 0);
                        }
                    } else {
                        ToastUtil.showShortTip(info);
                    }
                }
            });
        }
        // Exact negation of the condition above, so a user gets either the notices or the two hot
        // lists, never both.
        if (MemberUtil.userInfoBean == null || !MemberUtil.getRole().equals("2")) {
            RequestData.apiStoreHot(new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String info) {
                    if (getView() == null) return;
                    Log.e("shmshmshm", "apiStoreHot response = " + info);
                    if (success) {
                        // On failure nothing changes and, unlike the banner and article requests,
                        // no tip is shown.
                        StoreHotBean bean = JSON.parseObject(info,StoreHotBean.class);
                        storeList.clear();
                        storeList.addAll(bean.getContent());
                        // The section is hidden when the reply has no items (0 stores gives GONE)
                        // and shown otherwise, overriding what the role check set.
                        if (storeList.size() == 0) {
                            homeLlHotStore.setVisibility(View.GONE);
                        } else {
                            homeLlHotStore.setVisibility(View.VISIBLE);
                        }
                        storeAdapter.notifyDataSetChanged();
                    }
                }
            });
            RequestData.apiGoodsHot(new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String info) {
                    if (getView() == null) return;
                    Log.e("shmshmshm", "apiGoodsHot response = " + info);
                    if (success) {
                        GoodsHotBean bean = JSON.parseObject(info,GoodsHotBean.class);
                        goodsList.clear();
                        goodsList.addAll(bean.getContent());
                        if (goodsList.size() == 0) {
                            homeLlHotgoods.setVisibility(View.GONE);
                        } else {
                            homeLlHotgoods.setVisibility(View.VISIBLE);
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Called when a hide/show transaction changes this fragment. If it becomes visible for a role
     * "2" member who has no notices yet, the notices are fetched and the rotation restarted; once
     * notices are loaded, this path does not fetch them again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            if (MemberUtil.userInfoBean != null && noticeBeans == null && MemberUtil.getRole().equals("2")) {
                RequestData.notices(new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String info) {
                        if (success) {
                            if (!TextUtils.isEmpty(info)) {
                                noticeBeans = JSON.parseArray(info, NoticeBean.class);
                                handler.removeCallbacks(myRunnable);
                                handler.postDelayed(myRunnable, 0);
                            }
                        } else {
                            ToastUtil.showShortTip(info);
                        }
                    }
                });
            }
        }
    }

    private HotAdapter storeAdapter;
    private HotAdapter goodsAdapter;

    private void initView() {
        // Both hot lists scroll horizontally in a single row, each with its own layout manager and
        // its own adapter over its own list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        homeRcHotStore.setLayoutManager(manager);
        storeAdapter = new HotAdapter(getContext(), storeList);
        homeRcHotStore.setAdapter(storeAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        homeRcHotgoods.setLayoutManager(manager1);
        goodsAdapter = new HotAdapter(getContext(), goodsList);
        homeRcHotgoods.setAdapter(goodsAdapter);

        // Four columns. Its adapter is given only a context and is not kept in a field, so nothing
        // in this class refreshes it.
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 4);
        homeListHorizontal.setLayoutManager(manager2);
        HomeListAdapter horizontalAdapter = new HomeListAdapter(getContext());
        homeListHorizontal.setAdapter(horizontalAdapter);

        ziXunAdapter = new ZiXunAdapter(getContext(), rows);
        homeLvZixun.setAdapter(ziXunAdapter);
        homeLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Reruns all requests, then ends the refresh indicator after a fixed 500 ms
                // whether or not the replies have come back. The getView check skips that step if
                // the view was destroyed in between.
                initData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        homeLayout.onRefreshComplete();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind nulls every bound field, so code that runs after this point and touches the views
        // must first check getView, as the reply handlers do.
        ButterKnife.unbind(this);
    }

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the fragment. The rotation and its restarts all go through this one handler, which is what
     * lets removeCallbacks cancel a pending step.
     */
    private Handler handler = new Handler();
    // Rotates the notice titles in the marquee view every DELAYTIME1 ms
    private Runnable myRunnable = new Runnable() {

        // Next position to show. It lives inside the runnable and is not reset when noticeBeans is
        // replaced, which is why the wrap check below exists. With 3 notices the order is 0, 1, 2,
        // then index 3 wraps to 0; a new list of 2 while index is 5 also restarts at 0.
        private int index;

        @Override
        public void run() {
            if (noticeBeans != null) {
                if (index >= noticeBeans.size()) {
                    index = 0;
                }
                try {
                    if (noticeBeans != null) {
                        tvArticle.setText(noticeBeans.get(index).getTitle());
                        tvArticle.setVisibility(View.VISIBLE);
                        currentIndex = index;
                        index++;
                    }
                    handler.postDelayed(this, DELAYTIME1);
                } catch (Exception e) {
                    // Any exception while showing a title, such as tvArticle being null after
                    // unbind, ends the rotation instead of rescheduling it.
                    handler.removeCallbacks(this);
                }
            } else {
                // Without notices it keeps waiting and checks again every DELAYTIME1 ms.
                handler.postDelayed(this, DELAYTIME1);
            }
        }
    };


    private ZiXunAdapter ziXunAdapter;
    /**
     * Backing lists for the article, store and goods adapters. They are created with the fragment,
     * so initView can hand them over before any reply arrives.
     */
    private List<ArticlesListBean.ArticlesBean.RowsBean> rows = new ArrayList<>();
    private List<StoreHotBean.ContentBean> storeList = new ArrayList<>();
    private List<GoodsHotBean.ContentBean> goodsList = new ArrayList<>();

    /**
     * Handles the five clickable ids wired by the ViewBinder, switching on the id of the clicked
     * view.
     */
    @OnClick({R.id.tv_article, R.id.tv_right_title, R.id.home_ll_zixun, R.id.home_ll_jingdian, R.id.home_ll_xianju})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.home_ll_zixun:
                // Role "2" switches tabs through the host activity, which is cast to MainActivity;
                // everyone else opens FindActivity.
                if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("2")) {
                    ((MainActivity) getActivity()).gotoArticles();
                } else {
                    FindActivity.actionStart(getContext());
                }
                break;
            case R.id.home_ll_jingdian:
            case R.id.home_ll_xianju:
                // This fragment also receives the STORE_LIST event but ignores it, since
                // onMessageEvent only matches login and logout.
                EventBus.getDefault().post(new MessageEvent("STORE_LIST"));
                break;
            case R.id.tv_article:
                // The bound check guards against a notice list replaced by a shorter one. With
                // currentIndex 2 and a new list of 2, the click does nothing until the rotation
                // shows a new title.
                if (noticeBeans != null && currentIndex < noticeBeans.size()) {
                    RequestData.notice(getContext(), noticeBeans.get(currentIndex).getTitle(), noticeBeans.get(currentIndex).getContentTxt());
                }
                break;
            case R.id.tv_right_title:
                // A logged-out user only gets a tip and returns before DecoderActivity is opened.
                if (MemberUtil.userInfoBean == null) {
                    ToastUtil.showShortTip("请先登录");
                    return;
                }
                DecoderActivity.actionStart(getContext());
                break;
        }
    }

}
