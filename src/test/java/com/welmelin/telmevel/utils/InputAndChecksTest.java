/*
 * Checks small helpers without a screen: the amount input filter, the ID card check, the pinyin
 * first letters used for sorting, the overtime and meeting code-text mappings, and the typed
 * preference store.
 */
package com.welmelin.telmevel.utils;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 金额输入限制、身份证校验、拼音首字母排序、加班/会议代码与文字、偏好读写 */
@RunWith(RobolectricTestRunner.class)
public class InputAndChecksTest {

    /**
     * The input is appended at the end of the existing text (start and end both at its length); an
     * InputFilter returning null keeps the input unchanged, so true means the keystroke is
     * accepted.
     */
    private static boolean typed(EditInputFilter filter, String before, String input) {
        SpannableStringBuilder dest = new SpannableStringBuilder(before);
        return filter.filter(input, 0, input.length(), dest, dest.length(), dest.length()) == null;
    }

    @Test
    public void amountFilterLimitsValueAndDecimals() {
        // Caps the value at 9999.99 with at most two decimals.
        EditInputFilter filter = new EditInputFilter(9999.99, 2);
        assertTrue(typed(filter, "12.3", "4"));
        // Keystrokes that are rejected: a third decimal, 99999 going over the cap, a point with no
        // digit before it, a digit after a leading zero, and a letter. With zero decimals, the
        // point itself is rejected.
        assertFalse(typed(filter, "12.34", "5"));
        assertFalse(typed(filter, "9999", "9"));
        assertFalse(typed(filter, "", "."));
        assertFalse(typed(filter, "0", "1"));
        assertFalse(typed(filter, "1", "a"));
        assertFalse(typed(new EditInputFilter(999, 0), "1", "."));
    }

    @Test
    public void idCardCheck() {
        IdUitle check = new IdUitle();
        // An 18-character number is accepted; it fails when only its last check character is
        // changed, or when the month position reads 13. The 15-digit form is accepted, and a
        // 10-digit string is rejected.
        assertTrue(check.isValidatedAllIdcard("11010519491231002X"));
        assertFalse(check.isValidatedAllIdcard("110105194912310021"));
        assertFalse(check.isValidatedAllIdcard("11010519491331002X"));
        assertTrue(check.isValidatedAllIdcard("110105491231002"));
        assertFalse(check.isValidatedAllIdcard("1101054912"));
    }

    @Test
    public void pinyinFirstLettersSortNames() {
        HanyuPinyinHelper helper = HanyuPinyinHelper.getInstance(RuntimeEnvironment.getApplication());
        List<String> letters = new ArrayList<>();
        for (String name : Arrays.asList("张三", "李四", "alice", "王五", "1号")) {
            letters.add(helper.getFirstLetter(name));
        }
        // Chinese names give the upper-case initial of their pinyin, a Latin name its upper-case
        // first letter, and a leading digit "#".
        assertEquals(Arrays.asList("Z", "L", "A", "W", "#"), letters);
        Collections.sort(letters);
        // "#" sorts before every capital letter, so names starting with digits come first.
        assertEquals(Arrays.asList("#", "A", "L", "W", "Z"), letters);
    }

    @Test
    public void overtimeAndMeetingCodesToTextAndBack() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        assertEquals("法定节假日", StringChangeUtil.getOverTimeStr(c, "3"));
        assertEquals("3", StringChangeUtil.getOverTimeType(c, "法定节假日"));
        assertEquals("申请调休", StringChangeUtil.getOverTimeModeStr(c, "2"));
        assertEquals("2", StringChangeUtil.getMeetingOpenType(c, StringChangeUtil.getMeetingOpenStr(c, "2")));
        // An unknown code or unknown text maps to an empty string, not null.
        assertEquals("", StringChangeUtil.getOverTimeStr(c, "9"));
        assertEquals("", StringChangeUtil.getOverTimeType(c, "其他"));
    }

    @Test
    public void preferencesKeepTypeOfDefault() {
        SharedpreferenceUtil.setParam(RuntimeEnvironment.getApplication(), "data", "type", 2);
        SharedpreferenceUtil.setParam(RuntimeEnvironment.getApplication(), "data", "user", "13800000000");
        // The read value takes the type of the default passed in; a missing key gives the default
        // back, and so does a missing file with a null default.
        assertEquals(2, SharedpreferenceUtil.getParam(RuntimeEnvironment.getApplication(), "data", "type", 0));
        assertEquals("13800000000", SharedpreferenceUtil.getParam(RuntimeEnvironment.getApplication(), "data", "user", ""));
        assertEquals(false, SharedpreferenceUtil.getParam(RuntimeEnvironment.getApplication(), "data", "none", false));
        assertNull(SharedpreferenceUtil.getParam(RuntimeEnvironment.getApplication(), "other", "user", null));
    }
}
