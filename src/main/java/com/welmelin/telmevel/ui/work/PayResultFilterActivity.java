/*
 * Lets the user pick one pay-result status class and then opens the filtered result screen for it.
 * Each class label is a TextView, and its selected state marks the choice. setClassReset keeps at
 * most one label selected and stores the matching comma-separated status codes in mClass. tv_sure
 * sends mClass as the "status" extra and then finishes.
 */
package com.welmelin.telmevel.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

public class PayResultFilterActivity extends BaseActivity {

  TextView tvClassAll;
  TextView tvClassSuccess;
  TextView tvClassIng;


  TextView tvClassFail;
  TextView tvReset;
  TextView tvSure;

  LinearLayout llReSure;
  /**
   * Status-code list for the current choice. It is empty when tvClassAll is selected, which is the
   * state initData starts in.
   */
  private String mClass = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected String getTag() {
    return this.getLocalClassName();
  }

  @Override
  protected void initTitle() {
    titleBar.setTitle(getString(R.string.apply_filter_title));
  }

  @Override
  public void initView() {
    setContentViewMy(R.layout.activity_pay_result_filter);
  }

  @Override
  public void initData() {
    setClassReset(1);
  }

  @Override
  public void initListener() {
  }

  @Override
  public void onClick(View view) {
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_class_all:
        setClassReset(1);
        break;
      case R.id.tv_class_success:
        setClassReset(2);
        break;
      case R.id.tv_class_ing:
        setClassReset(3);
        break;
      case R.id.tv_class_fail:
        setClassReset(4);
        break;
      // Reset behaves exactly like tapping tvClassAll.
      case R.id.tv_reset:
        setClassReset(1);
        break;
      case R.id.tv_sure:
        Bundle bundle = new Bundle();
        bundle.putString("status", mClass);
        startActivity(PayResultFilterResultActivity.class, bundle);
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * All four labels are cleared first, so no two ever show as selected. Types 1 to 4 select
   * tvClassAll, tvClassSuccess, tvClassIng and tvClassFail in turn. Any other value leaves every
   * label unselected and mClass unchanged.
   */
  public void setClassReset(int type) {
    tvClassAll.setSelected(false);
    tvClassFail.setSelected(false);
    tvClassIng.setSelected(false);
    tvClassSuccess.setSelected(false);
    switch (type) {
      case 1:   //重置
        tvClassAll.setSelected(true);
        mClass = "";
        break;
      case 2:
        tvClassSuccess.setSelected(true);
        mClass = "4";
        break;
      case 3:
        tvClassIng.setSelected(true);
        mClass = "0,1,2,11,12";
        break;
      case 4:
        tvClassFail.setSelected(true);
        mClass = "3,5,6,7,8,9,10";
        break;
      default:
        break;
    }
  }
}
