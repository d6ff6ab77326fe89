package com.welmelin.telmevel.ui.expenses;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import com.bigkoo.pickerview.OptionsPickerView;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.NewTypesEntity;
import com.welmelin.telmevel.entity.NewTypesEntity.ExpTypListOutputsEntity.GetExpTypeListEntity;
import com.welmelin.telmevel.entity.ParentTypeEntity;
import com.welmelin.telmevel.entity.ProcessEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.TypeHelper;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.pickerview.SelectPop;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpenseReviewEditActivity extends BaseActivity{

	private int fromType;
	private SelectPop pop;
	TitleTextView ttvBxtype;
	TitleTextView ttvSpace;
	TitleTextView ttvSeat;
	TitleTextView ttvCategory;

	private String typeName;
	private String typeIcon;
	private String parentCode;
	private String typeCode;
	private String cat;
	private String catcode;
	private TypeHelper typehelper;
	private int costType = 1;//1：差旅费用 2:日常费用
	private String expensetag = "";


	public void getDriveType()
	{
		NetAPI.getDriveExpenseType(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void onSuccess(String result) {
				ExpenseTypeEntity mExpenseTypeEntity = new Gson().fromJson(result, ExpenseTypeEntity.class);
				if(null!=mExpenseTypeEntity)
				{
					typeName = mExpenseTypeEntity.getExpenseType();
					typeCode = mExpenseTypeEntity.getExpenseCode();
					typeIcon = mExpenseTypeEntity.getExpenseIcon();
					// parentCode takes the same value as typeCode here, because this response
					// carries no separate parent code.
					parentCode = mExpenseTypeEntity.getExpenseCode();
					catcode = mExpenseTypeEntity.getExpenseCatCode();
					cat = mExpenseTypeEntity.getExpenseCat();
					expensetag = mExpenseTypeEntity.getTag();
					ttvCategory.setText(StringUtil.addStr(cat,typeName,"/"));


					// The icon is given fixed 60x60 pixel bounds. When the category is cleared,
					// the default arrow uses its intrinsic size instead.
					Drawable img = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
					img.setBounds(0, 0, 60, 60);
					ttvCategory.getTv_type2().setCompoundDrawables(null, null, img, null);
					// A drive expense is always filed as a daily cost (costType 2). initCostType
					// receives 2 so the layout matches.
					initCostType(2);
					ttvBxtype.setText(getString(R.string.expense_daily2));
					costType = 2;
					showExpenseHideView(mExpenseTypeEntity.getTag(),false);
					showTax();

				}}

			@Override
			public void onErro(String result, Exception ex) {
			}

			@Override
			public void start() {


			}


			@Override
			public void complite() {
				// complite runs after success or failure, so the progress dialog is dismissed
				// either way.
				dissmisProgress();
			}
		}, TAG);
	}
	public void getDidiType()
	{
		NetAPI.getDidiExpenseType(new OkHttpHelper.DefaultCallBack() {
			@Override
			public void onSuccess(String result) {
				ExpenseTypeEntity mExpenseTypeEntity = new Gson().fromJson(result, ExpenseTypeEntity.class);
				if(null!=mExpenseTypeEntity)
				{
					typeName = mExpenseTypeEntity.getExpenseType();
					typeCode = mExpenseTypeEntity.getExpenseCode();
					typeIcon = mExpenseTypeEntity.getExpenseIcon();
					parentCode = mExpenseTypeEntity.getExpenseCode();
					catcode = mExpenseTypeEntity.getExpenseCatCode();
					cat = mExpenseTypeEntity.getExpenseCat();
					expensetag = mExpenseTypeEntity.getTag();
					ttvCategory.setText(StringUtil.addStr(cat,typeName,"/"));
					Drawable img = getResources().getDrawable(typehelper.getIcByCode(typeIcon, 2));
					img.setBounds(0, 0, 60, 60);
					ttvCategory.getTv_type2().setCompoundDrawables(null, null, img, null);
					// A Didi expense is always filed as a travel cost (costType 1).
					initCostType(1);
					ttvBxtype.setText(getString(R.string.expense_travel2));
					costType = 1;
					showExpenseHideView(mExpenseTypeEntity.getTag(),false);
					showTax();
				}

			}

			@Override
			public void onErro(String result, Exception ex) {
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
	 * 报销类型
	 */
	private void chooseBxType() {
		// With fromType 4 or 5 the cost type is fixed, and the picker is never shown.
		if(fromType==4||fromType==5)return;
		// The selection listener reads this list only when the user picks, so it can still be
		// filled after the builder is created.
		final List options1Items = new ArrayList();
		OptionsPickerView pickerView = new OptionsPickerView.Builder(this,new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				final String tx = (String) options1Items.get(options1);
				// Picking the type already shown returns early, so the chosen category is kept.
				if (tx.equals(ttvBxtype.getText())) return;
				// The category belongs to one cost type, so every category field is cleared when
				// the cost type changes.
				ttvCategory.setText("");
				Drawable img = getResources().getDrawable(R.mipmap.icon_right);
				img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
				ttvCategory.getTv_type2().setCompoundDrawables(null, null, img, null);
				catcode = "";
				cat = "";
				typeName = "";
				typeCode = "";
				typeIcon = "";
				parentCode = "";
				expensetag = "";
				ttvBxtype.setText(tx);
				if (tx.equals(getString(R.string.expense_daily2))) {
					costType = 2;
				} else if (tx.equals(getString(R.string.expense_travel2))) {
					costType = 1;
				}else if(tx.equals(getString(R.string.expense_independent))){
					costType=3;
				}
			// initCostType always gets 1 here, whatever costType was just chosen.
			initCostType(1);
			showExpenseHideView(null,true);
			showTax();
		}
	})

		.setTitleText(ttvBxtype.getTitle())
		.build();
		// Only flows present in the local database become options. Their order follows the query
		// result rather than a fixed order, so an empty result shows an empty picker.
		List<ProcessEntity> listEntity = FinalDb.create(Application.getApplication()).findAllByWhere(ProcessEntity.class,"flowCode in ('F0002','F0003','F0010')");

		for (ProcessEntity entity : listEntity) {
			if(entity.getFlowCode().equals("F0002"))
			{
				options1Items.add(getString(R.string.expense_travel2));
			}
			if(entity.getFlowCode().equals("F0003"))
			{
				options1Items.add(getString(R.string.expense_daily2));
			}
			if(entity.getFlowCode().equals("F0010"))
			{
				options1Items.add(getString(R.string.expense_independent));
			}
		}
		pickerView.setPicker(options1Items,null,null);
		pickerView.show();
	}

	private List<NewTypesEntity.ExpTypListOutputsEntity> listEntities = new ArrayList<>();
	private ArrayList<String> leftData	= new ArrayList<>();
	private ArrayList<ParentTypeEntity> leftbackData = new ArrayList<>();
	private HashMap<String, ArrayList<GetExpTypeListEntity>> rightData = new HashMap<>();
	public void showTypeView(){
		// Without both the left groups and the right items there is nothing to select, so only a
		// toast is shown.
		if(leftData==null||leftData.size()==0||rightData==null||rightData.size()==0)
		{
			TostUtil.show(getString(R.string.wuxiangguanfeiyongleibie));
			return;
		}
		pop = new SelectPop(ExpenseReviewEditActivity.this, getWindow(), getString(R.string.select) + getString(R.string.costtype), rightData, leftData, new SelectPop.OnSelectedFinish() {
			@Override
			public void onSelectedFinish(int lefPos, String typeCode, int rightPos, String typeIcon) {
				// typeCode here is the lambda parameter used as the rightData key, and it shadows
				// the field. The field is therefore written through ExpenseReviewEditActivity.this
				// below.
				GetExpTypeListEntity curentity = rightData.get(typeCode).get(rightPos);
				catcode = curentity.getExpenseCatCode();
				cat = curentity.getExpenseCat();
				typeName = curentity.getExpenseType();
				ExpenseReviewEditActivity.this.typeCode = curentity.getExpenseCode();
				ExpenseReviewEditActivity.this.typeIcon = curentity.getExpenseIcon();
				expensetag = curentity.getTag();
				// parentCode is looked up by lefPos in leftbackData, so leftbackData must stay
				// index-aligned with leftData, which the pop displays.
				parentCode = leftbackData.get(lefPos).getExpenseCode();
				ttvCategory.setText(StringUtil.addStr(cat,typeName,"/"));
				Drawable img = getResources().getDrawable(typehelper.getIcByCode(ExpenseReviewEditActivity.this.typeIcon, 2));
				img.setBounds(0, 0, 60, 60);
				ttvCategory.getTv_type2().setCompoundDrawables(null, null, img, null);
				pop.dismiss();
				// A new category clears the dependent item fields before the tax view is
				// refreshed.
				resetExpenseItem();
				showTax();
			}
		}, listEntities);
		pop.showAtLocation(findViewById(R.ViewIds.activity_new_expense), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 差旅仓位
	 */
	private int spaceNo = 0;
	public void chooseSpace(){

		final List items = new ArrayList();
		OptionsPickerView pickerView = new OptionsPickerView.Builder(this,new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				final String tx = (String) items.get(options1);
				// The mapping goes by label text, not by list position, so the display order below
				// can differ from the codes. A label matching none of these keeps the previous
				// spaceNo.
				if(tx.equals(getString(R.string.shangwucang))){
                    spaceNo = 2;
                }else if(tx.equals(getString(R.string.toudengcang))){
                    spaceNo = 3;
                }else if(tx.equals(getString(R.string.jingjicang))){
                    spaceNo = 1;
                }
				ttvSpace.setText(tx);
			}
		})
			.setTitleText(ttvSpace.getTitle())
			.build();
		items.add(getString(R.string.toudengcang));
		items.add(getString(R.string.shangwucang));
		items.add(getString(R.string.jingjicang));
		pickerView.setPicker(items,null,null);
		pickerView.show();
	}

	private void chooseSeat() {
		final List items = new ArrayList();
		OptionsPickerView pickerView = new OptionsPickerView.Builder(this,new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
		        // Only the label text is kept for the seat; no code is stored.
		        final String tx = (String) items.get(options1);
				ttvSeat.setText(tx);
			}
		})
		.setTitleText(ttvSeat.getTitle())
		.build();
		items.add(getString(R.string.gaotieshangwuzuo));
		items.add(getString(R.string.gaotieyidengzuo));
		items.add(getString(R.string.gaotieerdengzuo));
		items.add(getString(R.string.dongcheyidengzuo));
		items.add(getString(R.string.动车erdengzuo));
		items.add(getString(R.string.huocheruanwo));
		items.add(getString(R.string.huocheyingwo));
		items.add(getString(R.string.huocheyingzuo));
		pickerView.setPicker(items,null,null);
		pickerView.show();
	}
}
