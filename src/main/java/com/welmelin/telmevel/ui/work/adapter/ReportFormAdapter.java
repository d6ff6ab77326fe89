/*
 * Renders each report entity as a card with a title, two labelled figures, a main value, and
 * either a line chart or a bar chart. getView uses the entity's code to pick the text formatting,
 * the chart kind and its colour. It hands chart data only to the row whose code pairs with the
 * type last given to setViewData. setViewData stores the type and the label, value and bar-text
 * lists in fields that later getView calls read, so new data appears once rows are drawn again.
 * setValueStyle fills the text, setLineView or setHistogramView shows one chart and hides the
 * other, and the two data helpers feed the chart that is shown.
 */
package com.welmelin.telmevel.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ReportFormEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.widget.HistogramView;
import com.welmelin.telmevel.widget.LineView;

import java.util.ArrayList;
import java.util.List;

public class ReportFormAdapter extends BaseAdapter {

    /**
     * These are colour selectors passed to setLineView and setHistogramView, where they are only
     * compared; they are not colour values themselves.
     */
    public static final int PINK = 1;
    public static final int GREEN = 2;
    public static final int BLUE = 3;
    public static final int PURPLE = 4;
    public static final int YELLOW = 5;
    /**
     * Text shown with each bar. Only the four-argument setViewData sets it, and bar rows get no
     * data while it is null.
     */
    private ArrayList<String> textList;
    private Context context;
    private List<ReportFormEntity> list;
    /**
     * Bottom-axis labels for both chart kinds. An empty list makes the selected bar row show the
     * no-data hint.
     */
    private ArrayList<String> strList;
    private ArrayList<Integer> dataList;
    /**
     * Selects which row receives chart data. Types 1 to 4 pair with codes 001 to 004, 11 with 005,
     * 5 with 006, and 6 to 10 with codes 007 to 011. The initial value, zero, matches no row.
     */
    private int type;

