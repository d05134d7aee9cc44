/*
 * Lists video effects, downloads and unzips each one on demand, registers it with EffectManager,
 * and reports selection through OnCallBack. A click on an effect whose files exist reports it at
 * once. A missing one starts a position-keyed download, which unzips, stores the path, saves the
 * record and reports the row if it is still selected. Effects of the "定格" type first need a
 * snapshot of the current player frame, taken on a pool thread, saved as a JPEG and posted back
 * through mHandler for registration. setCallback must come before any click or finished download,
 * since mCallback is used without a null check.
 */
package com.pelvovik.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.api.SdkEntryVEMulti;
import com.pelvovik.database.EffectData;
import com.pelvovik.listener.BaseItemClickListener;
import com.pelvovik.manager.EffectManager;
import com.pelvovik.model.EffectFilterInfo;
import com.pelvovik.model.IApiInfo;
import com.pelvovik.ui.ExtRoundRectSimpleDraweeView;
import com.pelvovik.ui.loading.LoadingView;
import com.pelvovik.utils.BitmapUtils;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.glide.GlideUtils;
import com.vecore.BaseVirtual;
import com.vecore.VirtualVideo;
import com.vecore.VirtualVideoView;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 特效
 */
public class EffectsDataAdapter extends BaseRVAdapter<EffectsDataAdapter.EffectsHolder> {

    private int mPadding = 0;
    private final Context mContext;

    private final ArrayList<EffectFilterInfo> mEffectList = new ArrayList<>();
    /**
     * Positions, as strings, whose download is running. Each one shows the loading view and blocks
     * a second download for that row.
     */
    private final ArrayList<String> mDownList = new ArrayList<>();
    /**
     * Positions whose last download or unzip failed. These show the retry icon while not loading.
     */
    private final ArrayList<String> mDownFailList = new ArrayList<>();
    private static final int MAX_DOWN = 10;
    private static final int ROUNDED_CORNER = 20;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built the
     * adapter. Thumbnail registrations come back through it from the pool thread.
     */
    private final Handler mHandler = new Handler(message -> false);
    private OnCallBack mCallback;

    private RequestManager mRequestManager;

    private boolean isPad = false;//大屏适配
    /**
     * Caption colors for unselected and selected rows, read once from resources.
     */
    private final int mColorNormal;
    private final int mColorSelected;

