/*
 * Offers two actions on a gesture pattern that is already set, both through GestureActivity, with
 * the mode passed in a Bundle under the key TYPE. Closing waits for a result: it starts
 * GestureActivity with request code 1, and onActivityResult blanks the pw entry in the Gesture
 * preferences and finishes only when that request returns result code 1. Changing starts
 * GestureActivity through BaseActivity's startActivity helper and finishes at once, so no result
 * comes back here.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.GestureActivity;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;

/**
 * 手势密码已设置时: close it (the old pattern is checked first, GestureActivity TYPE 4, then the
 * stored pattern is cleared) or change it (GestureActivity TYPE 5: check the old one, then draw a
 * new one).
 */
public class OpenOrUpdateActivity extends BaseActivity {
    /**
     * Both rows use this activity as their click listener, set in initListener; onClick tells them
     * apart by view id.
     */
    private TextView close, update;

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.gesture_pwd));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_open_or_update);
        close = (TextView) findViewById(R.id.tv_close_gesture);
        update = (TextView) findViewById(R.id.tv_update_gesture);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        close.setOnClickListener(this);
        update.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made on each click; only the branch that runs fills it.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.tv_close_gesture:
                b.putInt("TYPE", 4);
                Intent intent = new Intent(this, GestureActivity.class);
                intent.putExtras(b);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_update_gesture:
                b.putInt("TYPE", 5);
                startActivity(GestureActivity.class, b);
                // Finishing here takes this screen off the back stack, so going back from the
                // change flow does not return to it.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GestureActivity answers 1 once the old pattern matched.
        if (requestCode == 1 && resultCode == 1) {
            // The key is kept and given an empty string rather than being removed.
            SharedpreferenceUtil.setParam(this, "Gesture", "pw", "");
            finish();
        }
    }
}
