/*
 * Connects the views of a NoticesInfoActivity to its fields by looking each one up by id in a
 * source view, and sets those fields back to null on unbind. The constructor must run before the
 * activity uses any of the fields. The binding keeps the activity as its target until unbind
 * clears it.
 */
package com.welmelin.telmevel.ui.work.notices;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.PhotoPickerAndFileView;

/**
 * <p>
 * 实现功能：公告查看页面 - Activity 绑定</br>
 */
public class NoticesInfoActivity_ViewBinding<T extends NoticesInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted field name
     * is used in that error message.
     */
    public NoticesInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.ppfvView = Utils.findRequiredViewAsType(source, R.id.ppfv_view, "field 'ppfvView'", PhotoPickerAndFileView.class);
        target.tvSupportCount = Utils.findRequiredViewAsType(source, R.id.tv_supportCount, "field 'tvSupportCount'", TextView.class);
        target.rbSupport = Utils.findRequiredViewAsType(source, R.id.rb_support, "field 'rbSupport'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvDate = null;
        target.tvName = null;
        target.tvText = null;
        target.ppfvView = null;
        target.tvSupportCount = null;
        target.rbSupport = null;
        // Clearing target makes any later unbind call fail the check above.
        this.target = null;
    }

}
