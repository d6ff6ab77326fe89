/*
 * A load-more footer that shows a single text line according to the states reported by the
 * cube-views LoadMoreContainer. While loading, the text shows the loading string. When loading
 * finishes with no more data and a non-empty list, it shows "no more content" and installs a
 * scroll listener on the container that fades the text out. When more data exists, or while
 * waiting, the text is hidden. The isBottom flag is shared by those callbacks and the scroll
 * listener: onLoading clears it, which stops later scrolls from triggering the fade.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.LogUtil;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

/**
 * Every constructor chains into the three-argument one, so setupViews runs exactly once per
 * instance.
 */
public class MyLoadMoreFooterView extends RelativeLayout implements LoadMoreUIHandler {
    private TextView mTextView;
    /**
     * This single fade, from alpha 1 to 0 over 500 ms, is reused for every scroll; its end
     * listener then makes the text INVISIBLE.
     */
    AlphaAnimation disappearAnimation;

    public MyLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public MyLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.loadmore_footerview, this);

        mTextView = (TextView) findViewById(R.id.tv_content);
        /*创建alpha渐变动画*/
        disappearAnimation = new AlphaAnimation(1f, 0);
        disappearAnimation.setDuration(500);// 动画时长
        // FillAfter keeps the text at alpha 0 after the fade ends, until clearAnimation is called
        // in onLoading.
        disappearAnimation.setFillAfter(true);
        mTextView.setAnimation(disappearAnimation);
        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mTextView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * True only from a "no more content" finish until the next onLoading; it gates the scroll
     * listener.
     */
    private boolean isBottom;

    @Override
    public void onLoading(LoadMoreContainer container) {
        isBottom = false;
        // Clearing the animation removes any finished or running fade, so the text is fully opaque
        // again before it is shown.
        mTextView.clearAnimation();
        mTextView.setVisibility(VISIBLE);
        mTextView.setText(R.string.loading);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {

        if (!hasMore) {
            mTextView.setVisibility(VISIBLE);
            LogUtil.E("A", "1");
            if (empty) {
                // An empty list gets blank text and no fade listener.
                mTextView.setText("");
            } else {

                mTextView.setText(R.string.you_have_no_more_content);
                isBottom = true;
                // Each scroll callback cancels and restarts the fade, so continued scrolling keeps
                // restarting it from full opacity.
                container.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        if (isBottom) {
                            disappearAnimation.cancel();
                            mTextView.startAnimation(disappearAnimation);
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (isBottom) {
                            disappearAnimation.cancel();
                            mTextView.startAnimation(disappearAnimation);
                        }
                    }
                });

            }
        } else {
            // More data is expected, so the footer text stays hidden until the next onLoading.
            mTextView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        mTextView.setVisibility(INVISIBLE);
        // The text is preset to the loading string while hidden.
        mTextView.setText(R.string.loading);
    }
}
