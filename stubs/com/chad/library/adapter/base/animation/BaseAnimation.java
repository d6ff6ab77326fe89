// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served): the item load animation an
// adapter runs on each newly shown item. Written from this app's callers.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {

    Animator[] getAnimators(View view);
}
