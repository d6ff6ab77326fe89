/*
 * Shows one avatar image, loaded from the PATH extra, in a MatrixImageView and closes the screen
 * when the image reports a tap.
 */
package com.welmelin.telmevel.ui.message;

import android.os.Bundle;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.imageLoader.MyImageLoader;
import com.welmelin.telmevel.widget.MatrixImageView;

public class HeadImageActivity extends BaseActivity {
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            path = intent.getString("PATH");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void initView() {
        // Uses setContentView rather than the setContentViewMy the other screens use, and
        // initTitle sets nothing.
        setContentView(R.layout.activity_headimage);
        MatrixImageView miv_head = (MatrixImageView) findViewById(R.id.miv_head);
        // A blank or missing path shows the default avatar, and a path that fails to load falls
        // back to the same image.
        if (StringUtil.isBlank(path)) {
            miv_head.setImageResource(R.mipmap.message_chat_default_avatar);
        } else {
            MyImageLoader.getInstance().load(path).error(R.mipmap.message_chat_default_avatar).into(miv_head);
        }
        // The tap arrives through the view's own callback rather than a click listener.
        miv_head.setViewOnClick(new MatrixImageView.ImageViewOnClick() {
            @Override
            public void setListener() {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
