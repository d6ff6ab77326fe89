/*
 * Builds a display-only vertical list of reserved user fields. init inflates a layout into this
 * view and lets ButterKnife bind llUserMain. setViewList then appends one TitleTextView per
 * UserReservedEntity. Each row is tagged with the entity's field name, shows the description as
 * title and the field value as text when these are not blank, and is hidden or shown by isShow.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.UserReservedEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class UserReservedReviewView extends LinearLayout {
    /**
     * Assigned by ButterKnife.bind in init and null before it, so both constructors must run init
     * before any setViewList call.
     */
    LinearLayout llUserMain;

    private Context context;

    public UserReservedReviewView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public UserReservedReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.layout_user_reserved_review, this, true);
        ButterKnife.bind(this);
    }

    public void setViewList(List<UserReservedEntity> reservedEntityList) {
        setViewList(reservedEntityList, 0);
    }

    public void setViewList(List<UserReservedEntity> reservedEntityList, int padddingTopBottom) {
        setViewList(reservedEntityList, padddingTopBottom, 0);
    }

    /**
     * Rows are appended, not replaced, so calling this twice shows every entity twice. A null or
     * empty list adds nothing.
     */
    public void setViewList(List<UserReservedEntity> reservedEntityList, int padddingTopBottom, int leftTitleWidth) {
        if (reservedEntityList != null && reservedEntityList.size() > 0) {
            for (UserReservedEntity u : reservedEntityList) {
                llUserMain.addView(newTitleTextView(u));
            }
        }
    }

    private TitleTextView newTitleTextView(UserReservedEntity u) {
        final TitleTextView textView = new TitleTextView(context);
        // The padding is 12 dp left and right and 8 dp top and bottom, converted to pixels for the
        // current screen density by AppInfoUtil.dptopx.
        textView.getLl_content().setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 8), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 8));
        textView.setNodrawRight();
        textView.setFileName(u.getFieldName());

        // The title width is 4 ems, so titles line up across rows.
        textView.setTitleEms(4);
        if (!StringUtil.isBlank(u.getDescription())) {
            textView.setTitle(u.getDescription());
        }
        if (!StringUtil.isBlank(u.getFieldValue())) {
            textView.setText(u.getFieldValue());
        }
        // An isShow value other than 0 or 1 leaves the row at its default visibility.
        if (u.getIsShow() == 0) {
            textView.setVisibility(View.GONE);
        } else if (u.getIsShow() == 1) {
            textView.setVisibility(View.VISIBLE);
        }
        return textView;
    }
}
