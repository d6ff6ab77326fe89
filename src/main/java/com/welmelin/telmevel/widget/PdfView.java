/*
 * A LinearLayout that inflates layout_pdfview and shows a file's display name together with an
 * icon chosen from its extension. It accepts two entity types, and each setter stores its entity
 * and then runs its own icon matcher. setLogo compares PhotoGraphEntity extensions
 * case-insensitively by substring and without a dot. setLogoA compares AttachmentsEntity
 * extensions exactly, with a leading dot and case-sensitively.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.utils.StringUtil;

public class PdfView extends LinearLayout {

    private TextView fileName;
    private PhotoGraphEntity entity;
    private Context context;
    private AttachmentsEntity attachmentsEntity;
    private ImageView fileLogo;


    public PdfView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Passing true attaches the inflated layout to this view, so the findViewById calls below
        // can locate its children.
        LayoutInflater.from(context).inflate(R.layout.layout_pdfview, this, true);
        fileName = (TextView) findViewById(R.id.tv_filename);
        fileLogo = (ImageView) findViewById(R.id.iv_logo);
    }

    public void setFileName(PhotoGraphEntity entity) {

        fileName.setText(entity.getDisplayname());
        // The entity is stored before setLogo runs because setLogo reads the field rather than a
        // parameter.
        this.entity = entity;
        setLogo();
    }

    public void setFileName(AttachmentsEntity attachmentsEntity) {

        fileName.setText(attachmentsEntity.getDisplayname());
        this.attachmentsEntity = attachmentsEntity;
        setLogoA();
    }

    public PhotoGraphEntity getEntity() {
        return entity;
    }

    /**
     * This requires setFileName(PhotoGraphEntity) to have stored an entity first; a blank
     * extension gets the unknown icon before any lowercasing.
     */
    public void setLogo() {

        if(StringUtil.isBlank(entity.getExtensionname())){
            fileLogo.setImageResource(R.mipmap.file_unknow);
        }else if (entity.getExtensionname().toLowerCase().contains("pdf")) {
            fileLogo.setImageResource(R.mipmap.pdf_logo_small);
        } else if (entity.getExtensionname().toLowerCase().contains("doc") || entity.getExtensionname().toLowerCase().contains("docx")) {
            fileLogo.setImageResource(R.mipmap.word_logo);
        } else if (entity.getExtensionname().toLowerCase().contains("xls") || entity.getExtensionname().toLowerCase().contains("xlsx") ) {
            fileLogo.setImageResource(R.mipmap.excle_logo);
        }else if(entity.getExtensionname().toLowerCase().contains("csv")){
            fileLogo.setImageResource(R.mipmap.csv_logo);
        } else if (entity.getExtensionname().toLowerCase().contains("txt")) {
            fileLogo.setImageResource(R.mipmap.txt_logo);
        } else if("ziprar7z".contains(entity.getExtensionname().toLowerCase())) {
            fileLogo.setImageResource(R.mipmap.rar_logo);
        } else {
            fileLogo.setImageResource(R.mipmap.file_unknow);
        }
    }

    /**
     * This requires attachmentsEntity to be set first; the extension is used without a blank
     * check.
     */
    public void setLogoA() {

        // Matching is exact and case-sensitive, so ".PDF" or "pdf" falls through to the unknown
        // icon.
        if (attachmentsEntity.getExtensionname().equals(".pdf")) {
            fileLogo.setImageResource(R.mipmap.pdf_logo_small);
        } else if (attachmentsEntity.getExtensionname().equals(".doc") || attachmentsEntity.getExtensionname().equals(".docx")) {
            fileLogo.setImageResource(R.mipmap.word_logo);
        } else if (attachmentsEntity.getExtensionname().equals(".xls") || attachmentsEntity.getExtensionname().equals(".xlsx") ) {
            fileLogo.setImageResource(R.mipmap.excle_logo);
        }else if(attachmentsEntity.getExtensionname().equals(".csv")){
            fileLogo.setImageResource(R.mipmap.csv_logo);
        } else if (attachmentsEntity.getExtensionname().equals(".txt")) {
            fileLogo.setImageResource(R.mipmap.txt_logo);
        } else if(".zip.rar.7z".contains(attachmentsEntity.getExtensionname())) {
            fileLogo.setImageResource(R.mipmap.rar_logo);
        } else {
            fileLogo.setImageResource(R.mipmap.file_unknow);
        }
    }

}
