/*
 * Lets the user view and edit the reimbursement pasting instructions, which are loaded from the
 * server and saved back to it. initData fetches the text into the bound EditText. A text button in
 * the title bar switches between edit and save. Pressing save sends the trimmed text through
 * saveContent, which refuses empty text before any request is made.
 */
package com.welmelin.telmevel.ui.my.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PasteTicketsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;

public class PasteTicketActivity extends BaseActivity {


    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.specification_for_reimbursement);
        // The button's label doubles as the mode state. Each tap compares the current label with
        // the Edit and Save string resources to choose a branch.
        final TextView save = new TextView(this);
        save.setTextColor(getResources().getColor(R.color.menu_text_blue));
        save.setText(getString(R.string.edit));
        titleBar.setRigthView(save);
        titleBar.setRigthViewClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (save.getText().toString().equals(getString(R.string.edit))) {
                    // Switching to Save mode unlocks the field for typing.
                    save.setText(getString(R.string.save));
                    etContent.setEnabled(true);
                } else if (save.getText().toString().equals(getString(R.string.save))) {
                    // The label returns to Edit and the field is locked before saveContent runs.
                    // If saveContent then rejects empty text, the field stays locked, and the user
                    // must tap Edit again.
                    save.setText(getString(R.string.edit));
                    if (etContent.getText().toString().equals(etContent.getText().toString())) {
                        etContent.setEnabled(false);
                    }
                    saveContent();
                }
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_pasteticket);
    }

    @Override
    public void initData() {
        getContent();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {

    }


    public void getContent() {
        NetAPI.getTickets(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                PasteTicketsEntity pasteTicketsEntity = new Gson().fromJson(json, PasteTicketsEntity.class);
                if (pasteTicketsEntity != null) {
                    etContent.setText(pasteTicketsEntity.getDescription());
                    // Moving the cursor to position 0 makes long text show from its beginning.
                    etContent.setSelection(0);
                }
            }

            @Override
            public void onErro(String erro, Exception e) {
            }

            @Override
            public void complite() {
            }

        }, TAG);
    }

    public void saveContent() {
        // The text is trimmed, so input of only spaces becomes empty before the check below. It is
        // held in a final local so the success callback can write back exactly what was sent.
        final String Description = etContent.getText().toString().trim();
        if (StringUtil.getInstance().isNullStr(Description)) {
            TostUtil.show(getString(R.string.tickets_nonull));
            return;
        }
        NetAPI.saveTickets(Description, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // On success the field shows the trimmed text that was saved and stays locked. On
                // error only a toast appears, and the typed text is kept.
                etContent.setText(Description);
                etContent.setEnabled(false);
                TostUtil.show(getString(R.string.save_succeed));
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(getString(R.string.save_failed));
            }

            @Override
            public void complite() {

            }

        }, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // etContent stays null until this binding runs, so it must come after super.onCreate and
        // before any code that touches the field.
        ButterKnife.bind(this);
    }
}
