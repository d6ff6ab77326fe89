/*
 * Shows and saves two expense-type display settings: which of three display modes is used and
 * whether expense descriptions are shown. initData fetches the stored values with
 * NetAPI.getCostStyle and checks the matching radio buttons. The confirm text in the title bar
 * reads the checked buttons back into groupId and descId and sends them with NetAPI.saveCostType.
 * The radio fields are bound in initView, so both callbacks depend on initView having run first.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostTypeSettingEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

public class CostTypeSettingActivity extends BaseActivity {
	/**
	 * The display-mode buttons in group; small, all and list stand for mode values 1, 2 and 3 both
	 * when loading and when saving.
	 */
	private RadioButton small, all, list;
	private RadioGroup group,desc;
	private RadioButton yes,no;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override protected String getTag() {
		return getLocalClassName();
	}
	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.settings));
		TextView sure = new TextView(this);
		sure.setTextColor(getResources().getColor(R.color.menu_text_blue));
		sure.setText(getString(R.string.sure));
		titleBar.setRigthView(sure);
		titleBar.setRigthViewClickListner(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 保存费用设置
				if (group.getCheckedRadioButtonId() == small.getId()) {
					groupId = 1;
				} else if (group.getCheckedRadioButtonId() == all.getId()) {
					groupId = 2;
				} else if (group.getCheckedRadioButtonId() == list.getId()) {
					groupId = 3;
				}
				if (desc.getCheckedRadioButtonId() == yes.getId()) {
					descId = 1;
				} else if (desc.getCheckedRadioButtonId() == no.getId()) {
					descId = 0;
				}
				// groupId and descId are activity fields, not locals, so if a group has no checked
				// button the value from an earlier tap, or 0 at first, is what gets sent.
				NetAPI.saveCostType(groupId, descId, new OkHttpHelper.DefaultCallBack() {

					@Override
					public void onSuccess(String response) {
						// The screen closes only after a successful save; on failure it stays open
						// with the choices still selected.
						TostUtil.show(getString(R.string.save_success));
						finish();
					}

					@Override
					public void complite() {

					}

					@Override
					public void start() {

					}

					@Override
					public void onErro(String msg, Exception e) {

					}
				}, TAG);
			}
		});
	}
    CostTypeSettingEntity costTypeSettingEntity;

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_my_costtypesettings);
		small = (RadioButton) findViewById(R.id.rb_small);
		all = (RadioButton) findViewById(R.id.rb_all);
		list = (RadioButton) findViewById(R.id.rb_list);
		group = (RadioGroup) findViewById(R.id.group_rb);

		yes = (RadioButton) findViewById(R.id.rb_yes);
		no = (RadioButton) findViewById(R.id.rb_no);
		desc = (RadioGroup) findViewById(R.id.group_desc);
	}

	@Override
	public void initData() {
		NetAPI.getCostStyle(new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
				// start shows the progress indicator and complite hides it, bracketing the
				// request.
				showProgress();
			}

			@Override
			public void onSuccess(String response) {
	        	// Maps the server values onto the buttons. For example, ExpTypDisplayMode 2 checks
	        	// all, and any value outside 1 to 3 falls back to small. IsShowExpenseDesc 1
	        	// checks yes, and 0 or any other value checks no.
	        	costTypeSettingEntity = new Gson().fromJson(response, CostTypeSettingEntity.class);
				if (costTypeSettingEntity != null){
					if (costTypeSettingEntity.getExpTypDisplayMode() == 1) {
						small.setChecked(true);
						all.setChecked(false);
						list.setChecked(false);
					} else if (costTypeSettingEntity.getExpTypDisplayMode() == 2) {
						all.setChecked(true);
						small.setChecked(false);
						list.setChecked(false);
					} else if (costTypeSettingEntity.getExpTypDisplayMode() == 3) {
						all.setChecked(false);
						small.setChecked(false);
						list.setChecked(true);
					}else{
						small.setChecked(true);
						all.setChecked(false);
						list.setChecked(false);
					}
					if (costTypeSettingEntity.getIsShowExpenseDesc() == 1){
						yes.setChecked(true);
						no.setChecked(false);
					}else if (costTypeSettingEntity.getIsShowExpenseDesc() == 0){
						yes.setChecked(false);
						no.setChecked(true);
					}else{
						yes.setChecked(false);
						no.setChecked(true);
					}
				}
			}

			@Override
			public void complite() {
				dissmisProgress();
			}

			@Override
			public void onErro(String msg, Exception e) {

			}
		},TAG);
	}

    /**
     * Codes chosen in the confirm handler: groupId is 1 to 3 for the display mode, and descId is 1
     * or 0 for showing descriptions.
     */
    int groupId;
    int descId;

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {
	}
}
