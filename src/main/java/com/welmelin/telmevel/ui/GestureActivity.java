/*
 * Drives a gesture-lock screen in one of several modes chosen by the integer TYPE: 1 draws a new
 * pattern, 2 confirms it against the first drawing passed as PW, 3 unlocks at login, 4 checks the
 * old pattern and returns a result, and 5 checks the old pattern and then starts drawing a new
 * one. GestureLockViewGroup reports each selected cell to onBlockSelected, which builds password
 * from the cell ids, and reports the end of a gesture to onGestureEvent, which acts on the mode.
 * The saved pattern is a digit string under "pw" in the "Gesture" preferences. Modes 3 to 5 load
 * it into the view as the answer, and mode 2 writes it.
 */
package com.welmelin.telmevel.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.ui.loginandregist.LoginActivity;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.GestureLockViewGroup;

public class GestureActivity extends BaseActivity {

    private GestureLockViewGroup mGestureLockViewGroup;
    private TextView topHint;
    /**
     * Screen mode. It stays 0 when no extras carry TYPE, and then no mode branch runs.
     */
    private int type;
    /**
     * Cell ids of the current drawing joined as text, e.g. cells 1, 2, 5, 8 give "1258".
     */
    private String password = "";
    private TextView next;
    private TextView otherLogin;
    /**
     * Set when a gesture ends, so the next selected cell starts a new password instead of
     * appending.
     */
    private boolean isCheck = false;
    private Animation animation;
    /**
     * First drawing handed to mode 2 for confirmation.
     */
    private String mPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        Bundle data = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            type = bundle.getInt("TYPE");
            mPassword = bundle.getString("PW");
        }
        // When both are present, TYPE from the "Data" bundle overrides the top-level TYPE.
        if (data != null) {
            type = data.getInt("TYPE");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        if (type == 1 || type == 2) {
            titleBar.setTitle(getString(R.string.set_pwd));
        } else {
            titleBar.setTitle(getString(R.string.gesture_pwd));
        }
        // In unlock mode an empty TextView takes the title bar's left view slot.
        if (type == 3) {
            TextView textView = new TextView(GestureActivity.this);
            titleBar.setLeftView(textView);
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_gesture);
        mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.id_gestureLockViewGroup);
        topHint = (TextView) findViewById(R.id.tv_tophint);
        next = (TextView) findViewById(R.id.tv_next);
        otherLogin = (TextView) findViewById(R.id.tv_otherlogin);
    }

    @Override
    public void initData() {
        animation = AnimationUtils.loadAnimation(this, R.anim.textview_rote);
        if (type == 1) {//绘制密码
        } else if (type == 2) {//再次确认画图

            topHint.setText(getString(R.string.painted_again_to_confirm));
        } else if (type == 3) {//登录验证密码
            otherLogin.setVisibility(View.VISIBLE);
            topHint.setText("");
            String sPassword = (String) SharedpreferenceUtil.getParam(GestureActivity.this, "Gesture", "pw", "");
            if (sPassword.length() != 0) {
                // Each character becomes one cell id, so "1258" gives {1, 2, 5, 8}. This assumes
                // every id is a single digit. An empty stored value sets no answer.
                int[] answer = new int[sPassword.length()];
                for (int i = 0; i < sPassword.length(); i++) {
                    answer[i] = Integer.parseInt(sPassword.charAt(i) + "");
                }
                mGestureLockViewGroup.setAnswer(answer);
            }
        } else if (type == 4 || type == 5) {//验证原密码
            topHint.setText(getString(R.string.original_pwd));
            String sPassword = (String) SharedpreferenceUtil.getParam(GestureActivity.this, "Gesture", "pw", "");
            if (sPassword.length() != 0) {
                int[] answer = new int[sPassword.length()];
                for (int i = 0; i < sPassword.length(); i++) {
                    answer[i] = Integer.parseInt(sPassword.charAt(i) + "");
                }
                mGestureLockViewGroup.setAnswer(answer);
            }
        }
    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
        otherLogin.setOnClickListener(this);
        //设置手势事件回调
        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onUnmatchedExceedBoundary() {
                Toast.makeText(GestureActivity.this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                // Resets the allowed unmatched attempts to 5.
                mGestureLockViewGroup.setUnMatchExceedBoundary(5);

                if (type == 3) {
                    // Unlocking failed too often, so this writes type 2 and an empty password into
                    // the "data" preferences, opens LoginActivity and finishes the splash screen
                    // if it is still held.
                    SharedpreferenceUtil.setParam(GestureActivity.this, "data", "type", 2);
                    SharedpreferenceUtil.setParam(GestureActivity.this, "data", "password", "");
                    GestureActivity.this.startActivity(LoginActivity.class);
                    if (SplashActivity.instace != null) {
                        SplashActivity.instace.finish();
                        SplashActivity.instace = null;
                    }
                    finish();
                }
            }

            @Override
            public void onGestureEvent(boolean matched) {
                if (type == 1) {
                    // Patterns shorter than 4 cells are rejected, e.g. "125". "1258" is handed as
                    // PW to a new instance in mode 2.
                    if (password.length() < 4) {
                        topHint.setTextColor(Color.RED);
                        topHint.setText(getString(R.string.please_redraw));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE", 2);
                        bundle.putString("PW", password);
                        GestureActivity.this.startActivity(GestureActivity.class, bundle);
                        finish();
                    }
                } else if (type == 2) {
                    // Confirmation compares the two drawn strings directly; the view's matched
                    // flag is not used here.
                    if (mPassword.equals(password)) {

                        SharedpreferenceUtil.setParam(GestureActivity.this, "Gesture", "pw", mPassword);
                        TostUtil.show(getString(R.string.gesture_success));
                        finish();
                    } else {
                        topHint.setTextColor(Color.RED);
                        topHint.setText(getString(R.string.please_repaint));
                        next.setVisibility(View.GONE);
                        topHint.startAnimation(animation);
                    }
                } else if (type == 3) {//登录验证密码

                    // Here matched reflects the view's comparison with the answer loaded in
                    // initData.
                    if (matched) {
                        startActivity(MainActivity.class);
                        finish();
                    } else {
                        topHint.setTextColor(Color.RED);
                        topHint.setText(getString(R.string.pwd_error));
                        topHint.startAnimation(animation);
                    }
                } else if (type == 4) {//验证原密码并返回结果
                    if (matched) {
                        // Result code 1 tells the caller that the old pattern was verified.
                        setResult(1, new Intent());
                        finish();
                    } else {
                        topHint.setTextColor(Color.RED);
                        topHint.setText(getString(R.string.pwd_error));
                        topHint.startAnimation(animation);
                    }
                } else if (type == 5) {
                    if (matched) {
                        // Once the old pattern is verified, a fresh mode-1 screen collects the new
                        // pattern.
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE", 1);
                        GestureActivity.this.startActivity(GestureActivity.class, bundle);
                        finish();
                    } else {
                        topHint.setTextColor(Color.RED);
                        topHint.setText(getString(R.string.pwd_error));
                        topHint.startAnimation(animation);
                    }
                }
                isCheck = true;
            }

            @Override
            public void onBlockSelected(int cId) {
                if (type == 1) {
                    // Entering a cell while drawing switches the hint from any red error text back
                    // to gray guidance.
                    topHint.setTextColor(getResources().getColor(R.color.common_gray));
                    topHint.setText(getString(R.string.release_finger));
                }

                if (isCheck) {
                    password = "";
                }
                password += String.valueOf(cId);
                isCheck = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            // Matches a finished mode-1 gesture: it forwards only drawings of at least 4 cells.
            if (type == 1) {
                if (password.length() >= 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 2);
                    bundle.putString("PW", password);
                    GestureActivity.this.startActivity(GestureActivity.class, bundle);
                    finish();
                }
            } else if (type == 2) {
                // In mode 2 this stores the first drawing without comparing it to a second one.
                SharedpreferenceUtil.setParam(GestureActivity.this, "Gesture", "pw", mPassword);
                finish();
            }
        } else if (id == R.id.tv_otherlogin) {

            // Performs the same switch to the login screen as too many failed unlock attempts.
            SharedpreferenceUtil.setParam(GestureActivity.this, "data", "type", 2);
            SharedpreferenceUtil.setParam(GestureActivity.this, "data", "password", "");
            GestureActivity.this.startActivity(LoginActivity.class);
            if (SplashActivity.instace != null) {
                SplashActivity.instace.finish();
                SplashActivity.instace = null;
            }
            finish();
        }
    }
}
