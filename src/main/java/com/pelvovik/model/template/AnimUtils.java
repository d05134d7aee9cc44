/*
 * Builds an AnimInfo for one of seven built-in subtitle entry or exit animations, chosen by a
 * 1-based position. The data comes from parallel static tables of names, covers, download URLs and
 * resource ids. getOld2Anim picks the in or out tables and tags the result with a fixed category
 * id plus the entry's resource id. It then derives a local path from the download URL through
 * PathUtils and marks the info as downloaded if a file already exists there. Nothing is fetched
 * here; only the existing file is checked.
 */
package com.pelvovik.model.template;

import com.elvivik.allcommon.config.ApiConfig;
import com.pelvovik.model.AnimInfo;
import com.pelvovik.utils.PathUtils;
import com.vecore.base.lib.utils.FileUtils;

public class AnimUtils {

    /**
     * The in tables are parallel: the same index in inName, inResourceId, inCover and inFile
     * describes one animation. All four hold seven entries. Lookups check bounds only against
     * inCover, so all four must keep the same length and order.
     */
    private static final String[] inName = new String[]{"向左滑动", "向右滑动", "向上滑动", "向下滑动", "放大", "向右擦除", "渐显"};
    private static final String[] inResourceId = new String[]{"1012181", "1012179", "1012175", "1012177", "1012185", "1012178", "1012188"};
    private static final String[] inCover = new String[]{"http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534176078/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534172476/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534179996/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534173530/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534181105/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534171729/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534187987/cover.gif"};
    /**
     * These URLs are concatenated once, during class initialization, from ApiConfig's system URL.
     * Later changes to that URL are not picked up by these entries.
     */
    private static final String[] inFile = new String[]{ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012181&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=33407581&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534176078/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012179&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=52939173&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534172476/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012175&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=10175951&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534179996/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012177&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=38164275&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534173530/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012185&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=72819341&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534181105/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012178&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=34628563&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534171729/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012188&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=96292701&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534187987/file.zip"};

    /**
     * The out tables follow the same layout as the in tables and share the same index. The bounds
     * check uses inCover.length, so each out array must be at least as long as inCover.
     */
    private static final String[] outName = new String[]{"向左滑动", "向右滑动", "向上滑动", "向下滑动", "缩小", "向右擦除", "渐隐"};
    private static final String[] outResourceId = new String[]{"1012199", "1012197", "1012193", "1012195", "1012206", "1012196", "1012205"};
    private static final String[] outCover = new String[]{"http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534196531/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534195796/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534186960/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534191527/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534207733/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534196896/cover.gif",
            "http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534207873/cover.gif"};
    private static final String[] outFile = new String[]{ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012199&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=84843836&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534196531/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012197&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=97872560&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534195796/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012193&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=64594698&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534186960/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012195&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=51259860&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534191527/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012206&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=68732853&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534207733/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012196&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=15484572&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534196896/file.zip",
            ApiConfig.INSTANCE.getVeSystemUrl()+"filemanage/file/getDownloadCount?fid=1012205&type=ani_subtitle&appkey=YOUR_APP_KEY&ufid=99772304&file=http://files.example/filemanage/YOUR_ACCOUNT_ID/ani_subtitle/16288534207873/file.zip"};

    /**
     * These category ids are passed to setNetworkId together with the chosen entry's resource id;
     * the in and out sets each use their own id.
     */
    private static final String inCategoryId = "16112384";
    private static final String outCategoryId = "77465977";

    /**
     * 旧版本的字幕动画数据（position 从 1 开始）
     */
    public static AnimInfo getOld2Anim(int position, boolean isIn) {
        // Any position outside 1 to 7 returns null, so callers must handle a null result. For
        // example, both 0 and 8 return null.
        if (position <= 0 || position > inCover.length)
            return null;

        // This converts the 1-based position to an array index. For example, position 1 gives
        // index 0, which is the first entry, and position 7 gives index 6, which is the last.
        int index = position - 1;

        AnimInfo s = null;
        if (isIn) {
            // The constant 1 is passed for every built-in entry, in and out alike.
            s = new AnimInfo(inName[index], inCover[index], 1, inFile[index]);
            s.setNetworkId(inCategoryId, inResourceId[index]);
        } else {
            s = new AnimInfo(outName[index], outCover[index], 1, outFile[index]);
            s.setNetworkId(outCategoryId, outResourceId[index]);
        }

        // The local path is derived from the internet file as read back from the new object, not
        // directly from the table. It therefore depends on what AnimInfo stores for the fourth
        // constructor argument.
        String path = PathUtils.getAnimPath(s.getInternetFile());
        s.setLocalFilePath(path);

        // The downloaded flag only reflects whether a file exists at that path at the moment of
        // the call. Because each call builds a new object, the check is repeated every time and
        // never cached.
        boolean exist = FileUtils.isExist(path);
        s.setDownloaded(exist);

        return s;
    }

}