    public EffectsDataAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        Resources resources = mContext.getResources();
        // Read once. onCreateViewHolder, EffectsHolder and onBindViewHolder all branch on it, and
        // only one image view is assigned per holder.
        isPad = SdkEntryVEMulti.getSdkService().getUIConfig().isPad();
        mColorNormal = resources.getColor(R.color.transparent_white);
        mColorSelected = resources.getColor(R.color.main_orange);
        this.mRequestManager = requestManager;
    }

    public void setCallback(OnCallBack callback) {
        mCallback = callback;
    }


    /**
     * Registration that also saves the record. It is used after a download has just produced the
     * files.
     */
    private void registerFilterAndSave(EffectFilterInfo info, int position, String freeze_path) {
        registerFilter(info, position, freeze_path, true);
    }

    private void postRegisterFilterThumb(final EffectFilterInfo info, final int position, final String tmpPath) {
        // mContext must be an Activity. Once that Activity is destroyed the post is skipped, so no
        // registration or callback happens.
        if (!((Activity) mContext).isDestroyed()) {
            mHandler.post(() -> registerFilterAndSave(info, position, tmpPath));
        }
    }

    /**
     * 异步创建缩略图
     *
     * @param callBack 回调
     */
    private void createThumb(final IThumbCallBack callBack) {
        // The capture runs on a pool thread, and the callback is invoked on that same thread.
        ThreadPoolUtils.executeEx(() -> captureThumbSnapshot(callBack));
    }

    /**
     * 创建缩略图
     */
    private void captureThumbSnapshot(IThumbCallBack callBack) {
        // Both callback methods are used here, so mCallback must already be set when a "定格" effect
        // is registered.
        BaseVirtual thumbVirtualVideo = mCallback.getThumbVirtualVideo();
        float time = mCallback.getPlayer().getCurrentPosition();
        float video_ratio;
        try {
            // Adding 0.0f forces float division, so 1920 by 1080 gives about 1.78. If the player
            // throws or reports a zero height, a square ratio is used instead.
            video_ratio = mCallback.getPlayer().getVideoWidth() / (mCallback.getPlayer().getVideoHeight() + 0.0f);
        } catch (Exception e) {
            e.printStackTrace();
            video_ratio = 1.0f;
        }
        if (Float.isNaN(video_ratio) || Float.isInfinite(video_ratio)) {
            video_ratio = 1.0f;
        }

        String tmpPath = null;
        // The thumbnail's short side is the export minimum side, and for landscape the long side
        // is scaled up. Example: a minimum of 720 with ratio 1.78 gives 1280 by 720, while ratio
        // 0.5625 gives 720 by 1280.
        int maxSide = SdkEntryVEMulti.getSdkService().getExportConfig().getVideoMinSide();
        if (video_ratio > 1) {
            maxSide = (int) (maxSide * video_ratio);
        }

        Bitmap bmp = Bitmap.createBitmap(maxSide, (int) (maxSide / video_ratio), Bitmap.Config.ARGB_8888);
        // When the snapshot fails, tmpPath stays null and the effect is registered with no freeze
        // path.
        if (thumbVirtualVideo.getSnapshot(mContext, time, bmp, false)) {
            Matrix matrix = new Matrix();
            matrix.postTranslate(bmp.getWidth(), 0);
            Bitmap newBitmap = null;
            try {
                // If this copy runs out of memory, the original bitmap is saved instead.
                newBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            tmpPath = PathUtils.getTempFileNameForSdcard("temp_ding_ge", "jpg");
            if (newBitmap != null) {
                BitmapUtils.saveBitmapToFile(newBitmap, tmpPath);
            } else {
                BitmapUtils.saveBitmapToFile(bmp, tmpPath);
            }
        }

        // The bitmap is recycled only after the file is written; the callback receives the path,
        // not the bitmap.
        bmp.recycle();
        // Called in every case, including when tmpPath is null.
        callBack.onSuccess(tmpPath);
    }

    /**
     * Invoked on the pool thread, so implementations post back through mHandler before touching
     * the adapter.
     */
    private interface IThumbCallBack {
        void onSuccess(String tmpPath);
    }

    /**
     * 更新数据
     *
     * @param iEffects     集合
     * @param downPosition 选中的位置
     */
    public void addAll(ArrayList<EffectFilterInfo> iEffects, int downPosition) {
        // Download and failure marks are keyed by position and survive this replacement; the
        // Finished callback compares URLs to detect a row that changed.
        mEffectList.clear();
        if (iEffects != null && iEffects.size() > 0) {
            mEffectList.addAll(iEffects);
        }
        // There is no range check; onBindViewHolder highlights whichever row equals this value.
        lastCheck = downPosition;
        notifyDataSetChanged();
    }

    /**
     * 停止下载
     */
    public void closeDown() {
        // Marks are cleared first, so the cancel callbacks that follow only redraw.
        mDownList.clear();
        DownLoadUtils.forceCancelAll();
    }

    public EffectFilterInfo getItem(int position) {
        // Out-of-range positions give null here, which startDown checks for.
        if (position >= 0 && position <= getItemCount() - 1) {
            return mEffectList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mEffectList.size();
    }

    /**
     * 获取资源id的位置
     *
     * @param id 资源id
     * @return 位置
     */
    public int getPosition(String id) {
        // Returns -1 for an empty id or when nothing matches; the first row with that resource id
        // wins.
        if (TextUtils.isEmpty(id))
            return -1;
        int count = getItemCount();
        int position = -1;
        for (int i = 0; i < count; i++) {
            if (id.equals(getItem(i).getResourceId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 开始下载
     *
     * @param position 位置
     */
    public void startDown(int position) {
        // The warning does not return, so the download is still attempted.
        if (CoreUtils.checkNetworkInfo(mContext) == 0) {
            Utils.autoToastNormal(mContext, R.string.please_check_network);
        }
        if (mDownList.contains(String.valueOf(position)))
            return;

        if (position >= 0 && position < mEffectList.size()) {
            // At the cap the request is dropped, not queued.
            if (mDownList.size() >= MAX_DOWN)
                return;

            EffectFilterInfo iFilter = getItem(position);
            // Effects whose files already exist are not downloaded again, so setChecked can call
            // this for any selection.
            if (iFilter != null && !iFilter.isExistFile(mContext)) {
                mDownList.add(String.valueOf(position));
                notifyDataSetChanged();

                // The archive is named by the MD5 of the file URL, so one URL maps to one zip.
                String zipPath = PathUtils.getDownloadZip(MD5.getMD5(iFilter.getFile()));
                downFile(position, iFilter.getFile(), zipPath);
            }
        }
    }

    /**
     * 下载
     *
     * @param position 位置
     * @param url      链接
     * @param zipPath  zip路径
     */
    private void downFile(final int position, final String url, String zipPath) {
        // The position doubles as the download id, so each callback's mId is the row to update.
        DownLoadUtils downLoadUtils = new DownLoadUtils(mContext, position, url, zipPath);
        downLoadUtils.setConfig(0, 50, 100);
        downLoadUtils.DownFile(new IDownListener() {
            @Override
            public void Canceled(long mId) {
                endDown((int) mId);
            }

            @Override
            public void Finished(long mId, String mLocalPath) {
                int p = (int) mId;
                if (p >= 0 && p < mEffectList.size() && !TextUtils.equals(url, mEffectList.get(p).getFile())) {
                    // The list was replaced during the download, so this row now holds another item.
                    endDown(p);
                    return;
                }
                downFinished(p, mLocalPath);
            }

            @Override
            public void onFailed(long mId, int mErrorCode) {
                String tid = String.valueOf(mId);
                if (!mDownFailList.contains(tid)) {
                    mDownFailList.add(tid);
                }

                // A failed download clears the selection when it belonged to this row, so no row
                // stays highlighted for an effect that is not available.
                if (lastCheck == mId) {
                    lastCheck = -1;
                }
                endDown((int) mId);
            }

            @Override
            public void onProgress(long mId, int mProgress) {
            }
        });
    }

    /**
     * 下载完成
     *
     * @param position  位置
     * @param localPath 本地路径
     */
    private void downFinished(final int position, String localPath) {
        mDownFailList.remove(String.valueOf(position));
        if (position >= 0 && position < mEffectList.size()) {
            EffectFilterInfo info = mEffectList.get(position);
            String unzippath = null;
            try {
                // The target folder is named by the archive path's hash code, which may be
                // negative, such as "-1234".
                String desPath = PathUtils.getFilePath(PathUtils.getRdEffects(), String.valueOf(localPath.hashCode()));
                unzippath = FileUtils.unzip(localPath, desPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The archive is deleted and the path stored only when unzipping returned a path.
            // Otherwise the row stays without a local file and is marked failed.
            if (TextUtils.isEmpty(unzippath) && !mDownFailList.contains(String.valueOf(position))) {
                mDownFailList.add(String.valueOf(position));
            }
            if (info != null && !TextUtils.isEmpty(unzippath)) {
                // The zip is deleted only after a successful unzip.
                FileUtils.deleteAll(localPath);
                info.setLocalPath(unzippath);

                // "定格" effects need a snapshot first, and their registration and save then happen
                // on the handler's thread.
                if (TextUtils.equals(info.getType(), "定格")) {
                    createThumb(tmpPath -> postRegisterFilterThumb(info, position, tmpPath));
                } else {
                    registerFilter(info, position, null, true);
                }
            }
            // The loading mark is cleared whether or not unzipping worked; an out-of-range
            // position gets only this.
            endDown(position);
        } else {
            endDown(position);
        }
    }

    private void endDown(int position) {
        mDownList.remove(String.valueOf(position));
        notifyDataSetChanged();
    }


    private String getDstPath(String url) {
        return PathUtils.getRdEffects() + "/" + MD5.getMD5(url);
    }

    @NonNull
    @Override
    public EffectsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Pad and phone layouts differ, and EffectsHolder looks up the matching image view id for
        // each.
        View view = isPad ? LayoutInflater.from(parent.getContext()).inflate(R.layout.pad_item_effect, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false);

        EffectsHolder holder = new EffectsHolder(view);
        final BaseItemClickListener listener = new BaseItemClickListener() {

            // Registers without saving, unlike the post-download path, which writes the record
            // through EffectData.
            private void registerFilterFromClick(EffectFilterInfo finalInfo, String tmpPath) {
                registerFilter(finalInfo, position, tmpPath, false);
            }

            private void postRegisterFilterFromClick(EffectFilterInfo finalInfo, String tmpPath) {
                if (!((Activity) mContext).isDestroyed()) {
                    mHandler.post(() -> registerFilterFromClick(finalInfo, tmpPath));
                }
            }

            @Override
            protected void onSingleClick(View v) {
                EffectFilterInfo info;
                // Clicking the row that is already selected does nothing unless the inherited
                // enableRepeatClick is set.
                if (lastCheck != position || enableRepeatClick) {
                    int lastPosition = lastCheck;
                    lastCheck = position;
                    // Both the previously selected row and the new one are redrawn with a "check"
                    // payload.
                    notifyItemChanged(lastPosition, "check");
                    notifyItemChanged(position, "check");
                    info = getItem(position);
                    // When the files exist, "定格" effects capture a thumbnail before being
                    // reported, and others are reported at once with no freeze path.
                    if (FileUtils.isExist(info.getLocalPath())) {
                        if (TextUtils.equals("定格", info.getType())) {
                            createThumb(tmpPath -> postRegisterFilterFromClick(info, tmpPath));
                        } else {
                            mCallback.onItemClick(position, null);
                        }
                    } else {
                        // The slow and repeat time effects, matched by display name, need no
                        // download and are reported directly.
                        if (info.getName().equals(mContext.getString(R.string.effect_time_slow)) || info.getName().equals(mContext.getString(R.string.effect_time_repeat))) {
                            mCallback.onItemClick(position, null);
                        } else {
                            // The row stays selected during the download, and registerFilter
                            // reports it when done if it is still selected.
                            startDown(position);
                        }
                    }
                }
            }
        };
        holder.mLlEffect.setOnClickListener(listener);
        holder.mLlEffect.setTag(listener);
        mPadding = Utils.increaseDistance(CoreUtils.dip2px(mContext, 64));
        return holder;
    }

    /**
     * 注册特效
     */
    private void registerFilter(EffectFilterInfo info, int position, String freeze_path, boolean requiredSave) {
        EffectManager.getInstance().init(info);
        EffectManager.getInstance().add(info.getFile(), info.getCoreFilterId());

        // The freeze path is set before saving so the stored record carries it; non-"定格" effects
        // get null.
        info.setFreeZePath(freeze_path);

        if (requiredSave) {
            EffectData.getInstance().replace(info);
        }

        // The manager receives the whole list, not only this item.
        EffectManager.getInstance().setFilterList(mEffectList);

        // Reported only while this row is still selected, so a download that finishes after the
        // user moved on stays silent.
        if (position == lastCheck) {
            mCallback.onItemClick(position, freeze_path);
        }
    }


    @Override
    public void onBindViewHolder(EffectsHolder holder, final int position) {
        ((BaseItemClickListener) holder.mLlEffect.getTag()).setPosition(position);
        EffectFilterInfo info = mEffectList.get(position);
        holder.mText.setText(info.getName());

        if (lastCheck == position) {
            holder.mText.setTextColor(mColorSelected);
        } else {
            holder.mText.setTextColor(mColorNormal);
        }

        if (isPad) {
            // Time effects store a drawable resource id as their cover text, which is parsed here;
            // a non-numeric cover would throw NumberFormatException.
            if (mContext.getString(R.string.effcet_time).equals(info.getType())) {
                GlideUtils.setCover(mRequestManager, holder.mImageView2, Integer.parseInt(info.getCover()), 5);
            } else {
                // GIF covers are detected by suffix, ignoring case; for example, "a.GIF" loads as
                // an animation.
                if (!TextUtils.isEmpty(info.getCover()) && info.getCover().toLowerCase().endsWith("gif")) {
                    GlideUtils.setCoverGif(mRequestManager, holder.mImageView2, info.getCover(), 5);
                } else {
                    GlideUtils.setCover(mRequestManager, holder.mImageView2, info.getCover(), 5);
                }
            }
            holder.mImageView2.setChecked(lastCheck == position);
        } else {
            // Reset first because holders are recycled; only a GIF cover turns it back on.
            holder.mImageView.setGIF(false);
            if (mContext.getString(R.string.effcet_time).equals(info.getType())) {
                GlideUtils.setCover(mRequestManager, holder.mImageView, Integer.parseInt(info.getCover()), 5);
            } else {
                if (!TextUtils.isEmpty(info.getCover()) && info.getCover().toLowerCase().endsWith("gif")) {
                    holder.mImageView.setGIF(true);
                    GlideUtils.setCoverGif(mRequestManager, holder.mImageView, info.getCover(), 5);
                } else {
                    GlideUtils.setCover(mRequestManager, holder.mImageView, info.getCover(), 5);
                }
            }

            if (lastCheck == position) {
                holder.mImageView.setChecked(true);
            } else {
                holder.mImageView.setChecked(false);
            }
        }

        String positionStr = String.valueOf(position);
        // Loading wins over the retry icon, which shows only for a failed position that is not
        // downloading.
        if (mDownList.contains(positionStr)) {
            holder.mLoadingView.setVisibility(View.VISIBLE);
            holder.mIvFailAgain.setVisibility(View.GONE);
        } else {
            holder.mLoadingView.setVisibility(View.GONE);
            if (mDownFailList.contains(positionStr)) {
                holder.mIvFailAgain.setVisibility(View.VISIBLE);
            } else {
                holder.mIvFailAgain.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setChecked(int position) {
        // After the base class updates the selection, an in-range selected row is downloaded if
        // its files are missing.
        super.setChecked(position);
        if (lastCheck >= 0 && lastCheck < mEffectList.size()) {
            startDown(lastCheck);
        }
    }

    /**
     * Only one of mImageView and mImageView2 is assigned, depending on isPad, and the other stays
     * null.
     */
    class EffectsHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlEffect;
        TextView mText;
        ExtRoundRectSimpleDraweeView mImageView;
        ExtRoundRectSimpleDraweeView mImageView2;
        LoadingView mLoadingView;
        ImageView mIvFailAgain;

        EffectsHolder(View itemView) {
            super(itemView);
            mLlEffect = Utils.$(itemView, R.id.ll_effect);
            mText = Utils.$(itemView, R.id.tvItemCaption);
            mLoadingView = (LoadingView) itemView.findViewById(R.id.loading);
            mIvFailAgain = (ImageView) itemView.findViewById(R.id.iv_fail_again);

            // The retry icon is loaded once per holder, since it is the same for every row.
            GlideUtils.setCover(mRequestManager, mIvFailAgain, R.drawable.ic_fail_again, ROUNDED_CORNER);

            if (isPad) {
                mImageView2 = (ExtRoundRectSimpleDraweeView) itemView.findViewById(R.id.ivItemImage2);
                mImageView2.setCornersRadius(ROUNDED_CORNER);
            } else {
                mImageView = Utils.$(itemView, R.id.ivItemImage);
                mImageView.setCornersRadius(ROUNDED_CORNER);
            }
        }
    }

    /**
     * Implemented by the host. It supplies the player for time and size and the video to snapshot.
     * It also receives the selected position with a freeze path or null.
     */
    public interface OnCallBack {
        void onItemClick(int position, String freeze_path);

        VirtualVideoView getPlayer();

        VirtualVideo getThumbVirtualVideo();
    }

}
