/*
 * Wraps a picker-style TitleTextView and a TitleEditText for one form field, and routes title,
 * hint, text and prompt calls to one of them by a type string. "dialog", "date" and "multi" select
 * the TitleTextView, and "text" selects the TitleEditText. setType must come first: until then
 * type is empty, so most setters do nothing and getText returns an empty string. Both child views
 * are bound by ButterKnife when the layout is inflated.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.StringUtil;

public class ReservedChildView extends LinearLayout {
    @BindView(R.id.ttv_reseved)
    TitleTextView ttvReseved;
    @BindView(R.id.tet_reseved)
    TitleEditText tetReseved;
    private Context context;
    /**
     * Empty until setType is called; every routing method compares it with equals, and neither
     * constructor leaves it null.
     */
    private String type = "";

    public ReservedChildView(Context context) {
        super(context);
        // Inflation and binding use the constructor argument, so they do not depend on the context
        // field assigned afterwards.
        init(context);
        this.context = context;
    }

    public ReservedChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.context = context;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_reseved_child, this, true);
        // Fills ttvReseved and tetReseved; any method that touches them needs this to have run,
        // which both constructors ensure.
        ButterKnife.bind(this);
    }

    public TitleTextView getTtvReseved() {
        return ttvReseved;
    }

    public TitleEditText getTetReseved() {
        return tetReseved;
    }

    public void setType(String type) {
        this.type = type;
        // The type is stored even when blank, but no child is shown; an unknown non-blank type
        // likewise shows neither child.
        if (StringUtil.isBlank(type)) return;

        if (type.equals("dialog") || type.equals("date") || type.equals("multi")) {
            ttvReseved.setVisibility(View.VISIBLE);
        } else if (type.equals("text")) {
            tetReseved.setVisibility(View.VISIBLE);
        }

    }

    public void setTitle(String title) {
        if (type.equals("dialog") || type.equals("date") || type.equals("multi")) {
            ttvReseved.setTitle(title);
        } else if (type.equals("text")) {
            tetReseved.setTitle(title);
        }
    }


    public void setHint(String hint) {
        if (type.equals("dialog") || type.equals("date") || type.equals("multi")) {
            ttvReseved.setHint(hint);
        } else if (type.equals("text")) {
            tetReseved.setContentHint(hint);

        }
    }

    /**
     * Builds a default prompt from string resources: isrequired 1 appends the required marker, and
     * any other value gives the plain prompt.
     */
    public void setHint(int isrequired) {
        if (type.equals("dialog") || type.equals("date") || type.equals("multi")) {
            if (isrequired == 1) {
                ttvReseved.setHint(context.getString(R.string.approve_please_choose) + context.getString(R.string.approve_required_choose));
            } else {
                ttvReseved.setHint(context.getString(R.string.approve_please_choose));
            }
        } else if (type.equals("text")) {
            if (isrequired == 1) {
                tetReseved.getContent().setHint(context.getString(R.string.please_enter_the) + context.getString(R.string.approve_required));
            } else {
                tetReseved.getContent().setHint(context.getString(R.string.please_enter_the));
            }

        }
    }

    /**
     * With isrequired 1, a blank hint still yields the required marker alone; with any other
     * value, a blank hint leaves the current hint untouched.
     */
    public void setHint(String hint, int isrequired) {
        if (type.equals("dialog") || type.equals("date") || type.equals("multi")) {
            if (isrequired == 1) {
                if (!StringUtil.isBlank(hint)) {
                    ttvReseved.setHint(hint + context.getString(R.string.approve_required_choose));
                } else {
                    ttvReseved.setHint(context.getString(R.string.approve_required_choose));
                }

            } else {
                if (!StringUtil.isBlank(hint)) {
                    ttvReseved.setHint(hint);
                }

            }
        } else if (type.equals("text")) {
            if (isrequired == 1) {
                if (!StringUtil.isBlank(hint)) {
                    tetReseved.getContent().setHint(hint + context.getString(R.string.approve_required));
                } else {
                    tetReseved.getContent().setHint(context.getString(R.string.approve_required));
                }

            } else {
                if (!StringUtil.isBlank(hint)) {
                    tetReseved.getContent().setHint(hint);
                }
            }
        }
    }

    public void setText(String text) {
        if (type.equals("dialog") || type.equals("date") || type.equals("multi")) {
            ttvReseved.setText(text);
        } else if (type.equals("text")) {
            tetReseved.setText(text);
        } else {
            // Unlike the other setters, text for a blank or unknown type still goes to the
            // TitleTextView.
            ttvReseved.setText(text);
        }
    }

    public String getText() {
        if (StringUtil.isBlank(type)) return "";
        if (type.equals("dialog") || type.equals("date") || type.equals("multi")) {
            return ttvReseved.getText();
        } else if (type.equals("text")) {
            return tetReseved.getText();
        } else {
            return "";
        }
    }

    public String getToastHint() {
        if (type.equals("dialog") || type.equals("date") || type.equals("multi")) {
            // Joins the choose or enter prompt with the field's title, giving a message that names
            // the field.
            return context.getString(R.string.approve_please_choose) + ttvReseved.getTitle();
        } else if (type.equals("text")) {
            return context.getString(R.string.approve_please_hint) + tetReseved.getTitle();
        }
        return "";
    }

    public void setNoRightAndHint() {
        // Clears the trailing drawable and the hints on both children, whatever the type.
        ttvReseved.getTv_type2().setCompoundDrawables(null, null, null, null);
        ttvReseved.getTv_type2().setHint("");
        tetReseved.getContent().setHint("");
    }

    public void setShowTop(boolean isShow) {
        // Only hiding is handled; passing true leaves the top lines as they are.
        if (!isShow) {
            ttvReseved.setNoLine();
            tetReseved.getLine_top().setVisibility(GONE);
        }

    }
}
