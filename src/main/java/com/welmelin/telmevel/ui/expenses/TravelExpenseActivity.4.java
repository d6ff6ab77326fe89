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

/**
 * Fills form rows from ViewInfoEntity field settings; every row flagged required is collected in
 * viewList.
 */
public class TravelExpenseActivity extends BaseActivity {

	//-- 所有必填项列表
	private List<View> viewList = new ArrayList<View>();
	

	
	/**
	 * 根据是否显示类别设置显示或者隐藏
	 */
	private void setViewShow(ViewInfoEntity obj ,View view){
		// A null entity or view is ignored, so the view keeps its current visibility.
		if(obj != null && view != null){
			int isShow = obj.getIsShow();
			// Only 0 and 1 change visibility; any other value leaves the view as it was.
			switch(isShow){
			case 0:
				view.setVisibility(View.GONE);
				break;
			case 1:
				view.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
	
	/**
	 * 根据元素类型设置不同的Hint、Title和行为
	 */
	private void setViewHintAndTitle(ViewInfoEntity obj ,View view){
		
		// obj is dereferenced without a null check, unlike setViewShow.
		if(view instanceof TitleTextView){
			// Blank values are skipped, so the widget keeps its existing title rather than being
			// cleared.
			if(!StringUtil.isBlank(obj.getDescription())){
				((TitleTextView) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((TitleTextView) view).setText(obj.getFieldValue());
			}
			// Values other than 0 and 1 set neither a hint nor a required entry.
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleTextView) view).setHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				// Added on every call with no duplicate check, so configuring the same view twice
				// lists it twice.
				viewList.add(view);
				// The required suffix is appended to the tip, or used alone when the tip is blank.
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleTextView) view).setHint(obj.getTips()+getString(R.string.approve_required_choose));
				}else{
					((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		}else if(view instanceof TitleListView){
			if(!StringUtil.isBlank(obj.getDescription())){
				((TitleListView) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((TitleListView) view).setText(obj.getFieldValue());
			}
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleListView) view).setHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleListView) view).setHint(obj.getTips()+getString(R.string.approve_required_choose));
				}else{
					((TitleListView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		}else if (view instanceof TitleEditText) {
			if(!StringUtil.isBlank(obj.getDescription())){
				((TitleEditText) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((TitleEditText) view).setText(obj.getFieldValue());
			}
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleEditText) view).setContentHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				viewList.add(view);
				// Text inputs take the approve_required suffix; the text and list rows above take
				// approve_required_choose.
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleEditText) view).setContentHint(obj.getTips()+getString(R.string.approve_required));
				}else{
					((TitleEditText) view).setContentHint(getString(R.string.approve_required));
				}
			}
		}else if(view instanceof TitleEditTextAmount){
			if(!StringUtil.isBlank(obj.getDescription())){
				((TitleEditTextAmount) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((TitleEditTextAmount) view).setText(obj.getFieldValue());
			}
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleEditTextAmount) view).setContentHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(obj.getTips())){
					((TitleEditTextAmount) view).setContentHint(obj.getTips()+getString(R.string.approve_required));
				}else{
					((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
				}
			}
		}else if(view instanceof VoiceEditText){
			// VoiceEditText sets hints with setHint, while the two edit widgets above use
			// setContentHint.
			if(!StringUtil.isBlank(obj.getDescription())){
				((VoiceEditText) view).setTitle(obj.getDescription());
			}
			if(!StringUtil.isBlank(obj.getFieldValue())){
				((VoiceEditText) view).setText(obj.getFieldValue());
			}
			if(obj.getIsRequired() == 0){
				if(!StringUtil.isBlank(obj.getTips())){
					((VoiceEditText) view).setHint(obj.getTips());
				}
			}else if(obj.getIsRequired() == 1){
				viewList.add(view);
				if(!StringUtil.isBlank(obj.getTips())){
					((VoiceEditText) view).setHint(obj.getTips()+getString(R.string.approve_required));
				}else{
					((VoiceEditText) view).setHint(getString(R.string.approve_required));
				}
			}
		}else{
			// Views of any other type get no title, text or hint, but a required flag still adds
			// them to viewList.
			if(obj.getIsRequired() == 1){
				viewList.add(view);
			}
		}
	}
}
