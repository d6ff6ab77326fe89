/*
 * Handles a click that switches the server base address: non-empty text in the et_api field wins,
 * and otherwise a dialog offers a fixed list of addresses. Either way, the chosen value is saved
 * under the APPCONFIG preference key API, written to ApiConfig.SERVER_IP and shown after a label
 * prefix in tv_api.
 */
package com.welmelin.telmevel.ui.loginandregist;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.config.ApiConfig;
import com.welmelin.telmevel.utils.SharedpreferenceUtil;

class ApiAddressListener implements View.OnClickListener {

    /**
     * Its layout supplies et_api and tv_api, and it is the Context for the preference write and
     * the dialog.
     */
    private final LoginActivity activity;

    ApiAddressListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText editText = activity.findViewById(R.id.et_api);

        // Any non-empty text, whitespace included, is taken as the address with no format check,
        // and the return skips the dialog.
        if (!TextUtils.isEmpty(editText.getText().toString())){
            SharedpreferenceUtil.setParam(activity, "APPCONFIG", "API",editText.getText().toString());
            ApiConfig.SERVER_IP = editText.getText().toString();
            TextView tvAPi = activity.findViewById(R.id.tv_api);
            tvAPi.setText("当前服务器地址" + editText.getText().toString());
            return;
        }

        // Declared final so the anonymous dialog listener can read it; the tapped row index
        // selects the entry here directly.
        final String[] apis = {
                "http://172.16.0.120:8991/api/",
                "http://172.16.0.120:8997/api/",
                "http://172.16.1.42:82/api/",
                "http://172.16.1.42:8073/api/",
                "https://api37.example/api/"};

        new AlertDialog.Builder(activity).setIcon(R.mipmap.ic_launcher).setTitle("切换API地址")
                .setItems(apis, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedpreferenceUtil.setParam(activity, "APPCONFIG", "API",apis[which]);
                        ApiConfig.SERVER_IP = apis[which];
                        TextView tvAPi = activity.findViewById(R.id.tv_api);
                        tvAPi.setText("当前服务器地址" + apis[which]);
                        dialog.dismiss();
                    }
                }).create().show();

    }
}
