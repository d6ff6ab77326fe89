/*
 * Checks the invoice tag helpers on tag lists parsed with Gson, and the expense hint text built
 * from the fields a view lists. The tax field appears only for expense codes given in the optional
 * tax-type list.
 */
package com.welmelin.telmevel.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelin.telmevel.entity.ExpenseTypeEntity;
import com.welmelin.telmevel.entity.InvTagEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 发票标记与来源；明细提示文字（税的字段只给列出的费用类型） */
@RunWith(RobolectricTestRunner.class)
public class InvoiceAndHintTest {

    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds entity objects
     * rather than maps.
     */
    private static <T> List<T> list(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void invoiceTagsAndSources() {
        List<InvTagEntity> tags = list("[{\"tagid\":\"23\",\"name\":\"连号\"},{\"tagid\":\"24\",\"name\":\"重复报销\"}]",
                new TypeToken<List<InvTagEntity>>() {});
        // Tag ids arrive as strings but are matched against an int id; a null list gives false.
        assertTrue(InvoiceTagUtil.checkSupplier(tags, 23));
        assertFalse(InvoiceTagUtil.checkSupplier(tags, 10));
        assertFalse(InvoiceTagUtil.checkSupplier(null, 23));
        assertEquals("重复报销", InvoiceTagUtil.getTagNameWithTagId(tags, 24));
        // Names are joined with commas in list order.
        assertEquals("连号,重复报销", InvoiceTagUtil.getTagNames(tags));
        assertEquals("微信卡包", InvoiceTagUtil.getSource("16"));
        assertEquals("", InvoiceTagUtil.getSource("99"));
    }

    /**
     * Its getters match the fieldName entries Reason and Tax that the hint lists.
     */
    public static class Detail {
        private final String expenseCode;
        private final String reason;
        private final String tax;

        Detail(String expenseCode, String reason, String tax) {
            this.expenseCode = expenseCode;
            this.reason = reason;
            this.tax = tax;
        }

        public String getExpenseCode() {
            return expenseCode;
        }

        public String getReason() {
            return reason;
        }

        public String getTax() {
            return tax;
        }
    }

    @Test
    public void hintShowsListedFieldsWithValues() {
        List<ViewInfoEntity> show = list("[{\"fieldName\":\"Reason\",\"description\":\"事由\"},{\"fieldName\":\"Tax\",\"description\":\"税额\"}]",
                new TypeToken<List<ViewInfoEntity>>() {});
        List<ExpenseTypeEntity> taxTypes = list("[{\"expenseCode\":\"05\"}]", new TypeToken<List<ExpenseTypeEntity>>() {});
        // Each listed field becomes description, a colon and the value, with two spaces between
        // fields. With no tax-type list the tax is shown, and with one it is shown only for a
        // listed code such as 05.
        assertEquals("事由:出差  税额:6.00", ExpenseHintUtil.getHintString(null, show, new Detail("05", "出差", "6.00")));
        assertEquals("事由:出差  税额:6.00", ExpenseHintUtil.getHintString(null, show, new Detail("05", "出差", "6.00"), taxTypes));
        assertEquals("事由:餐费", ExpenseHintUtil.getHintString(null, show, new Detail("06", "餐费", "3.00"), taxTypes));
        // A reason of a single space is left out entirely, separator included.
        assertEquals("税额:6.00", ExpenseHintUtil.getHintString(null, show, new Detail("05", " ", "6.00")));
    }
}
