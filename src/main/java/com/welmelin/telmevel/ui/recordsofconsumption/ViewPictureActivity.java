/*
 * Full-screen viewer for one image. onCreate takes the "imagepath" extra, initTitle hides the
 * title bar, and initData hands the path to the shared ImageLoader to draw into the
 * MatrixImageView. The view's click callback closes the screen.
 */
package com.welmelin.telmevel.ui.recordsofconsumption;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.widget.MatrixImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 查看图片 单独用的一个
 */
public class ViewPictureActivity extends BaseActivity {
	private String imagepath;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			imagepath = intent.getExtras().getString("imagepath");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initTitle() {
		hintTitlebar();
	}
MatrixImageView imageView;
	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_view_picture);
		imageView = (MatrixImageView)findViewById(R.id.view_picture);
		// A tap reported through the view's own callback closes the viewer.
		imageView.setViewOnClick(new MatrixImageView.ImageViewOnClick() {
			@Override
			public void setListener() {
				finish();
			}
		});

	}

	@Override
	public void initData() {
		ImageLoader.getInstance().displayImage(imagepath, imageView);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}
}
