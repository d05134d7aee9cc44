/*
 * Shows a list of templates, one per row, each with a preview video player, texts, a "next" button
 * and a share button, and runs the downloads those buttons start. "Next" checks storage
 * permission, then either hands an already present template to the listener or downloads its zip,
 * unzips it on a pool thread and then reports the item. "Share" either shares a local video or
 * saves the remote preview into MediaStore with OkHttp and shares the new URI. Rows being
 * downloaded are tracked by position strings in two lists, which drive the loading overlay and the
 * share icon on every rebind.
 */
package com.pelvovik.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.module.duikouxing.utils.PermissionUtils;
import com.pelvovik.R;
import com.pelvovik.activity.BaseActivity;
import com.pelvovik.model.template.TemplateInfo;
import com.solnero.imagefilterui.bean.template.TemplateShowInfo;
import com.pelvovik.model.template.bean.TemplateBase;
import com.pelvovik.ui.GSYPlayerView;
import com.pelvovik.ui.loading.LoadingView;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.glide.GlideUtils;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.ui.ExtTextView;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.dalrivio.addwork.PermissionExplainDialogGenerator;
import com.dalrivio.addwork.SDKPermissionUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TemplateDetailAdapter extends BaseRVAdapter<TemplateDetailAdapter.DetailHolder> {
    private final static String TAG = "TemplateDetailAdapter";
    /**
     * Cap on entries in each download list; once a list holds 10 positions, further requests for
     * that kind of download are dropped without notice.
     */
    private final static int MAX_DOWN = 10;
    /**
     * Backing data for the rows; replaced as a whole by addStyles, so a position may point at a
     * different item when a download finishes.
     */
    private final ArrayList<TemplateShowInfo> mAEInfoList = new ArrayList<>();
    private OnDetailListener mListener;
    /**
     * Positions, as decimal strings such as "3", whose template zip is downloading; a key here
     * shows the row's loading overlay and progress text.
     */
    private final ArrayList<String> mDownList = new ArrayList<>();
    /**
     * Positions, as strings, whose preview video is being saved to MediaStore; a key here turns
     * the row's share icon into a loading GIF.
     */
    private final ArrayList<String> mDownVideoList = new ArrayList<>();
    /**
     * One progress value shared by all rows, so every row in mDownList shows the latest value
     * reported by any download.
     */
    private int mProgress;
    /**
     * Set to null by release; every later post checks for null, so callbacks that arrive after
     * release do nothing.
     */
    private Handler mHandler;
    private final Activity mContext;
    private RequestManager mRequestManager;

    public TemplateDetailAdapter(Activity context, RequestManager requestManager) {
        mContext = context;
        mHandler =  new Handler(this::mCallback);
        mRequestManager = requestManager;
    }

    /**
     * Returns false, so no message is consumed here; runnables posted to mHandler still run,
     * because they do not go through this callback.
     */
    private boolean mCallback(Message msg) {

        return false;
    }

    /**
     * Clears both tracking lists before cancelling, so Canceled callbacks that call endDown find
     * no key left to remove.
     */
    public void closeDown() {
        mDownVideoList.clear();
        mDownList.clear();
        DownLoadUtils.forceCancelAll();
    }

    /**
     * Removes pending posts and drops the handler first, so OkHttp callbacks still in flight skip
     * their posts, then stops the DownLoadUtils downloads.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        closeDown();
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    public TemplateShowInfo getItem(int position) {
        if (position >= 0 && position < mAEInfoList.size()) {
            return mAEInfoList.get(position);
        }
        return null;
    }

    /**
     * A null or empty list leaves the adapter empty; the whole list is redrawn either way.
     */
    public void addStyles(ArrayList<TemplateShowInfo> data) {
        mAEInfoList.clear();
        if (null != data && data.size() > 0) {
            mAEInfoList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_datail_vemulti, parent, false);
        return new DetailHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
        TemplateShowInfo info = mAEInfoList.get(position);
        String positionString = String.valueOf(position);
        holder.mNext.setOnClickListener(v -> onNextClick(position,v));
        holder.mName.setText(String.format("@ %s", info.getName()));
        holder.mDescription.setText(info.getDescription());
        String message = info.getInfo();
        if (TextUtils.isEmpty(message)) {
            holder.mInfo.setVisibility(View.GONE);
        } else {
            holder.mInfo.setVisibility(View.VISIBLE);
            holder.mInfo.setText(message);
        }

        // Overlay state is set on both branches because holders are recycled and would otherwise
        // keep another row's overlay.
        if (mDownList.contains(positionString)) {
            holder.mRlLoading.setVisibility(View.VISIBLE);
            holder.mLoadingView.setVisibility(View.VISIBLE);
            holder.mLlLoading.setVisibility(View.VISIBLE);
            holder.mTvProgress.setText(mProgress + "%");
        } else {
            holder.mRlLoading.setVisibility(View.GONE);
            holder.mLoadingView.setVisibility(View.GONE);
            holder.mLlLoading.setVisibility(View.GONE);
        }
        holder.mPlayerView.loadCoverImage(info.getCover());
        holder.mPlayerView.setUp(info.getVideo(), true, info.getName());
        holder.mPlayerView.setPlayTag(TAG);
        holder.mPlayerView.setPlayPosition(position);
        holder.mPlayerView.customDetail();
        // While the row's key is in mDownVideoList the icon is a loading GIF and no new click
        // listener is attached in that branch.
        boolean isDowning = mDownVideoList.contains(positionString);
        holder.mBtnShare.setVisibility(View.VISIBLE);
        if (isDowning){
            GlideUtils.setCoverGif(mRequestManager,holder.mBtnShare,R.drawable.gif_loading,0);
        }else{
            GlideUtils.setCover(mRequestManager, holder.mBtnShare,R.drawable.ic_share,0);
            holder.mBtnShare.setOnClickListener(v->onShareClick(position,v));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise only the progress text is
        // refreshed, leaving the player alone.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.size() <= 0) {
            onBindViewHolder(holder, position);
        } else {
            // Payload 1 comes from onProgress in downFile; the text changes only while the row is
            // still downloading, so a late update after endDown is ignored.
            if ((int) payloads.get(0) == 1) {
                String key = String.valueOf(position);
                if (mDownList.contains(key)) {
                    holder.mTvProgress.setText(mProgress + "%");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mAEInfoList.size();
    }

    public void setListener(OnDetailListener listener) {
        mListener = listener;
    }

    /**
     * Downloads the template zip for a row, or, when the item is null or local, falls through to
     * fetching its preview video.
     */
    public void startDown(int last) {
        // Only shows a toast; the request still goes on.
        if (CoreUtils.checkNetworkInfo(mContext) == 0) {
            Utils.autoToastNormal(mContext, R.string.please_check_network);
        }
        String lastString = String.valueOf(last);
        // A position already downloading, or outside the list, is ignored; e.g. calling twice for
        // 4 starts a single download.
        if ((!mDownList.contains(lastString)) && last >= 0 && last < mAEInfoList.size()) {
            if (mDownList.size() >= MAX_DOWN) {
                return;
            }
            TemplateShowInfo info = getItem(last);
            if (null != info && !info.isLocal()) {
                mDownList.add(lastString);
                // Resets the shared progress, so every loading row shows 0% until the new download
                // reports.
                mProgress = 0;
                notifyDataSetChanged();
                // The zip path is keyed by the MD5 of the item's name, so two items with the same
                // name share one file.
                String localPath = PathUtils.getDownloadZip(MD5.getMD5(info.getName()));
                downFile(last, info.getFile(), localPath);
            } else {
                downPreviewVideo(last);
            }
        }
    }

    /**
     * Fetches "video.mp4" into the item's unzipped folder; it needs a local path, so for a remote
     * item it does nothing until downFinished has set one.
     */
    public void downPreviewVideo(int last) {
        if (CoreUtils.checkNetworkInfo(mContext) == 0) {
            Utils.autoToastNormal(mContext, R.string.please_check_network);
        }
        String lastString = String.valueOf(last);
        if (mDownVideoList.contains(lastString) || last < 0 || last >= mAEInfoList.size()) {
            return;
        }
        TemplateShowInfo info = getItem(last);
        if (null != info && !TextUtils.isEmpty(info.getLocalPath())) {
            String localPath = PathUtils.getFilePath(info.getLocalPath(), "video.mp4");
            // An existing file means the preview is already on disk, so no download is started.
            if (FileUtils.isExist(localPath)) {
                return;
            }
            downFile01(last, info.getVideo(), localPath);
        }
    }

    private void endDown(int position) {
        mDownList.remove(String.valueOf(position));
        notifyDataSetChanged();
    }

    /**
     * The row position is passed to DownLoadUtils as the id, so every callback turns the id back
     * into that position.
     */
    private void downFile(int last, String url, String path) {
        DownLoadUtils loadUtils = new DownLoadUtils(mContext, last, url, path);
        loadUtils.DownFile(new IDownListener() {
            @Override
            public void Finished(long id, String savePath) {
                // Before acting, the finished URL is compared with the item now at that position.
                int p = (int) id;
                if (p >= 0 && p < mAEInfoList.size() && !TextUtils.equals(url, mAEInfoList.get(p).getFile())) {
                    // The list was replaced during the download, so this row now holds another item.
                    endDown(p);
                    return;
                }
                downFinished(p, savePath);
            }

            @Override
            public void onFailed(long id, int msg) {
                // Failure and cancel both just clear the loading state for that row.
                endDown((int) id);
            }

            @Override
            public void Canceled(long id) {
                endDown((int) id);
            }

            @Override
            public void onProgress(long id, int cur) {
                // Only downloads within one row of lastCheck redraw; with lastCheck 5, ids 4, 5
                // and 6 update mProgress, while id 9 is ignored.
                if (Math.abs(lastCheck - id) < 2) {
                    mProgress = cur;
                    notifyItemChanged((int) id, 1);
                }
            }
        });
    }

    private void downFile01(int last, String url, String path) {
        DownLoadUtils loadUtils = new DownLoadUtils(mContext, last, url, path);
        loadUtils.DownFile(new IDownListener() {
            @Override
            public void Finished(long id, String savePath) {

            }

            @Override
            public void onFailed(long id, int msg) {

            }

            @Override
            public void Canceled(long id) {

            }

            @Override
            public void onProgress(long id, int cur) {

            }
        });
    }

    /**
     * Streams the URL into fileUri on an OkHttp thread; UI work is posted to mHandler by the inner
     * helpers below.
     */
    private void downVideo(int last, String url, Uri fileUri) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The inner endDown is used here, which clears mDownVideoList, not mDownList.
                endDown(last);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-200 reply or empty body closes the response and deletes the placeholder
                // MediaStore row so no empty entry is left.
                if (response == null || response.body() == null || response.code() != 200) {
                    if (response != null) {
                        response.close();
                    }
                    endDown(last);
                    if (fileUri != null) {
                        mContext.getContentResolver().delete(fileUri, null, null);
                    }
                    return;
                }
                ContentResolver contentResolver = mContext.getContentResolver();
                InputStream inputStream = null;
                OutputStream outputStream = null;

                byte[] buffer = new byte[2048];

                outputStream = contentResolver.openOutputStream(fileUri);

                try {

                    inputStream = response.body().byteStream();
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();

                    // Clearing IS_PENDING after the flush makes the saved video visible to other
                    // apps only once it is complete.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    contentResolver.update(fileUri, values, null, null);
                    // Sharing is posted to the handler's thread because the listener is reached
                    // from this OkHttp thread.
                    if (null != mHandler) {
                        mHandler.post(() -> shareDownloaded(last,fileUri));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // On a copy error the partly written MediaStore entry is deleted.
                    contentResolver.delete(fileUri, null, null);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs on success and on error, so the share icon always returns to normal
                    // after a response.
                    endDown(last);
                }
            }

            // Shares only if this row is still the checked one when the copy ends; otherwise the
            // file stays saved without being shared.
            private void shareDownloaded(int last,Uri fileUri){
                if (null != mListener && lastCheck == last) {
                    mListener.onShare(fileUri.toString());
                }
            }

            // Shadows the adapter's endDown: it posts removal of the key from mDownVideoList
            // rather than touching mDownList.
            private void endDown(int position) {
                if (null != mHandler) {
                    mHandler.post(() -> removeDownVideo(position));
                }
            }

            private void removeDownVideo(int position) {
                mDownVideoList.remove(String.valueOf(position));
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Unzips the downloaded file in the background, then reports the item and clears its loading
     * state.
     */
    private void downFinished(int position, String path) {
        if (position >= 0 && position < mAEInfoList.size()) {
            TemplateShowInfo info = mAEInfoList.get(position);
            if (FileUtils.isExist(new File(path))) {
                ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
                    // Set on the pool thread and read in onEnd; it tells onEnd whether the unzip
                    // gave a path.
                    private boolean mUnzipped;

                    @Override
                    public void onBackground() {
                        String outPath = null;
                        try {
                            // The target folder comes from the item's file URL, not from the zip
                            // path.
                            outPath = FileUtils.unzip(path, PathUtils.getDownTemplate(info.getFile()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // When the unzip gives no path, the local path stays unset, so no preview
                        // download starts; onEnd then only clears the loading state.
                        if (!TextUtils.isEmpty(outPath)) {
                            mUnzipped = true;
                            info.setLocalPath(outPath);
                            TemplateInfo templateInfo = new TemplateInfo();
                            // When the unzipped folder holds readable info, its base gets the list
                            // item's video and cover.
                            if (templateInfo.readInfo(outPath)) {
                                TemplateBase mBase = templateInfo.getBase();
                                mBase.mVideo = info.getVideo();
                                mBase.mCover = info.getCover();
                            }
                            // Runs after the local path is set, which downPreviewVideo needs to
                            // place "video.mp4".
                            downPreviewVideo(position);
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // The item is reported only after a successful unzip; endDown runs in both
                        // cases.
                        if (mUnzipped && null != mListener) {
                            mListener.onClickItem(position, info);
                        }
                        endDown(position);
                    }
                });
            }
        } else {
            endDown(position);
        }
    }

    /**
     * Registers the result listener on the shared SDKPermissionUtils first, then requests; a grant
     * repeats the next-button logic, a refusal does nothing.
     */
    private void requestStoragePermission(int position,View view){

        SDKPermissionUtils.getInstance().setOnPermissionsListener(new SDKPermissionUtils.OnPermissionsListener() {
            @Override
            public void authorizationSuccess() {
                TemplateShowInfo info = getItem(position);
                if (info.isExists()) {
                    mListener.onClickItem(position, info);
                } else {
                    startDown(position);
                }
            }

            @Override
            public void authorizationFailure() {

            }
        });
        SDKPermissionUtils.getInstance().getPermission(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * onClickItem gets a ready template; onShare gets a string, either the item's video value or a
     * MediaStore content URI.
     */
    public interface OnDetailListener {
        void onClickItem(int position, TemplateShowInfo info);

        void onShare(String path);
    }


    /**
     * Saves the remote preview into DCIM/ve through MediaStore, reusing an entry with the same
     * display name if one is found.
     */
    public void startDownVideo(int last) {
        if (CoreUtils.checkNetworkInfo(mContext) == 0) {
            Utils.autoToastNormal(mContext, R.string.please_check_network);
        }
        String lastString = String.valueOf(last);
        if (mDownVideoList.contains(lastString) || last < 0 || last >= mAEInfoList.size()) {
            return;
        }
        if (mDownVideoList.size() >= MAX_DOWN) {
            return;
        }
        TemplateShowInfo info = getItem(last);
        if (null != info && !info.isLocal()) {
            // The name uses the hashCode of the video URL's MD5 string, which may be negative,
            // e.g. "Template_-12345.mp4".
            String name = "Template_" + MD5.getMD5(info.getVideo()).hashCode() + ".mp4";
            String dir = Environment.DIRECTORY_DCIM + "/ve";
            Uri uri = null;
            // Looks for an existing video row with this display name; only the first match is
            // used.
            Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID}, "_display_name = ?", new String[]{name}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
                    int column_id = cursor.getInt(columnIndex);
                    // The row's _ID is appended to the external video collection URI to get a
                    // content URI for the entry.
                    uri = Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), "" + column_id);
                }
                cursor.close();
            }

            // No match: insert a pending entry, mark the row as downloading and stream into it.
            if (uri == null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, info.getName());
                values.put(MediaStore.Images.Media.DESCRIPTION, info.getDescription());
                values.put(MediaStore.Images.Media.ARTIST, "ve");
                values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
                // Keeps the new entry hidden from other apps until downVideo clears the flag.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                values.put(MediaStore.Images.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
                Uri fileUri = mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                mDownVideoList.add(String.valueOf(last));
                notifyDataSetChanged();
                downVideo(last, info.getVideo(), fileUri);
            } else {
                // An already saved video is shared at once, but only for the checked row.
                if (null != mListener&&lastCheck==last) {
                    mListener.onShare(uri.toString());
                }
            }

        }
    }

    /**
     * Sets lastCheck, which limits progress redraws in downFile and decides whether a finished
     * save is shared.
     */
    @Override
    public void setChecked(int last) {
        lastCheck = last;
    }

    /**
     * Without WRITE_EXTERNAL_STORAGE it shows an explanation dialog and returns; the dialog's
     * action starts the permission request. Nothing happens when no listener is set.
     */
    private void onNextClick(int position, View v) {

        if (mListener != null) {
            if(!PermissionUtils.INSTANCE.checkPermission(mContext,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                DialogFragment permissionDialog = PermissionExplainDialogGenerator.generateMultiPermissionDialog(mContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "", v1->{
                            requestStoragePermission(position,v1);
                        });
                // The cast means the adapter needs a BaseActivity as its context to show this
                // dialog.
                permissionDialog.show(((BaseActivity)mContext).getSupportFragmentManager(), "PermissionExplainDialog");
                return;
            }
            TemplateShowInfo info = getItem(position);
            if (info.isExists()) {
                mListener.onClickItem(position, info);
            } else {
                startDown(position);
            }
        }
    }

    /**
     * Local items are shared at once from their video value; remote ones go through the MediaStore
     * save first.
     */
    private void onShareClick(int position, View v) {

        if (mListener != null) {
            TemplateShowInfo info = getItem(position);
            if (info.isLocal()) {
                mListener.onShare(info.getVideo());
            } else {
                startDownVideo(position);
            }
        }
    }

    /**
     * Holds the row views found once per inflated layout, so binding does no lookups.
     */
    public static class DetailHolder extends RecyclerView.ViewHolder {

        ExtTextView mName;
        ExtTextView mDescription;
        ExtTextView mInfo;
        ExtTextView mNext;
        public GSYPlayerView mPlayerView;
        RelativeLayout mRlLoading;
        LoadingView mLoadingView;
        LinearLayout mLlLoading;
        TextView mTvProgress;
        ImageView mBtnShare;

        public DetailHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            mDescription = itemView.findViewById(R.id.btn_description);
            mInfo = itemView.findViewById(R.id.btn_info);
            mNext = itemView.findViewById(R.id.btn_next);
            mPlayerView = itemView.findViewById(R.id.player);
            mRlLoading = itemView.findViewById(R.id.rl_loading);
            mLoadingView = itemView.findViewById(R.id.down_loading);
            mLlLoading = itemView.findViewById(R.id.ll_loading);
            mTvProgress = itemView.findViewById(R.id.tv_progress);
            mBtnShare = itemView.findViewById(R.id.btn_share);
        }
    }
}
