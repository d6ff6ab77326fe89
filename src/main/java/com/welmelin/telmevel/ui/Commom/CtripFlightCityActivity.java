/*
 * Lets the user pick a flight city from two server-backed lists, domestic and abroad, shown as
 * pages of a ViewPager under a two-button radio group and a sliding indicator bar. Launch extras
 * set the code handed to both adapters and whether only the domestic page appears. getData sends
 * two requests with the current search text and refills each list in place. Search runs on the
 * keyboard search action or Enter, and emptying the box reloads both lists. Tapping a city posts
 * its CityInfoEntity on the default EventBus and closes the screen, so callers get the choice by
 * subscribing, not through an activity result.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.CtripFlightCityAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.ReimAppPageAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CtripFlightCityActivity extends BaseActivity {
    private RadioGroup radioGroup;
    private RadioButton domestic;//国内
    private RadioButton abroad;//国外
    private ViewPager viewPager;
    /**
     * Bar under the radio group, half the window wide; its left margin is moved as the pager
     * scrolls so it sits under the current tab.
     */
    private View indicator;
    private PagerAdapter pagerAdapter;
    /**
     * Layout params of indicator, fetched once in setParams and then edited in place on every
     * scroll callback.
     */
    private LinearLayout.LayoutParams param;
    private ReimAppPageAdapter adapter;
    private ImageView delete;
    private EditText seachView;
    /**
     * Pages of the pager, in order: index 0 is the domestic list, index 1 (only when both pages
     * are shown) the abroad list.
     */
    private  List<View>views;
    private CtripFlightCityAdapter abroadAdapter;
    /**
     * Filled in place by getGWData; the abroad adapter and its click handler read this same
     * instance, so it is cleared and refilled rather than replaced.
     */
    private List<CityInfoEntity> abroadCity;
    /**
     * Same rule for the domestic list, filled by getGNData.
     */
    private List<CityInfoEntity>domesticCity;
    private CtripFlightCityAdapter domesticAdapter;
    private  String chooseCode;
    /**
     * Domestic list view, on page 0.
     */
    ListView lvGn;
    /**
     * Abroad list view; it exists even when its page is left out of the pager.
     */
    ListView lvGw;
    /**
     * 1 means a single domestic page with no tabs or indicator; any other value shows both pages.
     * Bundle.getInt gives 0 when the extra is absent.
     */
    private int isRelateTravelForm=0;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState
    ) {
        // Extras are read before calling super.onCreate, so both fields already hold their values
        // for any setup that call starts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chooseCode = bundle.getString("CODE");
            isRelateTravelForm=bundle.getInt("ISRELATETRAVELFORM");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Without the form flag the value stays 0, so both pages are shown.
     */
    public static void launch(Context context, String Code) {
        Intent intent = new Intent(context, CtripFlightCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CODE", Code);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public static void launch(Context context, String Code,int isRelateTravelForm) {
        Intent intent = new Intent(context, CtripFlightCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CODE", Code);
        bundle.putInt("ISRELATETRAVELFORM", isRelateTravelForm);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.city_hint));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_ctrip_flight_city);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup_approve);
        domestic = (RadioButton) findViewById(R.id.rb_domestic);
        abroad = (RadioButton) findViewById(R.id.rb_abroad);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        seachView= (EditText)findViewById(R.id.et_seach_input);
        delete=(ImageView) findViewById(R.id.iv_delete);
        delete.setVisibility(View.GONE);
        // Hiding the tabs here pairs with initData adding only one page, so no tab points at a
        // missing page.
        if (isRelateTravelForm==1){
            radioGroup.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }

    }

    /**
     * Sizes the indicator to one tab: with a 1080-pixel window width it becomes 540 pixels wide.
     */
    private void setParams() {
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        param.width = AppInfoUtil.getInstance(this).getWindowWidth() / 2;
        indicator.setLayoutParams(param);
    }

    @Override
    public void initData() {
        abroadCity=new ArrayList<>();
        domesticCity=new ArrayList<>();
         // Both pages use the same list layout; vCheck is inflated even when it is not paged, so
         // lvGw is never null for the adapter and listener code below.
         View vEnter = LayoutInflater.from(this).inflate(R.layout.layout_ctrip_flight_city_list, null);
         View vCheck = LayoutInflater.from(this).inflate(R.layout.layout_ctrip_flight_city_list, null);
        views = new ArrayList<>();
        views.add(vEnter);
        // views.size() drives getCount, so leaving vCheck out makes the pager show one page.
        if (isRelateTravelForm!=1){
            views.add(vCheck);
        }
        lvGn= (ListView) vEnter.findViewById(R.id.lv);
        lvGw= (ListView) vCheck.findViewById(R.id.lv);
        // setParams runs here, before any scroll callback reads param.
        setParams();
        // Each adapter wraps the list instance that the fetch callbacks refill, so
        // notifyDataSetChanged is enough to redraw it.
        abroadAdapter=new CtripFlightCityAdapter(this,abroadCity,chooseCode,true);
        lvGw.setAdapter(abroadAdapter);
        domesticAdapter=new CtripFlightCityAdapter(this,domesticCity,chooseCode,false);
        lvGn.setAdapter(domesticAdapter);
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) { // 销毁Item
                // Only detaches the view; it stays in views and is attached again if the page
                // comes back.
                container.removeView(views.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // The first load uses the empty search box, so both full lists are requested.
        getData();

    }

    @Override
    public void initListener() {
        delete.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Maps tab to page index: domestic 0, abroad 1. Together with onPageSelected this
                // keeps tabs and pages in step in both directions.
                switch (checkedId) {
                    case R.id.rb_domestic: // 国内机票
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_abroad: // 国际机票
                        viewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });

        lvGn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes domesticCity because the adapter shows that same list; the
                // choice leaves only through EventBus.
                EventBus.getDefault().post(domesticCity.get(position));
                finish();
            }
        });

        lvGw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().post(abroadCity.get(position));
                finish();
            }
        });

        seachView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only shows the clear icon; the search itself waits for the editor action.
                // Emptying the box hides the icon and reloads both full lists.
                if (s.length()>0){
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                    getData();
                }

            }
        });

        seachView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the action comes from the keyboard's action button rather
                // than an Enter key, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getData();
                    return true;
                }
                return false;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Left margin = width × position + width × offset. With width 540, position 0 at
                // offset 0.5 gives 270; position 1 at offset 0 gives 540, under the second tab.
                // The position 0 branch is the same formula with the first term zero.
                if (position == 0) {
                    param.setMargins((int) (param.width * positionOffset), 0, 0, 0);
                } else {
                    param.setMargins(param.width * position + (int) (param.width * positionOffset), 0,
                            0, 0);
                }
                // Setting the params again makes the view lay out with the new margin.
                indicator.setLayoutParams(param); // 重新给指示器设置布局参数
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.rb_domestic);
                        break;
                    case 1:
                        radioGroup.check(R.id.rb_abroad);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_delete:
                // Clearing the text also fires afterTextChanged with an empty box.
                seachView.setText("");
                getData();
                break;
        }

    }

    /**
     * Sends the domestic and abroad requests one after the other; each callback refreshes only its
     * own list.
     */
    public void getData(){
        getGNData();
        getGWData();
    }

    public void getGNData(){
        // Type 1 fills the domestic list; the current search text is sent with it.
        NetAPI.getCtripFlightCity(1,seachView.getText().toString(), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Expects a JSON array of cities; the Gson TypeToken keeps the List element type
                // for parsing.
                List<CityInfoEntity> cityInfoEntities = gson.fromJson(result,
                        new TypeToken<List<CityInfoEntity>>() {
                        }.getType());
                // Clear then addAll keeps the list instance that the adapter and click handler
                // hold.
                domesticCity.clear();
                domesticCity.addAll(cityInfoEntities);
                domesticAdapter.notifyDataSetChanged();
            }

            // Errors leave the list as it was.
            @Override
            public void onErro(String msg, Exception exception) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
    public void getGWData(){
        // Same flow as getGNData with type 2, refilling the abroad list.
        NetAPI.getCtripFlightCity(2,seachView.getText().toString(), new OkHttpHelper.DefaultCallBack() {

            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                List<CityInfoEntity> cityInfoEntities = gson.fromJson(result,
                        new TypeToken<List<CityInfoEntity>>() {
                        }.getType());
                abroadCity.clear();
                abroadCity.addAll(cityInfoEntities);
                abroadAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception exception) {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
}
