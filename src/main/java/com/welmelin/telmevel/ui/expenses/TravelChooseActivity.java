/*
 * Shows a single-choice list for one of six kinds of entity and returns the picked entry to the
 * calling screen. The caller's TYPE extra, 1 to 6, decides which list is read from ENTITY_LIST,
 * which title and adapter are used, and how CHOOSE_ITEM is read as the current selection: an int
 * id for every type except 4, which uses a string. Tapping a row returns that entity under
 * CHOOSE_ITEM with RESULT_OK and finishes; tapping the ll_null row returns a new blank entity
 * instead. For types 3 and 5 a search box narrows the list, and the narrowed list is kept so row
 * taps still resolve to the entity on screen.
 */
package com.welmelin.telmevel.ui.expenses;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AdvanceFormsEntity;
import com.welmelin.telmevel.entity.GroupEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.entity.TravelFormsEntity;
import com.welmelin.telmevel.entity.TravelTypeEntity;
import com.welmelin.telmevel.ui.expenses.adapter.CostCenterChooseAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.GroupChooseAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.LoanFormAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.ProjChooseAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.TraTypeChooseAdapter;
import com.welmelin.telmevel.ui.expenses.adapter.TravelChooseAdapter;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

public class TravelChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Intent extra keys shared with callers; CHOOSE_ITEM carries both the incoming current
     * selection and the outgoing picked entity.
     */
    public static final String TYPE = "TYPE";
    public static final String ENTITY_LIST = "ENTITY_LIST";
    public static final String CHOOSE_ITEM = "CHOOSE_ITEM";

    EditText etSeachInput;
    ImageView ivDelete;
    LinearLayout llSearch;

    /**
     * Selects the list kind for the whole screen; it stays 0 when no extras arrive, and then none
     * of the type branches below match.
     */
    private int type;
    private List<TravelFormsEntity> travelForms = new ArrayList<>();
    private List<TraCostCenterEntity> costCenter = new ArrayList<>();
    private List<ProjsEntity> projs = new ArrayList<>();
    private List<GroupEntity> groups = new ArrayList<>();
    private List<TravelTypeEntity> typeEntities = new ArrayList<>();
    private TravelTypeEntity item_type = new TravelTypeEntity();
    private List<AdvanceFormsEntity> advanceFormsEntities = new ArrayList<>();
    /**
     * projsShown and typesShown are null until filterData first runs for types 3 and 5; afterwards
     * each holds the list last given to its adapter, either the full list or a filtered copy.
     */
    private List<ProjsEntity> projsShown;
    private List<TravelTypeEntity> typesShown;
    private TravelFormsEntity item_traform;
    private TraCostCenterEntity item_cCenter;
    private ProjsEntity item_proj;
    private GroupEntity item_group;
    /**
     * Current selection passed in by the caller, where 0 is treated as nothing chosen; chooseItem
     * plays the same role for type 4, where blank or "0" means nothing chosen.
     */
    private int chooseId;
    private String chooseItem;

    private TravelChooseAdapter tAdapter;
    private CostCenterChooseAdapter cAdapter;
    private ProjChooseAdapter pAdapter;
    private GroupChooseAdapter gAdapter;
    private TraTypeChooseAdapter ttAdapter;
    private LoanFormAdapter lfAdapter;
    private ListView listView;
    private LinearLayout chooseNull;
    private CheckBox cb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that type, the lists and the current selection
        // are already set when the base class's creation runs; the title, view and data setup
        // below all read them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt(TYPE, 0);
            if (type == 1) {
                // getParcelableArrayList replaces the empty default list, and returns null when
                // the key is absent.
                travelForms = extras.getParcelableArrayList(ENTITY_LIST);
                chooseId = extras.getInt(CHOOSE_ITEM);
            } else if (type == 2) {
                costCenter = extras.getParcelableArrayList(ENTITY_LIST);
                chooseId = extras.getInt(CHOOSE_ITEM);
            } else if (type == 3) {
                projs = extras.getParcelableArrayList(ENTITY_LIST);
                chooseId = extras.getInt(CHOOSE_ITEM);
            } else if (type == 4) {
                groups = extras.getParcelableArrayList(ENTITY_LIST);
                // Type 4 is the only kind whose current selection arrives as a string rather than
                // an int.
                chooseItem = extras.getString(CHOOSE_ITEM);
            } else if (type == 5) {
                typeEntities = extras.getParcelableArrayList(ENTITY_LIST);
                chooseId = extras.getInt(CHOOSE_ITEM);
            } else if (type == 6) {
                advanceFormsEntities = extras.getParcelableArrayList(ENTITY_LIST);
                chooseId = extras.getInt(CHOOSE_ITEM);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // Uses the activity's class name relative to the application package as its tag.
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        // Each type gets its own title string; for type 0 no title is set here.
        if (type == 1) {
            titleBar.setTitle(getString(R.string.expense_selectTraForm));
        } else if (type == 2) {
            titleBar.setTitle(getString(R.string.expense_selectcostcenter));
        } else if (type == 3) {
            titleBar.setTitle(getString(R.string.expense_selectproj));
        } else if (type == 4) {
            titleBar.setTitle(getString(R.string.expense_selectdept));
        } else if (type == 5) {
            titleBar.setTitle(getString(R.string.theclass_title));
        } else if (type == 6) {
            titleBar.setTitle(getString(R.string.expense_selectLoanForm));
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.list_view);
        listView = (ListView) findViewById(R.id.listview);
        chooseNull = (LinearLayout) findViewById(R.id.ll_null);
        cb = (CheckBox) findViewById(R.id.cb_ischecked);
        // The back view in this layout is hidden, and the clear icon stays hidden until the search
        // box has text.
        findViewById(R.id.back).setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        // Only type 1 makes the ll_null row visible here; initData hides it for types 4 and 6 and
        // whenever a list is empty.
        if (type == 1) {
            chooseNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        if (type == 1) {
            // chooseId 0 means the caller has no selection, so the checkbox starts ticked.
            if (chooseId == 0) {
                cb.setChecked(true);
            }
            // This adapter takes the selected id as text, so chooseId 12 is passed as "12"; the
            // other adapters take the int.
            tAdapter = new TravelChooseAdapter(this, travelForms, chooseId + "");
            listView.setAdapter(tAdapter);
            // An empty list gets a message as the list's empty view, and the no-choice row is
            // hidden.
            if (travelForms.size() == 0) {
                TempUtils.setEmptyView(this, listView, getString(R.string.no_businessapplication));
                chooseNull.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            if (chooseId == 0) {
                cb.setChecked(true);
            }
            cAdapter = new CostCenterChooseAdapter(this, costCenter, chooseId);
            listView.setAdapter(cAdapter);
            if (costCenter.size() == 0) {
                TempUtils.setEmptyView(this, listView, getString(R.string.no_costcenter));
                chooseNull.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            // Projects and travel types are the only lists with a visible search bar, matching the
            // two branches handled in filterData.
            llSearch.setVisibility(View.VISIBLE);
            if (chooseId == 0) {
                cb.setChecked(true);
            }
            pAdapter = new ProjChooseAdapter(this, projs, chooseId);
            listView.setAdapter(pAdapter);
            if (projs.size() == 0) {
                TempUtils.setEmptyView(this, listView, getString(R.string.no_project));
                chooseNull.setVisibility(View.GONE);
            }
        } else if (type == 4) {
            chooseNull.setVisibility(View.GONE);
            // StringUtil.isBlank is tested first, so a null chooseItem never reaches equals.
            if (StringUtil.isBlank(chooseItem) || chooseItem.equals("0")) {
                cb.setChecked(true);
            }
            gAdapter = new GroupChooseAdapter(this, groups, chooseItem);
            listView.setAdapter(gAdapter);
            if (groups.size() == 0) {
                TempUtils.setEmptyView(this, listView, getString(R.string.no_data));
                chooseNull.setVisibility(View.GONE);
            }
        } else if (type == 5) {
            llSearch.setVisibility(View.VISIBLE);
            etSeachInput.setHint(getString(R.string.search));
            if (chooseId == 0) {
                cb.setChecked(true);
            }
            ttAdapter = new TraTypeChooseAdapter(this, typeEntities, chooseId);
            listView.setAdapter(ttAdapter);
            if (typeEntities.size() == 0) {
                TempUtils.setEmptyView(this, listView, getString(R.string.no_traveltype));
                chooseNull.setVisibility(View.GONE);
            }
        } else if (type == 6) {
            chooseNull.setVisibility(View.GONE);
            if (chooseId == 0) {
                cb.setChecked(true);
            }
            // This branch also treats a null list as empty.
            if (advanceFormsEntities == null || advanceFormsEntities.size() == 0) {
                TempUtils.setEmptyView(this, listView, getString(R.string.no_loan));
                chooseNull.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
        // Both click targets are routed through the activity itself to onClick below.
        chooseNull.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only toggles the clear icon; filtering waits for the search key, so typing alone
            // does not narrow the list.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });

        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filters on the keyboard's search action or on an Enter key event; any other
                // action returns false so the default editor handling continues.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                filterData(etSeachInput.getText().toString());
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_null:
                // The ll_null row means choosing nothing: a new, empty entity of the current type
                // is returned as the result.
                Intent intent = new Intent();
                if (type == 1) {
                    TravelFormsEntity item_travle = new TravelFormsEntity();
                    // Blank travel forms and loan forms are given amounts of 0.00, so the returned
                    // blank entry carries zero amounts.
                    item_travle.setAdvanceAmount(BigDecimalUtil.newBigdecimal("0.00"));
                    item_travle.setEstimatedAmount(BigDecimalUtil.newBigdecimal("0.00"));
                    intent.putExtra(CHOOSE_ITEM, item_travle);
                } else if (type == 2) {
                    intent.putExtra(CHOOSE_ITEM, new TraCostCenterEntity());
                } else if (type == 3) {
                    intent.putExtra(CHOOSE_ITEM, new ProjsEntity());
                } else if (type == 4) {
                    intent.putExtra(CHOOSE_ITEM, new GroupEntity());
                } else if (type == 5) {
                    intent.putExtra(CHOOSE_ITEM, new TravelTypeEntity());
                } else if (type == 6) {
                    AdvanceFormsEntity item_lf = new AdvanceFormsEntity();
                    item_lf.setAdvanceAmount(BigDecimalUtil.newBigdecimal("0.00"));
                    intent.putExtra(CHOOSE_ITEM, item_lf);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text also makes the watcher hide this icon; filterData("") then
                // restores the full list.
                etSeachInput.setText("");
                filterData("");
                break;
        }
    }

    /**
     * position is used as an index into the list the adapter currently shows, so after filterData
     * has narrowed it, the position still points to the item on screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if (type == 1) {
            // Types without search always show their full list, so the position indexes it
            // directly.
            intent.putExtra(CHOOSE_ITEM, travelForms.get(position));
        } else if (type == 2) {
            intent.putExtra(CHOOSE_ITEM, costCenter.get(position));
        } else if (type == 3) {
            // Before any search projsShown is null and the adapter still shows projs, so this
            // falls back to that list.
            intent.putExtra(CHOOSE_ITEM, (projsShown != null ? projsShown : projs).get(position));
        } else if (type == 4) {
            intent.putExtra(CHOOSE_ITEM, groups.get(position));
        } else if (type == 5) {
            intent.putExtra(CHOOSE_ITEM, (typesShown != null ? typesShown : typeEntities).get(position));
        } else if (type == 6) {
            intent.putExtra(CHOOSE_ITEM, advanceFormsEntities.get(position));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Acts only for types 3 and 5; any other type leaves the list unchanged. Matching uses
     * String.contains, so it is case-sensitive.
     */
    public void filterData(String s) {
        if (type == 3) {
            List<ProjsEntity> cItemList = new ArrayList<>();
            if (StringUtil.isBlank(s)) {
                // A blank query shows the full list itself, not a copy, and brings back the
                // no-choice row that stays hidden during a search.
                cItemList = projs;
                pAdapter.setData(cItemList);
                chooseNull.setVisibility(View.VISIBLE);
            } else {
                for (ProjsEntity item : projs) {
                    // A project matches on its name or, failing that, on a non-blank number; for
                    // example the query "A1" keeps a project named "Plan A1" and one numbered
                    // "XA12", each added once.
                    if (item.getProjName().contains(s)) {
                        cItemList.add(item);
                    } else {
                        if (!StringUtil.isBlank(item.getNo()) && item.getNo().contains(s)) {
                            cItemList.add(item);
                        }
                    }
                }
                // While a query is active the no-choice row stays hidden.
                chooseNull.setVisibility(View.GONE);
                pAdapter.setData(cItemList);
            }
            // Remembered so onItemClick resolves positions against the list now on screen.
            projsShown = cItemList;
        } else if (type == 5) {
            List<TravelTypeEntity> cItemList = new ArrayList<>();
            if (StringUtil.isBlank(s)) {
                cItemList = typeEntities;
                ttAdapter.setData(cItemList);
            } else {
                for (TravelTypeEntity item : typeEntities) {
                    // Travel types match on the type text only, and this branch never changes the
                    // no-choice row's visibility.
                    if (item.getTravelType().contains(s)) {
                        cItemList.add(item);
                    }
                }
                ttAdapter.setData(cItemList);
            }
            typesShown = cItemList;
        }
    }
}
