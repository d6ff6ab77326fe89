/*
 * Manages a vertical list of invoice images and document attachments, each a PhotoGraphEntity,
 * with an add button, tap to open and long-press delete. Settings come from constructor arguments
 * or styled attributes and must be set before initView, which decides visibility from them.
 * Entries arrive as JSON or as entity lists through the setData overloads. Picked local images go
 * through setPics, are compressed on a worker thread and reach uploadFile through a Handler. After
 * deletions and merges, the invoice total and numbers go to a PhotoPickerListener, and
 * getUploadImages hands back the whole list as JSON.
 */
package com.welmelin.telmevel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvTagEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.TBSReadViewActivity;
import com.welmelin.telmevel.ui.Commom.webview.WebPdfActivity;
import com.welmelin.telmevel.utils.BigDecimalUtil;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.imageCompress.Compressor;
import com.welmelin.telmevel.widget.adapter.PdfAdapter;
import com.welmelin.telmevel.widget.adapter.PhotoInvoiceAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class PhotoInvoiceView extends LinearLayout implements View.OnClickListener {
    private RecyclerView picView;
    private PhotoInvoiceAdapter picAdapter;
    private TextView addPic,tvTitle;
    private Context context;
    private TypedArray array;
    private View vTop;
    private List<PhotoGraphEntity> uploadResults;
    private ArrayList<String> compressImages, pics;
    private List<String> pdfs;
    private String attachments;
    /**
     * Extensions opened as documents. The test uses String.contains, so any substring match
     * counts: ".docx" and ".doc" both match, while ".jpg" does not and is previewed as an image.
     */
    private String FILE = ".pdf.doc.docx.xls.xlsx.txt.csv.rar.zip.7z";
    private PdfAdapter pdfAdapter;
    private List<PhotoGraphEntity> picEntities;
    public static final String PDF = "application/pdf";
    public static final String XLS = "application/vnd.ms-excel application/x-excel";
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String DOC = "application/msword";
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String PPT = "application/vnd.ms-powerpoint";
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    private boolean isShowTop,isShowAdd,isShowDelete;
    /**
     * REQUESTCODE is the code the picker is started with; MAX caps how many entries may be listed
     * before the add button hides.
     */
    private int REQUESTCODE = 0x3e2, MAX;
    private String title;
    ImageUploadResultListener listener;
    PhotoPickerListener photoPickerListener;
    /**
     * Created with no looper argument, so it is bound to the thread that constructs the view;
     * uploadFile therefore runs there, not on the compression thread. msg.obj must be the
     * List<File> built by compressImage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<File> list = (List<File>) msg.obj;
            uploadFile(list);
        }
    };

    /**
     * Leaves MAX at 0 and every show flag false, so the top divider and the add button stay hidden
     * and no title is shown.
     */
    public PhotoInvoiceView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PhotoInvoiceView(Context context, int MAX,int REQUESTCODE,boolean isShowTop,
                            boolean isShowAdd, boolean isShowDelete, String title) {
        super(context);
        this.context = context;
        this.MAX = MAX;
        this.REQUESTCODE = REQUESTCODE;
        this.isShowTop = isShowTop;
        this.isShowAdd = isShowAdd;
        this.isShowDelete = isShowDelete;
        this.title = title;
        initView();
    }

    public PhotoInvoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A non-null array makes initView call init, which loads the settings from these
        // attributes.
        array = context.obtainStyledAttributes(attrs,
                R.styleable.PhotoPickerAndFileView);
        initView();
    }

    /**
     * Settings are loaded before any visibility is decided, and initData must create picAdapter
     * before initListener attaches handlers to it.
     */
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_photo_invoice, this, true);
        picView = findViewById(R.id.rv_pic);
        addPic = findViewById(R.id.tv_add);
        tvTitle = findViewById(R.id.tv_title);
        vTop = findViewById(R.id.v_top);
        addPic.setOnClickListener(this);
        if(array!=null){
            init();
        }
        vTop.setVisibility(isShowTop?VISIBLE:GONE);
        addPic.setVisibility(isShowAdd?VISIBLE:GONE);
        if (!StringUtil.isBlank(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(VISIBLE);
        }
        initData();
        initListener();
    }

    public void init() {
        // indices into the PhotoPickerAndFileView styleable
        MAX = array.getInt(2, 5);
        REQUESTCODE = array.getInt(3, 0x3e2);
        isShowTop = array.getBoolean(1, true);
        isShowAdd = array.getBoolean(4, true);
        isShowDelete = array.getBoolean(0, true);
        title = array.getString(5);
    }

    public void initData() {
        pics = new ArrayList<>();
        pdfs = new ArrayList<>();
        picEntities = new ArrayList<>();
        uploadResults = new ArrayList<>();
        compressImages = new ArrayList<>();
        LinearLayoutManager picLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        picView.setLayoutManager(picLayoutManager);
        // picEntities is the list handed to the adapter; every change to it below is followed by
        // notifyDataSetChanged to refresh the rows.
        picAdapter = new PhotoInvoiceAdapter(picEntities);
        picView.addItemDecoration(new RecycleDrividerView(context, LinearLayoutManager.VERTICAL,
                R.drawable.divider_line_padding_left));
        picView.setAdapter(picAdapter);

    }

    public void initListener() {
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoGraphEntity entity = picEntities.get(position);
                // An entry without an extension cannot be opened and only raises a toast.
                if (StringUtil.isBlank(entity.getExtensionname())){
                    TostUtil.show("无附件");
                    return;
                }
                // Both sides are lowercased, so ".PDF" also counts as a document here. Storage
                // permission is requested before opening.
                if (FILE.toLowerCase().contains(entity.getExtensionname().toLowerCase())){
                    PermissionUtil.permission(context, new PermissionUtil.OnPermissionOk() {
                        @Override
                        public void permissionOk() {
                            if (!StringUtil.isBlank(entity.getExtensionname())) {
                                // Only an exact lowercase ".pdf" goes to WebPdfActivity; every
                                // other matched extension, including ".PDF", opens in
                                // TBSReadViewActivity with its display name.
                                if (entity.getExtensionname().equals(".pdf")){
                                    //全部交给网页处理
                                    WebPdfActivity.launch(context,entity.getFilepath());
                                }else {
                                    TBSReadViewActivity.launch(context, entity.getFilepath(),entity.getDisplayname());
                                }
                            } else {
                                TBSReadViewActivity.launch(context, entity.getFilepath(),entity.getDisplayname());
                            }
                        }
                    }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else {
                    // Images open in a read-only preview. getPics maps picEntities one to one, so
                    // the tapped position is also the index of its path in the preview list.
                    PhotoPreview.builder()
                            .setPhotos(getPics())
                            .setShowDeleteButton(false)
                            .setCurrentItem(position)
                            .start((Activity) context);
                }

            }
        });
        picAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Nothing is removed until the user confirms; the position is the one captured at
                // the long press.
                new CommonDialog(context, context.getString(R.string.delete_message), null, context.getString(R.string.cancel), context.getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        picEntities.remove(position);
                        picAdapter.notifyDataSetChanged();
                        // The list shrank, so the add button may need to reappear.
                        setAddPicIsShow();
                        if (photoPickerListener != null) {
                            // The total restarts from "0" and adds each remaining invoice amount
                            // with BigDecimalUtil.add; entries without an invoice add nothing. The
                            // listener gets it together with the joined invoice numbers.
                            String amount = "0";
                            for (PhotoGraphEntity entity : picEntities) {
                                if (entity.getInvoice() != null){
                                    amount = BigDecimalUtil.add(amount, entity.getInvoice().getAmount());
                                }
                            }
                            photoPickerListener.setAmount(amount);
                            photoPickerListener.setInvoice(getInvoiceNumbers());
                        }
                    }
                }).show();
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                PermissionUtil.permission(context, new PermissionUtil.OnPermissionOk() {
                    @Override
                    public void permissionOk() {
                        // Paths already listed are passed as preselected, and the count limit is
                        // MAX. The picker is started on the Activity behind the context, so its
                        // result goes to that Activity under REQUESTCODE; setPics is where the
                        // picked paths come back.
                        PhotoPicker.builder()
                                .setPhotoCount(MAX)
                                .setSelected(getPics())
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .start(scanForActivity(context), REQUESTCODE);
                    }
                }, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

        }
    }

    //获取Activity使用
    private static Activity scanForActivity(Context context) {
        // Walks down the chain of ContextWrapper base contexts until it finds an Activity, for
        // example a ContextThemeWrapper around one. Returns null for a null context or when the
        // chain ends without one.
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    public void setPics(final ArrayList<String> pics) {
        // Picked paths go straight to compression and upload; nothing is added to picEntities
        // here.
        compressImage(pics);
    }

    public void setData(String picData) {
        // Blank input and the empty array "[]" are skipped without touching the list or the add
        // button. Parsed entries are appended as they are, with no duplicate check, unlike the
        // List overload.
        if (!StringUtil.isBlank(picData) && !picData.equals("[]")) {
            List<PhotoGraphEntity> entities = new Gson().fromJson(picData,
                    new TypeToken<List<PhotoGraphEntity>>() {
                    }.getType());
            if (entities != null && entities.size() > 0) {
                picEntities.addAll(entities);
            }
            picAdapter.notifyDataSetChanged();
            setAddPicIsShow();
        }

    }
    /**
     * Appends data, then rebuilds picEntities, keeping the first entry for each invoice number. An
     * entry is dropped only when it and an earlier kept entry both have an invoice and its number
     * is non-blank and equal; entries without an invoice or number are always kept. Example:
     * existing [A no. 001] plus [B no. 001, C with no invoice] gives [A, B, C], reduced to [A, C],
     * so existing entries win.
     */
    public void setData(List<PhotoGraphEntity> data) {
        if (data != null&&data.size()>0) {
            picEntities.addAll(data);
            List<PhotoGraphEntity> newCames = new ArrayList<>();
            for (PhotoGraphEntity nE : picEntities){
                boolean isHave = false;
                for (PhotoGraphEntity nE1 : newCames){
                    if (nE.getInvoice()!=null&&nE1.getInvoice()!=null){
                        if (!StringUtil.isBlank(nE.getInvoice().getNumber())){
                            if (nE.getInvoice().getNumber().equals(nE1.getInvoice().getNumber())){
                                isHave = true;
                                break;
                            }
                        }
                    }
                }
                if (!isHave)newCames.add(nE);
            }
            picEntities.clear();
            picEntities.addAll(newCames);
            picAdapter.notifyDataSetChanged();
            setAddPicIsShow();
            // Same total and invoice-number report as after a deletion.
            if (photoPickerListener != null) {
                String amount = "0";
                for (PhotoGraphEntity entity : picEntities) {
                    if (entity.getInvoice() != null){
                        amount = BigDecimalUtil.add(amount, entity.getInvoice().getAmount());
                    }
                }
                photoPickerListener.setAmount(amount);
                photoPickerListener.setInvoice(getInvoiceNumbers());

            }
        }

    }

    /**
     * 显示自定义字段具体信息
     */
    public void setData(ViewInfoEntity entity){
        // Any isShow other than 1 hides the whole view. A blank description keeps the current
        // title, and the field value is parsed as the JSON list.
        if (entity.getIsShow()==1){
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
        setTitle(entity.getDescription());
        setData(entity.getFieldValue());
    }

    public void setMAX(int max) {
        MAX = max;
    }

    public int getPicSize() {
        return pics.size();
    }

    public int getAllFileSize() {
        // Counts every listed entry, images and documents alike.
        return picEntities.size();
    }

    public void setREQUESTCODE(int requestCode) {
        REQUESTCODE = requestCode;
    }

    public int getREQUESTCODE() {
        return REQUESTCODE;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        if (StringUtil.isBlank(title))return;
        this.title = title;
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
    }


    //增加和删除后图片数目改变，每次都要判断一下数目，决定是否需要显示增加图片
    public void setAddPicIsShow() {
        // When the add button is switched off it stays hidden whatever the count. With MAX 5, five
        // entries hide the button and four show it.
        if (!isShowAdd)return;
        if (picEntities.size() >= MAX) {
            addPic.setVisibility(GONE);
        } else {
            addPic.setVisibility(VISIBLE);
        }
    }

    public void getUploadImages(ImageUploadResultListener listener) {
        // The listener is stored before the check. If any invoice has a forced-control error, a
        // toast is shown, the host BaseActivity's progress is dismissed and the listener is not
        // called. Otherwise it gets picEntities as JSON, "[]" when empty, which setData(String)
        // treats as no data.
        this.listener = listener;
        for (PhotoGraphEntity graphEntity : picEntities){
            if (graphEntity.getInvoice()!=null){
                if (graphEntity.getInvoice().isHasforcedcontrolerror()){
                    TostUtil.show("存在不合规发票,请删除后重新保存");
                    ((BaseActivity)scanForActivity(context)).dissmisProgress();
                    return;
                }
            }
        }
        listener.uploadResult(new Gson().toJson(picEntities));
    }

    /**
     * 压缩图片
     */
    public void compressImage(final List<String> pics) {
        ((BaseActivity)scanForActivity(context)).showProgress();
        // Progress is shown first and dismissed later by uploadFile's callbacks. File work runs on
        // a new thread, and the result is posted to handler so the upload starts on the handler's
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> files = new ArrayList<>();
                try {
                    for (String fileStr : pics) {
                        // Paths starting with "http" are already remote and are left out; only
                        // local files are compressed and uploaded.
                        if (!fileStr.startsWith("http")) {
                            File file = new File(fileStr);
                            try {
                                // On IOException the uncompressed original file is kept and still
                                // uploaded.
                                file = new Compressor(context).compressToFile(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            files.add(file);
                        }
                    }
                } catch (ConcurrentModificationException e){
                    // If pics is changed while being iterated, the thread stops without posting a
                    // message, so no upload starts.
                    return;
                }
                Message message = new Message();
                message.obj = files;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 上传多张图片
     */
    public void uploadFile(List<File> fs) {
        // Copies the list into an array for NetAPI. The name array passed alongside has the same
        // length, with every element null.
        File[] files = new File[fs.size()];
        for (int i = 0; i < fs.size(); i++) {
            files[i] = fs.get(i);
        }
        NetAPI.uploadInvoiceImage(new String[files.length], files, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String result) {
                List<PhotoGraphEntity> entities = new Gson().fromJson(result, new TypeToken<List<PhotoGraphEntity>>() {
                        }.getType());
            }

            @Override
            public void start() {
            }

            @Override
            public void onErro(String msg, Exception e) {
                // On failure a no-connection toast is shown and the progress dismissed.
                TostUtil.show(context.getString(R.string.noconnect));
                ((BaseActivity)scanForActivity(context)).dissmisProgress();
            }

            @Override
            public void complite() {
                // Once the request finishes, the temporary lists are cleared and the progress
                // dismissed.
                compressImages.clear();
                uploadResults.clear();
                ((BaseActivity)scanForActivity(context)).dissmisProgress();
            }
        }, "UploadImage");

    }


    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public ArrayList<String> getPics() {
        // Builds a new list on each call, with one file path per entity in list order; it is empty
        // when there are none.
        ArrayList<String> list = new ArrayList<>();
        if (picEntities!=null&&picEntities.size()>0){
            for(PhotoGraphEntity entity : picEntities){
                list.add(entity.getFilepath());
            }
        }
        return list;
    }

    public String getInvoiceNumbers() {
        String numbers = "";
        // Entities without an invoice are skipped; the others' numbers are joined with
        // StringUtil.addStr using ",".
        for(PhotoGraphEntity entity : picEntities){
            if (entity.getInvoice()!=null){
                numbers = StringUtil.addStr(numbers,entity.getInvoice().getNumber(),",");
            }
        }
        return numbers;
    }

    public String getTagIds() {
        // Collects the tag ids of every invoice as strings, removes repeats with Stream.distinct,
        // then passes them with "," to StringUtil.splitStr.
        List<String> ids = new ArrayList<>();
        for(PhotoGraphEntity entity : picEntities){
            if (entity.getInvoice()!=null&&entity.getInvoice().getTags()!=null){
                for (InvTagEntity e :entity.getInvoice().getTags()){
                    ids.add(e.getTagid()+"");
                }
            }

        }
        return StringUtil.splitStr(",", Stream.of(ids).distinct().toList().toArray(new String[0]));
    }
    public String getTagNames() {
        // Same as getTagIds, but collects tag names.
        List<String> tags = new ArrayList<>();
        for(PhotoGraphEntity entity : picEntities){
            if (entity.getInvoice()!=null&&entity.getInvoice().getTags()!=null){
                for (InvTagEntity e :entity.getInvoice().getTags()){
                    tags.add(e.getName());
                }
            }

        }
        return StringUtil.splitStr(",", Stream.of(tags).distinct().toList().toArray(new String[0]));
    }

    public void setPhotoPickerListener(PhotoPickerListener photoPickerListener) {
        this.photoPickerListener = photoPickerListener;
    }

    /**
     * Receives the total amount and the comma-joined invoice numbers after a deletion or a
     * setData(List) merge.
     */
    public interface PhotoPickerListener {
        void setAmount(String s);
        void setInvoice(String s);
    }

    /**
     * Receives the JSON list from getUploadImages.
     */
    public interface ImageUploadResultListener {
        void uploadResult(String result);
    }
}
