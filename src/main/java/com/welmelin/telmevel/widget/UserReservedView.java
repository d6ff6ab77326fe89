/*
 * Builds a list of reserved user fields inside llUserMain, then reads or fills those rows by field
 * name. setViewList adds a TitleTextView per entity, except under CompanyUtil.isIdemiaCompany(),
 * where entities described as TPC or DEP become required TitleEditText rows. getTextByKey finds a
 * row by its stored field name. setData copies values from an OperatorUserEntity into each row by
 * reflection, mapping a name such as UserReserved1 to the field reserved1. setViewList must run
 * first, because the other two only walk existing children.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.entity.UserReservedEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.StringUtil;

import java.lang.reflect.Field;
import java.util.List;

public class UserReservedView extends LinearLayout {
    LinearLayout llUserMain;

    private Context context;

    public UserReservedView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public UserReservedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.layout_user_reserved, this, true);
        ButterKnife.bind(this);
    }

    public void setViewList(List<UserReservedEntity> reservedEntityList) {

        // Rows are appended each call; a null or empty list adds none.
        if (reservedEntityList != null && reservedEntityList.size() > 0) {
            for (UserReservedEntity u : reservedEntityList) {
                if (CompanyUtil.isIdemiaCompany()) {
                    String desc = u.getDescription();
                    if (desc != null && (desc.equals("TPC") || desc.equals("DEP"))) {
                        // Changes the caller's entity as well, marking it required before its edit
                        // row is built.
                        u.setIsRequired(1);
                        llUserMain.addView(newTitleEditView(u));
                    } else {
                        llUserMain.addView(newTitleTextView(u));
                    }
                } else {
                    llUserMain.addView(newTitleTextView(u));
                }
            }
        }
    }

    /**
     * Returns the text of the first matching row, or an empty string when no row matches.
     */
    public String getTextByKey(String key) {
        String text = "";
        for (int i = 0; i < llUserMain.getChildCount(); i++) {
            // Under Idemia, the keys UserReserved1 and UserReserved2 are searched only among
            // TitleEditText rows, and every other key only among TitleTextView rows. The class
            // test is exact, so subclasses of either type never match.
            if (CompanyUtil.isIdemiaCompany() && (key.equals("UserReserved1") || key.equals("UserReserved2"))) {
                Class<?> cls = llUserMain.getChildAt(i).getClass();
                if (cls.equals(TitleEditText.class)) {
                    TitleEditText present = (TitleEditText) llUserMain.getChildAt(i);
                    if (present != null && key.equals(present.getFileName()))
                        return (text = present.getText());
                }
            } else {
                Class<?> cls = llUserMain.getChildAt(i).getClass();
                if (cls.equals(TitleTextView.class)) {
                    TitleTextView present = (TitleTextView) llUserMain.getChildAt(i);
                    if (present != null && key.equals(present.getFileName()))
                        return (text = present.getText());
                }
            }
        }
        return text;
    }

    private TitleTextView newTitleTextView(UserReservedEntity u) {
        final TitleTextView textView = new TitleTextView(context);
        // The padding is 12 dp on all four sides, converted to pixels for the current density.
        textView.getLl_content().setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12));
        textView.setNodrawRight();
        textView.setShowLine();
        textView.setFileName(u.getFieldName());

        // A title width of 4 ems keeps titles aligned across rows.
        textView.setTitleEms(4);
        if (!StringUtil.isBlank(u.getDescription())) {
            textView.setTitle(u.getDescription());
        }
        if (!StringUtil.isBlank(u.getFieldValue())) {
            textView.setText(u.getFieldValue());
        }
        // An isShow value other than 0 or 1 leaves the default visibility.
        if (u.getIsShow() == 0) {
            textView.setVisibility(View.GONE);
        } else if (u.getIsShow() == 1) {
            textView.setVisibility(View.VISIBLE);
        }

        return textView;
    }

    private TitleEditText newTitleEditView(UserReservedEntity u) {
        TitleEditText textView = new TitleEditText(context);
        textView.setTitle(u.getDescription());
        textView.setText(u.getFieldValue());
        textView.setInputMethod(10);

        textView.setFileName(u.getFieldName());

        if (u.getIsShow() == 0) {
            textView.setVisibility(View.GONE);
        } else if (u.getIsShow() == 1) {
            textView.setVisibility(View.VISIBLE);
        }
        // With tips, the hint is the tips followed by the required suffix. Without them, it is the
        // prompt string, then the description, then the same suffix.
        if (u.getTips() != null)
            textView.setContentHint(u.getTips() + context.getString(R.string.approve_required));
        else
            textView.setContentHint(context.getString(R.string.approve_please_hint) + u.getDescription() + context.getString(R.string.approve_required));

        return textView;
    }

    /**
     * Walks every child row, both the text and the edit kind, and overwrites its text with the
     * matching OperatorUserEntity field. Field access is forced with setAccessible, so private
     * fields can be read.
     */
    public void setData(OperatorUserEntity o) {
        for (int i = 0; i < llUserMain.getChildCount(); i++) {
            View view = llUserMain.getChildAt(i);
            if (view instanceof TitleTextView) {
                TitleTextView textView = (TitleTextView) llUserMain.getChildAt(i);
                String fileName = textView.getFileName();
                try {
                    Class<?> operatorUserEntity = Class.forName("com.welmelin.telmevel.entity.OperatorUserEntity");
                    // The name drops the UserReserved prefix, so a row named UserReserved3 reads
                    // the field reserved3. When no such field exists, the stack trace is printed
                    // and that row is left unchanged. A null field name throws
                    // NullPointerException, which none of these catches handles.
                    Field declaredField = operatorUserEntity.getDeclaredField("reserved" + fileName.replace("UserReserved", ""));
                    declaredField.setAccessible(true);
                    Object object = declaredField.get(o);
                    String str = "";
                    // A null field value shows as an empty string, so any earlier text is cleared.
                    if (object != null) {
                        str = object.toString();
                    }
                    textView.setText(str);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else if (view instanceof TitleEditText) {
                TitleEditText textView = (TitleEditText) llUserMain.getChildAt(i);
                String fileName = textView.getFileName();
                try {
                    Class<?> operatorUserEntity = Class.forName("com.welmelin.telmevel.entity.OperatorUserEntity");
                    // Uses the same name-to-field mapping as the text rows above.
                    Field declaredField = operatorUserEntity.getDeclaredField("reserved" + fileName.replace("UserReserved", ""));
                    declaredField.setAccessible(true);
                    Object object = declaredField.get(o);
                    String str = "";
                    if (object != null) {
                        str = object.toString();
                    }
                    textView.setText(str);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
