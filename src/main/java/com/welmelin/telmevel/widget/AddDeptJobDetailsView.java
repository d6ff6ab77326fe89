/*
 * Holds an editable list of department and job rows, each a DeptAndJobView placed inside an
 * inflated container. Rows are added blank by the add button or pre-filled from UserGroupsEntity
 * records through setViewList, and both paths wire the same handlers. The views list and the
 * container's children are kept in step, because every add and delete changes both. Taps on a
 * row's dept, job and leader fields are passed to listeners supplied by the caller, along with the
 * field itself, so the caller can write the chosen value back; getViews exposes the rows so the
 * result can be read.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.UserGroupsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加任职信息部门岗位
 */

public class AddDeptJobDetailsView extends LinearLayout {

    Context context;
    LinearLayout parent;
    TextView add;
    /**
     * Rows in the order they were added, matching the container's children; getViews returns this
     * live list.
     */
    List<DeptAndJobView> views;
    DeptOnClickListener deptOnClickListener;
    JobOnClickListener jobOnClickListener;
    LeaderOnClickListener leaderOnClickListener;
    DeleteViewListener deleteViewListener;

    public AddDeptJobDetailsView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public AddDeptJobDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Called from both constructors, so views exists before any row is added. Inflating with
     * attachToRoot set to true puts the layout inside this view, which is why findViewById on this
     * finds ll_parent and add.
     */
    public void initView(Context context) {
        views = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.item_adddeptjob_details, this, true);
        parent = (LinearLayout) findViewById(R.id.ll_parent);
        add = (TextView) findViewById(R.id.add);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                addDeptJobView();
            }
        });
    }

    /**
     * Appends a blank row and wires its delete and field handlers; the add button triggers it.
     */
    public void addDeptJobView() {
        final DeptAndJobView deptAndJobView = new DeptAndJobView(context);
        views.add(deptAndJobView);
        parent.addView(deptAndJobView);
        deptAndJobView.getDelete().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row leaves both the list and the container before the listener runs, so the
                // listener already sees it missing from getViews.
                views.remove(deptAndJobView);
                parent.removeView(deptAndJobView);
                if (deleteViewListener != null) {
                    deleteViewListener.setDeleteViewListener(deptAndJobView);
                }
            }
        });

        //部门点击事件
        deptAndJobView.getDept().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dept, job and leader listeners are called without a null check, so they must
                // be set before the user can tap a row; only the delete listener is optional.
                deptOnClickListener.setDeptOnCLickListener(deptAndJobView.getDept());
            }
        });
        //岗位点击事件
        deptAndJobView.getJob().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jobOnClickListener.setJobOnCLickListener(deptAndJobView.getJob());
            }
        });
        //是否领导岗位
        deptAndJobView.getIsLeader().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderOnClickListener.setleaderOnCLickListener(deptAndJobView.getIsLeader());
            }
        });
    }

    /**
     * Appends one pre-filled row per entity after any existing rows, because nothing is cleared
     * first; an empty list adds nothing.
     */
    public void setViewList(List<UserGroupsEntity> groups) {
        for (UserGroupsEntity groupVO : groups) {
            final DeptAndJobView deptAndJobView = new DeptAndJobView(context);
            deptAndJobView.setDeptText(groupVO.getGroupName());
            // The group id is stored as a string tag on the dept field (for example 12 becomes
            // "12"), while the job tag holds the code exactly as the entity returns it; anything
            // reading getViews must read the tags back with those types.
            deptAndJobView.getDept().setTag("" + groupVO.getGroupId());
            deptAndJobView.setJobName(groupVO.getJobTitle());
            deptAndJobView.getJob().setTag(groupVO.getJobTitleCode());
            deptAndJobView.setIsLeader(groupVO.getIsldSpv());
            views.add(deptAndJobView);
            parent.addView(deptAndJobView);
            // Same delete and field wiring as addDeptJobView; a change to one copy needs the same
            // change in the other.
            deptAndJobView.getDelete().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    views.remove(deptAndJobView);
                    parent.removeView(deptAndJobView);
                    if (deleteViewListener != null) {
                        deleteViewListener.setDeleteViewListener(deptAndJobView);
                    }
                }
            });

            //部门点击事件
            deptAndJobView.getDept().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    deptOnClickListener.setDeptOnCLickListener(deptAndJobView.getDept());
                }
            });
            //岗位点击事件
            deptAndJobView.getJob().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    jobOnClickListener.setJobOnCLickListener(deptAndJobView.getJob());
                }
            });
            //是否领导岗位
            deptAndJobView.getIsLeader().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    leaderOnClickListener.setleaderOnCLickListener(deptAndJobView.getIsLeader());
                }
            });
        }

    }

    public List<DeptAndJobView> getViews() {
        return views;
    }

    public void setJobOnClickListener(JobOnClickListener jobOnClickListener) {
        this.jobOnClickListener = jobOnClickListener;
    }

    public void setDeptOnClickListener(DeptOnClickListener deptOnClickListener) {
        this.deptOnClickListener = deptOnClickListener;
    }

    public void setLeaderOnClickListener(LeaderOnClickListener leaderOnClickListener) {
        this.leaderOnClickListener = leaderOnClickListener;
    }

    public void setDeleteViewListener(DeleteViewListener deleteViewListener) {
        this.deleteViewListener = deleteViewListener;
    }

    /**
     * Each callback receives the tapped field, so the caller can set its text and tag directly.
     */
    public interface DeptOnClickListener {
        void setDeptOnCLickListener(TitleTextView titleTextView);
    }

    public interface JobOnClickListener {
        void setJobOnCLickListener(TitleTextView titleTextView);
    }

    public interface LeaderOnClickListener {
        void setleaderOnCLickListener(TitleTextView titleTextView);
    }

    /**
     * Called after the row has been removed from both the list and the container.
     */
    public interface DeleteViewListener {
        void setDeleteViewListener(DeptAndJobView deptAndJobView);
    }
}
