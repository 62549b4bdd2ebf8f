/*
 * Extends ListView with a header row and a footer row, both added as unselectable views. A
 * downward drag that starts with the header in view and is released far enough below calls
 * onRefresh. The footer shows only while load-more is enabled, and tapping it or scrolling it into
 * view calls onLoadMore. mRefreshing and mLoading block repeat callbacks until the owner calls
 * stopRefresh or stopLoadMore.
 */
package com.renvovex.sinologyhd.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovex.sinologyhd.R;

/**
 * 下拉刷新、上拉加载更多的列表。头部一行显示刷新时间，下拉它时回调 onRefresh；
 * 尾部一行在允许加载更多时显示，滚动到它或点击它时回调 onLoadMore。
 * 头尾两行不可选，点击不会传给 OnItemClickListener。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener mListener;
    private TextView mHeaderText;
    private TextView mFooterText;
    private boolean mPullRefresh;
    private boolean mPullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    private String mRefreshTime;
    /**
     * Raw Y of a press that began with the header in view, or -1 when the next release must not
     * refresh.
     */
    private float mDownY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        mHeaderText = header.findViewById(R.id.xlistview_header_text);
        mFooterText = footer.findViewById(R.id.xlistview_footer_text);
        mFooterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        // The list listens to its own scrolls; another setOnScrollListener call would replace this
        // and stop automatic load-more.
        setOnScrollListener(this);
        updateHeader();
        updateFooter();
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefresh = enable;
        updateHeader();
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoad = enable;
        updateFooter();
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void stopRefresh() {
        mRefreshing = false;
        updateHeader();
    }

    public void stopLoadMore() {
        mLoading = false;
        updateFooter();
    }

    public void setRefreshTime(String time) {
        mRefreshTime = time;
        updateHeader();
    }

    private void updateHeader() {
        String text = mRefreshTime == null ? "" : "最后更新：" + mRefreshTime;
        if (mPullRefresh) {
            // Example: with pull refresh on, no refresh running and time T, the header reads "下拉刷新
            // 最后更新：T". With pull refresh off and no time, the text is empty and the header is
            // hidden.
            text = (mRefreshing ? "正在刷新…" : "下拉刷新") + (text.length() > 0 ? "  " + text : "");
        }
        mHeaderText.setText(text);
        mHeaderText.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateFooter() {
        mFooterText.setText(mLoading ? "正在加载…" : "查看更多");
        // Only mPullLoad decides whether the footer shows; mLoading changes just its text.
        mFooterText.setVisibility(mPullLoad ? View.VISIBLE : View.GONE);
    }

    private void startLoadMore() {
        // onScroll calls this on every scroll while the end is visible, so the mLoading check
        // keeps onLoadMore to one call per load.
        if (mPullLoad && !mLoading && mListener != null) {
            mLoading = true;
            updateFooter();
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press that starts lower in the list stores -1, so its release cannot refresh.
                mDownY = getFirstVisiblePosition() == 0 ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // 在列表顶部下拉超过一行的高度才刷新
                if (mDownY >= 0 && ev.getRawY() - mDownY > mHeaderText.getTextSize() * 3
                        && mPullRefresh && !mRefreshing && mListener != null) {
                    // Set before the callback so further releases are ignored until stopRefresh.
                    mRefreshing = true;
                    updateHeader();
                    mListener.onRefresh();
                }
                mDownY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 尾部一行露出时加载更多
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // The footer counts in totalItemCount, so this fires once it is on screen; the
            // visibleItemCount check skips calls made while no rows are shown.
            startLoadMore();
        }
    }
}