    public ReportFormAdapter(Context context, List<ReportFormEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 给lineView赋值的方法
     */
    public void setViewData(int type, ArrayList<String> strList, ArrayList<Integer> dataList) {
        // Leaves textList as it was, so bar rows only get data if the four-argument form ran
        // earlier. Nothing here redraws the list; the new values show when getView next runs.
        this.type = type;
        this.strList = strList;
        this.dataList = dataList;
    }

    // 同时设置柱状图显示的文字列表
    public void setViewData(int type, ArrayList<String> strList, ArrayList<Integer> dataList, ArrayList<String> text) {
        // Same as the three-argument form, plus the bar texts that seHistogramViewData needs
        // before it passes data on.
        this.type = type;
        this.strList = strList;
        this.dataList = dataList;
        this.textList = text;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested in that case.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated on every call and convertView is not used. No state carries over
        // from an earlier row, such as which chart is visible or whether the no-data hint is
        // shown.
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_form, null);
        holder = new ViewHolder();
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.name1 = (TextView) view.findViewById(R.id.name1);
        holder.name2 = (TextView) view.findViewById(R.id.name2);
        holder.value = (TextView) view.findViewById(R.id.value);
        holder.name3 = (TextView) view.findViewById(R.id.name3);
        holder.nodata = (TextView) view.findViewById(R.id.no_data);
        holder.lineView = (LineView) view.findViewById(R.id.lineview);
        holder.histogramView = (HistogramView) view.findViewById(R.id.histogram_view);
        ReportFormEntity entity = list.get(position);
        holder.title.setText(entity.getTitle());
        holder.name3.setText(entity.getName3());
        // The hint starts hidden; seHistogramViewData shows it only for the selected bar row, and
        // only when its label list is empty.
        holder.nodata.setVisibility(View.GONE);
        // Each code fixes which of name1, name2 and value are money-formatted, the chart kind and
        // its colour. A code outside 001 to 011 leaves name1, name2, value and both charts as
        // inflated.
        if (entity.getCode().equals("001")) {
            setValueStyle(holder, entity, true, true, true, context.getResources().getColor(R.color.form_text));
            setLineView(holder, PINK);
            if (this.type == 1) {
                setLineViewData(holder.lineView);
            }
        } else if (entity.getCode().equals("002")) {
            setValueStyle(holder, entity, true, true, true, context.getResources().getColor(R.color.form_text));
            setLineView(holder, GREEN);
            if (this.type == 2)
                setLineViewData(holder.lineView);
        } else if (entity.getCode().equals("003")) {
            setValueStyle(holder, entity, true, true, true, context.getResources().getColor(R.color.form_text));
            setLineView(holder, BLUE);
            if (this.type == 3)
                setLineViewData(holder.lineView);
        } else if (entity.getCode().equals("004")) {
            // Example: for code 004, name1 and value go through the money formatter while name2 is
            // shown as raw text.
            setValueStyle(holder, entity, true, false, true, context.getResources().getColor(R.color.form_text));
            setLineView(holder, PURPLE);
            if (this.type == 4)
                setLineViewData(holder.lineView);
        } else if (entity.getCode().equals("005")) {
            setValueStyle(holder, entity, false, false, true, context.getResources().getColor(R.color.form_text));
            // Overwrites the name1 text just set. A value such as 1200|3 splits into two parts:
            // the first is money-formatted and |3 is appended unchanged. Any other part count
            // formats only the first part.
            String[] v1 = entity.getValue1().split("\\|");
            if (v1.length == 2)
                holder.name1.setText(entity.getName1() + MoneyUtils.defaultformatMoneyMyBigDecimal(v1[0]) + "|" + v1[1]);
            else
                holder.name1.setText(entity.getName1() + MoneyUtils.defaultformatMoneyMyBigDecimal(v1[0]));
            String[] v2 = entity.getValue2().split("\\|");
            if (v2.length == 2)
                holder.name2.setText(entity.getName2() + MoneyUtils.defaultformatMoneyMyBigDecimal(v2[0]) + "|" + v2[1]);
            else
                holder.name2.setText(entity.getName2() + MoneyUtils.defaultformatMoneyMyBigDecimal(v2[0]));

            setHistogramView(holder, PINK);
            if (this.type == 11) {
                seHistogramViewData(holder.histogramView, holder.nodata);
            }
        } else if (entity.getCode().equals("006")) {
            setValueStyle(holder, entity, false, false, true, context.getResources().getColor(R.color.form_text));
            String[] v1 = entity.getValue1().split("\\|");
            if (v1.length == 2)
                holder.name1.setText(entity.getName1() + MoneyUtils.defaultformatMoneyMyBigDecimal(v1[0]) + "|" + v1[1]);
            else
                holder.name1.setText(entity.getName1() + MoneyUtils.defaultformatMoneyMyBigDecimal(v1[0]));

            setHistogramView(holder, PURPLE);
            if (this.type == 5)
                seHistogramViewData(holder.histogramView, holder.nodata);
        } else if (entity.getCode().equals("007")) {
            // With all three flags false, the figures appear exactly as the entity holds them.
            setValueStyle(holder, entity, false, false, false, context.getResources().getColor(R.color.form_text));
            setLineView(holder, BLUE);
            if (this.type == 6)
                setLineViewData(holder.lineView);
        } else if (entity.getCode().equals("008")) {
            setValueStyle(holder, entity, false, false, false, context.getResources().getColor(R.color.form_text));
            setHistogramView(holder, BLUE);
            if (this.type == 7)
                seHistogramViewData(holder.histogramView, holder.nodata);
        } else if (entity.getCode().equals("009")) {
            setValueStyle(holder, entity, false, false, false, context.getResources().getColor(R.color.form_text));
            setHistogramView(holder, PINK);
            if (this.type == 8)
                seHistogramViewData(holder.histogramView, holder.nodata);
        } else if (entity.getCode().equals("010")) {
            setValueStyle(holder, entity, false, true, true, context.getResources().getColor(R.color.form_text));
            setLineView(holder, YELLOW);
            if (this.type == 9)
                setLineViewData(holder.lineView);
        } else if (entity.getCode().equals("011")) {
            setValueStyle(holder, entity, false, false, false, context.getResources().getColor(R.color.form_text));
            setLineView(holder, PURPLE);
            if (this.type == 10)
                setLineViewData(holder.lineView);
        }
        return view;
    }

    /**
     * 给控件赋值的公共方法
     */
    private void setValueStyle(ViewHolder viewholder, ReportFormEntity entity, boolean isMoney1, boolean isMoney2, boolean isMoney3, int color) {
        String str1, str2, value1, value2, value3;
        str1 = entity.getName1();
        str2 = entity.getName2();
        value1 = entity.getValue1();
        value2 = entity.getValue2();
        value3 = entity.getValue3();
        // Each flag picks money formatting for one field: isMoney1 for name1, isMoney2 for name2,
        // isMoney3 for the large value. name1 and name2 are prefixed with the entity's names,
        // while value is shown alone.
        if (isMoney1)
            viewholder.name1.setText(str1 + MoneyUtils.defaultformatMoneyMyBigDecimal(value1));
        else
            viewholder.name1.setText(str1 + value1);
        if (isMoney2)
            viewholder.name2.setText(str2 + MoneyUtils.defaultformatMoneyMyBigDecimal(value2));
        else
            viewholder.name2.setText(str2 + value2);
        if (isMoney3)
            viewholder.value.setText(MoneyUtils.defaultformatMoneyMyBigDecimal(value3));
        else
            viewholder.value.setText(value3);
        // Every call site in getView passes the same colour resource.
        viewholder.value.setTextColor(color);
    }

