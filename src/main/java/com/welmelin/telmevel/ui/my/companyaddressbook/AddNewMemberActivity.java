/*
 * Lets a user either add a new member under a known department (TYPE 1, the default) or edit an
 * existing user (TYPE 2), with the mode chosen by intent extras. Most fields are filled by
 * launching chooser screens with startActivityForResult; onActivityResult writes each returned id
 * into addPersonEntity or groupmbrs and the label into the matching view. In edit mode the first
 * onResume fetches the user, Gson parses it into entity, and dealData spreads it across the form.
 * Commit (add) or save (edit) runs isNull, then getPersonInfo turns the views and both entities
 * into JSON, where the string "-1" means stop, and NetAPI sends it. Password reset and disabling a
 * user also go through NetAPI, keyed by userId.
 */
package com.welmelin.telmevel.ui.my.companyaddressbook;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.AddPersonEntity;
import com.welmelin.telmevel.entity.AreaOfficeEntity;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.DepartmentGroupmbrs;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.PhoneBookInfoEntity;
import com.welmelin.telmevel.entity.UserGroupsEntity;
import com.welmelin.telmevel.entity.UserReservedEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.AreaOfficeChooseActivity;
import com.welmelin.telmevel.ui.Commom.BusDeptChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.UserHelper;
import com.welmelin.telmevel.widget.AddDeptJobDetailsView;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.DeptAndJobView;
import com.welmelin.telmevel.widget.LoanDialog;
import com.welmelin.telmevel.widget.ResevedMainView;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 ：添加人 修改人信息
 */

