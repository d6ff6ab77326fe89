/*
 * A list of task process entries whose onMeasure asks for its full content height instead of a
 * height capped by the parent. The adapter is replaced on each setData call. Tapping the first row
 * is reported through FirstItemClick, and other rows have no action.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.TaskProcListEntity;
import com.welmelin.telmevel.ui.work.adapter.ProcListAdapter;

import java.util.List;

public class ProcListView extends LinearLayout {
    private ListView listView;
    private ProcListAdapter adapter;
    private List<TaskProcListEntity> list;
    private Context context;
    FirstItemClick firstItemClick;
    public ProcListView(Context context) {
        super(context);
        initView(context);
    }

    public ProcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.layout_proclist,this,true);
        listView= (ListView) findViewById(R.id.proclist);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 triggers the callback, and only when a listener is set.
                if(position==0){
                    if(firstItemClick!=null){
                        firstItemClick.isFistItem();
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new adapter, replacing the previous rows entirely.
     */
    public void setData(List<TaskProcListEntity> list){
        adapter=new ProcListAdapter(list,context);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's size bits. With
        // AT_MOST the contents can measure to their full height instead of the height a scrolling
        // parent offers.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public interface FirstItemClick{
        void isFistItem();
    }

    /**
     * Registers the callback for taps on the first row; passing null turns it off.
     */
    public  void setFirstItemClick(FirstItemClick firstItemClick){
        this.firstItemClick=firstItemClick;
    }
}
