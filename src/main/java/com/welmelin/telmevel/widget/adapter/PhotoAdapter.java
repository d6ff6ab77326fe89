/*
 * Shows a grid of photo paths in a RecyclerView, loading them with Glide from the network or from
 * local files. Each item can show a delete button and reports taps on the photo or the delete
 * button back to the caller as positions. Which click listeners are set, and whether delete is
 * shown, is shared adapter state that applies to every row on its next bind.
 */
package com.welmelin.telmevel.widget.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welmelin.telmevel.R;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    /**
     * Replaced by the list passed to either constructor; the adapter reads that caller-owned list
     * directly.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Controls the delete button for all rows; false unless set by the three-argument constructor
     * or setShowDelete.
     */
    private boolean isShowDelete;
    OnDeleteClickListener onDeleteClickListener;
    OnPhotoClickListener onphotoClickListener;

    public PhotoAdapter(Context mContext, ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public PhotoAdapter(Context mContext, ArrayList<String> photoPaths,boolean isShowDelete) {
        this.photoPaths = photoPaths;
        this.mContext = mContext;
        this.isShowDelete = isShowDelete;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.__picker_item_photo_file, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {

        // Built per bind: center-crop scaling, a placeholder while loading and a broken-image icon
        // if the load fails.
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                .error(R.drawable.__picker_ic_broken_image_black_48dp);

        // Any path starting with "http", which includes https URLs, is treated as remote;
        // everything else is treated as a local file path.
        if (photoPaths.get(position).startsWith("http")) {
            //如果是 http 路径,则直接使用网络文件路径
            Glide.with(mContext)
                    .load(photoPaths.get(position))
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(holder.ivPhoto);

        } else {
            //否则获取本地文件路径
            Uri photoUri = Uri.fromFile(new File(photoPaths.get(position)));
            // Local images load only when the helper reports the view's context can still load an
            // image; otherwise the view keeps whatever it showed.
            if (AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext())) {
                Glide.with(mContext)
                        .load(photoUri)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(holder.ivPhoto);
            }
        }

        if (isShowDelete) {
            holder.ivDelete.setVisibility(View.VISIBLE);
            // The handler captures the bind-time position; setOnDeleteClickListener must be called
            // before a delete is tapped.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteClickListener.onClick(position);
                }
            });
        } else {
            // Hiding the button here matters because recycled holders may still carry a visible
            // button from an earlier mode.
            holder.ivDelete.setVisibility(View.GONE);
        }

        // Like delete, this calls the photo listener directly, so setOnPhotoClickListener must be
        // called before any tap.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onphotoClickListener.onClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView ivDelete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onphotoClickListener) {
        this.onphotoClickListener = onphotoClickListener;
    }

    /**
     * Redraws every row so the new delete visibility applies to rows already on screen.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
        notifyDataSetChanged();
    }

    public interface OnDeleteClickListener {
        void onClick(int position);
    }

    public interface OnPhotoClickListener {
        void onClick(int position);
    }
}
