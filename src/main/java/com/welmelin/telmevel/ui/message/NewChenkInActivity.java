/*
 * Lists users waiting for activation and lets the viewer approve, reject or delete them. getMesage
 * replaces the list with the server's list each time the screen resumes and after a successful
 * reject. Approving a user, or tapping a row whose user is already activated, opens the member
 * screen with TYPE 2 and that user's id as a string. Long-pressing a row whose user is not
 * activated asks for confirmation, then deletes the user and removes that row locally without
 * reloading. The company name from the launch extras is passed to the adapter.
 */
package com.welmelin.telmevel.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.UserInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.message.adapter.NewCheckInAdapter;
import com.welmelin.telmevel.ui.my.companyaddressbook.AddNewMemberActivity;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.LoanDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 新报到
 */
public class NewChenkInActivity extends BaseActivity {
	/**
	 * Shared by the adapter and every callback; positions from the agree, reject and long-press
	 * handlers index into it.
	 */
	private List<UserInfoEntity> itemsEntities;
	private NewCheckInAdapter adapter;
	private ListView listView;
	private String coName;
	@Override
	protected void onCreate(Bundle arg0) {
		// Read before super.onCreate; coName stays null when the activity is started without
		// extras.
		Bundle bundle= this.getIntent().getExtras();
		if(bundle!=null){
			coName = bundle.getString("coName");
		}
		super.onCreate(arg0);
	}
	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.message_title_new_report));

	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_new_checkin);
		listView = (ListView) findViewById(R.id.list_approve);
	}

	@Override
	public void initData() {
		itemsEntities = new ArrayList<UserInfoEntity>();
		adapter = new NewCheckInAdapter(this, itemsEntities,coName);
		listView.setAdapter(adapter);
	}

	@Override
	public void initListener() {

		adapter.setOnAgree(new NewCheckInAdapter.OnAgree() {

			@Override
			public void agree(int position) {
				// The position reported by the adapter picks the user whose id and name are sent
				// with the approval.
				UserInfoEntity mEntity = itemsEntities.get(position);
				agreeCheckIn(position, mEntity.getRequestorUserId(), mEntity
						.getRequestor());
			}
		});
		adapter.setOnReject(new NewCheckInAdapter.OnReject() {

			@Override
			public void reject(int position) {
				UserInfoEntity mEntity = itemsEntities.get(position);
				rejectPeople(mEntity.getRequestorUserId());
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				final UserInfoEntity mEntity = adapter.getItem(position);
				// Only users whose isActivated is 0 can be deleted; for any other value the long
				// press shows nothing.
				if (mEntity.getIsActivated()==0) {
					new CommonDialog(NewChenkInActivity.this, null,
							getString(R.string.delete_message),
							getString(R.string.cancel),
							getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
								
								@Override
								public void onClick() {
									deletePeople(
											mEntity.getRequestorUserId(),
											position);
								}
							}).show();
				}
				return false;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				UserInfoEntity temp = adapter.getItem(position);
				// Only activated users (value 1) open the member screen; other rows ignore the
				// tap.
				if(temp.getIsActivated()==1){
					Bundle bundle = new Bundle();
					bundle.putInt("TYPE", 2);
					bundle.putString("USERID",
							temp.getRequestorUserId() + "");
					startActivity(AddNewMemberActivity.class, bundle);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume brings the list up to date when the user returns, for example
		// from the member screen opened after an approval.
		getMesage();
	}

	public void getMesage() {
		NetAPI.getNotActivatedUsers(new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
			}

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				List<UserInfoEntity> items = gson.fromJson(result,
						new TypeToken<List<UserInfoEntity>>() {
						}.getType());
				if (itemsEntities == null || itemsEntities.size() < 1) {
					// 空页面处理
					TempUtils.setEmptyView(NewChenkInActivity.this,
							listView, getString(R.string.no_new_report));

				}
				// The server's list replaces the old rows completely rather than being merged with
				// them.
				itemsEntities.clear();
				itemsEntities.addAll(items);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onErro(String errro, Exception e) {
				
			}

			@Override
			public void complite() {
			}
		}, TAG);
	}

	public void agreeCheckIn(final int position, final int userId,
			String userName) {
		NetAPI.agreePersonIn(userId, userName, new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
				showProgress();
			}

			@Override
			public void onSuccess(String result) {
				TostUtil.show(getString(R.string.succeed));
				Bundle bundle = new Bundle();
				bundle.putInt("TYPE", 2);
				bundle.putString("USERID", userId+"");
				startActivity(AddNewMemberActivity.class, bundle);
			}
			@Override
			public void onErro(String errro, Exception e) {
				if(e!=null){
					// The exception message "1000" marks a server-side refusal. With the error
					// text "-1", only a LoanDialog of type 4 is shown and the method returns. With
					// any other text, that text is toasted, followed by the generic failure toast.
					// Without "1000", only the generic failure toast appears.
					if (e.getMessage().equals("1000")) {
						if(errro.equals("-1")){
							new LoanDialog.Builder(
									NewChenkInActivity.this, 4)
									.create().show();
							return;
						}else{
							TostUtil.show(errro);
						}
					}
				}
				TostUtil.show(getString(R.string.failed));
				
			}

			@Override
			public void complite() {
				dissmisProgress();
			}
		}, TAG);
	}

	public void deletePeople(final int userId, final int position) {
		NetAPI.deleteUser(userId + "", new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {

			}

			@Override
			public void onSuccess(String result) {
				TostUtil.show(getString(R.string.del_success));
				// The row is dropped at the position captured when the long press happened, and
				// the list is not fetched again.
				itemsEntities.remove(position);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onErro(String errro, Exception e) {
				TostUtil.show(getString(R.string.del_fail));
			}

			@Override
			public void complite() {

			}
		}, TAG);
	}

	private void rejectPeople(final int userId) {
		NetAPI.rejectUser(userId, new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
				showProgress();
			}

			@Override
			public void onSuccess(String result) {
				// After a rejection the whole list is fetched again rather than removing one row
				// locally.
				getMesage();
			}

			@Override
			public void onErro(String errro, Exception e) {
				TostUtil.show(errro);
			}

			@Override
			public void complite() {
				// Hides the progress shown in start once the reject request has ended.
				dissmisProgress();
			}
		}, TAG);
	}
}
