/*
 * A lazily created single entry point that tracks one current project and moves it to and from the
 * draft store. init must run first, because it stores the context that the latest-draft lookup
 * needs. While that context is null, checking finds nothing, clearing does nothing and continuing
 * returns early. mShortVideoInfo is set by onShortVideoEdit, setShortVideo, syncToDB and
 * clearEditingShortVideo, and deleteEditVideo resets it to null after removing its draft.
 */
package com.solnero.imagefilterui.api;

import android.content.Context;

import androidx.annotation.Keep;

import com.solnero.imagefilterui.bean.project.ImageProjectInfo;
import com.solnero.imagefilterui.database.DraftManager2;
import com.vecore.exception.InvalidArgumentException;

import java.util.ArrayList;

@Keep
public class VEAPI {
    private static final String TAG = "VEAPI";
    private static VEAPI instance = null;

    private ImageProjectInfo mShortVideoInfo;
    private Context mContext;

    public static VEAPI getInstance() {
        if (null == instance) {
            instance = new VEAPI();
        }
        return instance;
    }


    /*
     * 获取最近没有编辑完的短视频信息
     *
     * @return null - 没找到，否则 - 有数据
     */
    private ImageProjectInfo getLastEditingShortVideoInfo() {
        // Asks the draft manager for drafts with argument 0 and takes the first record returned.
        // The cast assumes that record is an ImageProjectInfo.
        if (null == mContext) {
            return null;
        }
        DraftManager2.getInstance().init(mContext);
        ArrayList<EditRecord> editRecords = DraftManager2.getInstance().queryDrafts(0);
        if (editRecords != null && editRecords.size() > 0) {
            return (ImageProjectInfo) editRecords.get(0);
        }
        return null;
    }

    /**
     * 清除正在编辑的短视频草稿，存在于草稿箱
     */
    public void clearEditingShortVideo() {
        // If the latest draft has type 1, deleteEditVideo keeps it, and it stays as the current
        // project.
        mShortVideoInfo = getLastEditingShortVideoInfo();
        deleteEditVideo();
    }

    /**
     * 继续短视频编辑，即上一次编辑存在草稿箱的短视频
     */
    public void continueShortVideoEdit(Context context, int priority) {
        // Needs init to have run first. The context argument is used only to open the editor.
        if (null == mContext) {
            return;
        }
        ImageProjectInfo shortVideoInfo = getLastEditingShortVideoInfo();
        if (shortVideoInfo != null) {
            try {
                ConfigurationHolder.openEditor(context, shortVideoInfo, priority);
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行删除短片草稿（类型为 1 的草稿不删除）
     */
    public void deleteEditVideo() {
        // Type-1 drafts are kept. The current project is reset to null only when its draft is
        // actually removed.
        if (mShortVideoInfo != null && mShortVideoInfo.getVideoType() != 1) {
            DraftManager2.getInstance().init(mContext);
            DraftManager2.getInstance().removeDraft(mShortVideoInfo.getId());
            mShortVideoInfo = null;
        }
    }


    /**
     * 判断是否存在编辑中的短视频
     * @return true - 有，false - 无
     */
    public boolean existsEditingShortVideo() {
        ImageProjectInfo shortVideoInfo = getLastEditingShortVideoInfo();
        return shortVideoInfo != null;
    }


    /**
     * 获取当前短视频的数据信息
     */
    public ImageProjectInfo getShortVideoInfo() {
        return mShortVideoInfo;
    }

    /**
     * SDK初始化，需要第一个调用的接口。
     */
    public void init(Context context) {
        // Storing the application context keeps the singleton from holding on to a shorter-lived
        // context.
        mContext = context.getApplicationContext();
        DraftManager2.getInstance().init(context);
    }


    /**
     * 开始编辑短视频，该接口只对短视频有效
     */
    public void onShortVideoEdit() {
        mShortVideoInfo = new ImageProjectInfo(0, ConfigurationHolder.get().getUIConfiguration(), ConfigurationHolder.get().getExportConfiguration());
        mShortVideoInfo.initDraftPath();
        DraftManager2.getInstance().saveDraft(mShortVideoInfo);

        // When saving leaves the id at -1, the new project is replaced by the latest stored draft,
        // which may be null.
        if (mShortVideoInfo.getId() == -1) {
            mShortVideoInfo = getLastEditingShortVideoInfo();
        }
    }

    /*
     * 外部设置当前短视频数据信息
     */
    public void setShortVideo(ImageProjectInfo projectInfo) {
        mShortVideoInfo = projectInfo;
    }


    /**
     * 同步草稿信息至数据库
     */
    public void syncToDB() {
        syncToDB(mContext, mShortVideoInfo);
    }

    /**
     * 同步草稿信息至数据库
     *
     * @param projectInfo 对应的草稿信息
     */
    public void syncToDB(Context context, ImageProjectInfo projectInfo) {
        if (null == projectInfo) {
            return;
        }
        // The passed project becomes the current one, so a later syncToDB() with no arguments
        // saves it again.
        if (mShortVideoInfo != projectInfo) {
            mShortVideoInfo = projectInfo;
        }
        DraftManager2.getInstance().init(context);
        DraftManager2.getInstance().saveDraft(projectInfo);
    }

}
