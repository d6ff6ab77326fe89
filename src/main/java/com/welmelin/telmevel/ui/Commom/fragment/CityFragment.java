/*
 * Shows a city picker: an A–Z city list topped by two grid headers for often-used and hot cities,
 * with a letter side bar for jumping. Arguments fix the mode: type 0 returns one tapped city to
 * the host activity and closes it, and type 1 toggles check marks for multi-choice. In type 1, a
 * tap updates the chosen list and copies the check state to every same-named entry in the three
 * lists, then refreshes all three adapters. searchCities reloads the main list from the server and
 * reapplies earlier choices, and setFilters filters all three adapters by typed text.
 */
package com.welmelin.telmevel.ui.Commom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AllCityEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.CityChooseGridAdapter;
import com.welmelin.telmevel.ui.Commom.adapter.CityLChooseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.GridViewInScrollView;
import com.welmelin.telmevel.widget.SideBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CityFragment extends BaseTitleMenuFragment implements AdapterView.OnItemClickListener{
    private int type;
    private boolean isAbroad;
    private CityLChooseAdapter chooseAdapter;
    private CityChooseGridAdapter adapter1;
    private CityChooseGridAdapter adapter2;
    private SideBar sideBar;
    private ListView lv;
    private PinyinComparator comparator;
    private RelativeLayout rl1;
    private GridViewInScrollView rv1;
    private TextView tv1;
    private RelativeLayout rl2;
    private GridViewInScrollView rv2;
    private TextView tv2;
    private List<CityInfoEntity> oftenCities;
    private List<CityInfoEntity> hotCities;
    private List<CityInfoEntity> cities;
    private List<CityInfoEntity> allCities;
    private CityInfoEntity choosecity=null;
    private List<CityInfoEntity> isChooseCities=new ArrayList<CityInfoEntity>();
    /**
     * The casts require each list to be an ArrayList of Parcelable items, because the Bundle
     * stores them as parcelable array lists.
     */
    public static CityFragment newInstance(int type,boolean isabroad,List<CityInfoEntity> cities,
                                           List<CityInfoEntity> ouoftens, List<CityInfoEntity> hots,List<CityInfoEntity> choose){
        Bundle bundle=new Bundle();
        CityFragment cityFragment=new CityFragment();
        bundle.putInt("type",type);
        bundle.putBoolean("ABROAD",isabroad);
        bundle.putParcelableArrayList("Data", (ArrayList<? extends Parcelable>) cities);
        bundle.putParcelableArrayList("Often", (ArrayList<? extends Parcelable>) ouoftens);
        bundle.putParcelableArrayList("Hot",(ArrayList<? extends Parcelable>) hots);
        bundle.putParcelableArrayList("CHOOSE", (ArrayList<? extends Parcelable>) choose);
        cityFragment.setArguments(bundle);
        return cityFragment;
    }
    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        // Without arguments the lists stay null except isChooseCities, which keeps its empty
        // default; with arguments even that default is replaced by the passed "CHOOSE" list.
        if(getArguments()!=null){
            Bundle bundle=getArguments();
            type=bundle.getInt("type");
            isAbroad=bundle.getBoolean("ABROAD");
            cities=bundle.getParcelableArrayList("Data");
            oftenCities=bundle.getParcelableArrayList("Often");
            hotCities=bundle.getParcelableArrayList("Hot");
            isChooseCities=bundle.getParcelableArrayList("CHOOSE");
        }
        mysetContentView(R.layout.fragment_city);
        hintTitle();
        showMainTitle();
        sideBar = (SideBar) findViewByID(R.id.sb_infochoose_quickaction);
        lv = (ListView) findViewByID(R.id.lv_infochooes_info);
    }

    @Override
    protected void initiData() {
        // addHeadView runs before setAdapter, so the two grid headers take list positions 0 and 1
        // and adapter rows start at position 2.
        comparator=new PinyinComparator();
        addHeadView();
        chooseAdapter = new CityLChooseAdapter(getActivity(),cities,isAbroad);
        lv.setAdapter(chooseAdapter);
    }

    @Override
    protected void initListenes() {
        sideBar.setListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = chooseAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // The +2 skips the two header rows; for example, a letter whose first city is
                    // adapter row 5 scrolls the list to position 7.
                    lv.setSelection(position+2);
                }else{
                    // "★" jumps to the often-used grid at position 0, and "#" jumps to the hot
                    // grid at position 1, but only when that list has cities.
                    if(s.equals("★")&&oftenCities.size()!=0){
                        lv.setSelection(0);
                    }
                    if(s.equals("#")&&hotCities.size()!=0){
                        lv.setSelection(1);
                    }
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (type == 0){
                    // Header rows are added with no data object, so tapping a grid header area
                    // yields null here and is ignored.
                    choosecity=(CityInfoEntity) lv.getItemAtPosition(i);
                    if(choosecity==null) return;
                    // Outside Chinese locale the English name is written into the shared entity
                    // before it is returned, so the caller reads it from getCityName.
                    if(!Application.getApplication().isZh()){
                        choosecity.setCityName(choosecity.getCityNameEn());
                    }
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("CHOOSE_CITY",choosecity);
                    intent.putExtras(bundle);
                    getActivity().setResult(getActivity().RESULT_OK,intent);
                    getActivity().finish();
                }else if(type==1){
                    // Multi-choice mode toggles the tapped city, then reflects the new state in
                    // isChooseCities and in all three lists.
                    CityInfoEntity city=(CityInfoEntity)lv.getItemAtPosition(i);
                    if(city==null||city.getCityName()==null) return;
                    city.setIscheck(!city.ischeck());
                        if(!city.ischeck()){
                            // Unchecking removes the first chosen entry with the same name; the
                            // loop stops right after the removal so the iterator is not used on
                            // the changed list.
                            Iterator<CityInfoEntity> iterator=isChooseCities.iterator();
                            while(iterator.hasNext()){
                                CityInfoEntity cityInfoEntity=iterator.next();
                                if(cityInfoEntity.getCityName()!=null&&cityInfoEntity.getCityName().equals(city.getCityName())){
                                    isChooseCities.remove(cityInfoEntity);
                                    break;
                                }
                            }
                        }else{
                            // Checking appends without a duplicate test; getCheckCities later
                            // drops duplicates.
                            isChooseCities.add(city);
                        }
                    // The same city can exist as separate objects in the main, often and hot
                    // lists, so matching is by name to keep every copy's check mark in step.
                    Iterator<CityInfoEntity> iterator1=cities.iterator();
                    while(iterator1.hasNext()){
                        CityInfoEntity cityInfoEntity=iterator1.next();
                        if(cityInfoEntity.getCityName()!=null&&cityInfoEntity.getCityName().equals(city.getCityName())){
                            cityInfoEntity.setIscheck(city.ischeck());
                        }
                    }
                    iterator1=oftenCities.iterator();
                    while(iterator1.hasNext()){
                        CityInfoEntity cityInfoEntity=iterator1.next();
                        if(cityInfoEntity.getCityName()!=null&&cityInfoEntity.getCityName().equals(city.getCityName())){
                            cityInfoEntity.setIscheck(city.ischeck());
                        }
                    }
                    iterator1=hotCities.iterator();
                    while(iterator1.hasNext()){
                        CityInfoEntity cityInfoEntity=iterator1.next();
                        if(cityInfoEntity.getCityName()!=null&&cityInfoEntity.getCityName().equals(city.getCityName())){
                            cityInfoEntity.setIscheck(city.ischeck());
                        }
                    }
                    // Both grids and the main list are redrawn so every copy shows the new state.
                    updataHeadView();
                    chooseAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Orders cities by initial letter, Chinese or English as the app locale says, with "★" entries
     * sorted first.
     */
    public class PinyinComparator implements Comparator<CityInfoEntity>
    {

        @Override
        public int compare(CityInfoEntity o1, CityInfoEntity o2)
        {
            // Both branches compare the initials with String.compareTo, so order is by character
            // code, not by locale collation.
            if(Application.getApplication().isZh()) {
                if (o1.getCityInitial().equals("★"))
                    return -1;
                if (o2.getCityInitial().equals("★"))
                    return 1;
                else
                    return o1.getCityInitial().compareTo(o2.getCityInitial());
            }else{
                if (o1.getCityInitialEn().equals("★"))
                    return -1;
                if (o2.getCityInitialEn().equals("★"))
                    return 1;
                else
                    return o1.getCityInitialEn().compareTo(o2.getCityInitialEn());
            }
        }
    }
    /**
     * Builds the checked result: first the entries in isChooseCities, then any checked entries
     * from the main, often and hot lists, in that order. List.contains decides duplicates, so two
     * entries count as the same only when the entity's equals says so.
     */
    public List<CityInfoEntity> getCheckCities(){
        List<CityInfoEntity> choose=new ArrayList<CityInfoEntity>();
        Iterator<CityInfoEntity> iterator1=isChooseCities.iterator();
        while(iterator1.hasNext()){
            CityInfoEntity cityInfoEntity=iterator1.next();
            if(!choose.contains(cityInfoEntity)){
                choose.add(cityInfoEntity);
            }
        }
        iterator1=cities.iterator();
        while(iterator1.hasNext()){
            CityInfoEntity cityInfoEntity=iterator1.next();
            if(cityInfoEntity.ischeck()&&!choose.contains(cityInfoEntity)){
                choose.add(cityInfoEntity);
            }
        }
        iterator1=oftenCities.iterator();
        while(iterator1.hasNext()){
            CityInfoEntity cityInfoEntity=iterator1.next();
            if(cityInfoEntity.ischeck()&&!choose.contains(cityInfoEntity)){
                choose.add(cityInfoEntity);
            }
        }
        iterator1=hotCities.iterator();
        while(iterator1.hasNext()){
            CityInfoEntity cityInfoEntity=iterator1.next();
            if(cityInfoEntity.ischeck()&&!choose.contains(cityInfoEntity)){
                choose.add(cityInfoEntity);
            }
        }
        return choose;
    }

    public CityLChooseAdapter getAdapter() {
        return chooseAdapter;
    }
    /**
     * Redraws both header grids after check state changes.
     */
    private void updataHeadView(){
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }
    /**
     * Builds the two header views from the same layout: the often-used grid first, then the hot
     * grid, each with its own adapter and click handler routed to setGirdViewListener.
     */
    private void addHeadView(){
        rl1 = (RelativeLayout) LayoutInflater.from(getActivityContext()).inflate(R.layout.item_titlechoose_info2, null);
        rv1 = (GridViewInScrollView) rl1.findViewById(R.id.gridview);
        tv1 = (TextView) rl1.findViewById(R.id.tv_item_choose_title);
        adapter1=new CityChooseGridAdapter(oftenCities,getActivityContext(),rv1,tv1);
        rv1.setAdapter(adapter1);
        tv1.setText(R.string.often_use_cities);
        rv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setGirdViewListener(oftenCities,i,adapter1);
            }
        });
        // Only the title and grid are hidden when the list is empty; the header view stays in the
        // list, so the two-row offset used by the side bar holds.
        if(oftenCities.size()==0){
            tv1.setVisibility(View.GONE);
            rv1.setVisibility(View.GONE);
        }
        rl2= (RelativeLayout) LayoutInflater.from(getActivityContext()).inflate(R.layout.item_titlechoose_info2, null);
        rv2 = (GridViewInScrollView) rl2.findViewById(R.id.gridview);
        tv2 = (TextView) rl2.findViewById(R.id.tv_item_choose_title);
        adapter2=new CityChooseGridAdapter(hotCities,getActivityContext(),rv2,tv2);
        rv2.setAdapter(adapter2);
        tv2.setText(R.string.hot_cities);
        rv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setGirdViewListener(hotCities,i,adapter2);
            }
        });
        if(hotCities.size()==0){
            tv2.setVisibility(View.GONE);
            rv2.setVisibility(View.GONE);
        }
        // Order matters: the often header becomes position 0 and the hot header position 1,
        // matching the side bar jumps.
        lv.addHeaderView(rl1);
        lv.addHeaderView(rl2);
    }
    /**
     * Handles a tap in either header grid with the same two modes as the main list click. In type
     * 0 the grid item is returned as the adapter gives it, with no name swap. In type 1 the check
     * toggles and spreads by name to all three lists.
     */
    private void  setGirdViewListener(List<CityInfoEntity> cityList,int i,CityChooseGridAdapter adapter){
        if( type== 0){
            //普通的选择
            choosecity=adapter.getItem(i);
            Intent in=new Intent();
            Bundle bundle=new Bundle();
            bundle.putParcelable("CHOOSE_CITY",choosecity);
            in.putExtras(bundle);
            getActivity().setResult(getActivity().RESULT_OK,in);
            getActivity().finish();
        }else if(type==1){
            CityInfoEntity city=adapter.getItem(i);
            if(city.getCityName()==null) return;
            city.setIscheck(!city.ischeck());
                if(!city.ischeck()){
                    Iterator<CityInfoEntity> iterator=isChooseCities.iterator();
                    while(iterator.hasNext()){
                        CityInfoEntity cityInfoEntity=iterator.next();
                        // Removal here also skips blank names, using StringUtil.isBlank on both
                        // sides before comparing.
                        if(!StringUtil.isBlank(cityInfoEntity.getCityName())&&!StringUtil.isBlank(city.getCityName())&&cityInfoEntity.getCityName().equals(city.getCityName())){
                            isChooseCities.remove(cityInfoEntity);
                            break;
                        }
                    }
                }else{
                    isChooseCities.add(city);
                }
            Iterator<CityInfoEntity> iterator1=cities.iterator();
            while(iterator1.hasNext()){
                CityInfoEntity cityInfoEntity=iterator1.next();
                if(cityInfoEntity.getCityName()!=null&&cityInfoEntity.getCityName().equals(city.getCityName())){
                    cityInfoEntity.setIscheck(city.ischeck());
                }
            }
             iterator1=oftenCities.iterator();
            while(iterator1.hasNext()){
                CityInfoEntity cityInfoEntity=iterator1.next();
                // In the often list the scan stops at the first entry with no name, so entries
                // after it are not updated.
                if(cityInfoEntity.getCityName()==null)break;
                if(cityInfoEntity.getCityName().equals(city.getCityName())){
                    cityInfoEntity.setIscheck(city.ischeck());
                }
            }
             iterator1=hotCities.iterator();
            while(iterator1.hasNext()){
                CityInfoEntity cityInfoEntity=iterator1.next();
                if(cityInfoEntity.getCityName()!=null&&cityInfoEntity.getCityName().equals(city.getCityName())){
                    cityInfoEntity.setIscheck(city.ischeck());
                }
            }
            updataHeadView();
            chooseAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Sends the same text to the main list and both grid adapters so all three filter together;
     * empty text is sent as an empty query.
     */
    public void setFilters(String str){
        if (chooseAdapter instanceof Filterable) {
            Filter filter = chooseAdapter.getFilter();

            if (str.toString() == null || str.length() == 0) {
                filter.filter("");
            } else {
                filter.filter((str.toString()));
            }

        }
        if (adapter1 instanceof Filterable) {
            Filter filter = adapter1.getFilter();

            if (str.toString() == null || str.length() == 0) {
                filter.filter("");
            } else {
                filter.filter((str.toString()));
            }
        }
        if (adapter2 instanceof Filterable) {
            Filter filter = adapter2.getFilter();

            if (str.toString() == null || str.length() == 0) {
                filter.filter("");
            } else {
                filter.filter((str.toString()));
            }
        }
    }
    /**
     * Adopts the caller's chosen list as isChooseCities, the same list object, then fetches cities
     * matching the words. On success it replaces the main list with the abroad or domestic part,
     * sorts it, marks earlier choices and redraws. Failures and the start and end callbacks do
     * nothing, so the old list stays.
     */
    public void searchCities(final String words, List<CityInfoEntity> isChooses){
        isChooseCities=isChooses;
        NetAPI.getcities(words, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }

            @Override
            public void onSuccess(String response) {
                AllCityEntity allCityEntity=new Gson().fromJson(response,AllCityEntity.class);
                if(cities==null){
                    cities=new ArrayList<CityInfoEntity>();
                }
                // The list is cleared and refilled in place rather than replaced.
                cities.clear();
                if(isAbroad){
                    cities.addAll(allCityEntity.getAbroad());
                }else{
                    cities.addAll(allCityEntity.getOmestic());
                }
                Collections.sort(cities,comparator);
                setDefaultChoose();
                chooseAdapter.notifyDataSetChanged();
                // Header grids appear only when the search words are blank; the header count check
                // stops them being added twice or removed when absent.
                if(StringUtil.isBlank(words)){
                    if(lv.getHeaderViewsCount()==0) {
                        lv.addHeaderView(rl1);
                        lv.addHeaderView(rl2);
                    }
                }else{
                    if(lv.getHeaderViewsCount()!=0) {
                        lv.removeHeaderView(rl1);
                        lv.removeHeaderView(rl2);
                    }
                }
            }

            @Override
            public void onErro(String erromessage, Exception e) {

            }
        },TAG);
    }
    /**
     * Marks as checked every city in the three lists whose cityCode matches a chosen city; for
     * example, chosen codes {A, C} check the A and C rows in each list. Matching here uses
     * cityCode, while tap handling uses names. It only sets checks, never clears them, and does
     * nothing when either the main list or the chosen list is null or empty.
     */
    private void setDefaultChoose(){
        if(cities!=null&&cities.size()>0&&isChooseCities!=null&&isChooseCities.size()>0){
            for(CityInfoEntity cityInfoEntity:cities){
                for(CityInfoEntity cityInfoEntity1:isChooseCities){
                    if(cityInfoEntity1.getCityCode().equals(cityInfoEntity.getCityCode())){
                        cityInfoEntity.setIscheck(true);
                    }
                }
            }
            for(CityInfoEntity cityInfoEntity:oftenCities){
                for(CityInfoEntity cityInfoEntity1:isChooseCities){
                    if(cityInfoEntity1.getCityCode().equals(cityInfoEntity.getCityCode())){
                        cityInfoEntity.setIscheck(true);
                    }
                }
            }
            for(CityInfoEntity cityInfoEntity:hotCities){
                for(CityInfoEntity cityInfoEntity1:isChooseCities){
                    if(cityInfoEntity1.getCityCode().equals(cityInfoEntity.getCityCode())){
                        cityInfoEntity.setIscheck(true);
                    }
                }
            }

        }
    }
}
