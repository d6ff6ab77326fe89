/*
 * Builds, on demand, the claim-policy block of an expense form: either a text with an optional
 * file link, or only a link. setData decides visibility from the entity's location and the isLearn
 * flag, then adds child TextViews according to the mode. A click anywhere on the block parses
 * attachment JSON and opens the first file in PdfActivity.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.ClaimPolicyEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.ui.Commom.PdfActivity;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.CompanyUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 表单详情中，对应费用报销中的“表单下载和links”
 */

public class ClaimPolicyView extends LinearLayout {
    private Context context;

    /**
     * Starts hidden with vertical stacking; only setData can make it visible.
     */
    public ClaimPolicyView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public ClaimPolicyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    /**
     * Each call appends new children and never removes earlier ones. A null entity or body hides
     * the view and adds nothing.
     */
    public void setData(ClaimPolicyEntity entity, boolean isLearn) {
        if (entity == null || entity.getBody() == null) {
            setVisibility(GONE);
            return;
        }
        // Location 0 shows only when isLearn is true, and location 1 only when it is false. For
        // example, location 1 with isLearn true stays hidden, but its children are still built
        // below.
        if (entity.getLocation() == 0 && isLearn) {
            setVisibility(VISIBLE);
        } else if (entity.getLocation() == 1 && !isLearn) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        // Mode 0 shows the body as plain text. Mode 1 treats the body as attachment JSON. Any
        // other mode adds nothing.
        if (entity.getMode() == 0) {//文本模式
            //费用报销政策
            TextView article = new TextView(context);
            article.setText(entity.getBody());
            //费用报销说明
            if (!CompanyUtil.isNewYu()) {//默认灰色
                article.setTextColor(getResources().getColor(R.color.form_hint));
            } else {//红色
                article.setTextColor(getResources().getColor(R.color.back_reason_red));
            }
            article.setTextSize(12);
            article.setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12));
            addView(article);
            // A link is added only when a policy file JSON exists. If that JSON holds no items,
            // the link is added with no text but still gets the click handler.
            if (!StringUtil.isBlank(entity.getClaimPolicyFile())) {
                TextView links = new TextView(context);
                links.setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12));
                links.setTextColor(getResources().getColor(R.color.menu_text_blue));
                links.setTextSize(15);
                if (!StringUtil.isBlank(entity.getClaimPolicyFile())) {
                    Gson gson = new Gson();
                    List<PhotoGraphEntity> atts = gson.fromJson(entity.getClaimPolicyFile(), new TypeToken<List<PhotoGraphEntity>>() {
                    }.getType());
                    if (atts != null && atts.size() > 0) {
                        links.setText(atts.get(0).getDisplayname());
                    }
                }
                // The handler is set on the whole block, not on the link, and the JSON is parsed
                // again on each click.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //预览报销政策文件
                        if (!StringUtil.isBlank(entity.getClaimPolicyFile())) {
                            Gson gson = new Gson();
                            List<PhotoGraphEntity> atts = gson.fromJson(entity.getClaimPolicyFile(), new TypeToken<List<PhotoGraphEntity>>() {
                            }.getType());
                            if (atts != null && atts.size() > 0) {
                                // The file name joins file size, display name and ".pdf"; a size
                                // of 2048 and the name Policy give "2048Policy.pdf".
                                PdfActivity.launch(context, atts.get(0).getFilepath(), atts.get(0).getFilesize()+atts.get(0).getDisplayname()+".pdf");
                            }
                        }
                    }
                });
                addView(links);
            }
        } else if (entity.getMode() == 1) {//文件模式
            TextView links = new TextView(context);
            // Unlike text mode, the link has only 2dp bottom padding.
            links.setPadding(AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 12), AppInfoUtil.dptopx(context, 2));
            links.setText(context.getString(R.string.baoxiaozhengce));
            links.setTextColor(getResources().getColor(R.color.menu_text_blue));
            links.setTextSize(15);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //预览报销政策文件
                    if (!StringUtil.isBlank( entity.getBody())) {
                        Gson gson = new Gson();
                        // In this mode the body is not shown as text; it is the attachment list,
                        // and only its first item is opened.
                        List<PhotoGraphEntity> atts = gson.fromJson( entity.getBody(), new TypeToken<List<PhotoGraphEntity>>() {
                        }.getType());
                        if (atts != null && atts.size() > 0) {
                            PdfActivity.launch(context, atts.get(0).getFilepath(), atts.get(0).getFilesize()+atts.get(0).getDisplayname()+".pdf");
                        }
                    }
                }
            });
            addView(links);
        }
    }
}
