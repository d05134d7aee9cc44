/*
 * Shows transition effects with their covers, downloads each transition's file on demand and
 * tracks download and failure state per row. Selecting a row through setChecked calls startDown,
 * which skips rows that are already downloading, out of range, already on disk or built in, and
 * limits pending downloads to MAX_DOWN. Row positions, as decimal strings, are the keys of
 * mDownList and mDownFailList and also serve as download ids, so callbacks map back to rows by
 * index. A finished archive is unpacked, its content type is recorded on the item, the item is
 * saved through TransitionData, and the listener is called again if the row is still checked.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.api.SdkEntryVEMulti;
import com.pelvovik.database.TransitionData;
import com.pelvovik.model.IApiInfo;
import com.pelvovik.model.TransitionInfo;
import com.pelvovik.ui.ExtListItemStyle;
import com.pelvovik.ui.ExtRoundRectSimpleDraweeView;
import com.pelvovik.ui.loading.LoadingView;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.glide.GlideUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TransitionAdapter extends BaseRVAdapter<TransitionAdapter.ViewHolder> {
    /**
     * 最多同时10个下载
     */
    private static final int MAX_DOWN = 10;
    private final Context mContext;
    /**
     * Corner radius for borders, the loading overlay and the retry icon. Pad covers load with a
     * quarter of it, 20 / 4 = 5.
     */
    private static final int ROUNDED_CORNER = 20;
    /**
     * 转场列表
     */
    private final ArrayList<TransitionInfo> mTransitionList;
    /**
     * 下载列表
     */
    private final ArrayList<String> mDownList;
    /**
     * 下载失败列表
     */
    private final ArrayList<String> mDownFailList;

    private RequestManager mRequestManager;
    /**
     * Read once from the SDK UI config, and it picks both the inflated layout and which holder
     * views are looked up.
     */
    private boolean isPad = false;

    public TransitionAdapter(Context context, RequestManager requestManager) {
        this.mContext = context;
        isPad = SdkEntryVEMulti.getSdkService().getUIConfig().isPad();
        mTransitionList = new ArrayList<>();
        mDownList = new ArrayList<>();
        mDownFailList = new ArrayList<>();
        mRequestManager = requestManager;
    }

    /**
     * Replaces the list and the checked index. Download and failure keys are not cleared, so they
     * now refer to positions in the new list.
     */
    public void addData(List<TransitionInfo> list, int position) {
        mTransitionList.clear();
        if (list != null && list.size() > 0) {
            mTransitionList.addAll(list);
        }
        this.lastCheck = position;
        notifyDataSetChanged();
    }

    /**
     * Clears the pending keys and cancels every download. Any Canceled callbacks that follow only
     * refresh the rows.
     */
    public void closeDown() {
        mDownList.clear();
        DownLoadUtils.forceCancelAll();
    }

    /**
     * Returns null for positions at or past the end.
     */
    public TransitionInfo getItem(int position) {
        if (position < getItemCount()) {
            return mTransitionList.get(position);
        }
        return null;
    }

    /**
     * Linear scan that returns the first row whose resource id equals pathId, or -1 for an empty
     * id or no match.
     */
    public int getPosition(String pathId) {
        if (TextUtils.isEmpty(pathId))
            return -1;
        int findId = -1;
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (pathId.equals(getItem(i).getResourceId())) {
                findId = i;
                break;
            }
        }
        return findId;
    }

    @Override
    public int getItemCount() {
        return mTransitionList.size();
    }

    /**
     * After the base selection logic runs, the row named by lastCheck is queued for download when
     * it is in range. startDown returns at once if nothing needs fetching.
     */
    @Override
    public void setChecked(int position) {
        super.setChecked(position);
        if (lastCheck >= 0 && lastCheck < mTransitionList.size())
            startDown(lastCheck);
    }

    @Override
    public void onBindViewHolder(@NonNull TransitionAdapter.ViewHolder holder, int position) {
        IApiInfo transitionInfo = mTransitionList.get(position);
        if (transitionInfo != null) {
            holder.mText.setText(transitionInfo.getName());
            String coverPath = transitionInfo.getCover();
            if (isPad) {
                // GIF detection is a case-insensitive substring test, so any cover path containing
                // gif loads as animated.
                if (!TextUtils.isEmpty(coverPath) && coverPath.toLowerCase().contains("gif")) {//动画图
                    GlideUtils.setCoverGif(mRequestManager, holder.mIcon2, coverPath, ROUNDED_CORNER / 4);
                } else {
                    GlideUtils.setCover(mRequestManager, holder.mIcon2, coverPath, ROUNDED_CORNER / 4);
                }
                // Pad rows show selection on the cover view and phone rows on the border view,
                // because each layout finds only one of them.
                holder.mIcon2.setChecked(lastCheck == position);
            } else {
                if (!TextUtils.isEmpty(coverPath) && coverPath.toLowerCase().contains("gif")) {//动画图
                    GlideUtils.setCoverGif(mRequestManager, holder.mIcon, coverPath, ROUNDED_CORNER);
                } else {
                    GlideUtils.setCover(mRequestManager, holder.mIcon, coverPath, ROUNDED_CORNER);
                }
                holder.mBorderView.setSelected(lastCheck == position);
            }
        }
        holder.mText.setChecked(lastCheck == position);
        // The click only reports the item and leaves lastCheck unchanged. Moving the check is left
        // to setChecked.
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));

        // The loading overlay takes priority over the retry icon. A row downloading again hides
        // its earlier failure, which stays in mDownFailList until a later success.
        String key = String.valueOf(position);
        if (mDownList.contains(key)) {
            holder.mLoadingView.setVisibility(View.VISIBLE);
            holder.mIvFailAgain.setVisibility(View.GONE);
        } else {
            holder.mLoadingView.setVisibility(View.GONE);
            if (mDownFailList.contains(key)) {
                holder.mIvFailAgain.setVisibility(View.VISIBLE);
            } else {
                holder.mIvFailAgain.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public TransitionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (isPad) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pad_item_transiton_layout, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transiton_layout, parent, false);
        }
        return new ViewHolder(view);
    }

    @SensorsDataInstrumented
    private void handleItemClick(int position, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, mTransitionList.get(position));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 开始下载
     *
     * @param position 索引
     */
    public void startDown(int position) {
        // A missing network only shows a toast, and the checks below still run.
        if (CoreUtils.checkNetworkInfo(mContext) == 0) {
            Utils.autoToastNormal(mContext, R.string.please_check_network);
        }
        if (mDownList.contains(String.valueOf(position))) {
            return;
        }
        if (position < 0 || position >= mTransitionList.size()) {
            return;
        }
        // The limit counts keys in mDownList, and a request over it is dropped, not queued.
        if (mDownList.size() >= MAX_DOWN) {//最多同时10个下载
            return;
        }
        TransitionInfo info = mTransitionList.get(position);
        if (info == null) {
            return;
        }
        // Files already on disk and built-in transitions need no download, so no loading state is
        // shown for them.
        if (info.isExistFile(mContext) || info.isBuiltIn()) {
            return;
        }
        // The key is added before the refresh so that the row shows its loading overlay at once.
        mDownList.add(String.valueOf(position));
        notifyDataSetChanged();
        // The file URL is the download source, while the save name comes from the item's URL
        // through getTransitionPath.
        downFile(position, info.getFile(), getTransitionPath(info));
    }


    private void downFile(int index, String downUrl, String savePath) {
        // The row index is passed as the download id, and every callback casts currentId back to
        // it.
        DownLoadUtils down = new DownLoadUtils(mContext, index, downUrl, savePath);
        down.setConfig(0, 50, 100);
        down.DownFile(new IDownListener() {
            @Override
            public void onProgress(long currentId, int progress) {
            }

            @Override
            public void Canceled(long currentId) {
                endDown((int) currentId);
            }

            @Override
            public void Finished(long currentId, String path) {
                int id = (int) currentId;
                // The URL check drops results whose row now holds a different item, such as after
                // addData replaced the list during a download.
                if (id >= 0 && id < mTransitionList.size() && TextUtils.equals(downUrl, mTransitionList.get(id).getFile())) {
                    downFinished(id, path);
                } else {
                    endDown(id);
                }
            }

            @Override
            public void onFailed(long currentId, int reason) {
                // A failure marks the row for the retry icon, and if the failed row was checked,
                // the check moves to row 0.
                String key = String.valueOf(currentId);
                if (!mDownFailList.contains(key)) {
                    mDownFailList.add(key);
                }
                if (lastCheck == currentId) {
                    lastCheck = 0;
                }
                endDown((int) currentId);
            }
        });
    }


    private void downFinished(int index, String path) {
        // Cleared first so that a successful retry removes the retry icon.
        mDownFailList.remove(String.valueOf(index));
        if (index >= 0 && index < mTransitionList.size()) {
            TransitionInfo info = mTransitionList.get(index);
            String localPath = path;
            // Paths containing zip, which include every .zip name from getTransitionPath, are
            // unpacked. glsl and jpg downloads are used as saved.
            String lowerCase = getTransitionPath(info).toLowerCase();
            if (lowerCase.contains("zip".toLowerCase())) {
                try {
                    // Each archive unpacks into its own folder under the transition directory,
                    // named by the hash code of the downloaded file path.
                    String cachePath = PathUtils.getFilePath(PathUtils.getRdTransitionPath(),
                            String.valueOf(localPath.hashCode()));
                    localPath = FileUtils.unzip(localPath, cachePath);
                    File f = new File(localPath);
                    File[] files = f.listFiles();
                    // If the unzip result cannot be listed, that path is kept and the archive
                    // stays on disk.
                    if (files != null) {
                        FileUtils.deleteAll(path);
                        boolean success = false;
                        // The content type is picked in priority order: a glsl file, then a nested
                        // zip, then any json file, then a jpg or jfif image. For example, a folder
                        // holding shader.glsl and preview.jpg is marked glsl, and its path gains
                        // shader.glsl.
                        for (File d : files) {
                            if (d.getName().toLowerCase().contains("glsl")) {
                                info.setGlsl();
                                success = true;
                                localPath += d.getName();
                                break;
                            }
                        }
                        if (!success) {
                            for (File d : files) {
                                if (d.getName().toLowerCase().contains("zip")) {
                                    info.setJson();
                                    success = true;
                                    String jsonZipPath = PathUtils.getFilePath(d);
                                    // The nested archive is unpacked into the same folder, and
                                    // localPath becomes whatever this second unzip returns.
                                    localPath = FileUtils.unzip(jsonZipPath, cachePath);
                                    break;
                                }
                            }
                        }
                        if (!success) {
                            //可能有多个json
                            for (File d : files) {
                                if (d.getName().toLowerCase().contains("json")) {
                                    // JSON content is used as a whole folder, so localPath stays
                                    // the unzip path.
                                    info.setJson();
                                    success = true;
                                    break;
                                }
                            }
                        }
                        if (!success) {
                            for (File d : files) {
                                if (d.getName().toLowerCase().contains("jpg")
                                        || d.getName().toLowerCase().contains("jfif")) {
                                    localPath += d.getName();
                                    info.setJpg();
                                    break;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // An unpack error counts as a failed download: the row gets the retry icon and
                    // no local path is recorded.
                    e.printStackTrace();
                    if (!mDownFailList.contains(String.valueOf(index))) {
                        mDownFailList.add(String.valueOf(index));
                    }
                    endDown(index);
                    return;
                }
            }
            info.setLocalPath(localPath);

            // If this row is still checked, the listener is called again so that it can use the
            // file that is now local.
            if (lastCheck == index && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(index, mTransitionList.get(index));
            }
            // Persists the item with its local path and type before the row leaves the loading
            // state.
            TransitionData.getInstance().replace(info);
            endDown(index);
            return;
        }
        // Out-of-range indexes only leave the loading state.
        endDown(index);
    }


    private void endDown(int index) {
        // Removing an absent key does nothing, so this also serves callbacks for cancelled or
        // stale downloads.
        mDownList.remove(String.valueOf(index));
        notifyDataSetChanged();
    }


    /**
     * The suffix follows the first match in the file URL, glsl before jpg, with .zip otherwise,
     * and the name is the MD5 of getUrl(). For example, a file URL ending in fade.GLSL saves as
     * the transition directory, a slash, the URL's MD5 and .glsl.
     */
    private String getTransitionPath(TransitionInfo info) {
        String suffix = ".zip";
        String lowerCase = info.getFile().toLowerCase();
        if (lowerCase.contains("glsl".toLowerCase())) {
            suffix = ".glsl";
        } else if (lowerCase.contains("jpg".toLowerCase())) {
            suffix = ".jpg";
        }
        return PathUtils.getRdTransitionPath() + "/" + MD5.getMD5(info.getUrl()) + suffix;
    }


    /**
     * Non-static so that it can read mRequestManager and isPad. Pad holders leave mBorderView and
     * mIcon null, and phone holders leave mIcon2 null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView mText;
        ExtListItemStyle mBorderView;
        ExtRoundRectSimpleDraweeView mIcon2;
        ImageView mIcon;
        LoadingView mLoadingView;

        ImageView mIvFailAgain;

        public ViewHolder(View view) {
            super(view);
            mText = view.findViewById(R.id.transition_item_text);
            mLoadingView = view.findViewById(R.id.loading);
            mIvFailAgain = (ImageView) Utils.$(view, R.id.iv_fail_again);
            //Glide加载本地资源
            GlideUtils.setCover(mRequestManager, mIvFailAgain, R.drawable.ic_fail_again, ROUNDED_CORNER);
            mLoadingView.setRound(ROUNDED_CORNER);
            if (isPad) {
                mIcon2 = view.findViewById(R.id.ivItemImage2);
                mIcon2.setCornersRadius(ROUNDED_CORNER);
            } else {
                mBorderView = view.findViewById(R.id.item_border);
                mBorderView.setRoundRadius(ROUNDED_CORNER);
                mIcon = view.findViewById(R.id.iv_icon);
            }
            mText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mText.setSingleLine(true);
            // A TextView marquee scrolls only while the view is selected or focused, so both are
            // enabled to keep long names scrolling.
            mText.setSelected(true);
            mText.setFocusable(true);
            mText.setFocusableInTouchMode(true);
        }
    }

}
