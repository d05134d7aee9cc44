// Stand-in for the closed video-editing SDK (dalrivio lite): only the members the app calls.
package com.dalrivio.lite.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.SdkService;
import com.dalrivio.api.manager.UIConfiguration;
import com.lannovo.album.uisdk.ui.activity.AlbumActivity;
import com.vecore.exception.InvalidArgumentException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the SDK's tools. The album is the app's own (MediaStore); every editor is the
 * {@link EditorActivity} stand-in, opened for the caller's request code.
 */
public class SdkEntry {

    public static SdkService getSdkService() {
        return BaseSdkEntry.getSdkService();
    }

    /** @param supportFormat 0 pictures and videos, 1 videos, 2 pictures; none (-1): the configured one */
    public static void openAlbum(Context context, int supportFormat, int requestCode) {
        UIConfiguration ui = BaseSdkEntry.getSdkService().getUIConfig();
        start(context, AlbumActivity.newIntent(context, supportFormat < 0 ? ui.albumSupportFormat : supportFormat, ui.mediaCountLimit), requestCode);
    }

    /** The album takes formatType: the app passes 0 here for 视频拼接, 视频画中画 and 一键成片, which take pictures and videos. */
    public static void openAlbum(Context context, int supportFormat, int formatType, int requestCode) {
        openAlbum(context, formatType, requestCode);
    }

    public static void gifOpen(Context context, int requestCode) {
        openAlbum(context, 0, requestCode);
    }

    public static void onekeyPuzzleOpen(Context context, int requestCode) {
        openAlbum(context, 2, requestCode);
    }

    public static void selectMedia(Context context) {
        openAlbum(context, 0, 0);
    }

    public static void record(Context context, int requestCode) {
        edit(context, null, requestCode);
    }

    public static void playVideo(Context context, String path) {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(path.startsWith("content://")
                ? Uri.parse(path) : Uri.fromFile(new File(path)), "video/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void playVideo(Context context, List<String> paths) {
        playVideo(context, paths.get(0));
    }

    public static void setBaiduKey(String apiKey, String secretKey) {
    }

    public static void onExitApp(Context context) {
    }

    public static void videoCrop(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoTon(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoSpeed(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoSoundEffect(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoDubbing(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoReverse(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoCover(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoIntercept(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoSubtitle(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoStiker(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoFilter(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoEffect(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoOSD(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoCollage(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoGraffiti(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoCompress(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void videoMD5(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void imageDuration(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void extractSound(Context c, String path, int requestCode) throws InvalidArgumentException { edit(c, path, requestCode); }
    public static void splice(Context c, ArrayList<String> paths, int requestCode) throws InvalidArgumentException { edit(c, paths.get(0), requestCode); }
    public static void videoTransition(Context c, ArrayList<String> paths, int requestCode) throws InvalidArgumentException { edit(c, paths.get(0), requestCode); }
    public static void musicFilter(Context c, ArrayList<String> paths, int requestCode) throws InvalidArgumentException { edit(c, paths.get(0), requestCode); }
    public static void onAnimation(Context c, ArrayList<String> paths, boolean b, int requestCode) { edit(c, paths.get(0), requestCode); }
    public static void musicAlbum(Context c, ArrayList<String> paths, int requestCode) { edit(c, paths.get(0), requestCode); }
    public static void GIF(Context c, ArrayList<String> paths, int requestCode) { edit(c, paths.get(0), requestCode); }
    public static void videoMattingAlbum(Context c, ArrayList<String> paths, int requestCode) { edit(c, paths.get(0), requestCode); }
    public static void mvAlbum(Context c, ArrayList<String> paths, int requestCode) { edit(c, paths.get(0), requestCode); }

    /** The AE editor on a template and the media picked for it; the export comes back as "edit_result". */
    public static void editAE(Context context, com.dalrivio.lite.ae.model.AETemplateInfo info,
                              ArrayList<com.vecore.models.MediaObject> media, boolean repeat, int requestCode) {
        edit(context, media != null && !media.isEmpty() ? media.get(0).getMediaPath() : info.getDataPath(), requestCode);
    }

    /** Records along with a template; the recording comes back as "intent_key_video_path". */
    public static void recordAE(Context context, com.dalrivio.lite.ae.model.AETemplateInfo info, int requestCode) {
        start(context, new Intent(context, EditorActivity.class).putExtra(EditorActivity.EXTRA_INPUT, info.getDataPath())
                .putExtra(EditorActivity.EXTRA_RESULT_KEY, "intent_key_video_path"), requestCode);
    }

    static void edit(Context context, String input, int requestCode) {
        start(context, new Intent(context, EditorActivity.class).putExtra(EditorActivity.EXTRA_INPUT, input), requestCode);
    }

    private static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
