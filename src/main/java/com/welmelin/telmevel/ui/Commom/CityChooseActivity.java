/*
 * Lets the user pick one or several cities from a domestic page and an abroad page of a ViewPager,
 * and returns them to the caller. Loading is a chain. First come the frequent cities (skipped for
 * type 0), then the hot cities, then the full city list. The full list is read from a local cache
 * when the saved flag says one exists, and otherwise fetched from the network and then cached.
 * Parsing and sorting run on worker threads and hand back to the main thread through the handler;
 * the CityFragments are built only when message 1 arrives. The search text and the preselected
 * cities are passed to the fragments, and in multi-choice mode the confirm button collects their
 * checked cities.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AllCityEntity;
import com.welmelin.telmevel.entity.CityEntity;
import com.welmelin.telmevel.entity.CityInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.fragment.CityFragment;
import com.welmelin.telmevel.ui.expenses.adapter.ReimAppPageAdapter;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.FileUtil;
import com.welmelin.telmevel.utils.HanyuPinyinHelper;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市选择页面
 */
public class CityChooseActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; CHOOSE_CITIES is also the key of the result list
     * returned in multi-choice mode.
     */
    public static final String ISRELATETRAVELFORM = "ISRELATETRAVELFORM";// 是否是绑定出差申请
    public static final String ISSHOWTOP = "ISSHOWTOP";// 是否显示顶部的常用城市
    public static final String OFTENCITY_TYPE = "OFTENCITY_TYPE";// 常用城市类型
    public static final String CHOOSE_TYPE = "CHOOSE_TYPE";// 选择方式 0单选、1多选
    public static final String TITLE_TYPE = "TITLE_TYPE";
    /**
     * Read only when ISSHOWTOP is true.
     */
    public static final String TOPTYPE = "TOPTYPE";
    /**
     * Read only when CHOOSE_TYPE is 0; an entry with a blank city name is not preselected.
     */
    public static final String CHOOSE_CITY = "CHOOSE_CITY";
    public static final String CHOOSE_CITIES = "CHOOSE_CITIES";

    /**
     * A value of 1 forces the generic city title, whatever oftenCityType is.
     */
    private int titleType;
    /**
     * When 1, the tabs and indicator are hidden and only the domestic fragment is paged and
     * searched.
     */
    private int isRelateTravelform;
    private int chooseType;// 选择方式 0单选、1多选
    /**
     * Type 0 also skips the frequent-city request and goes straight to hot cities.
     */
    private int oftenCityType;// 0常用、1出发、2目的
    /**
     * Loaded from the preferences key CITY/HAVE in initData and used by getAllCity to choose
     * between cache and network; addAllCities stores 1 there after a network list is cached.
     */
    private int cityCacheFlag = 0;// 0：没有下载缓存；1：有下载缓存

    private EditText seachView;// 输入框
    private ImageView delete;// 清空输入框（X）

    private RadioGroup radioGroup;// 国内、国外这组按钮
    private RadioButton domestic;
    private RadioButton abroad;
    private ViewPager viewPager;// 翻页
    private View indicator;// 一个横向的控件，两个标签上有个移动组件
    private CityFragment cityFragment1;
    private CityFragment cityFragment2;

    private CityInfoEntity choosecity = null;

    /**
     * Cities preselected by the caller; passed to both fragments and to search, and used by
     * setDefaultChoose. In multi-choice mode it is replaced by the extras list, which is null when
     * that extra is absent.
     */
    private List<CityInfoEntity> isChooseCities = new ArrayList<CityInfoEntity>();
    private CityInfoEntity isChooseCity = new CityInfoEntity();
    private boolean isShowTop = false;// 是否显示常用城市
    private int topType = 1;
    /**
     * File name under which the raw full-city JSON is saved and read back.
     */
    private String cacheName = "city";
    // fragment要显示的数据！！
    private List<CityInfoEntity> domesticCity;// 国内城市
    private List<CityInfoEntity> abroadCity;// 国外城市
    private ArrayList<Fragment> fragments;
    /**
     * Frequent cities, tagged ★, for the domestic page; the lists ending in 2 belong to the abroad
     * page, and the hot lists hold cities tagged #.
     */
    private List<CityInfoEntity> oftenUseCities = new ArrayList<CityInfoEntity>();
    private List<CityInfoEntity> hotUseCities = new ArrayList<CityInfoEntity>();
    private List<CityInfoEntity> oftenUseCities2 = new ArrayList<CityInfoEntity>();
    private List<CityInfoEntity> hotUseCities2 = new ArrayList<CityInfoEntity>();

    /**
     * The indicator's layout params, shared by setParams and onPageScrolled, which rewrite its
     * width and margins.
     */
    private LinearLayout.LayoutParams param;

    private ReimAppPageAdapter adapter;

    private HanyuPinyinHelper hanyuPinyinHelper;
    private PinyinComparator comparator;

    /**
     * Created on the thread that builds the activity, so messages sent from the worker threads are
     * handled on the main thread. Message 1 builds the pages and hides progress, 2 fetches the
     * list from the network after a cache miss or a bad cache, and 3 parses the cache contents
     * already held in result.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                addFragment();
                dissmisProgress();
            } else if (msg.what == 2) {
                getCities();
            } else if (msg.what == 3) {
                addAllCities(1);
            }
            return false;
        }
    });

    /**
     * Raw full-city JSON, shared between the loader that fills it (the network callback or the
     * cache thread) and addAllCities, which parses it; it must be set before addAllCities runs.
     */
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so these fields are already set for any override
        // the base class calls from it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            chooseType = extras.getInt(CHOOSE_TYPE);
            oftenCityType = extras.getInt(OFTENCITY_TYPE);
            isShowTop = extras.getBoolean(ISSHOWTOP, false);
            titleType = extras.getInt(TITLE_TYPE);
            isRelateTravelform = extras.getInt(ISRELATETRAVELFORM);
            if (chooseType == 0) {
                // Single choice: the one given city becomes the only preselected entry.
                isChooseCity = extras.getParcelable(CHOOSE_CITY);
                if (isChooseCity != null) {
                    if (!StringUtil.isBlank(isChooseCity.getCityName())) {
                        isChooseCities.add(isChooseCity);
                    }

                }
            } else {
                // Multi choice: the passed list replaces the default empty list.
                isChooseCities = extras.getParcelableArrayList(CHOOSE_CITIES);
            }
            if (isShowTop) {
                topType = extras.getInt(TOPTYPE);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // The title follows the list type; a type outside 0 to 2 sets no title here.
        if (oftenCityType == 0) {
            titleBar.setTitle(getString(R.string.city_hint));
        } else if (oftenCityType == 1) {
            titleBar.setTitle(getString(R.string.city_form_title));
        } else if (oftenCityType == 2) {
            titleBar.setTitle(getString(R.string.city_to_title));
        }
        if (titleType == 1) {
            titleBar.setTitle(getString(R.string.city_hint));
        }

        // Only multi-choice mode gets a confirm button. It returns the de-duplicated checked
        // cities of both pages under CHOOSE_CITIES with RESULT_OK.
        if (chooseType == 1) {
            TextView menu = new TextView(this);
            menu.setText(R.string.sure);
            menu.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            menu.setTextColor(getResources().getColor(R.color.menu_text_blue));
            titleBar.setRigthView(menu);
            titleBar.setRigthViewClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(CHOOSE_CITIES, getCheckedCity());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_choose_city);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup_approve);
        domestic = (RadioButton) findViewById(R.id.rb_domestic);
        abroad = (RadioButton) findViewById(R.id.rb_abroad);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        seachView = (EditText) findViewById(R.id.et_seach_input);
        delete = (ImageView) findViewById(R.id.iv_delete);
        delete.setVisibility(View.GONE);

        // A relate-travelform call shows only the domestic page, so the tabs and their indicator
        // are hidden.
        if (isRelateTravelform == 1) {
            radioGroup.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the tab indicator to half the window width minus 160 px; on a 1080 px wide window that
     * is 540 - 160 = 380. onPageScrolled reads this width and param, so both must be set before
     * paging starts.
     */
    private void setParams() {
        param = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        param.width = AppInfoUtil.getInstance(this).getWindowWidth() / 2 - 160;
        indicator.setLayoutParams(param);
    }

    @Override
    public void initData() {
        abroadCity = new ArrayList<>();
        domesticCity = new ArrayList<>();
        hanyuPinyinHelper = HanyuPinyinHelper.getInstance(getApplication());
        comparator = new PinyinComparator();
        setParams();
        // The default of 0 means no city list has been cached yet.
        cityCacheFlag = (Integer) SharedpreferenceUtil.getParam(this, "CITY",
                "HAVE", 0);
        // Starts the loading chain; every later step runs from a callback of the step before it.
        getOftenCity(oftenCityType);
    }

    @Override
    public void initListener() {
        delete.setOnClickListener(this);

        // Tab selection and page selection drive each other: a checked button moves the pager, and
        // onPageSelected checks the matching button.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int id) {
                switch (id) {
                    case R.id.rb_abroad:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_domestic:
                        viewPager.setCurrentItem(0);
                        break;

                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {

                // On page 0 the left margin grows from 80 as the user swipes; with a width of 380
                // and an offset of 0.5 it is 190 + 80 = 270. From page 1 on it is width * pos +
                // width * offset + 240, so page 1 at rest gives 380 + 240 = 620.
                if (pos == 0) {
                    param.setMargins(
                            (int) (param.width * posOffset) + 80, 0, 80, 0);
                } else {
                    param.setMargins(param.width * pos
                            + (int) (param.width * posOffset)
                            + 240, 0, 0, 0);
                }

                indicator.setLayoutParams(param);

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
                }
            }
        });
        seachView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId,
                                          KeyEvent event) {
                // 搜索键或回车键触发搜索
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Both pages are filtered with the same text and preselection; the abroad page
                    // is skipped when it is not in the pager.
                    if (cityFragment1 != null)
                        cityFragment1.searchCities(seachView.getText()
                                .toString(), isChooseCities);

                    if (isRelateTravelform != 1) {
                        if (cityFragment2 != null)
                            cityFragment2.searchCities(seachView.getText()
                                    .toString(), isChooseCities);
                    }

                    // Returning true consumes the action; other actions return false and keep
                    // their default handling.
                    return true;
                }

                return false;
            }
        });
        seachView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear (X) button is shown only while there is text to clear.
                if (s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the box also re-runs each page's search with the now empty text, so the
                // pages are refiltered with no query.
                seachView.setText("");
                if (cityFragment1 != null) {
                    cityFragment1.searchCities(seachView.getText().toString(),
                            isChooseCities);
                }
                if (isRelateTravelform != 1) {
                    if (cityFragment2 != null) {
                        cityFragment2.searchCities(seachView.getText()
                                .toString(), isChooseCities);
                    }
                }
                break;
        }
    }

    /**
     * Runs only from handler message 1, on the main thread. By then the shared lists hold the
     * sorted full lists and the tagged frequent and hot cities. The abroad fragment is always
     * created but is paged only when isRelateTravelform is not 1.
     */
    private void addFragment() {
        fragments = new ArrayList<>();
        cityFragment1 = CityFragment.newInstance(chooseType, false,
                domesticCity, oftenUseCities, hotUseCities, isChooseCities);
        cityFragment2 = CityFragment.newInstance(chooseType, true, abroadCity,
                oftenUseCities2, hotUseCities2, isChooseCities);
        fragments.add(cityFragment1);
        if (isRelateTravelform != 1) {
            fragments.add(cityFragment2);
        }
        adapter = new ReimAppPageAdapter(getSupportFragmentManager(),
                fragments, this);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 获取常用城市
     */
    public void getOftenCity(int oftenCityType) {
        // The progress shown here is hidden by handler message 1 or by a failing request later in
        // the chain.
        showProgress();
        if (oftenCityType == 0) {
            getHotCity();
            return;
        }
        NetAPI.getOftencity(oftenCityType,
                Application.getApplication().getUserInfoEntity().getUserId(),
                new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void onSuccess(String arg0) {
                        // An empty response skips the frequent cities but still goes on to hot
                        // cities.
                        if (!StringUtil.getInstance().isNullStr(arg0)) {
                            Gson gson = new Gson();
                            CityEntity oftenCityRespponse = gson.fromJson(
                                    arg0, CityEntity.class);
                            List<CityInfoEntity> internalCity = oftenCityRespponse.getInternalCity();
                            if (internalCity == null) {
                                internalCity = new ArrayList<CityInfoEntity>();
                            }
                            for (CityInfoEntity co : internalCity) {
                                // ★ replaces the initial letter in both languages; it is the
                                // marker that PinyinComparator puts first.
                                co.setCityInitial("★");
                                co.setCityInitialEn("★");
                            }
                            if (internalCity != null && internalCity.size() > 0) {
                                // The server order is reversed before use; for example [A, B, C]
                                // becomes [C, B, A].
                                Collections.reverse(internalCity);
                            }
                            oftenUseCities.addAll(internalCity);

                            List<CityInfoEntity> abroadCity = oftenCityRespponse.getAbroadCity();
                            if (abroadCity == null) {
                                abroadCity = new ArrayList<CityInfoEntity>();
                            }
                            for (CityInfoEntity co : abroadCity) {
                                co.setCityInitial("★");
                                co.setCityInitialEn("★");
                            }
                            if (abroadCity != null && abroadCity.size() > 0) {
                                Collections.reverse(abroadCity);
                            }
                            oftenUseCities2.addAll(abroadCity);
                        }
                        getHotCity();
                    }

                    @Override
                    public void onErro(String arg0, Exception e) {
                        // A failure ends the chain: no hot or full list is fetched and no pages
                        // are built.
                        dissmisProgress();
                    }

                    @Override
                    public void start() {

                    }

                    @Override
                    public void complite() {

                    }
                }, TAG);
    }

    /**
     * Second step of the chain, called from getOftenCity. Hot cities are tagged # in both
     * languages and appended to the hot lists, and then the full list is loaded.
     */
    public void getHotCity() {
        NetAPI.gethotcities(new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String arg0) {
                // An empty response returns here without loading the full list.
                if (StringUtil.getInstance().isNullStr(arg0)) {
                    return;
                }
                Gson gson = new Gson();
                CityEntity hotCityRespponse = gson.fromJson(arg0,
                        CityEntity.class);
                List<CityInfoEntity> internalCity = hotCityRespponse.getInternalCity();
                if (internalCity == null) {
                    internalCity = new ArrayList<CityInfoEntity>();
                }
                for (CityInfoEntity co : internalCity) {
                    co.setCityInitial("#");
                    co.setCityInitialEn("#");
                }
                hotUseCities.addAll(internalCity);

                List<CityInfoEntity> abroadCity = hotCityRespponse.getAbroadCity();
                if (abroadCity == null) {
                    abroadCity = new ArrayList<CityInfoEntity>();
                }
                for (CityInfoEntity co : abroadCity) {
                    co.setCityInitial("#");
                    co.setCityInitialEn("#");
                }
                hotUseCities2.addAll(abroadCity);
                getAllCity();
            }

            @Override
            public void onErro(String arg0, Exception arg1) {
                dissmisProgress();

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * Third step of the chain. With a cityCacheFlag other than 0 or 1, nothing is loaded.
     */
    public void getAllCity() {
        showProgress();
        if (cityCacheFlag == 0) {
            getCities();
        } else if (cityCacheFlag == 1) {
            readCityCache();
        }
    }

    /**
     * Marks as checked every city in the six lists whose cityCode equals that of a preselected
     * city. It runs on the worker thread in addAllCities before the pages are built, so the
     * fragments receive entries already flagged. It does nothing when either full list or the
     * preselection is empty. For example, preselecting code X checks X in the domestic list and
     * also in any frequent or hot list where X appears.
     */
    private void setDefaultChoose() {
        if (domesticCity == null || domesticCity.size() <= 0) {
            return;
        }
        if (abroadCity == null || abroadCity.size() <= 0) {
            return;
        }
        if (isChooseCities == null || isChooseCities.size() <= 0) {
            return;
        }

        for (CityInfoEntity d : domesticCity) {
            for (CityInfoEntity c : isChooseCities) {
                // Matching uses equals on the preselected entry's cityCode.
                if (c.getCityCode().equals(d.getCityCode())) {
                    d.setIscheck(true);
                }
            }
        }
        for (CityInfoEntity d : abroadCity) {
            for (CityInfoEntity c : isChooseCities) {
                if (c.getCityCode().equals(d.getCityCode())) {
                    d.setIscheck(true);
                }
            }
        }
        for (CityInfoEntity d : oftenUseCities) {
            for (CityInfoEntity c : isChooseCities) {
                if (c.getCityCode().equals(d.getCityCode())) {
                    d.setIscheck(true);
                }
            }
        }
        for (CityInfoEntity d : oftenUseCities2) {
            for (CityInfoEntity c : isChooseCities) {
                if (c.getCityCode().equals(d.getCityCode())) {
                    d.setIscheck(true);
                }
            }
        }
        for (CityInfoEntity d : hotUseCities) {
            for (CityInfoEntity c : isChooseCities) {
                if (c.getCityCode().equals(d.getCityCode())) {
                    d.setIscheck(true);
                }
            }
        }
        for (CityInfoEntity d : hotUseCities2) {
            for (CityInfoEntity c : isChooseCities) {
                if (c.getCityCode().equals(d.getCityCode())) {
                    d.setIscheck(true);
                }
            }
        }
    }

    /**
     * Orders cities by initial, using cityInitial when the app is in Chinese and cityInitialEn
     * otherwise. When the left entry's initial is ★ it goes first, and when only the right one has
     * ★ the right one goes first. Other pairs use String.compareTo, so # (0x23) sorts before A to
     * Z. When either initial is null the result is -1.
     */
    public class PinyinComparator implements Comparator<CityInfoEntity> {

        @Override
        public int compare(CityInfoEntity o1, CityInfoEntity o2) {
            if (Application.getApplication().isZh()) {
                if (o1.getCityInitial() != null && o2.getCityInitial() != null) {
                    if (o1.getCityInitial().equals("★")) {
                        return -1;
                    } else if (o2.getCityInitial().equals("★")) {
                        return 1;
                    } else {
                        return o1.getCityInitial().compareTo(o2.getCityInitial());
                    }
                }
                return -1;

            } else {
                if (o1.getCityInitialEn() != null && o2.getCityInitialEn() != null) {
                    if (o1.getCityInitialEn().equals("★")) {
                        return -1;
                    } else if (o2.getCityInitialEn().equals("★")) {
                        return 1;
                    } else {
                        return o1.getCityInitialEn().compareTo(o2.getCityInitialEn());
                    }
                }
                return -1;
            }
        }
    }

    /**
     * Gathers the checked cities from both fragments, domestic first, and drops repeats by
     * CityInfoEntity.equals while keeping the first occurrence, so a city checked on both pages
     * appears once. Returns an empty list if neither fragment exists yet.
     */
    public ArrayList<CityInfoEntity> getCheckedCity() {

        ArrayList<CityInfoEntity> cList =
                new ArrayList<>();
        if (cityFragment1 != null) {
            cList.addAll(cityFragment1.getCheckCities());
        }
        if (cityFragment2 != null) {
            cList.addAll(cityFragment2.getCheckCities());
        }
        ArrayList<CityInfoEntity> backList = new ArrayList<>();
        for (CityInfoEntity c : cList) {
            if (!backList.contains(c)) {
                backList.add(c);
            }
        }

        return backList;
    }

    /**
     * Reads the cached JSON into result off the main thread. A null result (no cache) falls back
     * to the network through message 2; otherwise message 3 starts parsing through
     * addAllCities(1).
     */
    private void readCityCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                result = FileUtil.getInstance().readMyInfoFromSD(2, cacheName);
                if (result == null) {
                    handler.sendEmptyMessage(2);
                } else {
                    Message m = new Message();
                    handler.sendEmptyMessage(3);

                }
            }
        }).start();
    }

    /**
     * Fetches the full list; the body is stored in result and parsed as type 2, which also caches
     * it.
     */
    private void getCities() {
        NetAPI.getcities("", new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String arg0) {
                result = arg0;
                addAllCities(2);

            }

            @Override
            public void onErro(String arg0, Exception arg1) {
                // A network failure hides progress and builds no pages.
                dissmisProgress();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * type 2 means result came from the network, so once it parses it is written to the cache file and the
     * "CITY"/"HAVE" flag is set to 1 so later opens read the cache instead. type 1 means result
     * came from the cache and is only parsed.
     */
    private void addAllCities(final int type) {

        // Parsing, sorting and marking run off the main thread; only the handler message touches
        // views.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Gson gson = new Gson();
                AllCityEntity allCity;
                // Malformed JSON is treated the same as an empty result.
                try {
                    allCity = gson.fromJson(result,
                            AllCityEntity.class);
                } catch (JsonSyntaxException e) {
                    allCity = null;
                }
                if (allCity == null || allCity.getOmestic() == null
                        || allCity.getAbroad() == null) {
                    // A bad cache (type 1) falls back to a network fetch via message 2. A bad
                    // network body (type 2) goes straight to message 1, which builds the pages
                    // from whatever lists are already filled and caches nothing.
                    handler.sendEmptyMessage(type == 1 ? 2 : 1);
                    return;
                }

                // Only a network body that parsed is written, so a broken response never becomes
                // the cache.
                if (type == 2) {
                    FileUtil.getInstance().saveMyInfoToSD(2, cacheName, result);
                    SharedpreferenceUtil.setParam(CityChooseActivity.this,
                            "CITY", "HAVE", 1);
                }
                // The lists are appended to, not replaced.
                domesticCity.addAll(allCity.getOmestic());
                abroadCity.addAll(allCity.getAbroad());

                Collections.sort(domesticCity, comparator);
                Collections.sort(abroadCity, comparator);

                // Preselection is applied after sorting and before the pages are built.
                setDefaultChoose();
                // Message 1 then builds the fragments on the main thread from these lists.
                handler.sendEmptyMessage(1);
            }
        }).start();

    }

}
