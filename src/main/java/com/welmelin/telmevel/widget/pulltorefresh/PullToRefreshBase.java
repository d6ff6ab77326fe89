/*
 * Wraps a content view made by the subclass in a vertical LinearLayout and turns a drag at its top
 * or bottom edge into a pull. onInterceptTouchEvent picks the direction once the finger passes the
 * touch slop while the content sits at that edge; onTouchEvent then scales the travel, drives the
 * header or footer through pull, release and refreshing, and on a far enough release calls the
 * refresh listener. While hardShow or footShow is set, touches go to the content until
 * onRefreshComplete clears them.
 */
package com.welmelin.telmevel.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新 / 上拉加载的容器：内容 view（getRefreshableView）在顶部时下拉、在底部时上拉，
 * 拉过一定距离松手即进入刷新状态并回调监听；数据回来后调 onRefreshComplete 收起。
 * isHardShow / isFootShow 表示正在刷新的是头部（重载）还是尾部（加载下一页）。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * DISABLED turns interception off entirely; BOTH lets either edge start a pull.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 头部/尾部的状态 */
    protected static final int STATE_RESET = 0;
    protected static final int STATE_PULL = 1;
    protected static final int STATE_RELEASE = 2;
    protected static final int STATE_REFRESHING = 3;

    /**
     * Finger travel is divided by this, so the header or footer grows half as fast as the drag.
     */
    private static final float FRICTION = 2f;

    protected T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private boolean hardShow;// 头部在刷新
    private boolean footShow;// 尾部在加载
    private int mTouchSlop;
    private float mInitialY;
    private int mPulling;// 0 没拉，1 从头部下拉，-1 从尾部上拉

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Vertical movement up to this many pixels does not start a pull.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Called from the constructor, before any subclass constructor body or field initializer
        // has run, so implementations can rely only on state they set up themselves.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容已经在最顶上 */
    protected abstract boolean isReadyForPullStart();

    /** 内容已经在最底下 */
    protected abstract boolean isReadyForPullEnd();

    /** 头部显示拉出的距离与状态 */
    protected abstract void updateHeader(int distance, int state);

    /** 尾部显示拉出的距离与状态 */
    protected abstract void updateFooter(int distance, int state);

    /** 松手刷新需要拉出的距离 */
    protected abstract int getRefreshDistance();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Only one listener kind is kept: setting either overload clears the other.
     */
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public boolean isHardShow() {
        return hardShow;
    }

    public boolean isFootShow() {
        return footShow;
    }

    public boolean isRefreshing() {
        return hardShow || footShow;
    }

    /** 显示头部的刷新状态（不回调监听，调用方自己去取数据） */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            hardShow = true;
            footShow = false;
            updateHeader(getRefreshDistance(), STATE_REFRESHING);
        } else {
            onRefreshComplete();
        }
    }

    /**
     * Must be called after every refresh, including one started by setRefreshing: until then
     * isRefreshing stays true and every pull gesture is ignored.
     */
    public void onRefreshComplete() {
        hardShow = false;
        footShow = false;
        mPulling = 0;
        updateHeader(0, STATE_RESET);
        updateFooter(0, STATE_RESET);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, touches are not intercepted, so the content keeps scrolling normally.
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = event.getY() - mInitialY;
                // Example with a slop of 8: a move 20 px below the down point, with the content at
                // its top and pulls from the start allowed, sets mPulling to 1, and the following
                // moves of this gesture go to onTouchEvent.
                if (diff > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                    mPulling = 1;
                } else if (diff < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    mPulling = -1;
                }
                if (mPulling != 0) {
                    // The start point moves to where the pull is recognised, so the header begins
                    // at distance 0 rather than jumping by the slop.
                    mInitialY = event.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPulling == 0 || isRefreshing()) {
            return false;
        }
        // Example: 120 px of travel gives distance 60; with a refresh distance of 50 that is
        // STATE_RELEASE, and below 50 it is STATE_PULL.
        int distance = (int) (Math.abs(event.getY() - mInitialY) / FRICTION);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int state = distance >= getRefreshDistance() ? STATE_RELEASE : STATE_PULL;
                if (mPulling > 0) {
                    updateHeader(distance, state);
                } else {
                    updateFooter(distance, state);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean start = mPulling > 0;
                // Only a real finger lift past the refresh distance starts a refresh; a cancel or
                // a short pull resets both header and footer.
                if (distance >= getRefreshDistance() && event.getAction() == MotionEvent.ACTION_UP) {
                    if (start) {
                        hardShow = true;
                        updateHeader(getRefreshDistance(), STATE_REFRESHING);
                    } else {
                        footShow = true;
                        updateFooter(getRefreshDistance(), STATE_REFRESHING);
                    }
                    callRefreshListener(start);
                } else {
                    onRefreshComplete();
                }
                mPulling = 0;
                return true;
        }
        return true;
    }

    private void callRefreshListener(boolean start) {
        // An OnRefreshListener gets both directions alike, while OnRefreshListener2 is told which
        // edge was pulled; with neither set the view stays refreshing until onRefreshComplete.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (start) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
