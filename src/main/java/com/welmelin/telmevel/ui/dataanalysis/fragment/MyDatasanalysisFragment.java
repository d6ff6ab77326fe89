/*
 * Hosts the data-analysis screens in a child container and switches among them from a title-bar
 * popup. `initView` builds the popup entries: two fixed entries with ids 25 and 0, plus stored
 * report entries whose assistid is 26–29. `initiData` shows the cost screen first, matching the
 * initial title. Choosing an entry maps its assistid to a fragment, replaces the container's
 * content and renames the title.
 */
package com.welmelin.telmevel.ui.dataanalysis.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.entity.LocalstorageEntity;
import com.welmelin.telmevel.entity.UserRoleEntity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.ui.coststatistics.fragment.BudgetFragment;
import com.welmelin.telmevel.ui.coststatistics.fragment.EmployeeDynamicsFragment;
import com.welmelin.telmevel.ui.coststatistics.fragment.ReimbursementFragment;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.TitlePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MyDatasanalysisFragment extends BaseTitleMenuFragment {

	private TitlePopupWindow titlePopupWindow;
	private List<UserRoleEntity> list;
	private FragmentManager manager;
	private List<LocalstorageEntity.HasReportEntity> listDB;
	private List<LocalstorageEntity.HasReportEntity> listUser;
	@Override
	public void onClick(View v) {
	}

	@Override
	protected void initView() {
		// Reads every stored HasReportEntity row through FinalDb.
		FinalDb finalDb  = FinalDb.create(getActivity());
		listDB = finalDb.findAll(LocalstorageEntity.HasReportEntity.class);
		LogUtil.E("数据库的长度", "集合长度"+listDB.size()+listDB.toString());
		listUser = new ArrayList<>();
		listUser.add(new LocalstorageEntity.HasReportEntity(getString(R.string.my_cost),25));
		listUser.add(new LocalstorageEntity.HasReportEntity(getString(R.string.my_loan),0));
		// Keeps stored rows with assistid 26 to 29 inclusive, in stored order, after the two fixed
		// entries. Rows with other ids are ignored. Repeated ids are added once per row.
		for (int i = 0 ; i<listDB.size() ;i++){
			if (listDB.get(i).getAssistid()>=26 && listDB.get(i).getAssistid()<=29){
				listUser.add(listDB.get(i));
			}
		}

		titlebar.setTitle(getString(R.string.my_cost));
		mysetContentView(R.layout.fragment_mydatasanalysis);
		// 左侧按钮打开侧边菜单
		titlebar.setLeftViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					if (getActivity() instanceof MainActivity) {
						MainActivity a = (MainActivity) getActivity();
						a.showMenu();
					}
				}
			}
		});
		if (listUser.size()>1){
		Drawable drawable = getActivityContext().getResources().getDrawable(R.mipmap.triangle);
		// `setCompoundDrawables` uses the drawable's bounds, so they are set to its minimum size
		// first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		titlebar.getTitleTv().setCompoundDrawables(null, null, drawable, null);
		titlebar.setTitleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTitlePopupWindow();
			}
		});
	}
	}

	@Override
	protected void initiData() {
		// The child manager ties the nested screens to this fragment.
		manager = getChildFragmentManager();
		titlePopupWindow = TitlePopupWindow.getInstance();
		FragmentTransaction ft = manager.beginTransaction();
		MyDatasCostFragment myDatasCostFragment = new MyDatasCostFragment();
		ft.replace(R.id.fm_mydatasanalys_flayout, myDatasCostFragment).commit();
	}

	@Override
	protected void initListenes() {
	}

	private void showTitlePopupWindow() {
		// The popup list is rebuilt from `listUser` on every tap, then the popup is shown or
		// closed.
		titlePopupWindow.drawListView(getContext(),listUser);
		if (!titlePopupWindow.isShowing()) {
			titlePopupWindow.show(titlebar);
		} else {
			titlePopupWindow.dismiss();
		}
		// 添加弹出窗口点击事件处理
		TitlePopupWindow.getLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FragmentTransaction ft = manager.beginTransaction();
						// The title changes before the switch, so an unmatched id renames it while
						// the content stays the same.
						titlebar.setTitle(listUser.get(position).getName());
						// Maps each assistid to a screen: 25 cost, 0 loan, 26 cost analysis, 27
						// budget, 28 reimbursement, 29 employee dynamics.
						switch (listUser.get(position).getAssistid()) {
							case 25:
								MyDatasCostFragment myDatasCostFragment = new MyDatasCostFragment();
								ft.replace(R.id.fm_mydatasanalys_flayout, myDatasCostFragment);
								break;
							case 0:
								MyLoanFragment myLoanFragment = new MyLoanFragment();
								ft.replace(R.id.fm_mydatasanalys_flayout, myLoanFragment);
								break;
						    case 26 :
								CostAnalysisFragment costAnalysisFragment = new CostAnalysisFragment();
								ft.replace(R.id.fm_mydatasanalys_flayout,costAnalysisFragment);
								break;
							case 27 :
								BudgetFragment budgetFragment = new BudgetFragment();
								ft.replace(R.id.fm_mydatasanalys_flayout,budgetFragment);
								break;
							case 28 :
								ReimbursementFragment reimbursementFragment = new ReimbursementFragment();
								ft.replace(R.id.fm_mydatasanalys_flayout,reimbursementFragment);
								break;
							case 29 :
								EmployeeDynamicsFragment employeeDynamicsFragment = new EmployeeDynamicsFragment();
								ft.replace(R.id.fm_mydatasanalys_flayout,employeeDynamicsFragment);
							    break;
							default:
								break;
						}
					// Commits even when no replace was added, which leaves the container
					// unchanged.
					ft.commit();
				    titlePopupWindow.dismiss();

			}
		});
	}
}
