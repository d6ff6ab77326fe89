/*
 * Shows a three-column grid of processes loaded from the local database, preceded by an "all"
 * entry, and lets the user pick exactly one. The XML constructor reads the filter type from
 * attributes before initView runs the query. Type 1 loads every ProcessEntity, and other types use
 * a where-condition from ProcessUtil. Each entity's chosen flag holds the selection: the click
 * listener and reset rewrite those flags, and getFlowCode and getFlowGuid read back the first
 * chosen entry.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.entity.ProcessFliterEntity;
import com.welmelin.telmevel.utils.ProcessUtil;
import com.welmelin.telmevel.widget.adapter.ProcessFliterAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProcessFilterView extends LinearLayout {
    private GridViewInScrollView mlgvProcess;
    private List<ProcessFliterEntity> lists;
    private ProcessFliterAdapter adapter;
    /**
     * Defaults to 1, which the one-argument constructor keeps, so views built in code list every
     * process.
     */
    private int filterType = 1;
    private Context context;
    TypedArray typedArray;

    public ProcessFilterView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ProcessFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProcessFilterView);
        // init must run before initView because the database query in initView branches on
        // filterType.
        init();
        initView();
    }

    private void init() {
        // Index 0 is the first attribute of the ProcessFilterView styleable; when it is absent the
        // value falls back to 1.
        filterType = typedArray.getInt(0, 1);
    }


    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_process_filter, this, true);
        mlgvProcess = (GridViewInScrollView) findViewById(R.id.mlgv_process);
        mlgvProcess.setNumColumns(3);
        lists = new ArrayList<>();
        // The leading entry starts chosen and carries an empty flow code and guid, so reading the
        // selection before any tap returns empty strings.
        ProcessFliterEntity entity = new ProcessFliterEntity(true, context.getString(R.string.all), "", "");
        lists.add(entity);
        // filter type 1 shows every process, other types are filtered by their SQL condition
        List<ProcessEntity> ProcessList;
        FinalDb db = FinalDb.create(Application.getApplication());
        if (filterType == 1) {
            ProcessList = db.findAll(ProcessEntity.class);
        } else {
            ProcessList = db.findAllByWhere(ProcessEntity.class, ProcessUtil.getSqlStr(filterType));
        }

        for (ProcessEntity processEntity : ProcessList) {
            // The label follows the app language: the Chinese name when isZh is true, the English
            // name otherwise.
            ProcessFliterEntity temp = new ProcessFliterEntity(false, Application.getApplication().isZh() ?
                    processEntity.getFlowChName() : processEntity.getFlowEnName(), processEntity.getFlowCode(), processEntity.getFlowGuid());
            lists.add(temp);
        }
        adapter = new ProcessFliterAdapter(lists, context);
        mlgvProcess.setAdapter(adapter);
        mlgvProcess.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: tapping position 2 sets the flag on entry 2 and clears it on
                // every other entry, then the grid is redrawn.
                for (int i = 0; i < lists.size(); i++) {
                    if (i == position) {
                        lists.get(position).setChoose(true);
                    } else {
                        lists.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });


    }


    public void reset() {
        for (ProcessFliterEntity entity : lists) {
            // Entries whose flow code is empty, such as the leading "all" entry, become chosen
            // again.
            if (entity.getFlowCode().equals("")) {
                entity.setChoose(true);
            } else {
                entity.setChoose(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public String getFlowCode() {
        // Returns the first chosen entry's code, or an empty string when none is chosen.
        for (ProcessFliterEntity entity : lists) {
            if (entity.isChoose()) {
                return entity.getFlowCode();
            }
        }
        return "";
    }


    public String getFlowGuid() {
        for (ProcessFliterEntity entity : lists) {
            if (entity.isChoose()) {
                return entity.getFlowGuid();
            }
        }
        return "";
    }


}
