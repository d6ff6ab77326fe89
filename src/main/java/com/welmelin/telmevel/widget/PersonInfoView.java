/*
 * Shows a requester's details as a column of titled text rows inflated from layout_person_info,
 * filled one field at a time. Callers pass each ViewInfoEntity to setData, which picks the target
 * row by the entity's field name and applies its visibility, title, value and hint; unknown names
 * are ignored. The branch row and the business-department row each get an id and a display name
 * from two separate entities. The name is kept in a field, so the row ends up showing it whichever
 * of the pair arrives first.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;

public class PersonInfoView extends LinearLayout {
    Context context;
    TitleTextView ttvApplyer;
    TitleTextView ttvDept;
    TitleTextView ttvExpenseHrid;
    TitleTextView ttvExpenseBranchId;
    TitleTextView ttvYwdept;
    UserReservedView urvReserved;
    TitleTextView ttvDate;
    /**
     * Display names remembered from the "Branch" and "RequestorBusDept" entities, so a later id
     * entity can put them back after its own value has overwritten the text.
     */
    private String branchName;
    private String busDeptName;
    public PersonInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PersonInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Must run before setData, because the row fields stay null until the layout has been inflated
     * into this view and its children looked up.
     */
    public void init(){
        LayoutInflater.from(context).inflate(R.layout.layout_person_info,this,true);
        ttvApplyer = findViewById(R.id.ttv_applyer);
        ttvDept = findViewById(R.id.ttv_dept);
        ttvExpenseHrid = findViewById(R.id.ttv_expense_hrid);
        ttvExpenseBranchId = findViewById(R.id.ttv_expense_branchId);
        ttvYwdept = findViewById(R.id.ttv_ywdept);
        urvReserved = findViewById(R.id.urv_reserved);
        ttvDate = findViewById(R.id.ttv_date);
    }

    /**
     * Null entities, blank field names and names not listed below change nothing.
     */
    public void setData(ViewInfoEntity entity){
        if (entity!=null){
            if(!StringUtil.isBlank(entity.getFieldName())){
                switch (entity.getFieldName()){
                    case "RequestorUserId" :
                            setViewShow(entity,ttvApplyer);
                            setViewHintAndTitle(entity,ttvApplyer);
                            // Set even when the value is blank, unlike setViewHintAndTitle, which
                            // only copies a non-blank value, so a blank requester value clears the
                            // row text.
                            ttvApplyer.setText(entity.getFieldValue());
                        break;
                    case "HRID":
                        setViewShow(entity,ttvExpenseHrid);
                        setViewHintAndTitle(entity,ttvExpenseHrid);
                        break;
                    case "BranchId":
                        setViewShow(entity,ttvExpenseBranchId);
                        setViewHintAndTitle(entity,ttvExpenseBranchId);
                        // The id goes into the view tag while the text shows the name. If "Branch"
                        // came first, branchName is set and the id text just written by
                        // setViewHintAndTitle is replaced by the name. If "BranchId" comes first,
                        // the later "Branch" case overwrites the id text.
                        ttvExpenseBranchId.setTag(entity.getFieldValue());
                        if (branchName!=null){
                            ttvExpenseBranchId.setText(branchName);
                        }
                        break;
                    case "Branch":
                        // Only the text is set here; visibility, title and hint come from the
                        // "BranchId" entity.
                        branchName = entity.getFieldValue();
                        ttvExpenseBranchId.setText(entity.getFieldValue());
                        break;
                    case "RequestorBusDeptId":
                        setViewShow(entity,ttvYwdept);
                        setViewHintAndTitle(entity,ttvYwdept);
                        // Same id-in-tag, name-in-text pairing as BranchId, using busDeptName.
                        ttvYwdept.setTag(entity.getFieldValue());
                        if (busDeptName!=null){
                            ttvYwdept.setText(busDeptName);
                        }
                        break;
                    case "RequestorBusDept":
                        busDeptName = entity.getFieldValue();
                        ttvYwdept.setText(entity.getFieldValue());
                        break;

                }
            }
        }
    }

    private void setViewShow(ViewInfoEntity entity, View view){
        if (entity!=null&&view!=null){
            // isShow 0 hides the row without keeping its space and 1 shows it; any other value
            // leaves the visibility as it was.
            switch (entity.getIsShow()){
                case 0:
                    view.setVisibility(GONE);
                    break;
                case 1:
                    view.setVisibility(VISIBLE);
                    break;
            }
        }

    }

    /**
     * Title and text are copied only when non-blank, so earlier content is not wiped. The hint
     * depends on isRequired: 0 uses the tips as given, 1 adds a required marker, and other values
     * set no hint. Views of other types are not touched.
     */
    private void setViewHintAndTitle(ViewInfoEntity entity, View view){
        if (view instanceof TitleTextView){
            if (!StringUtil.isBlank(entity.getDescription())){
                ((TitleTextView) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())){
                ((TitleTextView) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired()==0){
                if (!StringUtil.isBlank(entity.getTips())){
                    ((TitleTextView) view).setHint(entity.getTips());
                }
            }else if (entity.getIsRequired()==1){
                // A required TitleTextView always gets a hint: the tips plus
                // approve_required_choose, or please_choose_true alone when there are no tips.
                if (!StringUtil.isBlank(entity.getTips())){
                    ((TitleTextView) view).setHint(entity.getTips()+
                            context.getResources().getString(R.string.approve_required_choose));
                }else {
                    ((TitleTextView) view).setHint(context.getResources().getString(R.string.please_choose_true));
                }
            }
        }else if (view instanceof TitleEditText){
            if (!StringUtil.isBlank(entity.getDescription())){
                ((TitleEditText) view).setTitle(entity.getDescription());
            }
            if (!StringUtil.isBlank(entity.getFieldValue())){
                ((TitleEditText) view).setText(entity.getFieldValue());
            }
            if (entity.getIsRequired()==0){
                if (!StringUtil.isBlank(entity.getTips())){
                    ((TitleEditText) view).setContentHint(entity.getTips());
                }
            }else if (entity.getIsRequired()==1){
                // A required TitleEditText uses approve_required as its suffix and, unlike the
                // text row, gets no hint when the tips are blank.
                if (!StringUtil.isBlank(entity.getTips())){
                    ((TitleEditText) view).setContentHint(entity.getTips()+
                            context.getResources().getString(R.string.approve_required));
                }
            }
        }
    }

}
