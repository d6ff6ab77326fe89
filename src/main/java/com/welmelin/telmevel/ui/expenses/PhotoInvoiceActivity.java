/*
 * Shows a list of invoice photos and files, compresses local images passed in, uploads them and
 * merges the server's parsed invoice entries into one deduplicated list. Paths arrive through
 * launchForResult's extras. initData hands local paths to compressImage, which works on a
 * background thread and posts the files to handler, whose handleMessage calls uploadFile on the
 * main thread. The upload callback rebuilds picEntities, the list the adapter displays, and shows
 * tvHint when an invoice carries a forced-control error. Tapping previews an item, long-pressing
 * deletes it, and save returns the list as the result unless tvHint is showing.
 */
package com.welmelin.telmevel.ui.expenses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.InvTagEntity;
import com.welmelin.telmevel.entity.PhotoGraphEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.TBSReadViewActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.imageCompress.Compressor;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.adapter.PhotoInvoiceAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class PhotoInvoiceActivity extends BaseActivity {
    private List<String> picPath;
    private RecyclerView picView;
    private PhotoInvoiceAdapter picAdapter;
    private TextView tvSave, tvHint;
    /**
     * Extensions that open in the document viewer instead of the photo preview; the click handler
     * tests with contains on this whole string, so "docx", ".doc" or "zip" each match.
     */
    private String FILE = ".pdf.doc.docx.xls.xlsx.txt.csv.rar.zip.7z"; // 文件类型

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.shangchaunfapiao));
    }

    /**
     * Invoice numbers already on the caller's form; onSuccess strips the duplicate-reimbursement
     * tag from invoices whose number appears inside this string.
     */
    private String oldInvoiceNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so picPath and oldInvoiceNumber are already set if
        // the base class's creation reaches initView or initData.
        picPath = getIntent().getStringArrayListExtra("Data");
        oldInvoiceNumber = getIntent().getStringExtra("OLDINVOICENUMBER");
        super.onCreate(savedInstanceState);
    }

    /**
     * context must be an Activity and pics an ArrayList, since both are cast and any other type
     * throws ClassCastException; the result comes back under the key "DATA".
     */
    public static void launchForResult(Context context, List<String> pics, String oldInvoiceNumber, int requestCode) {
        Intent intent = new Intent(context, PhotoInvoiceActivity.class);
        intent.putStringArrayListExtra("Data", (ArrayList<String>) pics);
        intent.putExtra("OLDINVOICENUMBER", oldInvoiceNumber);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_photo_invoice);
        picView = (RecyclerView) findViewById(R.id.rv_data);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        picView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds picEntities itself, so later changes to that list only need
        // notifyDataSetChanged; the list is cleared and refilled, never replaced.
        picAdapter = new PhotoInvoiceAdapter(picEntities);
        picView.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left));
        picView.setAdapter(picAdapter);


    }

    @Override
    public void initData() {
        if (picPath != null && picPath.size() > 0) {
            compressImage(picPath);
        }
    }

    @Override
    public void initListener() {
        tvSave.setOnClickListener(this);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoGraphEntity photo = picEntities.get(position);
                // Items whose extension is in FILE open in TBSReadViewActivity; anything else
                // opens the photo preview at the same position, which lines up because getPics
                // lists paths in picEntities order.
                if (FILE.toLowerCase().contains(photo.getExtensionname().toLowerCase())) {//文件
                    TBSReadViewActivity.launch(PhotoInvoiceActivity.this, photo.getFilepath(), photo.getDisplayname());
                } else {//照片
                    PhotoPreview.builder()
                            .setPhotos(getPics())
                            .setShowDeleteButton(false)
                            .setCurrentItem(position)
                            .start(PhotoInvoiceActivity.this);

                }
            }
        });
        picAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // After confirmation the item is removed and tvHint is recomputed from scratch:
                // hidden, then shown again only if a remaining invoice still has a forced-control
                // error, so deleting the last offending invoice lets save go through.
                new CommonDialog(PhotoInvoiceActivity.this, getString(R.string.delete_message), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                    @Override
                    public void onClick() {
                        picEntities.remove(position);
                        picAdapter.notifyDataSetChanged();
                        tvHint.setVisibility(View.GONE);
                        for (PhotoGraphEntity entity : picEntities) {
                            if (entity.getInvoice() != null && entity.getInvoice().isHasforcedcontrolerror()) {
                                tvHint.setVisibility(View.VISIBLE);
                                break;
                            }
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
            case R.id.tv_save://保存
                // tvHint's visibility doubles as the save gate: while it is shown, the list holds
                // a forced-control invoice and nothing is returned.
                if (tvHint.getVisibility() == View.VISIBLE) {//存在强制控制的不合规发票,不能保存
                    TostUtil.show("存在不合规发票,请删除后重新保存");
                    break;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("DATA", (ArrayList<PhotoGraphEntity>) picEntities);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    /**
     * 图片压缩
     *
     * @param imgs 需要压缩的图片路径
     */
    public void compressImage(final List<String> imgs) {
        // The progress shown here is dismissed by the upload callback's complite.
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> files = new ArrayList<>();

                // A ConcurrentModificationException, thrown if imgs changes while being iterated,
                // ends the thread without posting anything, so no upload starts.
                try {
                    for (String path : imgs) {
                        // Paths starting with "http" are left out of the upload entirely; only
                        // local files are compressed and sent.
                        if (!path.startsWith("http")) {
                            File file = new File(path);
                            try {
                                // If compression throws IOException, the original uncompressed
                                // file is still added.
                                file = new Compressor(PhotoInvoiceActivity.this).compressToFile(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            files.add(file);
                        }
                    }
                } catch (ConcurrentModificationException e) {//捕获后不上传,直接返回
                    return;
                }
                // The files are handed to handler so that uploadFile, which touches views, runs on
                // the main thread.
                Message message = new Message();
                message.obj = files;
                handler.sendMessage(message);
            }
        }).start();

    }

    //图片压缩完成,上传文件
    Handler handler = new Handler() {
        // handler is built with the no-argument constructor while the activity is constructed on
        // the main thread, so this runs on that thread's looper.
        @Override
        public void handleMessage(Message msg) {
            List<File> files = (List<File>) msg.obj;
            uploadFile(files);
        }
    };

    /**
     * Sends all compressed files in one request, paired with a same-length name array whose
     * entries are left null; the response is a JSON array of PhotoGraphEntity.
     */
    public void uploadFile(List<File> files) {

        File[] compressFiles = new File[files.size()];
        for (int i = 0; i < files.size(); i++) {
            compressFiles[i] = files.get(i);
        }
        NetAPI.uploadInvoiceImage(new String[compressFiles.length], compressFiles, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
                dissmisProgress();
            }

            @Override
            public void onSuccess(String reponse) {
                // Example: with two entries already shown and three returned, picEntities briefly
                // holds five before clearRepeat drops repeated invoice numbers.
                List<PhotoGraphEntity> photoGraphEntities = new Gson().fromJson(reponse, new TypeToken<List<PhotoGraphEntity>>() {
                }.getType());
                picEntities.addAll(photoGraphEntities);

                /**
                 * 1.清除重复票
                 * 2.已有发票清除重复报销标记
                 * 3.重新设置--是否存在强制控制异常
                 */
                List<PhotoGraphEntity> temp = clearRepeat(picEntities);
                for (PhotoGraphEntity entity : temp) {
                    if (entity.getInvoice() != null) {
                        // A substring test on oldInvoiceNumber: "A001,A002" matches an invoice
                        // numbered "A002". Only for such invoices with tags is the duplicate tag
                        // removed and the forced-control flag recomputed from the tags left.
                        if (!StringUtil.isBlankOrZero(oldInvoiceNumber) && oldInvoiceNumber.contains(entity.getInvoice().getNumber())) {
                            if (entity.getInvoice().getTags() != null && entity.getInvoice().getTags().size() > 0) {
                                entity.getInvoice().setTags(clearTag(entity.getInvoice().getTags()));
                                entity.getInvoice().setHasforcedcontrolerror(hasforcedcontrolerror(entity.getInvoice().getTags()));
                            }
                        }
                    }
                }
                // temp is a new list from clearRepeat, so clearing and refilling keeps the same
                // list object the adapter holds.
                picEntities.clear();
                picEntities.addAll(temp);
                picAdapter.notifyDataSetChanged();
                // This loop only ever shows tvHint and never hides it; a hint shown earlier stays
                // until a long-press deletion recomputes it.
                for (PhotoGraphEntity entity : picEntities) {
                    if (entity.getInvoice() != null && entity.getInvoice().isHasforcedcontrolerror())
                        tvHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErro(String path, Exception e) {
                TostUtil.show(getString(R.string.noconnect));
            }
        }, "UploadImage");
    }

    /**
     * Paths follow picEntities order, including file entries, so preview indices match adapter
     * positions.
     */
    public ArrayList<String> getPics() {
        ArrayList<String> allPics = new ArrayList<>();
        if (picEntities != null && picEntities.size() > 0)
            for (PhotoGraphEntity entity : picEntities) {
                allPics.add(entity.getFilepath());
            }
        return allPics;
    }

    //清除重复发票
    public List<PhotoGraphEntity> clearRepeat(List<PhotoGraphEntity> arr) {
        // Keeps the first entry for each invoice number in original order, e.g. numbers [A, B, A]
        // give [A, B]. Entries with no invoice or a blank number never count as duplicates and are
        // always kept.
        List<PhotoGraphEntity> temp = new ArrayList<>();
        for (PhotoGraphEntity entityOne : arr) {
            boolean hasSame = false;
            for (PhotoGraphEntity entityTwo : temp) {
                if (entityOne.getInvoice() != null && entityTwo.getInvoice() != null && !StringUtil.isBlank(entityOne.getInvoice().getNumber())) {
                    if (entityOne.getInvoice().getNumber().equals(entityTwo.getInvoice().getNumber())) {
                        hasSame = true;
                        break;
                    }
                }
            }
            if (!hasSame) {
                temp.add(entityOne);
            }
        }
        return temp;
    }

    //清除-重复报销标记
    public List<InvTagEntity> clearTag(List<InvTagEntity> list) {
        // Returns a new list without tags named "重复报销"; the input list is not modified, and a tag
        // with a null name is kept.
        List<InvTagEntity> temp = new ArrayList<>();
        for (InvTagEntity entity : list) {
            if (!"重复报销".equals(entity.getName())) {
                temp.add(entity);
            }
        }
        return temp;
    }

    //查看是否包含--强制控制--标记
    public boolean hasforcedcontrolerror(List<InvTagEntity> tags) {
        // True as soon as any tag has forced control set; an empty list gives false.
        for (InvTagEntity tag : tags) {
            if (tag.isHasforcedcontrol()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initialised at declaration, so it exists before initView hands it to the adapter; also
     * returned as the result under "DATA".
     */
    List<PhotoGraphEntity> picEntities = new ArrayList<>();
}
