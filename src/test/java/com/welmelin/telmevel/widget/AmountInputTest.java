/*
 * Checks the amount input widgets by typing into their inner SpecialEditText one key at a time, so
 * that every key passes the widget's input rules as real typing would. The tests cover the decimal
 * and length caps, the refusal of characters other than digits and the point, the required-field
 * check against visibility and content, and the caret and paste handling.
 */
package com.welmelin.telmevel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Amount fields: digits and one point only, at most two decimals, capped at 999,999,999.99
 * (TitleEditTextAmount) or 9,999,999,999.99 (TitleEditTextFuAmount); no pasting; a required field
 * that is empty and shown fails the check.
 */
@RunWith(RobolectricTestRunner.class)
public class AmountInputTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Types the text one key at a time, as the keyboard does. */
    private static String type(SpecialEditText content, String keys) {
        for (char c : keys.toCharArray()) {
            // Each key is inserted at the caret, so a refused key leaves the caret where it was
            // and the next key lands after the accepted text.
            content.getText().insert(content.getSelectionEnd(), String.valueOf(c));
        }
        return content.getText().toString();
    }

    @Test
    public void amountKeepsTwoDecimalsAndItsCap() {
        TitleEditTextAmount amount = new TitleEditTextAmount(activity, Robolectric.buildAttributeSet().build());
        // The third decimal is refused, so typing 12.345 leaves 12.34.
        assertEquals("12.34", type(amount.getContent(), "12.345"));
        amount.setText("");
        // Ten nines are typed but only nine integer digits fit under the cap.
        assertEquals("999999999", type(amount.getContent(), "9999999999"));
        amount.setText("");
        // The minus sign and the letter are dropped, leaving the digits 12.
        assertEquals("12", type(amount.getContent(), "1-2a"));

        TitleEditTextFuAmount fuAmount = new TitleEditTextFuAmount(activity, Robolectric.buildAttributeSet().build());
        // The wider field takes ten integer digits but still drops the third decimal.
        assertEquals("9999999999.99", type(fuAmount.getContent(), "9999999999.999"));
    }

    @Test
    public void requiredAmountMustBeFilledWhenShown() {
        TitleEditTextAmount amount = new TitleEditTextAmount(activity, Robolectric.buildAttributeSet().build());
        amount.setTitle("金额");
        // Not required yet, so an empty field passes.
        assertTrue(amount.checkNull());// not required
        amount.setIsNotNull(1);
        assertFalse(amount.checkNull());
        amount.setVisibility(View.GONE);
        // A required field that is hidden passes even while empty.
        assertTrue(amount.checkNull());
        amount.setVisibility(View.VISIBLE);
        amount.setText("8.5");
        // Shown, required and filled passes.
        assertTrue(amount.checkNull());
    }

    @Test
    public void pasteIsRefusedAndCaretStaysAtEnd() {
        TitleEditTextAmount amount = new TitleEditTextAmount(activity, Robolectric.buildAttributeSet().build());
        SpecialEditText content = amount.getContent();
        type(content, "15");
        content.setSelection(0);
        // Moving the caret to the start is overridden, and it stays after the last of the two
        // typed digits.
        assertEquals(2, content.getSelectionStart());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "3"));
        // Paste is requested through the context-menu item, and the text must remain 15.
        content.onTextContextMenuItem(android.R.id.paste);
        assertEquals("15", content.getText().toString());
    }
}
