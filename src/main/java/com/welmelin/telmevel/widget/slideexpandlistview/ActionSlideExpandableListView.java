/*
 * Wraps whatever adapter is set in an AbstractSlideExpandableListAdapter that finds the toggle and
 * expandable views by fixed ids, and on each row bind attaches a click listener to every action id
 * given to setItemActionListener. The listener and ids are read when a row is bound, so rows bound
 * before setItemActionListener carry no action listeners until they are bound again.
 */
package com.welmelin.telmevel.widget.slideexpandlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welmelin.telmevel.R;

/**
 * 可展开条目的 ListView：条目布局里 id 为 expandable_toggle_button 的 view 展开/收起 id 为 expandable 的区域；
 * setItemActionListener 给出的 id 被点击时回调 OnActionClickListener(条目, 被点的 view, position)。
 */
public class ActionSlideExpandableListView extends ListView {

    private OnActionClickListener listener;
    private int[] buttonIds;

    public ActionSlideExpandableListView(Context context) {
        super(context);
    }

    public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnActionClickListener {
        void onClick(View itemView, View clickedView, int position);
    }

    public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {
        this.listener = listener;
        this.buttonIds = buttonIds;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new AbstractSlideExpandableListAdapter(adapter) {
            @Override
            public View getExpandToggleButton(View parent) {
                return parent.findViewById(R.id.expandable_toggle_button);
            }

            @Override
            public View getExpandableView(View parent) {
                return parent.findViewById(R.id.expandable);
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final View itemView = super.getView(position, convertView, parent);
                if (listener != null && buttonIds != null) {
                    for (int id : buttonIds) {
                        View button = itemView.findViewById(id);
                        // Ids missing from a row are skipped; a view that also carries the toggle
                        // id would have its toggle listener replaced by this one.
                        if (button != null) {
                            button.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // position is the one passed to this getView call; the
                                    // listener field is read at click time, so whichever listener
                                    // is current gets called.
                                    listener.onClick(itemView, view, position);
                                }
                            });
                        }
                    }
                }
                return itemView;
            }
        });
    }
}
