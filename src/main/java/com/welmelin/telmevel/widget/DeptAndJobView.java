/*
 * Compound row for a department, a job and a leader flag, plus a delete text whose click handling
 * is left to callers through getDelete. The leader flag is held only as the text of isLeader. It
 * is written and read as an int by comparing that text against the "yes" string resource.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;

public class DeptAndJobView extends LinearLayout {

    TitleTextView dept;//部门

    TitleTextView job;//岗位

    TitleTextView isLeader;//是否领导

    TextView delete;//删除

    public DeptAndJobView(Context context) {
        super(context);
        initView(context);
    }

    public DeptAndJobView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Both constructors call this method. The layout is inflated with attachToRoot set to true, so
     * each call adds the layout's views to this row.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_deptjob_view, this, true);

        dept = (TitleTextView) findViewById(R.id.ttv_department);
        job = (TitleTextView) findViewById(R.id.ttv_position);
        isLeader = (TitleTextView) findViewById(R.id.ttv_isleader);
        delete = (TextView) findViewById(R.id.tv_delete);
    }

    public TitleTextView getDept(){
        return dept;
    }

    public TitleTextView getJob(){
        return job;
    }

    public TitleTextView getIsLeader(){
        return isLeader;
    }

    public TextView getDelete(){
        return delete;
    }

    public void setDeptText(String dept){
        this.dept.setText(dept);
    }

    public void setJobName(String job){
        this.job.setText(job);
    }

    public String getDeptName(){
        // Returns the text held by the department TitleTextView.
        return dept.getText();
    }

    public String getJobName(){
        return job.getText();
    }

    public int getIntIsLeader(){
        // Returns 1 only when the text exactly equals the "yes" resource; any other text,
        // including empty text, gives 0.
        return isLeader.getText().equals(getResources().getString(R.string.yes)) ? 1 : 0;
    }

    public void setIsLeader(int state){
        // Any state other than 1 shows "no", so 0, 2 and -1 all display the "no" string.
        if (state==1){
            isLeader.setText(getResources().getString(R.string.yes));
        }else {
            isLeader.setText(getResources().getString(R.string.no));
        }
    }


}
