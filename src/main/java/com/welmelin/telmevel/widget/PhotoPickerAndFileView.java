/*
 * A compound layout that shows picked images in one horizontal row and document attachments in a
 * second row, lets the user add images through PhotoPicker, and turns the current attachments into
 * a JSON list of PhotoGraphEntity for a caller. Settings such as the item cap, request code,
 * visibility flags and title come from XML attributes, the full constructor or defaults, and they
 * must be in place before initView builds the adapters. setData splits incoming JSON into image
 * paths (pics) and document entities (pdfEntities) by extension. getUploadImages keeps images
 * already on the server, compresses local ones on a worker thread, hands the files back through
 * the Handler to uploadFile, and reports server results plus documents to the listener.
 */
package com.welmelin.telmevel.widget;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.entity.ViewInfoEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.ReadViewActivity;
import com.welmelin.telmevel.ui.Commom.webview.WebPdfActivity;
import com.welmelin.telmevel.utils.PermissionUtil;
import com.welmelin.telmevel.utils.RecyclerItemClickListener;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.imageCompress.Compressor;
import com.welmelin.telmevel.widget.adapter.PdfAdapter;
import com.welmelin.telmevel.widget.adapter.PhotoAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class PhotoPickerAndFileView extends LinearLayout implements View.OnClickListener  {

    public static final String PDF = "application/pdf";
    //PPT文件
    public static final String PPT = "application/vnd.ms-powerpoint";
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    //WORD文档
    public static final String DOC = "application/msword";
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    //EXCEL文档
    public static final String XLS = "application/vnd.ms-excel application/x-excel";
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    /**
     * An extension counts as a document when it appears anywhere in this string, compared
     * case-insensitively, so ".PDF" and ".docx" both match; any other extension is treated as an
     * image.
     */
    private String FILE=".pdf.doc.docx.xls.xlsx.txt.csv.rar.zip.7z";
    private Context context;
    private View vTop;
    private TextView tvTitle;
    private RecyclerView picView;
    private RecyclerView pdfView;
    private ImageView addPic;
    private List<String> pdfs;
    /**
     * This list object is shared with picAdapter and handed to PhotoPicker and PhotoPreview, so it
     * is changed in place and never reassigned. Entries starting with "http" are taken as already
     * uploaded; the rest are local paths.
     */
    private ArrayList<String>  pics;
    private PhotoAdapter picAdapter;
    private PdfAdapter pdfAdapter;
    /**
     * Document attachments from setData; they are shown by pdfAdapter and appended to every upload
     * result unchanged.
     */
    private List<PhotoGraphEntity> pdfEntities;
    /**
     * After setData this holds only the image entities from the server data, which getUploadImages
     * reuses for images still in pics.
     */
    private List<PhotoGraphEntity> picEntities;
    /**
     * Combined cap on images plus documents; 5 by default from XML, and 0 with the one-argument
     * constructor until setMAX is called.
     */
    private int MAX;
    private String title;
    /**
     * Request code passed to PhotoPicker; the host receives the picker result under this code.
     */
    private int REQUESTCODE=994;
    private boolean isShowDelete;
    private boolean isShowTop;
    private boolean isShowAdd;
    /**
     * Set only by the XML constructor; initView reads attributes only when it is present.
     */
    private TypedArray array;
    private String attachments;
    /**
     * Accumulates one result list per getUploadImages round and is cleared once that round reports
     * or the upload completes.
     */
    private List<PhotoGraphEntity> uploadResults;
    /**
     * Local paths queued for compression in the current round; cleared in the upload's complite
     * callback.
     */
    private ArrayList<String> compressImages;



    /**
     * Receives a JSON array of PhotoGraphEntity, or an empty string when there are no attachments
     * at all.
     */
    public  interface ImageUploadResultListener{
        void uploadResult(String result);
    }

    /**
     * Called with this view after permissions are granted, just before the picker starts.
     */
    public  interface  PhotoPickerListener{
        void pickerView(PhotoPickerAndFileView view);
    }


    PhotoPickerListener photoPickerListener;
    public void setPhotoPickerListener(PhotoPickerListener photoPickerListener) {
        this.photoPickerListener = photoPickerListener;
    }

    ImageUploadResultListener listener;
    /**
     * Without attributes or arguments every flag stays false, so the header and add button are
     * hidden and MAX is 0.
     */
    public PhotoPickerAndFileView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public PhotoPickerAndFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        array = context.obtainStyledAttributes(attrs, R.styleable.PhotoPickerAndFileView);
        initView();
    }

    /**
     * Values set here come before initView, which applies them when it builds the views and
     * adapters.
     */
    public PhotoPickerAndFileView(Context context, int max, int REQUESTCODE,boolean isShowTop,boolean isShowAdd,boolean isShowDelete,String title) {
        super(context);
        this.context=context;
        this.MAX=max;
        this.REQUESTCODE=REQUESTCODE;
        this.isShowTop=isShowTop;
        this.isShowAdd=isShowAdd;
        this.isShowDelete=isShowDelete;
        this.title=title;
        initView();
    }

    /**
     * The order matters: views are found, settings are read, visibility is applied, and only then
     * are the adapters built, because PhotoAdapter takes isShowDelete when it is constructed.
     */
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_photopicker_file,this,true);
        picView = (RecyclerView) findViewById(R.id.rv_pic);
        pdfView = (RecyclerView) findViewById(R.id.rv_pdf);
        addPic = (ImageView) findViewById(R.id.iv_add_picture);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        vTop = findViewById(R.id.v_top);
        addPic.setOnClickListener(this);
        if(null!=array){
            init();
        }
        vTop.setVisibility(isShowTop ? View.VISIBLE : View.GONE);
        addPic.setVisibility(isShowAdd ? View.VISIBLE : View.GONE);
        if(!StringUtil.isBlank(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        initData();
        initListener();
    }

    public void init(){
        // Indexes are positions in the styleable array; the defaults are 5 items, request code
        // 994, and every flag true.
        MAX=array.getInt(2,5);
        REQUESTCODE=array.getInt(3,994);
        isShowTop=array.getBoolean(1,true);
        isShowAdd=array.getBoolean(4,true);
        isShowDelete=array.getBoolean(0,true);
        title=array.getString(5);
    }

    public void initData(){
        pics=new ArrayList<String>();
        pdfs=new ArrayList<String>();
        pdfEntities=new ArrayList<PhotoGraphEntity>();
        picEntities = new ArrayList<PhotoGraphEntity>();
        uploadResults = new ArrayList<>();
        compressImages=new ArrayList<>();

        picView.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the same pics list, so later changes show after notifyDataSetChanged.
        picAdapter=new PhotoAdapter(context,pics,isShowDelete);
        picView.addItemDecoration(new RecycleDrividerView(
                context, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        picView.setAdapter(picAdapter);

        pdfView.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false));
        pdfAdapter =new PdfAdapter(R.layout.item_pdf, pdfEntities);
        pdfView.addItemDecoration(new RecycleDrividerView(
                context, LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        pdfView.setAdapter(pdfAdapter);

    }

    public void initListener(){
        picAdapter.setOnDeleteClickListener(new PhotoAdapter.OnDeleteClickListener() {
            @Override
            public void onClick(int position) {
                // Only the path is removed; the matching entity stays in picEntities, but
                // getUploadImages keeps only entities whose path is still in pics.
                pics.remove(position);
                picAdapter.notifyDataSetChanged();
                setAddPicIsShow();
            }
        });

        picAdapter.setOnPhotoClickListener(new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onClick(int position) {
                // Opens a read-only preview of all images at the tapped one, casting context to
                // Activity directly rather than going through scanForActivity.
                PhotoPreview.builder()
                        .setPhotos(pics)
                        .setShowDeleteButton(false)
                        .setCurrentItem(position)
                        .start((Activity) context);

            }
        });

        pdfView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // Opening a document first asks for storage permission. An extension of exactly
                // ".pdf" opens in WebPdfActivity, and everything else opens in ReadViewActivity
                // with its display name.
                PermissionUtil.permission(context, new PermissionUtil.OnPermissionOk() {
                    @Override
                    public void permissionOk() {
                        PhotoGraphEntity entity = pdfEntities.get(position);
                        if(!StringUtil.isBlank(entity.getExtensionname())&&entity.getExtensionname().equals(".pdf")){
                            WebPdfActivity.launch(context,entity.getFilepath());
                        }else{
                            ReadViewActivity.launch(context, entity.getFilepath(),entity.getDisplayname());
                        }

                    }
                },Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_add_picture:
                PermissionUtil.permission(context, new PermissionUtil.OnPermissionOk() {
                    @Override
                    public void permissionOk() {
                        if(photoPickerListener!=null){
                            photoPickerListener.pickerView(PhotoPickerAndFileView.this);
                        }
                        // The photo count leaves room for the documents, so images plus documents
                        // stay within MAX: with MAX 5 and 2 documents the picker allows 3 images.
                        // The current pics are passed as already selected.
                        PhotoPicker.builder()
                                .setPhotoCount(MAX-getPdfSize())
                                .setSelected(pics)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .start(scanForActivity(context), REQUESTCODE);

                    }
                }, Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
        }
    }

    /**
     * 从context中获取Activity
     */
    private static Activity scanForActivity(Context context) {
        // Walks the ContextWrapper chain through base contexts until it reaches an Activity, and
        // returns null if there is none.
        if (context == null)
            return null;
        else if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }


    /**
     * Replaces the contents in place so that the adapter's list stays the same object.
     */
    public void setPics(ArrayList<String> photos) {
        pics.clear();
        pics.addAll(photos);
        picAdapter.notifyDataSetChanged();
        setAddPicIsShow();
    }

    public void addPic(String pic) {
        pics.add(pic);
        picAdapter.notifyDataSetChanged();
        setAddPicIsShow();
    }

    /**
     * Unlike addPic, this leaves the add button's visibility as it was.
     */
    public void addPics(List<String> pics) {
        this.pics.addAll(pics);
        picAdapter.notifyDataSetChanged();
    }


    /**
     * Blank input and "[]" change nothing. Each call appends to pics and pdfEntities without
     * clearing them but replaces picEntities. Example: entries a.jpg and b.pdf give pics [a's
     * filepath], pdfEntities [b] and picEntities [a].
     */
    public void setData(String fieldValue) {
        if(StringUtil.isBlank(fieldValue)){
            return;
        }else if(fieldValue.equals("[]")){
            return;
        }
        Gson gson=new Gson();
        picEntities = gson.fromJson(fieldValue, new TypeToken<List<PhotoGraphEntity>>() {}.getType());
        if(picEntities!=null&&picEntities.size()>=1){
            for (PhotoGraphEntity entity : picEntities) {
                if (FILE.toLowerCase().contains(entity.getExtensionname().toLowerCase())) {
                    pdfEntities.add(entity);
                } else {
                    pics.add(entity.getFilepath());
                }
            }
            // Leaves only the image entities in picEntities; the documents are already held in
            // pdfEntities.
            picEntities.removeAll(pdfEntities);
            picAdapter.notifyDataSetChanged();
            pdfAdapter.notifyDataSetChanged();
            setAddPicIsShow();

        }


    }

    /**
     * An isShow of 1 shows the view and any other value hides it; the title and field value are
     * applied either way.
     */
    public void setData(ViewInfoEntity data){
        if(data.getIsShow()==1){
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
        setTitle(data.getDescription());
        setData(data.getFieldValue());
    }

    public void setMAX(int MAX){
        this.MAX=MAX;
    }

    /**
     * Counts every document attachment, not only PDFs.
     */
    public int getPdfSize(){
        return pdfEntities.size();
    }

    public int getPicSize(){
        return pics.size();
    }

    public int getAllFileSize(){
        return pics.size()+pdfEntities.size();
    }

    public void setREQUESTCODE(int REQUESTCODE){
        this.REQUESTCODE = REQUESTCODE;
    }
    public int getREQUESTCODE(){
        return REQUESTCODE;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A blank title is ignored, and the previous title and its visibility stay.
     */
    public void setTitle(String title) {
        if(StringUtil.isBlank(title)){
            return;
        }
        this.title = title;
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * With the add button disabled, nothing changes here. Otherwise it hides at the cap: MAX 5
     * with 3 images and 2 documents hides it, and 2 documents alone show it.
     */
    public void setAddPicIsShow() {
        if(!isShowAdd){
            return;
        }
        if(pics.size()+pdfEntities.size()>=MAX){
            addPic.setVisibility(View.GONE);
        }else{
            addPic.setVisibility(View.VISIBLE);
        }

    }

    /**
     * There are three cases: nothing attached reports an empty string; only documents reports them
     * at once; images either report at once or, when some are local, report asynchronously after
     * compression and upload.
     */
    public void getUploadImages(ImageUploadResultListener listener){
        this.listener=listener;
        if(pics.size()==0&&pdfEntities.size()==0){
            listener.uploadResult("");
        }else if(pics.size()==0&&pdfEntities.size()!=0){
            listener.uploadResult(new Gson().toJson(pdfEntities));
        }
        else if(pics.size()!=0){
            // Server entities whose path is still in pics are reused as they are, so deleted
            // images drop out and remote images are not uploaded again.
            if (picEntities.size() != 0) {
                for (PhotoGraphEntity entity : picEntities) {
                    if (pics.contains(entity.getFilepath())) {
                        uploadResults.add(entity);
                    }
                }
            }
            for (String path : pics) {
                // Any path starting with "http" is taken as already uploaded and is skipped.
                if (!path.startsWith("http")) {
                    compressImages.add(path);
                }
            }
            if (compressImages.size() > 0) {
                //开启线程压缩图片
                compressImage(compressImages);

            } else {
                // With no local images there is no network callback, so the results are reported
                // and cleared right here.
                uploadResults.addAll(pdfEntities);
                listener.uploadResult(new Gson().toJson(uploadResults));
                uploadResults.clear();
            }
        }


    }

    /**
     * Created without a Looper, so it runs on the thread that built the view; it carries the
     * compressed file list from the worker thread back to start the upload.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<File> files = (List<File>) msg.obj;
            uploadFile(files);
        }
    };

    /**
     * Shows progress on the host, which must be a BaseActivity. A file that fails to compress
     * with IOException is uploaded as it is.
     */
    public void compressImage(final List<String> pics){
        ((BaseActivity)scanForActivity(context)).showProgress();
        // Compresses each local path off the UI thread. A ConcurrentModificationException while
        // iterating ends the thread without posting, so no upload starts and the listener is not
        // called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> files=new ArrayList<>();
                try {
                    for (String path : pics) {
                        if (!path.startsWith("http")) {
                            // A new Compressor is made for each file; an IOException leaves the
                            // original file in the list.
                            Compressor compressor=new Compressor(context);
                            File compressFile = new File(path);
                            try {
                                compressFile = compressor.compressToFile(compressFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            files.add(compressFile);
                        }
                    }
                }catch (ConcurrentModificationException e){

                    return;
                }
                Message message = new Message();
                message.obj = files;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Copies the files into an array and passes a names array of the same length whose elements
     * are all null.
     */
    public void uploadFile(List<File> files){
        File[] filess=new File[files.size()];
        for(int i=0;i<files.size();i++){
            filess[i]=files.get(i);
        }
        NetAPI.uploadImage(new String[filess.length], filess, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String responses) {
                Gson gson = new Gson();
                List<PhotoGraphEntity> photoGraphsResult = gson.fromJson(responses, new TypeToken<List<PhotoGraphEntity>>() {
                }.getType());
                uploadResults.addAll(photoGraphsResult);
                uploadResults.addAll(pdfEntities);
                listener.uploadResult(new Gson().toJson(uploadResults));
            }

            @Override
            public void onErro(String error, Exception e) {
                TostUtil.show(context.getString(R.string.noconnect));
                ((BaseActivity)scanForActivity(context)).dissmisProgress();
            }

            @Override
            public void complite() {
                compressImages.clear();
                uploadResults.clear();
            }
        }, "UploadImage");
    }

    /**
     * Only stored for callers; nothing else in this view reads it.
     */
    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    /**
     * "1" makes the view read-only by hiding the add button and delete icons. A blank or any other
     * value makes it editable, after which setAddPicIsShow may hide the add button again at the
     * cap.
     */
    public void setContentEnable(String enable) {
        if(StringUtil.isBlank(enable)){
            addPic.setVisibility(View.VISIBLE);
            picAdapter.setShowDelete(true);
            setAddPicIsShow();
        }
        else if(enable.equals("1")){//不可编辑
            addPic.setVisibility(View.GONE);
            picAdapter.setShowDelete(false);
        }else{
            addPic.setVisibility(View.VISIBLE);
            picAdapter.setShowDelete(true);
            setAddPicIsShow();
        }
    }


}
