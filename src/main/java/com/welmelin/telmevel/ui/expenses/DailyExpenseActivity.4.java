package com.welmelin.telmevel.ui.expenses;

import android.view.View;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.TitleEditText;
import com.welmelin.telmevel.widget.TitleEditTextAmount;
import com.welmelin.telmevel.widget.TitleListView;
import com.welmelin.telmevel.widget.TitleTextView;
import com.welmelin.telmevel.widget.VoiceEditText;
import java.util.ArrayList;
import java.util.List;

public class DailyExpenseActivity extends BaseActivity{

	// Views whose field is marked as required
	private List<View> viewList = new ArrayList<View>();

	/**
	 * Applies the configured visibility. A null entity or view is ignored.
	 */
	private void setViewShow(ViewInfoEntity viewInfoEntity,View view) {
		if(viewInfoEntity ==null || view ==null){
			return;
		}
		// Only 0 and 1 are acted on. Any other value leaves the view's current visibility
		// unchanged.
		switch (viewInfoEntity.getIsShow()) {
			case 0:
				view.setVisibility(View.GONE);
				break;
			case 1:
				view.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * Applies the configured title, value and hint to one form view, and records it in viewList
	 * when it is required. isRequired values other than 0 and 1 set no hint and do not record the
	 * view.
	 */
	private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity,View view){
		if(view instanceof TitleTextView){
			// Blank description or field value leaves whatever the layout already shows, so
			// configuration can only override, never clear.
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
			}
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleTextView) view).setHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				// Selection-style views get the "choose" suffix while text-entry views below get
				// the plain required suffix. The suffix stands alone as the hint when no tips are
				// set.
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleTextView) view).setHint(viewInfoEntity.getTips()+getString(R.string.approve_required_choose));
				}else{
					((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		}
		// This starts a separate if chain rather than continuing the one above. A TitleTextView
		// that is none of the types below therefore also reaches the final else, and if required
		// it is added to viewList a second time.
		if(view instanceof TitleListView){
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((TitleListView) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((TitleListView) view).setText(viewInfoEntity.getFieldValue());
			}
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleListView) view).setHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleListView) view).setHint(viewInfoEntity.getTips()+getString(R.string.approve_required_choose));
				}else{
					((TitleListView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		}else if(view instanceof TitleEditText){
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
			}
			// Edit fields put the hint on the content area through setContentHint, not on the
			// title.
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleEditText) view).setContentHint(viewInfoEntity.getTips()+getString(R.string.approve_required));
				}else{
					((TitleEditText) view).setContentHint(getString(R.string.approve_required));
				}
			}
		}else if(view instanceof TitleEditTextAmount){
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((TitleEditTextAmount) view).setText(viewInfoEntity.getFieldValue());
			}
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips()+getString(R.string.approve_required));
				}else{
					((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
				}
			}
		}else if(view instanceof VoiceEditText){
			if(!StringUtil.isBlank(viewInfoEntity.getDescription())){
				((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			if(!StringUtil.isBlank(viewInfoEntity.getFieldValue())){
				((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
			}
			if(viewInfoEntity.getIsRequired() == 0){
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((VoiceEditText) view).setHint(viewInfoEntity.getTips());
				}
			}else if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(viewInfoEntity.getTips())){
					((VoiceEditText) view).setHint(viewInfoEntity.getTips()+getString(R.string.approve_required));
				}else{
					((VoiceEditText) view).setHint(getString(R.string.approve_required));
				}
			}
		}else{
			if(viewInfoEntity.getIsRequired() == 1){
				viewList.add(view);
			}
		}
	}
}