    /**
     * Shows the line chart and hides the bar chart, then sets three colours chosen by the
     * selector. A selector outside the five constants keeps the chart's previous colours.
     */
    private void setLineView(ViewHolder holder, int type) {
        LineView lineView = holder.lineView;
        lineView.setVisibility(View.VISIBLE);
        holder.histogramView.setVisibility(View.GONE);
        if (type == PINK) {
            lineView.setColor(context.getResources().getColor(R.color.line_pink_transparent),
                    context.getResources().getColor(R.color.pink_transparent),
                    context.getResources().getColor(R.color.subsidiary_pink));
        } else if (type == GREEN) {
            lineView.setColor(context.getResources().getColor(R.color.line_green_transparent),
                    context.getResources().getColor(R.color.green_transparent),
                    context.getResources().getColor(R.color.subsidiary_green));
        } else if (type == BLUE) {
            lineView.setColor(context.getResources().getColor(R.color.line_blue_transparent),
                    context.getResources().getColor(R.color.blue_transparent),
                    context.getResources().getColor(R.color.menu_text_blue));
        } else if (type == PURPLE) {
            lineView.setColor(context.getResources().getColor(R.color.line_purple_transparent),
                    context.getResources().getColor(R.color.purple_transparent),
                    context.getResources().getColor(R.color.subsidiary_purple));
        } else if (type == YELLOW) {
            lineView.setColor(context.getResources().getColor(R.color.line_yellow_transparent),
                    context.getResources().getColor(R.color.yellow_transparent),
                    context.getResources().getColor(R.color.subsidiary_yellow));
        }
        // Relies on the layout nesting the LineView two levels inside a HorizontalScrollView; any
        // other grandparent type fails the cast.
        final HorizontalScrollView scrollView = (HorizontalScrollView) lineView.getParent().getParent();
        // Posting defers the scroll until after the row is laid out, when the scroll view knows
        // its content width and can move to the right end.
        scrollView.post(new Runnable() {
            public void run() {
                //控制上限横向滚动到最右端进度
                scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    /**
     * Bar-chart counterpart of setLineView, using a single paint colour. GREEN and YELLOW are not
     * handled and leave the colour unchanged, and no scrolling is done here.
     */
    private void setHistogramView(ViewHolder holder, int type) {
        HistogramView view = holder.histogramView;
        holder.histogramView.setVisibility(View.VISIBLE);
        holder.lineView.setVisibility(View.GONE);
        if (type == PURPLE) {
            view.setPaintColor(context.getResources().getColor(R.color.subsidiary_purple));
        } else if (type == BLUE) {
            view.setPaintColor(context.getResources().getColor(R.color.menu_text_blue));
        } else if (type == PINK) {
            view.setPaintColor(context.getResources().getColor(R.color.subsidiary_pink));
        }

    }

    /**
     * 对应界面上的x,y轴坐标
     *
     * @param view
     */

    private void setLineViewData(LineView view) {
        // Both lists must be set; otherwise the chart keeps whatever data it already had.
        if (strList == null || dataList == null)
            return;
        view.setBottomTextList(strList);
        view.setDataList(dataList);
    }

    /**
     * Bar data needs all three lists, and setProgress receives values, labels and texts in that
     * order.
     */
    private void seHistogramViewData(HistogramView view, TextView nodata) {
        // A null strList skips the hint here and returns at the null check below; an empty list
        // shows the no-data hint but still passes the empty data on.
        if (strList != null && strList.size() == 0)
            nodata.setVisibility(View.VISIBLE);
        if (strList == null || dataList == null || textList == null)
            return;
        view.setProgress(dataList, strList, textList);
    }


    /**
     * Holds the views looked up in one getView call. It is never stored as a tag, so each new row
     * looks its views up again.
     */
    class ViewHolder {
        TextView title, name1, value, name2, name3, nodata;
        LineView lineView;
        HistogramView histogramView;
    }

}
