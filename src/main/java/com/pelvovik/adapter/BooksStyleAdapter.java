/*
 * Shows a list of background images from ImageBean items and downloads each item's file on demand
 * before handing it to the item-click listener. A click on a row whose local file is missing
 * starts a download keyed by the row position. Otherwise the listener gets the item at once.
 * Running downloads and failures are kept as position strings in two lists. Every download
 * callback ends in endDown, which redraws all rows so the loading and retry views follow those
 * lists. When a download finishes for a row that is still selected, the listener is called then,
 * so a click made before the file existed still takes effect.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.listener.BaseItemClickListener;
import com.pelvovik.model.ImageBean;
import com.pelvovik.ui.ExtListItemStyle;
import com.pelvovik.ui.loading.LoadingView;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.glide.GlideUtils;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class BooksStyleAdapter extends BaseRVAdapter<BooksStyleAdapter.ViewHolder> {

    private final RequestManager mRequestManager;
    private final Context mContext;
    private final ArrayList<ImageBean> mIStyleList = new ArrayList<>();

    /**
     * Positions, as strings such as "3", whose download is running. A row in this list shows the
     * loading view and cannot start a second download.
     */
    private final ArrayList<String> mDownPosition = new ArrayList<>();
    /**
     * Positions whose last download failed. Such a row shows the retry icon while it is not
     * loading, and the entry is removed when that position later finishes.
     */
    private final ArrayList<String> mDownFailList = new ArrayList<>();
    /**
     * Cap on downloads running at once. startDown ignores further requests while the list holds
     * this many.
     */
    private static final int MAX_DOWN = 10;
    /**
     * Payload value that makes the payload form of onBindViewHolder refresh only the selection
     * border.
     */
    private static final int BACKGROUND = 101;
    private static final int ROUNDED_CORNER = 3;

    public BooksStyleAdapter(Context mContext, RequestManager requestManager) {
        this.mContext = mContext;
        this.mRequestManager = requestManager;
    }

    /**
     * 下载
     *
     * @param position 位置
     * @param url      链接
     * @param zipPath  zip路径
     */
    private void downFile(final int position, final String url, String zipPath) {
        // The row position doubles as the download id, so each callback's mId, cast back from
        // long, is the row to update.
        DownLoadUtils downLoadUtils = new DownLoadUtils(mContext, position, url, zipPath);
        downLoadUtils.setConfig(0, 50, 100);
        downLoadUtils.DownFile(new IDownListener() {
            @Override
            public void Canceled(long mId) {
                // A cancelled download only drops its loading mark; no failure is recorded.
                endDown((int) mId);
            }

            @Override
            public void Finished(long mId, String mLocalPath) {
                int p = (int) mId;
                if (p >= 0 && p < mIStyleList.size() && !TextUtils.equals(url, getItem(p).getFileUrl())) {
                    // The list was replaced during the download, so this row now holds another item.
                    mDownFailList.remove(String.valueOf(p));
                    endDown(p);
                    return;
                }
                downFinished(p, mLocalPath);
            }

            @Override
            public void onFailed(long mId, int mErrorCode) {
                String tid = String.valueOf(mId);
                // Duplicates are avoided, so the single remove in downFinished clears the mark.
                if (!mDownFailList.contains(tid)) {
                    mDownFailList.add(tid);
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
        // Any earlier failure for this row is cleared before the range check, so the retry mark
        // goes even if the list shrank meanwhile.
        mDownFailList.remove(String.valueOf(position));
        if (position >= 0 && position < mIStyleList.size()) {
            ImageBean iStyle = getItem(position);
            iStyle.setLocalPath(localPath);
            // The listener is called only while this row is still selected. For example, if row 2
            // was clicked and downloaded and the selection never moved, row 2 is reported.
            if (lastCheck == position && mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, iStyle);
            endDown(position);
        } else {
            endDown(position);
        }
    }

    private void endDown(int position) {
        mDownPosition.remove(String.valueOf(position));
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param iStyles      集合
     * @param downPosition 选中的位置
     */
    public void addAll(ArrayList<ImageBean> iStyles, int downPosition) {
        // Download and failure marks are keyed by position and are not touched here, so they stay
        // on whatever item lands at that index; the Finished callback compares URLs to detect
        // this.
        mIStyleList.clear();
        if (iStyles != null && iStyles.size() > 0) {
            mIStyleList.addAll(iStyles);
        }
        // The given position becomes the selected row without any range check.
        lastCheck = downPosition;
        notifyDataSetChanged();
    }

    /**
     * 停止下载
     */
    public void closeDown() {
        // In-progress marks are cleared first, so the cancel callbacks that follow find nothing to
        // remove and only redraw.
        mDownPosition.clear();
        DownLoadUtils.forceCancelAll();
    }

    public ImageBean getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException outside the list, so callers check the
        // range first.
        return mIStyleList.get(position);
    }

    @Override
    public int getItemCount() {
        return mIStyleList.size();
    }

    /**
     * 设置高亮
     *
     * @param local_path 本地路径
     * @return 选中的位置
     */
    public int setCheck(String local_path) {
        String target = "";
        // Selection falls back to row 0 when the path is empty or matches no item. Example: local
        // paths [a, b, c] with "b" give 1, and "z" gives 0.
        lastCheck = 0;
        if (!TextUtils.isEmpty(local_path)) {
            target = local_path;
            for (int i = 0; i < mIStyleList.size(); i++) {
                String path = mIStyleList.get(i).getLocalPath();
                // The first matching row wins, and items whose local path is null never match.
                if (target.equals(path)) {
                    lastCheck = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
        return lastCheck;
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

        if (mDownPosition.contains(String.valueOf(position)))
            return;

        if (position >= 0 && position < mIStyleList.size()) {
            // At the cap the request is dropped, not queued, and the row stays unmarked so it can
            // be clicked again.
            if (mDownPosition.size() >= MAX_DOWN)
                return;

            // The row is marked before the download starts, so the loading view shows and a
            // repeated click is ignored.
            mDownPosition.add(String.valueOf(position));
            notifyDataSetChanged();

            ImageBean iCover = getItem(position);
            if (null == iCover)
                return;

            // The archive is named by the MD5 of its URL, so one URL always maps to the same file.
            String zipPath = PathUtils.getBackgroundPath(MD5.getMD5(iCover.getFileUrl()));
            downFile(position, iCover.getFileUrl(), zipPath);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_books, parent, false);
        // One listener is made per created view and stored as the view's tag, so onBindViewHolder
        // can set the position it reads.
        final BaseItemClickListener listener = new BaseItemClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnItemClickListener != null) {
                    ImageBean imageBean = getItem(position);
                    // A missing local file starts a download, and the listener is then called from
                    // downFinished instead of here.
                    if (!FileUtils.isExist(imageBean.getLocalPath())) {
                        startDown(position);
                    } else {
                        mOnItemClickListener.onItemClick(position, imageBean);
                    }
                }
                // The selection moves on every click, even with no listener set or while the
                // download is only starting.
                lastCheck = position;
                notifyDataSetChanged();
            }
        };
        view.setOnClickListener(listener);
        view.setTag(listener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BaseItemClickListener listener = (BaseItemClickListener) holder.itemView.getTag();
        listener.setPosition(position);
        holder.mBorderView.setSelected(lastCheck == position);
        ImageBean cover = mIStyleList.get(position);

        // A non-zero cover id is loaded as a resource; otherwise the cover path is loaded.
        if (cover.getCoverId() != 0) {
            GlideUtils.setCover(mRequestManager, holder.mIcon, cover.getCoverId());
        } else {
            GlideUtils.setCover(mRequestManager, holder.mIcon, cover.getCoverPath());
        }

        String positionStr = String.valueOf(position);
        // Loading wins over the retry icon, which shows only for a failed position that is not
        // downloading.
        if (mDownPosition.contains(positionStr)) {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The first payload is unboxed as an Integer. Any other value has no effect, and a
            // non-Integer fails the cast.
            int p = (int) payloads.get(0);
            if (p == BACKGROUND) {
                holder.mBorderView.setSelected(lastCheck == position);
            }
        }
    }

    /**
     * Views are looked up once per holder. The rounding, gray background and retry image are set
     * here because they are the same for every item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ExtListItemStyle mBorderView;
        ImageView mIcon;
        LoadingView mLoadingView;

        ImageView mIvFailAgain;

        ViewHolder(View itemView) {
            super(itemView);
            mBorderView = (ExtListItemStyle) itemView.findViewById(R.id.item_border);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mLoadingView = (LoadingView) itemView.findViewById(R.id.loading);

            mIvFailAgain = Utils.$(itemView, R.id.iv_fail_again);

            mBorderView.setRoundRadius(ROUNDED_CORNER);
            mBorderView.setBackColor(ContextCompat.getColor(mContext, R.color.bg_gray));
            GlideUtils.setCover(mRequestManager, mIvFailAgain, R.drawable.ic_fail_again, ROUNDED_CORNER);

            mLoadingView.setRound(ROUNDED_CORNER);
        }
    }

}
