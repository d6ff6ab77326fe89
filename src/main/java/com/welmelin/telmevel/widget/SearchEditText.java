/*
 * Builds a search box from an inflated layout: a back icon, a text field and a clear icon, with an
 * optional hint and back-icon visibility read from XML attributes. Text edits toggle the clear
 * icon and report the text to a SearchEditTextToolsListener. The clear icon empties the field and
 * notifies the listener, and the keyboard search action or the Enter key triggers search. The
 * listener is called without a null check, so setToolsListener must be called before any of these
 * events, including a programmatic setText.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.utils.TextWatherUtils;

public class SearchEditText extends LinearLayout {
    private ImageView ivBack;
    private EditText editText;
    private ImageView delete;
    private LinearLayout llBox;

    private Context context;
    /**
     * Attributes read in the two-argument constructor; only init uses them.
     */
    private TypedArray array;


    /**
     * Without an AttributeSet, init is not called, so the hint and the back icon keep their values
     * from the layout.
     */
    public SearchEditText(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // initView must run before init, because init writes into editText and ivBack, which
        // initView looks up.
        this.array = context.obtainStyledAttributes(attrs, R.styleable.SearchEditText);
        init(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_search_edittext, this, true);
        ivBack = findViewById(R.id.back);
        editText = findViewById(R.id.et_seach_input);
        delete = findViewById(R.id.iv_delete);
        llBox = findViewById(R.id.ll_edittext);
        // On every change the clear icon is shown only while the text is non-empty, and the full
        // current text is passed to editTextChange.
        editText.addTextChangedListener(new TextWatherUtils() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    delete.setVisibility(VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                if(s != null) {
                    toolsListener.editTextChange(s.toString());
                }
            }
        });
        // setText("") fires afterTextChanged first, so the listener gets editTextChange("") and
        // the icon is hidden before deleteOnCLick runs.
        delete.setOnClickListener(v -> {
            editText.setText("");
            toolsListener.deleteOnCLick();
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for plain keyboard actions, so that check guards the Enter-key
                // branch; returning true marks the action as handled, and any other action is left
                // to the default handling.
                if((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    toolsListener.search();
                    return true;
                }
                return false;
            }
        });
    }

    private void init(Context context) {
        // index 0: hint text, index 1: whether the back button is shown
        String hint = this.array.getString(0);
        boolean isOK = this.array.getBoolean(1, false);
        editText.setHint(hint);
        // With no attribute set, the fallback is false, so the back icon is hidden.
        ivBack.setVisibility(isOK ? VISIBLE : View.GONE);
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getDelete() {
        return delete;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public LinearLayout getLlBox () {
        return llBox;
    }

    /**************************************************************
     *
     * 公用接口
     *
     **************************************************************/

    SearchEditTextToolsListener toolsListener;

    /**
     * Replaces any earlier listener; it should be set before the user can type, tap the clear icon
     * or search.
     */
    public void setToolsListener(SearchEditTextToolsListener toolsListener) {
        this.toolsListener = toolsListener;
    }

    /**
     * editTextChange gets the full text after each edit, deleteOnCLick runs after the field has
     * been cleared, and search runs on the search action or the Enter key.
     */
    public interface SearchEditTextToolsListener {
        void editTextChange(String text);
        void deleteOnCLick();
        void search();
    }

}
