/*
 * Caps an EditText's length by trimming the text after each change and showing a toast when a
 * non-blank message was given.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入长度限制：超过 maxLength 截断并提示 msg
 */
public class EditTextInputListenerUtil implements TextWatcher {
    private final int maxLength;
    private final String msg;
    private final EditText editText;
    private final Context context;

    public EditTextInputListenerUtil(int maxLength, String msg, EditText editText, Context context) {
        this.maxLength = maxLength;
        this.msg = msg;
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Deleting here fires afterTextChanged again, but the text then equals maxLength, so
            // nothing more happens; pasting "abcdefg" with maxLength 5 leaves "abcde".
            s.delete(maxLength, s.length());
            // Puts the cursor at the end of the kept text.
            editText.setSelection(maxLength);
            if (!(msg == null || msg.trim().isEmpty())) TostUtil.show(msg);
        }
    }
}
