/*
 * Shows the staff trend for the current year as a pie chart and a list, and opens a detail screen
 * for a tapped row. initiData sends one request, and its success callback does three things in
 * order. It fills the legend text views, chooses between showing the chart with the list or a
 * placeholder image, and then builds both the chart slices and the list rows from the same items.
 * The list gets one extra total row, added after the chart data is built, so it never becomes a
 * slice. initView only wires the row click, which reads the tapped row's own text views to build
 * the extras for PersonnelInfoActivity.
 */
package com.welmelin.telmevel.ui.coststatistics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.base.BaseFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.EmployeeTrendEntity;
import com.welmelin.telmevel.entity.EmployeeTrendItemEntity;
import com.welmelin.telmevel.ui.coststatistics.PersonnelInfoActivity;
import com.welmelin.telmevel.ui.coststatistics.adapter.DataEmployeeTendAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.PieChart;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 人员动态
 */
public class EmployeeDynamicsFragment extends BaseFragment {
    private BaseActivity activity;
    private View mainView;
    private ListView listView;
    private PieChart pieChart;
    /**
     * Slices handed to the pie chart; filled only from items whose value is not zero.
     */
    private List<PieChart.TitleValueColorEntity> data = new ArrayList<>();
    private ImageView autoView;
    private TextView plane;
    private TextView onBusness;
    private String pageSize;
    private String[] legend;
    private EmployeeTrendItemEntity lastEntity;
    /**
     * Rows for the list adapter: the items from the server, followed by the appended total row.
     */
    private List<EmployeeTrendItemEntity> list = new ArrayList<>();
    @Override
    protected View setMainView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        mainView = inflater.inflate(R.layout.fragment_mydatas_employee,null);
        return mainView;
    }

    @Override
    protected void initView() {
        listView= (ListView) findViewByID(R.id.lv_employee_info);
        autoView= (ImageView) findViewByID(R.id.re_employee_percent);
        pieChart= (PieChart) findViewByID(R.id.pc_employee_percent);
        plane= (TextView) findViewByID(R.id.tv_planeto_travel);
        onBusness= (TextView) findViewByID(R.id.tv_on_budiness);
        // Maps the row position to the type extra: position 0 sends "2", position 1 sends "1",
        // position 2 opens nothing, and any later position sends its own index, so position 3
        // sends "3".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //第三项不打开详情页
                if (position!=2) {
                    Intent intent = new Intent();
                    if (position == 0) {
                        intent.putExtra("type", "" + (position + 2));
                    } else {
                        intent.putExtra("type", "" + position);

                    }
                    Log.d("TAG4", position + 1 + "onItemClick ");
                    // Name and count come from the tapped row's views, so they match what the
                    // adapter drew rather than an entity.
                    TextView tx = (TextView) view.findViewById(R.id.tv_represent_state);
                    TextView pagesize = (TextView) view.findViewById(R.id.tv_person_number);
                    intent.putExtra("name", tx.getText().toString());
                    // The count text is split on the character 人 and only the part before it is
                    // passed as pageSize, so a row reading 12人 sends "12".
                    String[] strs = pagesize.getText().toString().split("人");
                    Log.d("TAG1", "onItemClick " + strs[0]);
                    intent.putExtra("pageSize", strs[0]);
                    // Formats the two-digit year with an explicit "yy" pattern, then puts "20"
                    // in front.
                    SimpleDateFormat format = new SimpleDateFormat("yy");
                    Date curDate = new Date(System.currentTimeMillis());
                    String year = format.format(curDate).substring(0, 2);
                    intent.putExtra("year", "20" + year);
                    intent.setClass(getActivity(), PersonnelInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initiData() {
        // Requests the current year, the same year the detail screen receives.
        NetAPI.getEmployeetrendspie(Calendar.getInstance().get(Calendar.YEAR),new OkHttpHelper.DefaultCallBack(){
            @Override
            public void start() {
                activity.showProgress();
            }
            @Override
            public void onSuccess(String result) {
                Log.d("TAG2","onSuccess "+result);
                // Gson returns null for an empty body, and the checks below treat that case the
                // same way as a zero total.
                EmployeeTrendEntity entity = new Gson().fromJson(result,EmployeeTrendEntity.class);
                if (entity != null) {
                    // The first two legend entries label the two text views, so the legend is
                    // expected to hold at least two entries.
                    legend = entity.getLegend();
                    plane.setText(legend[0]);
                    onBusness.setText(legend[1]);
                }
                // When there is no result or the total is "0" only the placeholder image shows;
                // the list stays INVISIBLE, not GONE, so it still takes up its space.
                if (entity == null || entity.getTotalAmount().toString().equals("0")){
                    Log.d("TAG4","onSuccess 1");
                    pieChart.setVisibility(View.GONE);
                    autoView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.INVISIBLE);
                }else {
                    autoView.setVisibility(View.GONE);
                    pieChart.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
            }
                // A null result has skipped the legend above and is skipped here too.
                if (entity!=null&&!"0".equals(entity.getTotalAmount().toString())){
                    Log.d("TAG2", "onSuccess " + entity.getTotalAmount());
                    Log.d("TAG2", "onSuccess " + result);
                    list = entity.getItems();
                    // Colors are picked by the item's index in the server list, so leaving out a
                    // zero item does not shift the next item's color; index 0 is blue and index 1
                    // is pink.
                    int[] colors ={
                            getResources().getColor(R.color.piechart_blue)
                    ,getResources().getColor(R.color.piechart_pink)
                    };
                    for (int i = 0; i < list.size(); i++) {
                        // intValue truncates, so an item worth 0.4 also gets no slice, but every
                        // item still appears as a list row.
                        if (list.get(i).getValue().intValue()!=0){
                            data.add(new PieChart.TitleValueColorEntity(list.get(i).getPercent(), list.get(i).getValue().floatValue(), colors[i]));
                        }
                    }
                    pieChart.setData(data);
                    // Redraws the chart with the slices just set.
                    pieChart.invalidate();
                    // The total row is appended after the chart is built, so it shows only in the
                    // list, labelled 总人数 and carrying the total amount as its value.
                    lastEntity = new EmployeeTrendItemEntity();
                    lastEntity.setName("总人数");
                    lastEntity.setValue(entity.getTotalAmount());
                    list.add(lastEntity);
                    listView.setAdapter(new DataEmployeeTendAdapter(getActivityContext(),list));
                }
            }
            @Override
            public void onErro(String request, Exception e) {
                // A failure only shows the message in a toast; the views keep whatever they showed
                // before.
                TostUtil.show(request);
            }

            @Override
            public void complite() {
                // Hides the progress indicator that start showed.
                activity.dissmisProgress();
            }
        },"TELMEVEL");
    }

    @Override
    protected void initListenes() {
    }
}
