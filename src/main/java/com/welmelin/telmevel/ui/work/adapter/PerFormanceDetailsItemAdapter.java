/*
 * Binds scoring items and uses type and mode to decide which of the self score and leader score
 * are shown, and whether tapping tv_score opens a picker. Type 1 edits the self score in modes 0
 * and 2 and the leader score in any other mode. Type 2 edits the leader score in modes 1 and 2.
 * Types 3 and 4 are read-only. A pick offers whole numbers from 1 up to the item's standard score,
 * writes the choice into the entity, notifies the listener and updates the label, so setListener
 * must be called before any pick.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.PerformanceDetailItemEntity;

import java.util.ArrayList;
import java.util.List;

public class PerFormanceDetailsItemAdapter extends BaseQuickAdapter<PerformanceDetailItemEntity, BaseViewHolder> {

    /**
     * A type and mode only affect rows bound after they are set.
     */
    private int type;
    private int mode;

    ScoresChangeListener listener;

    public PerFormanceDetailsItemAdapter(int layoutResId, int type ,int mode, List<PerformanceDetailItemEntity> data) {
        super(layoutResId, data);
        this.type=type;
        this.mode =mode;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final PerformanceDetailItemEntity item) {
        // The name and the weight are set on every row, whatever the type or mode.
        helper.setText(R.id.tv_text,item.getItemName()).setText(R.id.tv_weight,item.getItemWeight());
        if(type==1){

            // In type 1, modes 0 and 2 show only the self score, and every other mode shows only
            // the leader score.
            if(mode==0 || mode ==2){
                helper.getView(R.id.ll_self_score).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.GONE);

                helper.setText(R.id.tv_selfscore,item.getSelfScore()+"");
            }else {
                helper.getView(R.id.ll_self_score).setVisibility(View.GONE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_leaderscore,item.getLeaderScore()+"");
            }

            // Picker kind 1 writes the self score and kind 2 writes the leader score. The click
            // handler repeats the mode test made when the row was bound.
            helper.getView(R.id.tv_score).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mode==0|| mode ==2){
                        chooseScore(helper.getView(R.id.tv_selfscore),1,item);
                    }else {
                        chooseScore(helper.getView(R.id.tv_leaderscore),2,item);
                    }

                }
            });

        }else if(type==2){

            // In type 2, mode 2 shows both scores but only the leader score can be picked.
            if(mode==2){
                helper.getView(R.id.ll_self_score).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_selfscore,item.getSelfScore()+"");
                helper.setText(R.id.tv_leaderscore,item.getLeaderScore()+"");

                helper.getView(R.id.tv_score).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseScore(helper.getView(R.id.tv_leaderscore),2,item);
                    }
                });
            }else if(mode==1){
                helper.getView(R.id.ll_self_score).setVisibility(View.GONE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_leaderscore,item.getLeaderScore()+"");

                helper.getView(R.id.tv_score).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseScore(helper.getView(R.id.tv_leaderscore),2,item);
                    }
                });
            }else {
                helper.getView(R.id.ll_self_score).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.GONE);

                helper.setText(R.id.tv_selfscore,item.getSelfScore()+"");

                helper.getView(R.id.tv_score).setVisibility(View.GONE);
            }

        }else if(type==3){
            if(mode==2){
                helper.getView(R.id.ll_self_score).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.GONE);

                helper.setText(R.id.tv_selfscore,item.getSelfScore()+"");

                helper.getView(R.id.tv_score).setVisibility(View.GONE);
            }else if(mode==1){
                helper.getView(R.id.ll_self_score).setVisibility(View.GONE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_leaderscore,item.getLeaderScore()+"");

                helper.getView(R.id.tv_score).setVisibility(View.GONE);

            }else if(mode==0){
                helper.getView(R.id.ll_self_score).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.GONE);

                helper.setText(R.id.tv_selfscore,item.getSelfScore()+"");

                helper.getView(R.id.tv_score).setVisibility(View.GONE);

            }
        }else if(type==4){
            if(mode==2){
                helper.getView(R.id.ll_self_score).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_selfscore,item.getSelfScore()+"");
                helper.setText(R.id.tv_leaderscore,item.getLeaderScore()+"");
                helper.getView(R.id.tv_score).setVisibility(View.GONE);
            }else if(mode==1){
                helper.getView(R.id.ll_self_score).setVisibility(View.GONE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_leaderscore,item.getLeaderScore()+"");
                helper.getView(R.id.tv_score).setVisibility(View.GONE);
            }else if(mode==0){
                helper.getView(R.id.ll_self_score).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_leader_score).setVisibility(View.GONE);

                helper.setText(R.id.tv_selfscore,item.getSelfScore()+"");
                helper.getView(R.id.tv_score).setVisibility(View.GONE);
            }
        }
    }

    public void chooseScore(final TextView view,final int type,final PerformanceDetailItemEntity item){  // type  1 自评分 其他 上级评分
        // A standard score of 5 gives the options "1" to "5". A standard score of 0 or less gives
        // an empty list.
        final List<String> scores=new ArrayList<>();
        for (int i=1;i<=item.getStdScore();i++){
            scores.add(i+"");
        }
        OptionsPickerView view1=new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(type==1){
                    item.setSelfScore(Integer.parseInt(scores.get(options1)));
                }else {
                    item.setLeaderScore(Integer.parseInt(scores.get(options1)));
                }
                // The listener is told of the change before the label is updated.
                listener.change();
                view.setText(scores.get(options1));
            }
        }).setTitleText(mContext.getString(R.string.fenshu)).build();
        // One column of options only: the second and third columns are null.
        view1.setPicker(scores,null,null);
        view1.show();
    }

    public int getType() {
        return type;
    }

    /**
     * Changes only how rows are bound later. Rows already on screen stay as they are until they
     * are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface ScoresChangeListener{
        void change();
    }

    /**
     * Must be set before a pick, because chooseScore calls the listener on every selection.
     */
    public void setListener(ScoresChangeListener listener) {
        this.listener = listener;
    }
}