public class AddNewMemberActivity extends BaseActivity {
    private TitleEditText name; //姓名
    private TitleEditText phone; //手机号
    /**
     * Used in edit mode instead of phone: its text is the number formatted by StringUtil.phoneStr,
     * while reserve1 keeps the raw mobile that getPersonInfo submits.
     */
    private TitleTextView ttv_phone; //手机号
    private TitleEditText email; //电子邮箱
    private TitleEditText hrid; //人资
    private TitleTextView gender; //性别
    private TitleTextView costcenter; //成本中心
    private TitleTextView level; //级别
    private TitleTextView position; //职位
    private TitleTextView department; //部门
    private TitleTextView office; //所属分支机构
    private AddDeptJobDetailsView detailsView; //兼职
    private SwitchCompat mSwitchCompat; //隐藏通讯录开关（1是隐藏，0是不隐藏）
    private ResevedMainView resevedMainView; //预留字段自定义
    private ResevedMainView resevedMainViewExt; //预留扩展字段自定义
    private TextView hint; //提示
    private Button commit; //提交
    private LinearLayout bottom; //底部按钮
    private Button reset; //重置密码
    private Button disable; //停用
    private Button save; //修改 保存
    TitleTextView tvYwdept; //业务部门
    TitleTextView tvFirstjob; //第一岗位
    TitleTextView ttvArea; //地区
    TitleTextView tvOffice; //办事处
    TitleTextView tvLanguage; //语言
    TitleTextView ttvLineLeader; //直线主管
    TitleTextView ttvApproval1; //一级审批人
    TitleTextView ttvApproval2; //二级审批人
    TitleTextView ttvApproval3; //三级审批人
    TitleTextView ttvApproval4; //四级审批人
    TitleTextView ttvApproval5; //五级审批人
    TitleEditText etUserAccount; //用户账号
    TitleEditText tetExtUserId; //外部用户ID
    TitleEditText etFirstName; //名字
    TitleEditText etLastName; //姓氏
    TitleEditText tetSubAccount; //子账号名称
    /**
     * The user record from the server in edit mode; null until getUserForChange succeeds, and
     * disablePeople returns without a request while it is null.
     */
    private PhoneBookInfoEntity entity;
    /**
     * Collects the ids picked so far (cost center, level, branch, area, location, business
     * department, language, gender) plus the form text, and is serialized whole by getPersonInfo.
     */
    private AddPersonEntity addPersonEntity;
    /**
     * The primary department and job; getPersonInfo always puts it first in the group list it
     * sends, ahead of the part-time rows.
     */
    private DepartmentGroupmbrs groupmbrs;//功能岗位实体
    private String userId;
    /**
     * The job view of the part-time row that launched request 6, kept so onActivityResult can
     * write the result back into that row.
     */
    private TitleTextView job;
    /**
     * The department view of the part-time row that launched request 5, kept for the same reason
     * as job.
     */
    private TitleTextView dept;
    private TextView loginpwd;
    private Button cancle;
    private Button ok;
    /**
     * In add mode this becomes the new member's department id in groupmbrs, and groupName is shown
     * as fixed text.
     */
    private String groupId;
    private String groupName;
    //自定义字段
    private List<UserReservedEntity> customs;
    /**
     * Both reserved-field lists come from the fetched entity and are pushed into the two
     * ResevedMainView instances by dealreservedData.
     */
    private List<UserReservedEntity> customExts;
    /**
     * Held in a field so the radio button listeners created in showDialogToDo can dismiss the
     * gender dialog.
     */
    private CommonDialog dialog;
    /**
     * The reset dialog built by showDialog; its cancel and ok listeners dismiss it through this
     * field.
     */
    private Dialog dialogs;
    /**
     * String form of the logged-in user's id, compared with userId to block reset and disable on
     * one's own record.
     */
    private String loginUserId;
    /**
     * Cleared after the first fetch; returning from any chooser calls onResume again, and without
     * this the server data would overwrite the user's new selections.
     */
    private boolean isLoad = true;//是否需要刷新数据
    public static final String TYPE = "TYPE"; //类型1（添加下属），2（修改信息）
    public static final String USERID = "USERID"; //用户ID
    public static final String GROUPID = "GROUPID"; //部门ID
    public static final String GROUPNAME = "GROUPNAME"; //部门名称
    //类型1（添加，默认），2（修改信息）
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so type, userId and the group fields are already
        // set before that call runs; initTitle and initData both branch on type.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no TYPE extra the screen opens in add mode; with no bundle at all, userId and
            // groupId stay null.
            type = bundle.getInt(TYPE, 1);
            userId = bundle.getString(USERID);
            groupId = bundle.getString(GROUPID);
            groupName = bundle.getString(GROUPNAME);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        // Tag built from the activity's class name relative to its package.
        return this.getLocalClassName();
    }

    //标题
    @Override
    protected void initTitle() {
        // Only edit mode gets a right-hand text item on the title bar offering password reset.
        if (type == 1) {//新增下属
            titleBar.setTitle(getString(R.string.add_newmember));
        } else if (type == 2) {//更改用户信息
            // Tapping the title bar asks for confirmation in a CommonDialog; confirming calls
            // showDialog, the same path as the bottom reset button.
            titleBar.setTitle(getString(R.string.update_member));
            TextView right = new TextView(this); //右侧文字菜单
            right.setTextColor(getResources().getColor(R.color.menu_text_blue));
            right.setText(getString(R.string.reset)); //重置密码
            titleBar.setRigthView(right);
            titleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialog dialog = new CommonDialog(AddNewMemberActivity.this,
                            getString(R.string.sure_reset), null,
                            getString(R.string.cancel),
                            getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {
                            showDialog();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the user only in edit mode and only once per activity instance, because isLoad is
        // cleared right after the request is sent.
        if (type == 2 && isLoad) {
            getUserForChange();
            isLoad = false;
        }
    }

    @Override
    public void initView() {
        // The layout must be set before the findViewById lookups below, or they would return null.
        setContentViewMy(R.layout.activity_my_addnewmember);
        name = (TitleEditText) findViewById(R.id.et_name);
        phone = (TitleEditText) findViewById(R.id.et_phone);
        ttv_phone = (TitleTextView) findViewById(R.id.ttv_phone);
        email = (TitleEditText) findViewById(R.id.et_email);
        hrid = (TitleEditText) findViewById(R.id.et_hrid);
        gender = (TitleTextView) findViewById(R.id.tv_gender);
        costcenter = (TitleTextView) findViewById(R.id.tv_costcenter);
        level = (TitleTextView) findViewById(R.id.tv_level);
        position = (TitleTextView) findViewById(R.id.tv_position);
        department = (TitleTextView) findViewById(R.id.tv_department);
        office = (TitleTextView) findViewById(R.id.tv_branchoffice);
        detailsView = (AddDeptJobDetailsView) findViewById(R.id.adjdv_add);
        mSwitchCompat = (SwitchCompat) findViewById(R.id.sc_hide);
        resevedMainView = (ResevedMainView) findViewById(R.id.reserved);
        resevedMainViewExt = (ResevedMainView) findViewById(R.id.reserved_ext);
        hint = (TextView) findViewById(R.id.tv_hint);
        commit = (Button) findViewById(R.id.btn_commit);
        bottom = (LinearLayout) findViewById(R.id.ll_button);
        reset = (Button) findViewById(R.id.btn_reset);
        disable = (Button) findViewById(R.id.btn_nouse);
        save = (Button) findViewById(R.id.btn_save);
    }

    @Override
    public void initData() {
        // Fresh entities are created on every initData; both must exist before any chooser result
        // arrives or getPersonInfo runs.
        addPersonEntity = new AddPersonEntity();
        groupmbrs = new DepartmentGroupmbrs();
        if (type == 1) {//新增下属
            groupmbrs.setGroupid("" + groupId);
            department.setText(groupName);
            // Add mode shows the commit button and the editable phone field; the department keeps
            // no arrow drawable, and onClick ignores taps on it.
            commit.setVisibility(View.VISIBLE); //提交按钮默认隐藏，新增下属显示
            department.setNodrawRight();
            phone.setVisibility(View.VISIBLE);
        } else if (type == 2) {//更改信息
            // Edit mode hides the hint, shows the bottom bar with reset, disable and save, and
            // shows the read-only phone view.
            hint.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
            ttv_phone.setVisibility(View.VISIBLE);
        }
        // Appending "" turns the id into a String so it can be compared with the userId extra
        // using equals.
        loginUserId = UserHelper.getInstance().getUserInfoEntity().getUserId() + ""; //登陆人ID
        if (type == 2) {//如果修改的是登陆人的信息，重置，禁用禁止点击按钮
            // When the edited user is the logged-in user, reset and disable are greyed out and
            // marked not clickable.
            if (loginUserId.equals(userId)) {
                reset.setClickable(false); //禁用按钮
                disable.setClickable(false); //禁用按钮
                reset.setBackgroundColor(getResources().getColor(R.color.common_gray));
                disable.setBackgroundColor(getResources().getColor(R.color.common_gray));
            }

        }
    }

    @Override
    public void initListener() {
        // These views send their clicks to onClick(View) below, which dispatches on the view id.
        gender.setOnClickListener(this);
        costcenter.setOnClickListener(this);
        level.setOnClickListener(this);
        position.setOnClickListener(this);
        department.setOnClickListener(this);
        commit.setOnClickListener(this);
        reset.setOnClickListener(this);
        disable.setOnClickListener(this);
        save.setOnClickListener(this);
        office.setOnClickListener(this);
        tvYwdept.setOnClickListener(this);
        tvFirstjob.setOnClickListener(this);
        ttvArea.setOnClickListener(this);
        tvOffice.setOnClickListener(this);
        tvLanguage.setOnClickListener(this);
        // Tapping a part-time row's department remembers that row's view and opens
        // ManagementMemberActivity with TYPE 1 under request code 5.
        detailsView.setDeptOnClickListener(new AddDeptJobDetailsView.DeptOnClickListener() {
            @Override
            public void setDeptOnCLickListener(TitleTextView textView) {
                dept = textView;
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 1);
                startActivityForResult(ManagementMemberActivity.class, bundle, 5);
            }
        });
        detailsView.setJobOnClickListener(new AddDeptJobDetailsView.JobOnClickListener() {
            @Override
            public void setJobOnCLickListener(TitleTextView textView) {
                // The row's current job code, kept in the view's tag, is passed as ID; the result
                // comes back under request code 6.
                job = textView;
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 3);
                bundle.putString("ID", (String) textView.getTag());
                startActivityForResult(ChooseCommActivity.class, bundle, 6);
            }
        });
        detailsView.setLeaderOnClickListener(new AddDeptJobDetailsView.LeaderOnClickListener() {
            @Override
            public void setleaderOnCLickListener(final TitleTextView textView) {
                // A yes or no picker for the row's line-manager flag; the chosen label is written
                // straight into the row's text view.
                final List<String> options1Items = new ArrayList<>(); //是否直线主管
                //是否是直线主管选择
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddNewMemberActivity.this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                String str = options1Items.get(options1);
                                textView.setText(str);

                            }
                        }).setTitleText(textView.getTitle()).build();
                // The options are added after the builder is built but before setPicker; the
                // select listener reads the list only when an option is picked.
                options1Items.add(getString(R.string.yes));
                options1Items.add(getString(R.string.no));
                pvOptions.setPicker(options1Items, null, null);
                pvOptions.show();
            }
        });
        // When the deleted row held the current first job, the first job moves to the first entry
        // of getjobs, or to empty text if no jobs remain.
        detailsView.setDeleteViewListener(new AddDeptJobDetailsView.DeleteViewListener() {
            @Override
            public void setDeleteViewListener(DeptAndJobView deptAndJobView) {
                if (deptAndJobView.getJobName().equals(tvFirstjob.getText())) {
                    if (getjobs() != null && getjobs().size() > 0) {
                        tvFirstjob.setText(getjobs().get(0));
                    } else {
                        tvFirstjob.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Request codes used here: 1 cost center, 2 level, 3 primary job, 4 department, 7 branch,
        // 8 business department. ChooseCommActivity gets TYPE 1, 2, 3 or 5 for the list kind, and
        // ID carries the current selection.
        switch (v.getId()) {
            case R.id.tv_gender://选择性别
                showDialogToDo();
                break;
            case R.id.tv_costcenter://成本中心
                Bundle bundle1 = new Bundle();
                bundle1.putInt("TYPE", 1);
                bundle1.putString("ID", addPersonEntity.getCostcenter());
                startActivityForResult(ChooseCommActivity.class, bundle1, 1);
                break;
            case R.id.tv_level://级别
                Bundle bundle2 = new Bundle();
                bundle2.putInt("TYPE", 2);
                bundle2.putString("ID", addPersonEntity.getUserlevel());
                startActivityForResult(ChooseCommActivity.class, bundle2, 2);
                break;
            case R.id.tv_position://职位
                Bundle bundle3 = new Bundle();
                bundle3.putInt("TYPE", 3);
                bundle3.putString("ID", groupmbrs.getJobtitlecode());
                startActivityForResult(ChooseCommActivity.class, bundle3, 3);
                break;
            case R.id.tv_department: //部门
                // In add mode the department is fixed to the one passed in, so the tap is ignored.
                if (type == 1) { //新增下属，不可点击
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putInt("TYPE", 1);
                startActivityForResult(ManagementMemberActivity.class, bundle4, 4);
                break;
            case R.id.tv_branchoffice: //分支机构
                Bundle bundle5 = new Bundle();
                bundle5.putInt("TYPE", 5);
                bundle5.putString("ID", addPersonEntity.getBranch());
                startActivityForResult(ChooseCommActivity.class, bundle5, 7);
                break;
            case R.id.btn_save:// 保存修改
                // Save runs only in edit mode, where the save button is visible: it validates,
                // builds the JSON, stops on "-1", and finishes the activity after a successful
                // update.
                if (isNull()) {
                    String getInfo = getPersonInfo();
                    if (getInfo.equals("-1")) {
                        return;
                    }
                    NetAPI.changePersonMessage(getInfo, new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void onSuccess(String call) {
                            TostUtil.show(getString(R.string.update_success));
                            finish();
                        }

                        @Override
                        public void complite() {

                        }

                        @Override
                        public void onErro(String data, Exception exception) {
                            TostUtil.show(data);
                        }

                        @Override
                        public void start() {

                        }
                    }, TAG);
                }
                break;
            // Commit sends the same JSON to addNewPerson; on success it shows a toast and
            // finishes.
            case R.id.btn_commit: //完成
                //判断非空
                if (isNull()) {
                    final String getInfo = getPersonInfo(); //转json
                    if (getInfo.equals("-1")) {
                        return;
                    }
                    NetAPI.addNewPerson(getInfo, new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void onSuccess(String call) {
                            TostUtil.show(getString(R.string.save_success));
                            finish();
                        }

                        @Override
                        public void complite() {

                        }

                        // When the exception message is "1000" and the data string is "-1", a
                        // LoanDialog built with 4 is shown and the method returns; every other
                        // path ends by toasting the data string.
                        @Override
                        public void onErro(String url, Exception exception) {
                            if (exception != null) {
                                String s = exception.getMessage();
                                if (s.equals("1000")) {
                                    if (url.equals("-1")) {
                                        LoanDialog loanDialog = new LoanDialog.Builder(AddNewMemberActivity.this,
                                                4).create();
                                        loanDialog.show();
                                        return;
                                    } else {
                                        TostUtil.show(url);
                                    }
                                }
                            }
                            TostUtil.show(url);
                        }

                        @Override
                        public void start() {

                        }
                    }, TAG);
                }

                break;
            case R.id.btn_nouse: //停用
                // Repeats the own-record check from initData; View.setOnClickListener marks a view
                // clickable again, so if listeners are attached after initData, this check is what
                // stops the request.
                if (type == 2) { //更改信息（是登陆人，不可点击）
                    if (loginUserId.equals(userId)) {
                        return;
                    }
                }
                disablePeople();
                break;
            case R.id.btn_reset: //重置密码
                CommonDialog dialog = new CommonDialog(this,
                        getString(R.string.sure_reset), null,
                        getString(R.string.cancel),
                        getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        showDialog();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_firstjob: //第一岗位
                // The picker opens only when there is more than one job; with one job or none the
                // tap does nothing.
                final List<String> strings = getjobs();
                if (strings != null && strings.size() > 1) { //岗位多于一个需要选择第一岗位
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddNewMemberActivity.this,
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    tvFirstjob.setText(strings.get(options1));
                                }
                            }).setTitleText(tvFirstjob.getTitle()).build();
                    pvOptions.setPicker(strings, null, null);
                    pvOptions.show();
                }
                break;
            case R.id.tv_language: //语言
                // Any label other than the Chinese one is stored as "en"; the Chinese label is
                // stored as "ch".
                final List<String> languages = new ArrayList<>(); //语言选项
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddNewMemberActivity.this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                String str = languages.get(options1);
                                tvLanguage.setText(str);
                                if (languages.get(options1).equals(getString(R.string.chinese))) {
                                    addPersonEntity.setLanguage("ch");
                                } else {
                                    addPersonEntity.setLanguage("en");
                                }
                            }
                        }).setTitleText(getString(R.string.yuyan)).build();
                languages.add(getString(R.string.chinese));
                languages.add(getString(R.string.english));
                pvOptions.setPicker(languages, null, null);
                pvOptions.show();
                break;
            case R.id.tv_office: //办事处
                // The current location id is passed, or 0 when it is blank; the chooser's result
                // is read in onActivityResult.
                AreaOfficeChooseActivity.launchForResult(this, 2, StringUtil.isBlank(addPersonEntity.getLocation()) ? 0 : Integer.parseInt(addPersonEntity.getLocation()));
                break;
            case R.id.ttv_area: //地区
                AreaOfficeChooseActivity.launchForResult(this, 1, StringUtil.isBlank(addPersonEntity.getArea()) ? 0 : Integer.parseInt(addPersonEntity.getArea()));
                break;
            case R.id.tv_ywdept: //业务部门
                // Opens the business department chooser with the current id, or 0 when blank,
                // under request code 8.
                BusDeptChooseActivity.launchForResult(this,
                        StringUtil.isBlank(addPersonEntity.getBusDepartment()) ? 0 : Integer.parseInt(addPersonEntity.getBusDepartment()), 8);
                break;
        }
    }

    //直线主管、一级审批人、二级审批人、三级审批人、四级审批人、五级审批人的点击事件
    public void onViewClicked(View view) {
        // Each approver field opens OfficerChooseActivity with its current name and id as
        // preselection. Request codes are 12 for the line manager, 13 to 15 for approvers 1 to 3,
        // and 18 and 19 for approvers 4 and 5, because 16 and 17 are already used by area and
        // office.
        Bundle bundle = new Bundle();
        OperatorUserEntity entity = new OperatorUserEntity();
        switch (view.getId()) {
            case R.id.ttv_line_leader: //直线主管
                entity.setRequestor(ttvLineLeader.getText());
                // reserve1 holds the chosen user's id as a string and is parsed only when it is
                // not empty.
                if (!StringUtil.getInstance().isNullStr(ttvLineLeader.getReserve1())) {
                    entity.setRequestorUserId(Integer.parseInt(ttvLineLeader.getReserve1()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 0);
                bundle.putInt("KEY_TITLE", 4);
                startActivityForResult(OfficerChooseActivity.class, bundle, 12);
                break;
            case R.id.ttv_approval1: //一级审批人
                entity.setRequestor(ttvApproval1.getText());
                if (!StringUtil.getInstance().isNullStr(ttvApproval1.getReserve1())) {
                    entity.setRequestorUserId(Integer.parseInt(ttvApproval1.getReserve1()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 0);
                bundle.putInt("KEY_TITLE", 4);
                startActivityForResult(OfficerChooseActivity.class, bundle, 13);
                break;
            case R.id.ttv_approval2: //二级审批人
                entity.setRequestor(ttvApproval2.getText());
                if (!StringUtil.getInstance().isNullStr(ttvApproval2.getReserve1())) {
                    entity.setRequestorUserId(Integer.parseInt(ttvApproval2.getReserve1()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 0);
                bundle.putInt("KEY_TITLE", 4);
                startActivityForResult(OfficerChooseActivity.class, bundle, 14);
                break;
            case R.id.ttv_approval3: //三级审批人
                entity.setRequestor(ttvApproval3.getText());
                if (!StringUtil.getInstance().isNullStr(ttvApproval3.getReserve1())) {
                    entity.setRequestorUserId(Integer.parseInt(ttvApproval3.getReserve1()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 0);
                bundle.putInt("KEY_TITLE", 4);
                startActivityForResult(OfficerChooseActivity.class, bundle, 15);
                break;
            case R.id.ttv_approval4: //四级审批人
                entity.setRequestor(ttvApproval4.getText());
                if (!StringUtil.getInstance().isNullStr(ttvApproval4.getReserve1())) {
                    entity.setRequestorUserId(Integer.parseInt(ttvApproval4.getReserve1()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 0);
                bundle.putInt("KEY_TITLE", 4);
                startActivityForResult(OfficerChooseActivity.class, bundle, 18);
                break;
            case R.id.ttv_approval5: //五级审批人
                entity.setRequestor(ttvApproval5.getText());
                if (!StringUtil.getInstance().isNullStr(ttvApproval5.getReserve1())) {
                    entity.setRequestorUserId(Integer.parseInt(ttvApproval5.getReserve1()));
                }
                bundle.putParcelable("CHOOSE_OFFICER", entity);
                bundle.putInt("TYPE", 3);
                bundle.putInt("OFTENUSER_TYPE", 0);
                bundle.putInt("KEY_TITLE", 4);
                startActivityForResult(OfficerChooseActivity.class, bundle, 19);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are handled, so a cancelled chooser leaves the
        // form unchanged. Codes 1 to 7 read the "data" bundle; codes 8, 12 to 19, 187 and 188 read
        // extras directly.
        if (resultCode == RESULT_OK && data != null) {
            Bundle b = data.getBundleExtra("data");
            switch (requestCode) {
                case 1: //成本中心
                    String id = b.getString("id");
                    String string = b.getString("string");
                    addPersonEntity.setCostcenter(id);
                    costcenter.setText(string);
                    break;
                case 2: //级别
                    String id1 = b.getString("id");
                    String string1 = b.getString("string");
                    addPersonEntity.setUserlevel(id1);
                    level.setText(string1);
                    break;
                case 3: //职位
                    String id3 = b.getString("id");
                    String string3 = b.getString("string");
                    // Changing the primary job calls setFirstJob afterwards, so the first job
                    // always names one of the current jobs.
                    groupmbrs.setJobtitle(string3);
                    groupmbrs.setJobtitlecode(id3);
                    position.setText(string3);
                    setFirstJob();
                    break;
                case 4://部门
                    String id4 = b.getString("id");
                    String string4 = b.getString("string");
                    department.setText(string4);
                    groupmbrs.setGroupid(id4);
                    break;
                case 5://兼职 部门
                    String id5 = b.getString("id");
                    String string5 = b.getString("string");
                    // dept is the row view remembered when request 5 was launched; its tag holds
                    // the group id that getPersonInfo reads back.
                    dept.setText(string5);
                    dept.setTag(id5);
                    break;
                case 6: //兼职 岗位
                    String id6 = b.getString("id");
                    String string6 = b.getString("string");
                    // The tag keeps the job title code, which getPersonInfo sends as that row's
                    // jobtitlecode.
                    job.setText(string6);
                    job.setTag(id6);
                    setFirstJob();
                    break;
                case 7: //分支机构
                    String id7 = b.getString("id");
                    String string7 = b.getString("string");
                    office.setText(string7);
                    office.setTag(id7);
                    addPersonEntity.setBranch(id7);
                    break;
                // Codes 187 and 188 hand the VIEW and NAME extras to the basic and the extended
                // reserved-field views respectively.
                case 187://自定义
                    String view = data.getStringExtra("VIEW");
                    String keyName = data.getStringExtra("NAME");
                    resevedMainView.setChooseText(view, keyName);
                    break;
                case 188://自定义扩展
                    String views = data.getStringExtra("VIEW");
                    String keyNames = data.getStringExtra("NAME");
                    resevedMainViewExt.setChooseText(views, keyNames);
                    break;

                case 8: //业务部门
                    // The id is kept both in the view's tag and, as a string, in addPersonEntity,
                    // which is what gets submitted.
                    BusDeptEntity itemAction = data.getParcelableExtra("CHOOSEITEM");
                    tvYwdept.setText(itemAction.getName());
                    tvYwdept.setTag(itemAction.getId());
                    addPersonEntity.setBusDepartment(itemAction.getId() + "");
                    break;
                case 16: //地区
                    AreaOfficeEntity areaEntity16 = data.getParcelableExtra("CHOOSE_ITEM");
                    ttvArea.setText(areaEntity16.getName());
                    addPersonEntity.setArea(areaEntity16.getId() + "");
                    break;
                case 17: //办事处
                    AreaOfficeEntity areaEntity17 = data.getParcelableExtra("CHOOSE_ITEM");
                    tvOffice.setText(areaEntity17.getName());
                    addPersonEntity.setLocation(areaEntity17.getId() + "");
                    break;
                case 12: //直线主管
                    OperatorUserEntity userEntity12 = data.getParcelableExtra("CHOOSE_OFFICER");
                    // Choosing the logged-in user is rejected with a toast, and the field keeps
                    // its previous value; each approver case repeats this check.
                    if (Application.getApplication().getUserInfoEntity().getUserId() == userEntity12.getRequestorUserId()) {
                        TostUtil.show(getString(R.string.bunengxuanzeziji));

                        return;
                    }
                    ttvLineLeader.setText(userEntity12.getRequestor());
                    // Storing the id in reserve1 lets onViewClicked preselect it next time and
                    // lets getPersonInfo submit it.
                    ttvLineLeader.setReserve1(userEntity12.getRequestorUserId() + "");
                    break;
                case 13: //一级审批人
                    OperatorUserEntity userEntity13 = data.getParcelableExtra("CHOOSE_OFFICER");
                    if (Application.getApplication().getUserInfoEntity().getUserId() == userEntity13.getRequestorUserId()) {
                        TostUtil.show(getString(R.string.bunengxuanzeziji));
                        return;
                    }
                    ttvApproval1.setText(userEntity13.getRequestor());
                    ttvApproval1.setReserve1(userEntity13.getRequestorUserId() + "");
                    break;
                case 14: //二级审批人
                    OperatorUserEntity userEntity14 = data.getParcelableExtra("CHOOSE_OFFICER");
                    if (Application.getApplication().getUserInfoEntity().getUserId() == userEntity14.getRequestorUserId()) {
                        TostUtil.show(getString(R.string.bunengxuanzeziji));
                        return;
                    }
                    ttvApproval2.setText(userEntity14.getRequestor());
                    ttvApproval2.setReserve1(userEntity14.getRequestorUserId() + "");
                    break;
                case 15: //三级审批人
                    OperatorUserEntity userEntity15 = data.getParcelableExtra("CHOOSE_OFFICER");
                    if (Application.getApplication().getUserInfoEntity().getUserId() == userEntity15.getRequestorUserId()) {
                        TostUtil.show(getString(R.string.bunengxuanzeziji));

                        return;
                    }
                    ttvApproval3.setText(userEntity15.getRequestor());
                    ttvApproval3.setReserve1(userEntity15.getRequestorUserId() + "");
                    break;
                case 18: //四级审批人
                    OperatorUserEntity userEntity18 = data.getParcelableExtra("CHOOSE_OFFICER");
                    if (Application.getApplication().getUserInfoEntity().getUserId() == userEntity18.getRequestorUserId()) {
                        TostUtil.show(getString(R.string.bunengxuanzeziji));

                        return;
                    }
                    ttvApproval4.setText(userEntity18.getRequestor());
                    ttvApproval4.setReserve1(userEntity18.getRequestorUserId() + "");
                    break;

                case 19: //五级审批人
                    OperatorUserEntity userEntity19 = data.getParcelableExtra("CHOOSE_OFFICER");
                    if (Application.getApplication().getUserInfoEntity().getUserId() == userEntity19.getRequestorUserId()) {
                        TostUtil.show(getString(R.string.bunengxuanzeziji));
                        return;
                    }
                    ttvApproval5.setText(userEntity19.getRequestor());
                    ttvApproval5.setReserve1(userEntity19.getRequestorUserId() + "");
                    break;
            }

        }
    }

    //判空
    public boolean isNull() {
        // Returns true when the form passes, false after a toast naming the first missing or
        // invalid field, in this order: name, gender, mobile.
        String userName = name.getText().toString().trim();
        String sex = gender.getText().toString().trim();
        String mobile = null;
        // Add mode checks the typed phone; edit mode checks the formatted text of the read-only
        // phone view, which only has to be non-blank.
        if (type == 1) {
            mobile = phone.getText().toString().trim();
        } else {
            mobile = ttv_phone.getText().toString().trim();
        }
        position.getText().toString().trim();
        if (userName.equals("") || userName.equals(null)) {
            TostUtil.show(getString(R.string.name_nonull));
            return false;
        }
        if (StringUtil.isBlank(sex)) {
            TostUtil.show(getString(R.string.gender_nonull));
            return false;
        }
        if (StringUtil.isBlank(mobile)) {
            TostUtil.show(getString(R.string.phone_nonull));
            return false;
        }
        // In add mode the mobile must be 11 digits starting with 1: "13800000000" passes, the
        // 10-digit "1380000000" fails the length check, and "23800000000" fails the pattern.
        if (type == 1) {
            if (mobile.equals(null) || mobile.length() != 11) {
                TostUtil.show(getString(R.string.please_enter_the_true_phone));
                return false;
            }
            if (!mobile.matches("^1[0-9][0-9]{9}$")) {
                TostUtil.show(getString(R.string.please_enter_the_true_phone));
                return false;
            }
        }
        return true;
    }

    //获取公司员工详情
    public void getUserForChange() {
        // Parses the response into entity and fills the form through dealData; on error nothing is
        // shown and the form keeps its initial values.
        NetAPI.getUserForChange(userId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String call) {
                Gson gson = new Gson();
                entity = gson.fromJson(call, PhoneBookInfoEntity.class);
                dealData();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String data, Exception exception) {

            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    //更改信息处理数据
    public void dealData() {
        // Does nothing when the response parsed to null.
        if (entity != null) {
            name.setText(entity.getUserDspName());
            // Puts the cursor at the end of the loaded name.
            name.getContent().setSelection(name.getText().length());
            etUserAccount.setText(entity.getUserAccount()); //用户账号
            // Shows the formatted number but keeps the raw mobile in reserve1, which is what gets
            // submitted.
            ttv_phone.setText(StringUtil.phoneStr(entity.getMobile()));
            ttv_phone.setReserve1(entity.getMobile());
            email.setText(entity.getEmail());
            hrid.setText(entity.getHrid());
            // Gender 0 shows the boy label and any other value shows the girl label; the same
            // number is stored in addPersonEntity as a string.
            gender.setText(getString(entity.getGender() == 0 ? R.string.boy : R.string.girl));
            costcenter.setText(entity.getCostCenter());
            level.setText(entity.getUserLevel());
            // A view-report value of 1 turns the switch on; any other value turns it off.
            mSwitchCompat.setChecked(entity.getViewRptPer() == 1 ? true : false);
            // The ids go into addPersonEntity while the views show names, so fields the user
            // leaves unchanged are resubmitted with their original ids.
            addPersonEntity.setUserlevel(entity.getUserLevelId());
            addPersonEntity.setCostcenter(entity.getCostCenterId());
            addPersonEntity.setGender(entity.getGender() + "");
            // The first user group is treated as the primary department and job and copied into
            // groupmbrs.
            if (entity.getUserGroup() != null && entity.getUserGroup().size() > 0) {
                position.setText(entity.getUserGroup().get(0).getJobTitle());
                department.setText(entity.getUserGroup().get(0).getGroupName());
                groupmbrs.setGroupid(entity.getUserGroup().get(0).getGroupId() + "");
                groupmbrs.setJobtitlecode(entity.getUserGroup().get(0).getJobTitleCode());
                groupmbrs.setJobtitle(entity.getUserGroup().get(0).getJobTitle());
                groupmbrs.setIsldSpv(entity.getUserGroup().get(0).getIsldSpv());
            }
            // The remaining groups become part-time rows; the list is copied before removing index
            // 0, so entity's own list is left intact.
            if (entity.getUserGroup() != null && entity.getUserGroup().size() > 1) {
                List<UserGroupsEntity> groups = new ArrayList<>(entity.getUserGroup()); //兼职
                groups.remove(0);
                detailsView.setViewList(groups);
            }
            if (entity.getUserGroup() != null && entity.getUserGroup().size() > 0) { //第一任职岗位
                // The first job comes from the group with isPrimTerm 1; if several match, the last
                // one wins, and if none match, the field is left as it is.
                for (UserGroupsEntity e : entity.getUserGroup()) {
                    if (e.getIsPrimTerm() == 1) {
                        tvFirstjob.setText(e.getJobTitle());
                    }
                }
            }
            //自定义字段
            customs = entity.getCustoms();
            customExts = entity.getCustomExts();
            dealreservedData();
            office.setText(entity.getBranchName());
            addPersonEntity.setBranch(entity.getBranch());
            //设置业务部门
            tvYwdept.setText(entity.getBusDepartmentName());
            addPersonEntity.setBusDepartment(entity.getBusDepartment());
            tvOffice.setText(entity.getLocationName()); //办事处
            addPersonEntity.setLocation(entity.getLocation()); //办事处ID
            ttvArea.setText(entity.getAreaName()); //地区
            addPersonEntity.setArea(entity.getArea()); //地区ID
            addPersonEntity.setLanguage(entity.getLanguage()); //语言标识

            // Only "en" selects English; any other value, null included, shows Chinese and is
            // stored as "ch".
            if (entity.getLanguage() != null && entity.getLanguage().equals("en")) {
                tvLanguage.setText(getString(R.string.english));
            } else {
                tvLanguage.setText(getString(R.string.chinese));
                addPersonEntity.setLanguage("ch");
            }
            ttvLineLeader.setText(entity.getLineManager());
            // Each id is stored as text; onViewClicked and getPersonInfo parse it back into a
            // number.
            ttvLineLeader.setReserve1(entity.getLineManagerId() + "");
            ttvApproval1.setText(entity.getApprover1());
            ttvApproval1.setReserve1(entity.getApproverId1() + "");
            ttvApproval2.setText(entity.getApprover2());
            ttvApproval2.setReserve1(entity.getApproverId2() + "");
            ttvApproval3.setText(entity.getApprover3());
            ttvApproval3.setReserve1(entity.getApproverId3() + "");
            ttvApproval4.setText(entity.getApprover4());
            ttvApproval4.setReserve1(entity.getApproverId4() + "");
            ttvApproval5.setText(entity.getApprover5());
            ttvApproval5.setReserve1(entity.getApproverId5() + "");
            tetExtUserId.setText(entity.getExtUserId()); //外部用户ID
            etFirstName.setText(entity.getFirstName()); //名字
            etLastName.setText(entity.getLastName()); //姓氏
            tetSubAccount.setText(entity.getSubAccountName()); //子账号名称
        }
    }

    //获取员工信息转json
    public String getPersonInfo() {
        // Reads the current view values into addPersonEntity on top of the ids already set by the
        // choosers and by dealData.
        addPersonEntity.setUserdspname(name.getText());
        addPersonEntity.setUserAccount(etUserAccount.getText());
        // Add mode sends the typed number; edit mode sends the raw mobile kept in reserve1, not
        // the formatted display text.
        addPersonEntity.setMobile(type == 1 ? phone.getText() : ttv_phone.getReserve1());
        addPersonEntity.setEmail(email.getText());
        addPersonEntity.setHrid(hrid.getText());
        addPersonEntity.setUserId(userId);
        // The switch maps to 1 when checked and 0 when not.
        addPersonEntity.setViewRptPer(mSwitchCompat.isChecked() == true ? 1 : 0);
        // The primary groupmbrs always comes first, followed by one entry per part-time row in
        // display order.
        List<DepartmentGroupmbrs> list = new ArrayList<DepartmentGroupmbrs>();
        list.add(groupmbrs);
        List<DeptAndJobView> views = detailsView.getViews(); //兼职
        if (views != null && views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                DepartmentGroupmbrs mbrs = new DepartmentGroupmbrs();
                // Every part-time row needs a department. Rows are numbered from 2 because the
                // primary entry is 1, so a missing department in the second row (i = 1) reports
                // row 3. The "-1" return tells both callers not to send anything.
                if (StringUtil.isBlank((String) views.get(i).getDept().getTag())) {
                    TostUtil.show(getString(R.string.di) + (i + 2) + getString(R.string.department_nonull));
                    return "-1";
                }
                mbrs.setGroupid((String) views.get(i).getDept().getTag());
                mbrs.setJobtitle(views.get(i).getJobName());
                mbrs.setJobtitlecode((String) views.get(i).getJob().getTag());
                mbrs.setIsldSpv(views.get(i).getIntIsLeader());
                list.add(mbrs);
            }
        }
        // Marks only the first entry whose job title equals the first-job text; if two entries
        // share that title, the earlier one is marked, and if none match, no entry is marked.
        if (list.size() > 0) {
            for (DepartmentGroupmbrs d : list) {
                if (d.getJobtitle() != null && d.getJobtitle().equals(tvFirstjob.getText())) {
                    d.setIsPrimTerm(1);
                    break;
                }
            }
        }
        addPersonEntity.setGroupmbrs(list);//添加岗位
        // Reserved and extended values are looked up by key in their views and cast to String.
        addPersonEntity.setReserved1((String) resevedMainView.getValuesFromKey("reserved1"));
        addPersonEntity.setReserved2((String) resevedMainView.getValuesFromKey("reserved2"));
        addPersonEntity.setReserved3((String) resevedMainView.getValuesFromKey("reserved3"));
        addPersonEntity.setReserved4((String) resevedMainView.getValuesFromKey("reserved4"));
        addPersonEntity.setReserved5((String) resevedMainView.getValuesFromKey("reserved5"));
        addPersonEntity.setReserved6((String) resevedMainView.getValuesFromKey("reserved6"));
        addPersonEntity.setReserved7((String) resevedMainView.getValuesFromKey("reserved7"));
        addPersonEntity.setReserved8((String) resevedMainView.getValuesFromKey("reserved8"));
        addPersonEntity.setReserved9((String) resevedMainView.getValuesFromKey("reserved9"));
        addPersonEntity.setReserved10((String) resevedMainView.getValuesFromKey("reserved10"));
        addPersonEntity.setExtendFld1((String) resevedMainViewExt.getValuesFromKey("ExtendFld1"));
        addPersonEntity.setExtendFld2((String) resevedMainViewExt.getValuesFromKey("ExtendFld2"));
        addPersonEntity.setExtendFld3((String) resevedMainViewExt.getValuesFromKey("ExtendFld3"));
        addPersonEntity.setExtendFld4((String) resevedMainViewExt.getValuesFromKey("ExtendFld4"));
        addPersonEntity.setExtendFld5((String) resevedMainViewExt.getValuesFromKey("ExtendFld5"));
        addPersonEntity.setExtendFld6((String) resevedMainViewExt.getValuesFromKey("ExtendFld6"));
        addPersonEntity.setExtendFld7((String) resevedMainViewExt.getValuesFromKey("ExtendFld7"));
        addPersonEntity.setExtendFld8((String) resevedMainViewExt.getValuesFromKey("ExtendFld8"));
        addPersonEntity.setExtendFld9((String) resevedMainViewExt.getValuesFromKey("ExtendFld9"));
        addPersonEntity.setExtendFld10((String) resevedMainViewExt.getValuesFromKey("ExtendFld10"));
        addPersonEntity.setExtendFld11((String) resevedMainViewExt.getValuesFromKey("ExtendFld11"));
        addPersonEntity.setExtendFld12((String) resevedMainViewExt.getValuesFromKey("ExtendFld12"));
        addPersonEntity.setExtendFld13((String) resevedMainViewExt.getValuesFromKey("ExtendFld13"));
        addPersonEntity.setExtendFld14((String) resevedMainViewExt.getValuesFromKey("ExtendFld14"));
        addPersonEntity.setExtendFld15((String) resevedMainViewExt.getValuesFromKey("ExtendFld15"));

        addPersonEntity.setLineManager(ttvLineLeader.getText());
        // Each approver id is the reserve1 text passed through StringUtil.getIntString before
        // Integer.parseInt.
        addPersonEntity.setLineManagerId(Integer.parseInt(StringUtil.getIntString(ttvLineLeader.getReserve1())));
        addPersonEntity.setApprover1(ttvApproval1.getText());
        addPersonEntity.setApproverId1(Integer.parseInt(StringUtil.getIntString(ttvApproval1.getReserve1())));
        addPersonEntity.setApprover2(ttvApproval2.getText());
        addPersonEntity.setApproverId2(Integer.parseInt(StringUtil.getIntString(ttvApproval2.getReserve1())));
        addPersonEntity.setApprover3(ttvApproval3.getText());
        addPersonEntity.setApproverId3(Integer.parseInt(StringUtil.getIntString(ttvApproval3.getReserve1())));
        addPersonEntity.setApprover4(ttvApproval4.getText());
        addPersonEntity.setApproverId4(Integer.parseInt(StringUtil.getIntString(ttvApproval4.getReserve1())));
        addPersonEntity.setApprover5(ttvApproval5.getText());
        addPersonEntity.setApproverId5(Integer.parseInt(StringUtil.getIntString(ttvApproval5.getReserve1())));
        addPersonEntity.setFirstName(etFirstName.getText());
        addPersonEntity.setLastName(etLastName.getText());
        addPersonEntity.setSubAccountName(tetSubAccount.getText());
        // Gson serializes the whole entity, including chooser ids set earlier, into the request
        // body.
        Gson gson = new Gson();
        String json = gson.toJson(addPersonEntity);
        return json;
    }

    //选择性别
    public void showDialogToDo() {
        // The gender dialog is inflated fresh on every call and stored in the dialog field so the
        // listeners below can close it.
        View view = LayoutInflater.from(getApplication()).inflate(R.layout.activity_my_update_gender, null);
        RadioButton boy = (RadioButton) view.findViewById(R.id.rb_boy);
        RadioButton gril = (RadioButton) view.findViewById(R.id.rb_gril);
        dialog = new CommonDialog(this, view, getResources().getString(R.string.selec_gender));
        // The girl option is preselected only when the current label equals the girl text;
        // otherwise, even when empty, boy is preselected.
        if (gender.getText().toString().equals(getString(R.string.girl))) {
            boy.setChecked(false);
            gril.setChecked(true);
        } else {
            boy.setChecked(true);
            gril.setChecked(false);
        }
        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender.setText(getString(R.string.boy));
                addPersonEntity.setGender("0");
                dialog.dismiss();
            }
        });
        gril.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender.setText(getString(R.string.girl));
                addPersonEntity.setGender("1");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //重置
    public void showDialog() {
        // Builds the dialog and sends the request; the response fills the login password text view
        // when it arrives, which may be after the dialog is already showing.
        dialogs = new Dialog(this, R.style.CustomDialogTheme);
        View v = LayoutInflater.from(getApplication()).inflate(R.layout.dialog_my_reset, null);
        dialogs.setContentView(v);
        dialogs.setCanceledOnTouchOutside(true);
        loginpwd = (TextView) v.findViewById(R.id.tv_loginpwd);
        cancle = (Button) v.findViewById(R.id.btn_cancle);
        ok = (Button) v.findViewById(R.id.btn_ok);
        // An error leaves the password text view unchanged and shows no message.
        NetAPI.getPwd(userId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String call) {
                loginpwd.setText(call);
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String data, Exception exception) {

            }

            @Override
            public void start() {

            }
        }, TAG);
        // Cancel closes the dialog and also finishes the activity; ok only closes the dialog.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        dialogs.show();
    }

    //停用
    public void disablePeople() {
        // Needs the loaded entity because its mobile is sent with the request, so nothing happens
        // before getUserForChange has succeeded.
        if (entity == null) {
            return;
        }
        NetAPI.forbidUser(userId, entity.getMobile(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String call) {
                TostUtil.show(getString(R.string.disable_success));
                finish();
            }

            @Override
            public void complite() {

            }

            @Override
            public void onErro(String data, Exception exception) {
                TostUtil.show(data);
            }

            @Override
            public void start() {

            }
        }, TAG);
    }

    //设置自定义字段值
    public void dealreservedData() {
        // Each entry is handed to setReserved of its view, basic fields first and extended fields
        // second.
        if (customs != null && customs.size() > 0) {
            for (UserReservedEntity entity : customs) {
                resevedMainView.setReserved(entity);
            }
        }
        if (customExts != null && customExts.size() > 0) {
            for (UserReservedEntity entity : customExts) {
                resevedMainViewExt.setReserved(entity);
            }
        }
    }

    //获取所有岗位
    public List<String> getjobs() {
        // Collects the primary job, if its text is not blank, followed by the non-blank job names
        // of the part-time rows in order. Duplicates are kept, and the list returned is never
        // null.
        List<DeptAndJobView> views = detailsView.getViews();
        List<String> stringList = new ArrayList<>();
        if (!StringUtil.isBlank(position.getText())) {
            stringList.add(position.getText());
        }
        if (views != null && views.size() > 0) {
            for (DeptAndJobView d : views) {
                if (!StringUtil.isBlank(d.getJobName())) {
                    stringList.add(d.getJobName());
                }
            }
        }
        return stringList;
    }

    //设置第一岗位
    public void setFirstJob() {
        // Keeps the first job valid. With an empty first job, primary "A" and one row "B", it
        // becomes "A"; with first job "C" and jobs ["A", "B"], it is reset to "A"; with no jobs at
        // all, it is left unchanged.
        if (StringUtil.isBlank(tvFirstjob.getText())) { //第一岗位为空
            if (getjobs() != null && getjobs().size() > 0) {
                tvFirstjob.setText(getjobs().get(0));
            }
        } else { //第一岗位不为空
            if (getjobs() != null && getjobs().size() > 0) {
                if (!getjobs().contains(tvFirstjob.getText())) { //所有的岗位中不包含第一岗位
                    tvFirstjob.setText(getjobs().get(0));
                }
            }
        }

    }

}
