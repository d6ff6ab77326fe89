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

public class SpecialExpenseActivity extends BaseActivity {


    /**
     * Holds every view whose entity has isRequired == 1, in the order this method was called for
     * them. It is only appended to here, so a view passed in twice is listed twice.
     */
    private List<View> viewList = new ArrayList<>();

	// Applies the entity's title, value and hint to the view according to its widget type,
	// and collects the required views into viewList.
	private void setViewHintAndTitle(ViewInfoEntity viewInfoEntity, View view) {
		// The branches are checked in order and only the first matching type is applied. If one
		// widget class extends another, it is handled by the earlier branch.
		if (view instanceof TitleTextView) {
			// Blank descriptions, values and tips are skipped, so whatever the view already shows
			// from its layout stays in place.
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleTextView) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleTextView) view).setText(viewInfoEntity.getFieldValue());
			}
			// Only 0 and 1 are handled; any other isRequired value leaves the hint unset and keeps
			// the view out of viewList.
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleTextView) view).setHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				// The view is listed before its hint is set, so it counts as required even if the
				// tips are blank.
				viewList.add(view);
				// A required field's hint is the tips followed by the required-choose suffix, or
				// the suffix alone when the tips are blank. Picker-style views use
				// approve_required_choose, while text-entry views use approve_required.
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleTextView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
				} else {
					((TitleTextView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		} else if (view instanceof TitleListView) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleListView) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleListView) view).setText(viewInfoEntity.getFieldValue());
			}
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleListView) view).setHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleListView) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required_choose));
				} else {
					((TitleListView) view).setHint(getString(R.string.approve_required_choose));
				}
			}
		} else if (view instanceof TitleEditText) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleEditText) view).setText(viewInfoEntity.getFieldValue());
			}
			// Edit-style widgets take their hint through setContentHint rather than setHint.
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleEditText) view).setContentHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleEditText) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
				} else {
					((TitleEditText) view).setContentHint(getString(R.string.approve_required));
				}
			}
		} else if (view instanceof TitleEditTextAmount) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((TitleEditTextAmount) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((TitleEditTextAmount) view).setText(viewInfoEntity.getFieldValue());
			}
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((TitleEditTextAmount) view).setContentHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
				} else {
					((TitleEditTextAmount) view).setContentHint(getString(R.string.approve_required));
				}
			}
		} else if (view instanceof VoiceEditText) {
			if (!StringUtil.isBlank(viewInfoEntity.getDescription())) {
				((VoiceEditText) view).setTitle(viewInfoEntity.getDescription());
			}
			if (!StringUtil.isBlank(viewInfoEntity.getFieldValue())) {
				((VoiceEditText) view).setText(viewInfoEntity.getFieldValue());
			}
			if (viewInfoEntity.getIsRequired() == 0) {
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((VoiceEditText) view).setHint(viewInfoEntity.getTips());
				}
			} else if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
				if (!StringUtil.isBlank(viewInfoEntity.getTips())) {
					((VoiceEditText) view).setHint(viewInfoEntity.getTips() + getString(R.string.approve_required));
				} else {
					((VoiceEditText) view).setHint(getString(R.string.approve_required));
				}
			}
		}else {
			// A view of any other type gets no title, text or hint, but is still listed as
			// required when isRequired == 1.
			if (viewInfoEntity.getIsRequired() == 1) {
				viewList.add(view);
			}
		}
	}
}
