/*
 * Lets the user choose which expense types are switched on for one approval mode, and saves that
 * choice to the server. The mode comes from the "title" extra. It picks the screen title and which
 * 0/1 flag on each expense item is read, toggled and sent. initData loads the groups. The left
 * list shows the groups and the grid shows the items of the selected group. hashMap holds an
 * on/off value for each item id shown at load, tapped, or set by selectAll. The save button calls
 * onViewClicked, which posts hashMap as JSON through saveTravel and closes the screen on success.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostTypeListEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.TravelSelectCostTypeAdapter;
import com.welmelin.telmevel.ui.my.adapter.TravelSmallCosttypeAdapter;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 差旅费用下选择费用类型
 */

public class TravelSelectCostTypeActivity extends BaseActivity {

    private GridView gv;
    private ListView lv;
    Button btnSavecosttypes;
    /**
     * Mode code: 1, 3, 4, 5, 6, 7 or 1006 each select one flag field; it stays 0 when the intent
     * has no extras.
     */
    private int type;


    TravelSelectCostTypeAdapter adapter;
    TravelSmallCosttypeAdapter smallCosttypeAdapter;
    /**
     * Groups returned by the server, each carrying its own item list.
     */
    List<CostTypeListEntity> list;
    /**
     * Items of the selected group. It holds the same bean objects as list, so flags toggled here
     * stay set after switching groups.
     */
    List<CostTypeListEntity.GetExpTypeListBean> lists;

    /**
     * 存放已选择项
     */
    private HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type is set before super.onCreate runs. Without extras it stays 0, which matches no case
        // in initTitle, isChecked, the tap branches or saveTravel.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("title");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // Any other value, 0 included, leaves the title bar text unchanged.
        switch (type) {
            case 1:
                titleBar.setTitle(R.string.expense_travel);
                break;
            case 3:
                titleBar.setTitle(R.string.expense_independent);
                break;
            case 4:
                titleBar.setTitle(R.string.work_payment);
                break;
            case 5:
                titleBar.setTitle(R.string.tax);
                break;
            case 6:
                titleBar.setTitle(R.string.hetongshenpi);
                break;
            case 7:
                titleBar.setTitle(R.string.chuchaishenq);
                break;
            case 1006:
                titleBar.setTitle(getString(R.string.chukudan));

                break;
        }

