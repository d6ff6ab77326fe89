/*
 * Horizontal ProgressBar driven by a single ObjectAnimator on its progress property; start and
 * complete both cancel any running animation before they change the progress, and the listener is
 * optional.
 */
package com.welmelin.telmevel.ui.Commom.webview.coolIndicator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 网页加载进度条：start后慢慢走到九成，complete时走满、隐藏并通知CompleteListener
 */
public class CoolIndicator extends ProgressBar {

    private CompleteListener completeListener;
    private ObjectAnimator animator;

    public CoolIndicator(Context context) {
        this(context, null);
    }

    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        setVisibility(VISIBLE);
        setProgress(0);
        // With max 100 this animates to 90; integer division rounds down, so max 15 gives 13.
        animator = ObjectAnimator.ofInt(this, "progress", 0, getMax() * 9 / 10);
        animator.setDuration(3000);
        animator.start();
    }

    public void complete() {
        if (animator != null) {
            animator.cancel();
        }
        setProgress(getMax());
        // GONE frees the bar's layout space until start makes it visible again.
        setVisibility(GONE);
        if (completeListener != null) {
            completeListener.onCompleted();
        }
    }

    public interface CompleteListener {
        void onCompleted();
    }
}
