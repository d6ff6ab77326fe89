/*
 * Screen for adding or editing a cost center. launchForResult passes a mode and an entity,
 * onCreate reads them, initTitle picks the title and the save action by mode, and initData fills
 * the fields in edit mode. Tapping the manager or branch row opens a chooser for a result.
 * onActivityResult then writes the chosen name into the row's text and its id into reserve1 or
 * num. Saving checks the name, sends the form with NetAPI and finishes the screen on success.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BranchOfficeEntity;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.BranchChooseActivity;
import com.welmelin.telmevel.ui.Commom.OfficerChooseActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleTextView;

public class UpdateCostcenterActivity extends BaseActivity {
  /**
   * Casts context to Activity, so it must be called with an Activity; the mode is read back under
   * "TYPE" and the entity under "DATA".
   */
  public static void launchForResult(Context context, int type, TraCostCenterEntity entity, int requestCode) {
    Intent intent = new Intent(context, UpdateCostcenterActivity.class);
    intent.putExtra("TYPE", type);
    intent.putExtra("DATA", entity);
    ((Activity) context).startActivityForResult(intent, requestCode);
  }

  TitleEditText tetName;
  TitleEditText tetNameEn;
  TitleTextView ttvCostcenterMgr;
  TitleTextView ttvBranch;
  /**
   * 1: 添加 2: 修改
   */
  private int type;
  private TraCostCenterEntity costCenterEntity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // type and costCenterEntity are assigned before super.onCreate is entered; without extras,
    // type stays 0 and costCenterEntity stays null.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      type = bundle.getInt("TYPE");
      costCenterEntity = bundle.getParcelable("DATA");
    }
    super.onCreate(savedInstanceState);

  }

  @Override
  protected String getTag() {
    return getLocalClassName();
  }

  @Override
  protected void initTitle() {
    // Any type other than 1, including 0, gets the update title, and a save tap then runs
    // updatename.
    titleBar.setTitle(type == 1 ? R.string.addcostcenter : R.string.updatecostcenter);
    TextView tv = new TextView(this);
    tv.setTextColor(getResources().getColor(R.color.menu_text_blue));
    tv.setText(getString(R.string.save));
    titleBar.setRigthView(tv);
    titleBar.setRigthViewClickListner(new
     View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (type == 1) {
          addname();
        } else {
          updatename();
        }
      }
    }
    );
  }

  @Override
  public void initView() {
    setContentViewMy(R.layout.activity_update_costcenter);
  }

  @Override
  public void initData() {
    // Only mode 2 fills the fields; the manager's user id goes into reserve1 and the branch id
    // into num, which are the values the save calls send.
    if (type == 2) {
      tetName.setText(costCenterEntity.getCostCenter());
      tetNameEn.setText(costCenterEntity.getCostCenterEn());
      ttvCostcenterMgr.setText(costCenterEntity.getCostCenterMgr());
      ttvCostcenterMgr.setReserve1(costCenterEntity.getCostCenterMgrUserId());
      ttvBranch.setText(costCenterEntity.getBranch());
      ttvBranch.setNum(costCenterEntity.getBranchId());

    }
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onClick(View view) {
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Request code 1 here and 998 for the branch must match the cases in onActivityResult.
      case R.id.ttv_costcenter_mgr: {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        bundle.putInt("CHOOSE_TYPE", 0);
        bundle.putInt("OFTENUSER_TYPE", 0);
        bundle.putInt("KEY_TITLE", 6);

        startActivityForResult(OfficerChooseActivity.class, bundle, 1);
      }
      break;
      case R.id.ttv_branch: {
        // Passes the current branch id from num to the chooser.
        BranchChooseActivity.launchForResult(this, ttvBranch.getNum(), 998);
      }
      break;
    }
  }

  private void addname() {
    String name = tetName.getText();
    String nameen = tetNameEn.getText();
    // Only the name is required; the English name, manager and branch may be empty.
    if (StringUtil.getInstance().isNullStr(name)) {
      TostUtil.show(getString(R.string.name_nonull));
      return;

    } else {
      // reserve1 is turned into a String here, while updatename passes it as it is.
      NetAPI.addcostcenter(name, nameen, ttvCostcenterMgr.getText(), String.valueOf(ttvCostcenterMgr.getReserve1()), ttvBranch.getText(), ttvBranch.getNum(), new OkHttpHelper.DefaultCallBack() {
        @Override
        public void start() {

        }

        @Override
        public void onSuccess(String result) {
          // The screen finishes before the toast; on error, the error code is appended to the fail
          // message and the screen stays open.
          finish();
          TostUtil.show(getString(R.string.add_success));
        }

        @Override
        public void onErro(String errorCode, Exception failMsg) {
          TostUtil.show(getString(R.string.add_fail) + errorCode);

        }

        @Override
        public void complite() {

        }
      }, TAG);
    }
  }

  private void updatename() {
    String name = tetName.getText();
    String nameen = tetNameEn.getText();
    if (StringUtil.getInstance().isNullStr(name)) {
      TostUtil.show(getString(R.string.name_nonull));
      return;

    } else {
      // The entity's id selects the record, so this needs the costCenterEntity passed in the
      // launch extras.
      NetAPI.updatecostcenter(costCenterEntity.getId(), name, nameen, ttvCostcenterMgr.getText(), ttvCostcenterMgr.getReserve1(), ttvBranch.getText(), ttvBranch.getNum(), new OkHttpHelper.DefaultCallBack() {
        @Override
        public void start() {

        }

        @Override
        public void onSuccess(String result) {
          finish();
          TostUtil.show(getString(R.string.update_success));
        }

        @Override
        public void onErro(String errorCode, Exception failMsg) {
          TostUtil.show(getString(R.string.save_failed) + errorCode);

        }

        @Override
        public void complite() {

        }
      }, TAG);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled result, or one without data, changes nothing.
    if (resultCode == RESULT_OK && data != null) {
      switch (requestCode) {
        case 1: {
          // The officer chooser returns an OperatorUserEntity under "CHOOSE_OFFICER"; its user id
          // is stored as text in reserve1.
          OperatorUserEntity entity = data.getParcelableExtra("CHOOSE_OFFICER");
          ttvCostcenterMgr.setText(entity.getRequestor());
          ttvCostcenterMgr.setReserve1(String.valueOf(entity.getRequestorUserId()));
          break;
        }
        case 998:
          // The branch chooser returns a BranchOfficeEntity under "CHOOSEITEM"; its group name and
          // group id fill the branch row.
          BranchOfficeEntity entity = data.getParcelableExtra("CHOOSEITEM");
          ttvBranch.setText(entity.getGroupName());
          ttvBranch.setNum(entity.getGroupId());
          break;
      }
    }
  }
}