        // A plain text view becomes the title bar's right-hand action and marks every item in
        // every group through selectAll.
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.menu_text_blue));
        textView.setText(getString(R.string.select_all));

        titleBar.setRigthView(textView);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });


    }


    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_selectcosttype);
        lv = (ListView) findViewById(R.id.lv_costtypelist);
        gv = (GridView) findViewById(R.id.gv_small_costtype);
        gv.setBackgroundResource(R.color.white);
    }

    @Override
    public void initData() {


        // After this point both lists are only cleared or appended to and then announced with
        // notifyDataSetChanged, never replaced, so the adapters built here stay on the same data.
        list = new ArrayList<>();
        lists = new ArrayList<>();
        adapter = new TravelSelectCostTypeAdapter(this, list);
        lv.setAdapter(adapter);
        smallCosttypeAdapter = new TravelSmallCosttypeAdapter(this, type, lists);
        gv.setAdapter(smallCosttypeAdapter);


        // Fetches all groups with their items. The result fills both lists and seeds hashMap.
        NetAPI.getCostList(0, new OkHttpHelper.DefaultCallBack() {


            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                List<CostTypeListEntity> entityList = new ArrayList<>();
                Gson gson = new Gson();
                // Gson can return null, for example on an empty body, so both uses below check for
                // null first.
                entityList = gson.fromJson(result, new TypeToken<List<CostTypeListEntity>>() {
                }.getType());

                if (entityList != null && !entityList.isEmpty()) {
                    list.addAll(entityList);
                }
                adapter.notifyDataSetChanged();

                if (entityList != null && !entityList.isEmpty()) {
                    // The grid starts with the first group's items.
                    lists.addAll(entityList.get(0).getGetExpTypeList());
                }


                // Records each first-group item's loaded state, so untouched items are still sent
                // back on save. Example: in mode 1, an item with id 12 and IsTravel 1 is stored as
                // 12 → true.
                for (int i = 0; i < lists.size(); i++) {
                    hashMap.put(lists.get(i).getId(), isChecked(lists.get(i)));
                }

                smallCosttypeAdapter.notifyDataSetChanged();

            }

            // start, onErro and complite do nothing, so a failed load leaves both views empty with
            // no message.
            @Override
            public void onErro(String info, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);

    }


    @Override
    public void initListener() {
        // A group tap first swaps the grid to that group's items, then highlights the tapped row.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                initAdapter(position);
                adapter.setSelectItem(position);
                adapter.notifyDataSetChanged();
            }
        });


        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each branch flips one 0/1 flag on the tapped item and records its id in hashMap.
                // The last tap on an id wins. Only ids recorded at load, here or by selectAll are
                // sent on save.
                if (type == 1) {
                    if (lists.get(position).getIsTravel() == 0) {
                        lists.get(position).setIsTravel(1);
                        hashMap.put(lists.get(position).getId(), true);
                    } else {
                        lists.get(position).setIsTravel(0);
                        hashMap.put(lists.get(position).getId(), false);
                    }
                    smallCosttypeAdapter.notifyDataSetChanged();


                } else if (type == 3) {
                    if (lists.get(position).getIsApproval() == 0) {
                        lists.get(position).setIsApproval(1);
                        hashMap.put(lists.get(position).getId(), true);
                    } else {
                        lists.get(position).setIsApproval(0);
                        hashMap.put(lists.get(position).getId(), false);
                    }
                    smallCosttypeAdapter.notifyDataSetChanged();
                } else if (type == 4) {

                    if (lists.get(position).getIsPayment() == 0) {
                        lists.get(position).setIsPayment(1);
                        hashMap.put(lists.get(position).getId(), true);
                    } else {
                        lists.get(position).setIsPayment(0);
                        hashMap.put(lists.get(position).getId(), false);
                    }

                    smallCosttypeAdapter.notifyDataSetChanged();
                } else if (type == 5) {

                    if (lists.get(position).getTax() == 0) {
                        lists.get(position).setTax(1);
                        hashMap.put(lists.get(position).getId(), true);
                    } else {
                        lists.get(position).setTax(0);
                        hashMap.put(lists.get(position).getId(), false);

                    }

                    smallCosttypeAdapter.notifyDataSetChanged();
                } else if (type == 6) {

                    if (lists.get(position).getIsContract() == 0) {
                        lists.get(position).setIsContract(1);
                        hashMap.put(lists.get(position).getId(), true);
                    } else {
                        lists.get(position).setIsContract(0);
                        hashMap.put(lists.get(position).getId(), false);
                    }

                    smallCosttypeAdapter.notifyDataSetChanged();
                } else if (type == 7) {

                    if (lists.get(position).getIsTravelApp() == 0) {
                        lists.get(position).setIsTravelApp(1);
                        hashMap.put(lists.get(position).getId(), true);
                    } else {
                        lists.get(position).setIsTravelApp(0);
                        hashMap.put(lists.get(position).getId(), false);
                    }

                    smallCosttypeAdapter.notifyDataSetChanged();

                }else if (type == 1006) {

                    if (lists.get(position).getIsItemApp() == 0) {
                        lists.get(position).setIsItemApp(1);
                        hashMap.put(lists.get(position).getId(), true);
                    } else {
                        lists.get(position).setIsItemApp(0);
                        hashMap.put(lists.get(position).getId(), false);
                    }

                    smallCosttypeAdapter.notifyDataSetChanged();

                }


            }
        });
    }

    /**
     * position indexes list, the same list the group adapter shows. addAll copies references, so
     * later toggles still reach the beans inside list.
     */
    private void initAdapter(int position) {
        lists.clear();
        lists.addAll(list.get(position).getGetExpTypeList());
        smallCosttypeAdapter.notifyDataSetChanged();
    }

    /**
     * Any nonzero flag counts as checked, so a value of 2 gives true. An unmatched mode gives
     * false for every item.
     */
    private boolean isChecked(CostTypeListEntity.GetExpTypeListBean bean) {
        switch (type) {
            case 1: return bean.getIsTravel() != 0;
            case 3: return bean.getIsApproval() != 0;
            case 4: return bean.getIsPayment() != 0;
            case 5: return bean.getTax() != 0;
            case 6: return bean.getIsContract() != 0;
            case 7: return bean.getIsTravelApp() != 0;
            case 1006: return bean.getIsItemApp() != 0;
            default: return false;
        }
    }

    /**
     * Builds one JSON entry per hashMap key, in HashMap iteration order, setting the mode's flag
     * to 1 or 0. Every stored value is a non-null Boolean, so the unboxing check cannot meet null.
     * An empty map sends an empty ExpTyps array.
     */
    public void saveTravel() {
        try {
            JSONObject contact = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (hashMap.size() > 0) {
                for (final int key : hashMap.keySet()) {
                    if (hashMap.get(key)){
                        JSONObject jsonObject = new JSONObject();
                        // With an unmatched mode, each entry carries only Id.
                        jsonObject.put("Id", key);
                        if (type == 1) {
                            jsonObject.put("IsTravel", 1);
                        } else if (type == 3) {
                            jsonObject.put("IsApproval", 1);
                        } else if (type == 4) {
                            jsonObject.put("IsPayment", 1);
                        } else if (type == 5) {
                            jsonObject.put("Tax", 1);
                        } else if (type == 6) {
                            jsonObject.put("IsContract", 1);
                        } else if (type == 7) {
                            jsonObject.put("IsTravelApp", 1);
                        } else if (type == 1006) {
                            jsonObject.put("IsItemApp", 1);
                        }
                        jsonArray.put(jsonObject);
                    }else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Id", key);
                        if (type == 1) {
                            jsonObject.put("IsTravel", 0);
                        } else if (type == 3) {
                            jsonObject.put("IsApproval", 0);
                        } else if (type == 4) {
                            jsonObject.put("IsPayment", 0);
                        } else if (type == 5) {
                            jsonObject.put("Tax", 0);
                        } else if (type == 6) {
                            jsonObject.put("IsContract", 0);
                        } else if (type == 7) {
                            jsonObject.put("IsTravelApp", 0);
                        }
                        else if (type == 1006) {
                            jsonObject.put("IsItemApp", 0);
                        }
                        jsonArray.put(jsonObject);
                    }

                }
            }

            // Example in mode 5 with {12 → true, 15 → false}:
            // {"Type":5,"ExpTyps":[{"Id":12,"Tax":1},{"Id":15,"Tax":0}]}, with the entries in
            // whatever order the map yields.
            contact.put("Type", type);
            contact.put("ExpTyps", jsonArray);
            NetAPI.saveCost(String.valueOf(contact), new OkHttpHelper.DefaultCallBack() {
                @Override
                public void start() {

                }

                @Override
                public void onSuccess(String result) {

                    // The screen closes only after a successful save. onErro does nothing, so on
                    // failure the user stays here with the selections kept.
                    TostUtil.show(getString(R.string.save_success));
                    finish();


                }

                @Override
                public void onErro(String info, Exception e) {

                }

                @Override
                public void complite() {

                }
            }, TAG);

        } catch (JSONException e) {
            // A JSON building error is only printed, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Clicks reach this screen through the listeners set in initTitle, initListener and the view
     * binding. This override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Target of the save button's click listener set up by the view binding.
     */
    public void onViewClicked() {
        saveTravel();
    }


    /**
     * Walks every group in list, not just the one shown. Because lists shares these bean objects,
     * the grid reflects the change after notify.
     */
    public void selectAll() {
        for (int position = 0; position < list.size(); position++) {

            List<CostTypeListEntity.GetExpTypeListBean> bean = list.get(position).getGetExpTypeList();
            for (int i = 0; i < bean.size(); i++) {

                if (type == 1) {

                    bean.get(i).setIsTravel(1);
                } else if (type == 3) {

                    bean.get(i).setIsApproval(1);
                } else if (type == 4) {

                    bean.get(i).setIsPayment(1);
                } else if (type == 5) {

                    bean.get(i).setTax(1);
                } else if (type == 6) {

                    bean.get(i).setIsContract(1);
                } else if (type == 7) {

                    bean.get(i).setIsTravelApp(1);
                }
                else if (type == 1006) {

                    bean.get(i).setIsItemApp(1);
                }

                // Every id is recorded as true even in an unmatched mode, where no flag changes.
                // Nothing here ever clears a selection.
                hashMap.put(bean.get(i).getId(), true);

            }

            // Runs once per group, so the grid is refreshed several times in one pass.
            smallCosttypeAdapter.notifyDataSetChanged();

        }
    }
}
