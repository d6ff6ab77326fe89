/*
 * Shows an approval comment dialog whose button state depends on the title it is given. A
 * multi-line EditText forms the dialog body. For the agree title the left button is clickable at
 * once and the field shows the agree hint; any other title starts with that button disabled and
 * grayed. A text watcher, added after show, re-enables the button once non-blank text is typed and
 * locks it again when the text is blank, except under the agree title.
 */
package com.welmelin.telmevel.ui.examineandapprove;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;

public class ShowDialog {
    private Context context;
    private String title;
    public ShowDialog(Context context){
        this.context = context;
    }

    /**
     * The title is compared as an exact string with the request_agree, request_back and
     * request_refause resources. Any string other than the agree text gets the same
     * locked-until-typed button as back and refuse.
     */
    public void showDialogToDo(final String title){
        final EditText editText = new EditText(context);
        editText.setSingleLine(false);
        editText.setBackgroundColor(context.getResources().getColor(R.color.gray_light_wave));
        editText.setGravity(Gravity.TOP);
        editText.setPadding(20,20,20,20);
        // The dialog's click callback checks the title again; under the agree title it toasts the
        // typed comment.
        final CommonDialog cd = new CommonDialog(context,editText,
                title, context.getResources().getString(R.string.sure),null, context.getResources().getString(R.string.cancel),
                new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        /**同意*/
                        if (title.equals(context.getResources().getString(R.string.request_agree))){
                            TostUtil.show(editText.getText().toString());
                        }
                        /**退回*/
                        else if (title.equals(context.getResources().getString(R.string.request_back))){

                        }
                        /**拒绝*/
                        else if (title.equals(context.getResources().getString(R.string.request_refause))){

                        }
                    }
                },null,null);
        if (title.equals(context.getResources().getString(R.string.request_agree))){
            editText.setHint(context.getResources().getString(R.string.edit_hint_agreee));
            cd.getLieftbtn().setClickable(true);
        }else {
            cd.getLieftbtn().setClickable(false);
            cd.getLieftbtn().setTextColor(context.getResources().getColor(R.color.text_hint_gray));
            editText.setHint(context.getResources().getString(R.string.edit_hint_backorrefause));
        }
        cd.show();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so typing "   " keeps the button locked
                // for back and refuse. Under the agree title the button is never disabled here.
                if (s.length() == 0 || s.toString().trim().equals("")){
                    if (!title.equals(context.getResources().getString(R.string.request_agree))){
                        cd.getLieftbtn().setClickable(false);
                        cd.getLieftbtn().setTextColor(context.getResources().getColor(R.color.text_hint_gray));
                    }
                }else {
                    // Any non-blank text makes the left button clickable again and restores its
                    // black text.
                    cd.getLieftbtn().setClickable(true);
                    cd.getLieftbtn().setTextColor(context.getResources().getColor(R.color.text_black));
                }
            }
        });
    }
}
