// Stand-in for the pull-to-refresh library's PullToRefreshBase (com.dieshiqiao.pulltorefresh.library),
// which is not served. Only what the app calls: a vertical box around a refreshable view; pulling
// down at the top or up at the bottom starts a refresh and calls the listener; onRefreshComplete ends it.
package com.dieshiqiao.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    T mRefreshableView;
    private TextView mHeaderView;
    private TextView mFooterView;
    private boolean mRefreshing = false;
    private float mInitialY;
    private boolean mAdding = false;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        mHeaderView = createLoadingView(context, "正在刷新…");
        mFooterView = createLoadingView(context, "正在加载…");
        mAdding = true;
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mAdding = false;
    }

    private TextView createLoadingView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(GONE);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * Children given in XML go into the refreshable view, as in the library.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!mAdding && mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /**
     * Shows the header and runs the pull-down refresh, as a pull at the top would.
     */
    public final void setRefreshing() {
        startRefresh(true);
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeaderView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
    }

    private void startRefresh(boolean fromStart) {
        if (mRefreshing) {
            return;
        }
        if (fromStart) {
            if (mOnRefreshListener == null && mOnRefreshListener2 == null) {
                return;
            }
            mRefreshing = true;
            mHeaderView.setVisibility(VISIBLE);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        } else {
            if (mOnRefreshListener2 == null) {
                return;
            }
            mRefreshing = true;
            mFooterView.setVisibility(VISIBLE);
            mOnRefreshListener2.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mRefreshing) {
                    float dy = event.getY() - mInitialY;
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
                    // A refresh starts as soon as the drag passes four touch slops, while the
                    // finger is still down, whereas the library waits for the release after a pull
                    // past its header.
                    if (dy > slop && isReadyForPullStart()) {
                        startRefresh(true);
                    } else if (-dy > slop && isReadyForPullEnd()) {
                        startRefresh(false);
                    }
                }
                break;
            default:
                break;
        }
        // This never intercepts, so the inner view keeps every touch and nothing is dragged,
        // whereas the library takes over the pull and moves its header with the finger.
        return false;
    }
}
