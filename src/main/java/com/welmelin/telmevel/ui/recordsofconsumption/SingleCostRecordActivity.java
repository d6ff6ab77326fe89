/*
 * Shows one expense record read-only. onCreate takes the record and a subject label from the
 * extras, initView binds the fields, and initData fills them: amount, type with its icon, date,
 * optional cost center, subject, remark and, if the record carries attachments, the first
 * attachment's image. getBitmap loads that image asynchronously and switches between the image and
 * a hint text. onResume shows the city and day-count rows only when the type text equals the stay
 * type. Tapping the image opens ViewPictureActivity with the attachment path.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.utils.MoneyUtils;
import com.welmelin.telmevel.uitle.TypeHelper;
import com.welmelin.telmevel.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 查看单条记录
 */
public class SingleCostRecordActivity extends BaseActivity {

	/**
	 * Extra key under which callers pass the ExpenseRecordEntity to show.
	 */
	public static final String SEE_KEY = "see_key";
	/**
	 * 金额
	 */
	private EditText money;
	/**
	 * 费用类型
	 */
	private TextView type;
	/**
	 * 城市
	 */
	private TextView city;
	/**
	 * 城市布局
	 */
	private LinearLayout ll_city;
	/**
	 * 天数
	 */
	private EditText daynum;
	/**
	 * 天数布局
	 */
	private LinearLayout ll_daynum;

	/**
	 * 日期
	 */
	private TextView date;
	/**
	 * 成本中心
	 */
	private TextView costcenter;
	/**
	 * 科目
	 */
	private TextView theclass;
	/**
	 * 发票照片
	 */
	private ImageView addinvoice;
	/**
	 * Hint shown in place of the invoice image when no bitmap was loaded.
	 */
	private TextView addinvoiceHint;
	/**
	 * 备注
	 */
	private TextView remarks;
	private ExpenseRecordEntity consumptionEntity;

	/**
	 * Subject label passed in separately under "theclass" and shown as it is.
	 */
	String theclasstext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate, so both fields already hold the caller's values
		// when it runs.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			theclasstext = bundle.getString("theclass");
			consumptionEntity = bundle.getParcelable(SEE_KEY);
			LogUtil.E("查看消费记录",consumptionEntity.toString());


		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle("消费记录");
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_single_cost_record);
		money = (EditText) findViewById(R.id.et_creatbill_money);
		type = (TextView) findViewById(R.id.tv_creatbill_type);
		city = (TextView) findViewById(R.id.tv_creatbill_city);
		ll_city = (LinearLayout) findViewById(R.id.ll_creatbill_city);
		daynum = (EditText) findViewById(R.id.tv_see_daynumber);
		ll_daynum = (LinearLayout) findViewById(R.id.ll_creatbill_daynum);
		date = (TextView) findViewById(R.id.tv_creatbill_date);
		costcenter = (TextView) findViewById(R.id.tv_creatbill_costcenter);
		theclass = (TextView) findViewById(R.id.tv_creatbill_theclass);
		addinvoice = (ImageView) findViewById(R.id.img_creatbill_invoicephoto);
		addinvoiceHint = (TextView) findViewById(R.id.tv_bstal_fellowoffice_hint);
		remarks = (TextView) findViewById(R.id.et_creatbill_remarks);
	}
    private TypeHelper helper;
	@Override
	public void initData() {
        // The helper is prepared here and then maps the record's icon code to a drawable resource
        // id.
        helper = new TypeHelper(this);
        helper.prepare();
		if (consumptionEntity != null) {
			money.setText(MoneyUtils.defaultformatMoney2(consumptionEntity.getAmount() + ""));
				type.setText(consumptionEntity.getExpenseType());
            Drawable drawable = getResources().getDrawable(helper.getIcByCode(consumptionEntity.getExpenseIcon(), 2));
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            type.setCompoundDrawables(null, null, drawable, null);
			date.setText(consumptionEntity.getExpenseDate());
			// The cost center view is made visible only for a non-empty value; otherwise it keeps
			// its layout visibility.
			if (consumptionEntity.getCostCenter() != null && !consumptionEntity.getCostCenter().equals("")) {
				costcenter.setVisibility(View.VISIBLE);
				costcenter.setText(consumptionEntity.getCostCenter());
			}
			theclass.setText(theclasstext);
			remarks.setText(consumptionEntity.getRemark());
			// Attachments arrive as a JSON array string. Only the first element is used, and only
			// when it has a file path.
			if( consumptionEntity.getAttachments() != null && !consumptionEntity.getAttachments().equals("")){
				List<AttachmentsEntity> attentity = new Gson().fromJson(consumptionEntity.getAttachments(), new TypeToken<List<AttachmentsEntity>>() {}.getType());

				if (attentity.size() != 0 && attentity.get(0) != null && attentity.get(0).getFilepath() != null) {
					attachmentsEntity = new AttachmentsEntity();
					// The stored attachment is what the image click handler later opens
					// full-screen.
					attachmentsEntity = attentity.get(0);



					new DisplayImageOptions.Builder()
							.showImageOnLoading(R.mipmap.imageloading) // 设置图片在下载期间显示的图片
							.showImageOnFail(R.mipmap.imageloadfail) // 设置图片Uri为空或是错误的时候显示的图片
							.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
							.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
							.bitmapConfig(Bitmap.Config.RGB_565).build(); // 创建配置过得DisplayImageOption对象
					getBitmap(attentity.get(0).getFilepath());
				}
			}
		}
	}
    private AttachmentsEntity attachmentsEntity = null;
    @Override
	public void initListener() {
		addinvoice.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

			addinvoice.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent(SingleCostRecordActivity.this, ViewPictureActivity.class);
					// Without an attachment the intent is built but never started, so a tap does
					// nothing.
					if (attachmentsEntity != null ){
						intent.putExtra("imagepath", attachmentsEntity.getFilepath());
						startActivity(intent);
					}


				}
			});



	}
	@Override
	protected void onResume() {

		// Only a stay-type record shows the city and day count; the check reads the type text that
		// was set from the record.
		if (type.getText().equals(getString(R.string.type_stay))) {
			ll_city.setVisibility(View.VISIBLE);
			city.setText(consumptionEntity.getCityName());
			ll_daynum.setVisibility(View.VISIBLE);
			daynum.setText(consumptionEntity.getTotalDays() + "");
		}

		super.onResume();
	}

	private Bitmap bmp;
    /**
     * Loads the image through the shared ImageLoader without binding it to a view, then places it
     * by hand. On failure or cancel the views are left as they are.
     */
    public void getBitmap(String imageUrl) {

		ImageLoader.getInstance().loadImage(imageUrl,
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String s, View view) {

					}

					@Override
					public void onLoadingFailed(String s, View view,
												FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String s, View view,
												  final Bitmap bitmap) {
						// A loaded bitmap replaces the hint; a null one hides the image and shows
						// the hint instead.
						if (bitmap != null) {
							addinvoice.setVisibility(View.VISIBLE);
							addinvoiceHint.setVisibility(View.GONE);

							bmp = bitmap;
							addinvoice.setImageBitmap(bitmap);


						}else{
							addinvoice.setVisibility(View.GONE);
							addinvoiceHint.setVisibility(View.VISIBLE);

						}

					}

					@Override
					public void onLoadingCancelled(String s, View view) {
					}
				});

	}


}
