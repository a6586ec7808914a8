/*
 * Drives a picker grid of selected media followed by a trailing add tile, all inflated from
 * item_select_image. getItemCount appends the add tile while list holds fewer than selectMax
 * items, and getItemViewType marks the position equal to list.size() as TYPE_CAMERA, so the add
 * tile disappears once the limit is reached. Tapping the add tile calls onAddPicClickListener.
 * Picture tiles show the chosen file through Glide, a duration badge for video and audio, and a
 * delete button, and they forward clicks and long clicks to optional listeners.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.app.OnItemLongClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:图片选择
 */

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    /**
     * Both view types inflate the same layout; the type only decides how onBindViewHolder fills
     * that layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The cap defaults to 4. For example, with 2 items the grid shows 3 cells, the last being the
     * add tile; with 4 items it shows 4 cells and no add tile.
     */
    private int selectMax = 4;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * Removes and animates the item at index, then rebinds the items from index onward so their
     * positions stay current. A NO_POSITION or out-of-range index does nothing.
     */
    public void delete(int index){
        try {
            if (index != RecyclerView.NO_POSITION && list.size() > index) {
                list.remove(index);
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }



    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Replaces the backing list by reference without notifying the RecyclerView, so the grid only
     * updates after the caller sends a notify.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Returns a new empty list instead of null, so callers can iterate without a null check.
     */
    public List<LocalMedia> getData() {
       return list==null ? new ArrayList<LocalMedia>() : list;
    }

    /**
     * Unlike delete, this removes the item without any notify, leaving the refresh to the caller.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_select_image, viewGroup, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_cc_add_photo);
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE, unlike GONE, keeps the delete icon's space in the layout on the add tile.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // The position is read at click time because earlier deletions can shift items
                // after this holder was bound.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1,不处理
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            LocalMedia media = list.get(position);
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                // A null media item or an empty path stops binding here, after the delete button
                // is set up. The image, duration badge and click listeners are left as they were.
                return;
            }
            int chooseModel = media.getChooseModel();
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // The size is logged in whole kilobytes through integer division, so 1500 bytes
                // logs as "1k".
                Log.i(TAG, "压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }

            long duration = media.getDuration();
            // Video mime types show the badge. The audio branch below forces the badge visible
            // with the audio icon. Every other item gets the video icon, even when its badge is
            // hidden.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio,
                        0, 0, 0);

            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video,
                        0, 0, 0);
            }

            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // A content path is parsed into a Uri only when the original path is used; cut and
                // compressed paths go to Glide as plain strings.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut()
                                && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // A listener is attached only if it was set before the row is bound, so
                // setOnItemClickListener and setItemLongClickListener must be called before rows
                // bind. The position is read when the click happens.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long click, so no ordinary click follows it.
                    return true;
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    private OnItemClickListener mItemClickListener;

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    private OnItemLongClickListener mItemLongClickListener;

    /**
     * Holds the image, delete icon and duration label, which are looked up once for each inflated
     * view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
