/*
 * Turns results that screens deliver back to an Activity into follow-up screens. onActivityResult2
 * switches on the request code and routes each result to a handler. Album-pick cases such as 1022
 * and 2001 to 2017 take the first path from "album_result", store a FunctionType in
 * pendingFunctionType and start an SdkEntry editor with request code 102. When that editor
 * returns, case 102 reads "edit_result", turns it into a file path and opens the video or image
 * success screen with the stored type. Other codes go to handlers that fix their own FunctionType,
 * open the puzzle or filter screen, pass control back and forth between the recording and album
 * screens, or hand trimmed media to MediaStoreHelper. The stored type survives only on the
 * instance from getInstance, so both the launching call and the returning call must go through
 * that instance.
 */
package com.garsalix.teleprompter.dalrivio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.garsalix.teleprompter.EditAudioSucceedActivity;
import com.garsalix.teleprompter.EditImageSucceedActivity;
import com.garsalix.teleprompter.EditVideoSucceedActivity;
import com.garsalix.teleprompter.activity.ImageFilterEditeActivity;
import com.garsalix.teleprompter.activity.home.OneKeyPuzzleActivity;
import com.garsalix.teleprompter.data.FunctionType;
import com.garsalix.teleprompter.util.FileHelper;
import com.garsalix.teleprompter.util.ImageUtils;
import com.garsalix.teleprompter.util.ToastUtil;
import com.garsalix.teleprompter.util.UriPathResolver;
import com.vecore.exception.InvalidArgumentException;
import com.dalrivio.api.manager.FaceuInfo;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.publik.utils.RUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述: onActivityResult 回调结果处理 统一管理
 */
public class ActivityResultHandler {

    /**
     * 公共结果处理类
     */
    private static ActivityResultHandler instance;
    /**
     * Function type handed to the success screen when an edit result returns under request code
     * 102, 700 or 1028. The album-result cases assign it just before launching an SDK editor with
     * request code 102, so the assignment must come before the launch call. Only case 2018
     * clears it; otherwise it keeps the last value. A 102 result that had no fresh assignment
     * reuses whatever the previous request left. While it is null,
     * VIDEO_UPDATE is sent instead.
     */
    private FunctionType pendingFunctionType;

    /**
     * Creates the handler on the first call and returns that same object on every later call. The
     * object keeps pendingFunctionType, and case 102 reads it long after an album case wrote it. A
     * second instance would start with a null type, so its 102 results would show VIDEO_UPDATE
     * instead of the type the album case chose.
     */
    public static ActivityResultHandler getInstance() {
        if (instance == null) {
            instance = new ActivityResultHandler();
        }
        return instance;
    }

    /**
     * Handles request code 104, so those results get exactly the trim handling of request code 103
     * through one extra call.
     */
    private void forwardTrimResult(Context context, int resultCode, Intent data) {
        handleTrimResult(context, resultCode, data);
    }

    /**
     * Handles request code 700, so those results are treated like 102 results, including the label
     * taken from pendingFunctionType.
     */
    private void forwardEditResult(Context context, int resultCode, Intent data) {
        handleEditResultWithFallback(context, resultCode, data);
    }


    /**
     * 裁剪回调
     */
    private void handleTrimResult(Context context, int resultCode, Intent data) {
        // Only a RESULT_OK result with a non-null Intent is used. A cancelled trim or a result
        // without data leaves the media untouched and starts nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Trim start and end times are read as floats and default to 0.0f when the extras are
            // absent.
            float trimStart = data.getFloatExtra("trim_start_time", 0.0f);
            float trimEnd = data.getFloatExtra("trim_end_time", 0.0f);
            // The trimmed file's path comes from "trim_media_path". It goes first to
            // MediaStoreHelper.insertMedia and then to playMedia, in that order, so playback is
            // requested only after insertMedia has run.
            String path = data.getStringExtra("trim_media_path");
            MediaStoreHelper.insertMedia(context, path);
            MediaStoreHelper.playMedia(context, path);
        }
    }

    /**
     * Handles request code 1016. It passes the whole picked list, not just its first entry, to
     * SdkEntry.musicFilter with request code 102, so the edited output comes back through case 102
     * and handleEditResultWithFallback. Because the method is static, it cannot assign
     * pendingFunctionType, and the success screen shows whatever type is stored at that moment.
     */
    private static void handleMusicFilterResult(Context context, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
            // Only the first entry is checked for emptiness. A list such as ["", "b.mp4"] opens
            // nothing, while ["a.mp4", ""] is forwarded whole, including its empty second entry.
            if (result1.size() > 0) {
                String path = result1.get(0);
                if (!TextUtils.isEmpty(path)) {
                    try {
                        // If musicFilter rejects its arguments with InvalidArgumentException, the
                        // stack trace is printed and no editor opens; the caller gets no other
                        // signal.
                        SdkEntry.musicFilter(context, result1, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Handles request code 100, the code that handleRecordResult passes to SdkEntry.record. Result
     * code 10 opens the album with 101, whose result onActivityResult2 routes to
     * handleRecordResult. That handler reopens recording with 100 on result code 11, so control
     * can move between these two screens several times before either returns RESULT_OK.
     */
    private void handleFaceuAlbumResult(Context context, int resultCode, Intent data) {
        // Result code 10 is tested before RESULT_OK (-1) and does not look at the Intent, so the
        // album opens even when no data came back.
        if (resultCode == 10) {
            SdkEntry.openAlbum(context, 0, 101);
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // The FaceuInfo parcelable is optional; it is only logged when present, and nothing
            // else here reads it.
            FaceuInfo mFaceuInfo = (FaceuInfo) data.getParcelableExtra("intent_key_faceu");
            if (mFaceuInfo != null) {
                Log.e("faceu美颜参数", mFaceuInfo.toString());
            }
            ArrayList<String> resultPaths = new java.util.ArrayList<>();
            String path = data.getStringExtra("intent_key_video_path");
            String path2 = data.getStringExtra("intent_key_picture_path");
            resultPaths.add(path);
            resultPaths.add(path2);
            // albumSupportFormatType from AppConfig decides which returned path leads to
            // SdkEntry.selectMedia. With 2, a non-null video path from "intent_key_video_path"
            // triggers it; with 1, a non-null picture path from "intent_key_picture_path" does.
            // Any other value, or a null path for the chosen format, skips selectMedia and lets
            // the method run to its end.
            int supportFormat = AppConfig.getConfigData().albumSupportFormatType;
            // Example: with the format set to 2, a result holding a video path but no picture path
            // calls selectMedia and returns. If the format is 1, the same result falls through
            // because path2 is null.
            if (supportFormat == 2) {
                if (path != null) {
                    SdkEntry.selectMedia(context);
                    return;
                }
            } else if (supportFormat == 1) {
                if (path2 != null) {
                    SdkEntry.selectMedia(context);
                    return;
                }
            }
            boolean mUseMVEdit = data.getBooleanExtra("intent_key_use_mv_edit", false);
        }
    }

    /**
     * Handles request code 101, the album that handleFaceuAlbumResult opens on result code 10. A
     * successful result is not edited further; every returned path is logged and then shown in a
     * single toast.
     */
    private void handleRecordResult(Context context, int resultCode, Intent data) {
        // Result code 11 restarts recording with request code 100, which onActivityResult2 routes
        // to handleFaceuAlbumResult. Like result code 10 there, it is tested before RESULT_OK and
        // needs no Intent.
        if (resultCode == 11) {
            SdkEntry.record(context, 100);
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("album_result");
            String path = "";
            // Each path is logged and followed by a newline, so ["a.mp4", "b.jpg"] becomes
            // "a.mp4\nb.jpg\n", trailing newline included. An empty list leaves the toast text as
            // the empty string.
            for (String p : result) {
                android.util.Log.d("ActivityResultHandler", p);
                path += p + "\n";
            }
            ToastUtil.showToast(path);
        }
    }

    /**
     * Shared handler for every SDK editor started with request code 102, and also for request
     * codes 700 and 1028. The edited file arrives as the string extra "edit_result" and is turned
     * into a path. EditVideoSucceedActivity opens when ImageUtils.isMp4 or isMp3 accepts that
     * path, and EditImageSucceedActivity opens otherwise. Both screens get isReturnHome set to
     * true, and the functionType comes from pendingFunctionType.
     */
    private void handleEditResultWithFallback(Context context, int resultCode, Intent data) {
        Log.e("ActivityResultHandler", "handlerEditResult() called with: context = [" + "]" + ", resultCode = [" + resultCode + "]" + ", data = [" + data + "]");
        // A result other than RESULT_OK or a null Intent ends the method without starting any
        // screen, and so does an Intent that lacks "edit_result".
        if (resultCode == Activity.RESULT_OK && data != null) {
            String stringBuilder = data.getStringExtra("edit_result");
            Log.e("ActivityResultHandler", "回调返回数据：handlerEditResult() called with: context = [" + stringBuilder + "]");

            if (stringBuilder != null) {
                // Chooses how the string becomes a path. When RUtils.isUri accepts it, or the
                // device runs below Android 10 (API 29, Q), the empty branch falls through to
                // UriPathResolver.getPath on Uri.parse of the string. A string that isUri rejects
                // is used unchanged only on API 29 and later. For example, such a string on API 30
                // goes straight to a success screen, while the same string on API 28 still passes
                // through the resolver.
                if (RUtils.isUri(stringBuilder) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                } else {
                    Log.e("ActivityResultHandler", "回调返回数据：stringBuilder= [" + stringBuilder + "]");

                    // Audio is treated as video here: a path that isMp3 accepts also opens
                    // EditVideoSucceedActivity. The handlers for AI change, book video,
                    // teleprompter, QR code and watermark test only isMp4, so they send such a
                    // path to the image screen.
                    if (ImageUtils.isMp4(stringBuilder) || ImageUtils.isMp3(stringBuilder)) {
                        Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                        intent.putExtra("functionType", pendingFunctionType != null ? pendingFunctionType : FunctionType.VIDEO_UPDATE);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("videoPath", stringBuilder);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, EditImageSucceedActivity.class);
                        intent.putExtra("imagePath", stringBuilder);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("functionType", pendingFunctionType != null ? pendingFunctionType : FunctionType.VIDEO_UPDATE);
                        context.startActivity(intent);
                    }
                    // Returning here stops the resolver branch below from reading the same result
                    // again and starting a second screen.
                    return;
                }
                // Reached only when the string is a URI or the device is below Q. From here on,
                // the resolved videoPath decides which screen opens and is the value that screen
                // receives, whether it names a video or an image.
                String videoPath = UriPathResolver.getPath(context, Uri.parse(stringBuilder));

                Log.e("ActivityResultHandler", "回调返回数据：videoPath= [" + videoPath + "]");

                if (ImageUtils.isMp4(videoPath) || ImageUtils.isMp3(videoPath)) {
                    Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                    intent.putExtra("functionType", pendingFunctionType != null ? pendingFunctionType : FunctionType.VIDEO_UPDATE);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("videoPath", videoPath);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, EditImageSucceedActivity.class);
                    intent.putExtra("imagePath", videoPath);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("functionType", pendingFunctionType != null ? pendingFunctionType : FunctionType.VIDEO_UPDATE);
                    context.startActivity(intent);
                }

            }

        }

    }

    private void handleUnusedResult1(Context context, int resultCode, Intent data) {

    }

    private void handleUnusedResult2(Context context, int resultCode, Intent data) {
    }

    private void handleUnusedResult3(Context context, int resultCode, Intent data) {
    }

    /**
     * Handles request code 1018. It passes the whole picked list to SdkEntry.onAnimation together
     * with true and request code 102. The output therefore comes back through
     * handleEditResultWithFallback and is labelled with whatever pendingFunctionType holds at that
     * moment, because this method does not assign it.
     */
    private void handleAnimationResult(Context context, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
            // As in the music-filter handler, only the first path is checked for being non-empty
            // before the whole list is handed over.
            if (result1.size() > 0) {
                String path = result1.get(0);
                if (!TextUtils.isEmpty(path)) {
                    SdkEntry.onAnimation(context, result1, true, 102);
                }
            }
        }
    }

    /**
     * Handles request code 1027 and follows the same steps as handleEditResultWithFallback, with
     * two differences. The success screen always gets FunctionType.AICHANGE, and
     * pendingFunctionType is neither read nor changed, so the type that other requests rely on
     * stays as it was. Only isMp4 selects the video screen, and any path it rejects opens
     * EditImageSucceedActivity.
     */
    private void handleAiChangeResult(Context context, int resultCode, Intent data) {
        Log.e("ActivityResultHandler", "handlerEditResult() called with: context = [" + "]" + ", resultCode = [" + resultCode + "]" + ", data = [" + data + "]");
        if (resultCode == Activity.RESULT_OK && data != null) {


            String stringBuilder = data.getStringExtra("edit_result");
            Log.e("ActivityResultHandler", "回调返回数据：handlerEditResult() called with: context = [" + stringBuilder + "]");


            if (stringBuilder != null) {
                // Same path choice as the shared handler. A string that isUri rejects is used
                // directly on API 29 and up, and the method returns. Every other string, or any
                // string on an older device, is resolved through UriPathResolver first.
                if (RUtils.isUri(stringBuilder) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                } else {
                    Log.e("ActivityResultHandler", "回调返回数据：stringBuilder= [" + stringBuilder + "]");

                    if (ImageUtils.isMp4(stringBuilder)) {
                        Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                        intent.putExtra("functionType", FunctionType.AICHANGE);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("videoPath", stringBuilder);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, EditImageSucceedActivity.class);
                        intent.putExtra("imagePath", stringBuilder);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("functionType", FunctionType.AICHANGE);
                        context.startActivity(intent);
                    }
                    return;
                }
                // The resolved path may name an image as well as a video; only the isMp4 test
                // below decides which screen receives it.
                String videoPath = UriPathResolver.getPath(context, Uri.parse(stringBuilder));

                Log.e("ActivityResultHandler", "回调返回数据：videoPath= [" + videoPath + "]");

                // A null path from the resolver reaches ImageUtils.isMp4 as is, and how that is
                // treated depends on ImageUtils.
                if (ImageUtils.isMp4(videoPath)) {
                    Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                    intent.putExtra("functionType", FunctionType.AICHANGE);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("videoPath", videoPath);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, EditImageSucceedActivity.class);
                    intent.putExtra("imagePath", videoPath);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("functionType", FunctionType.AICHANGE);
                    context.startActivity(intent);
                }

            }

        }

    }

    /**
     * Handles request code 1026 with the same flow, and the screen always gets
     * FunctionType.BOOKVEDIO. The extras here are put in a different order than in the sibling
     * handlers. This has no effect, because the success screens read them by key.
     */
    private void handleBookVideoResult(Context context, int resultCode, Intent data) {
        Log.e("ActivityResultHandler", "handlerEditResult() called with: context = [" + "]" + ", resultCode = [" + resultCode + "]" + ", data = [" + data + "]");
        if (resultCode == Activity.RESULT_OK && data != null) {


            String stringBuilder = data.getStringExtra("edit_result");
            Log.e("ActivityResultHandler", "回调返回数据：handlerEditResult() called with: context = [" + stringBuilder + "]");


            if (stringBuilder != null) {
                // A string that isUri rejects is shown as is only from Android 10 on. On older
                // devices every result, URI or not, goes through UriPathResolver before a screen
                // opens.
                if (RUtils.isUri(stringBuilder) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                } else {
                    Log.e("ActivityResultHandler", "回调返回数据：stringBuilder= [" + stringBuilder + "]");

                    if (ImageUtils.isMp4(stringBuilder)) {
                        Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                        intent.putExtra("videoPath", stringBuilder);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("functionType", FunctionType.BOOKVEDIO);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, EditImageSucceedActivity.class);
                        intent.putExtra("functionType", FunctionType.BOOKVEDIO);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("imagePath", stringBuilder);
                        context.startActivity(intent);
                    }
                    return;
                }
                String videoPath = UriPathResolver.getPath(context, Uri.parse(stringBuilder));

                Log.e("ActivityResultHandler", "回调返回数据：videoPath= [" + videoPath + "]");

                // Only isMp4 selects the video screen here. The image screen receives every other
                // resolved path under "imagePath".
                if (ImageUtils.isMp4(videoPath)) {
                    Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                    intent.putExtra("videoPath", videoPath);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("functionType", FunctionType.BOOKVEDIO);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, EditImageSucceedActivity.class);
                    intent.putExtra("functionType", FunctionType.BOOKVEDIO);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("imagePath", videoPath);
                    context.startActivity(intent);
                }

            }

        }

    }

    /**
     * Handles request code 1025 with FunctionType.TEMPROM. Unlike the other handlers with a fixed
     * type, it reads the output from "intent_key_video_path" rather than "edit_result". The screen
     * that returns for 1025 must therefore put its file under that key, and an Intent carrying
     * only "edit_result" opens nothing.
     */
    private void handleTempromResult(Context context, int resultCode, Intent data) {
        Log.e("ActivityResultHandler", "handlerEditResult() called with: context = [" + "]" + ", resultCode = [" + resultCode + "]" + ", data = [" + data + "]");
        if (resultCode == Activity.RESULT_OK && data != null) {


            // This is the key that handleFaceuAlbumResult also reads, but here a missing value
            // ends the method quietly, with no selectMedia or other fallback.
            String stringBuilder = data.getStringExtra("intent_key_video_path");
            Log.e("ActivityResultHandler", "回调返回数据：handlerEditResult() called with: context = [" + stringBuilder + "]");


            if (stringBuilder != null) {
                // The direct-path and resolver branches work as in the shared handler; only the
                // extra key and the fixed FunctionType differ.
                if (RUtils.isUri(stringBuilder) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                } else {
                    Log.e("ActivityResultHandler", "回调返回数据：stringBuilder= [" + stringBuilder + "]");

                    if (ImageUtils.isMp4(stringBuilder)) {
                        Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                        intent.putExtra("functionType", FunctionType.TEMPROM);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("videoPath", stringBuilder);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, EditImageSucceedActivity.class);
                        intent.putExtra("imagePath", stringBuilder);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("functionType", FunctionType.TEMPROM);
                        context.startActivity(intent);
                    }
                    return;
                }
                String videoPath = UriPathResolver.getPath(context, Uri.parse(stringBuilder));

                Log.e("ActivityResultHandler", "回调返回数据：videoPath= [" + videoPath + "]");

                if (ImageUtils.isMp4(videoPath)) {
                    Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                    intent.putExtra("functionType", FunctionType.TEMPROM);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("videoPath", videoPath);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, EditImageSucceedActivity.class);
                    intent.putExtra("imagePath", videoPath);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("functionType", FunctionType.TEMPROM);
                    context.startActivity(intent);
                }

            }

        }

    }

    /**
     * Handles request code 2028 with FunctionType.QRCODE. A video result is shown from its own
     * path. An image result is first copied into a "qrcode" folder under the app cache directory,
     * and the screen is given the copy.
     */
    private void handleQrCodeResult(Context context, int resultCode, Intent data) {
        Log.e("ActivityResultHandler", "handlerEditResult() called with: context = [" + "]" + ", resultCode = [" + resultCode + "]" + ", data = [" + data + "]");
        if (resultCode == Activity.RESULT_OK && data != null) {


            String stringBuilder = data.getStringExtra("edit_result");
            Log.e("ActivityResultHandler", "回调返回数据：handlerEditResult() called with: context = [" + stringBuilder + "]");


            if (stringBuilder != null) {
                if (RUtils.isUri(stringBuilder) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                } else {
                    Log.e("ActivityResultHandler", "回调返回数据：stringBuilder= [" + stringBuilder + "]");

                    // Videos skip the cache copy entirely, and EditVideoSucceedActivity receives
                    // the returned path itself.
                    if (ImageUtils.isMp4(stringBuilder)) {
                        Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                        intent.putExtra("functionType", FunctionType.QRCODE);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("videoPath", stringBuilder);
                        context.startActivity(intent);
                    } else {
                        // The result screen deletes the picture it shows when it closes: it shows a
                        // copy, and the code saved in the works folder stays in 我的作品.
                        String shown = new File(new File(context.getCacheDir(), "qrcode"), new File(stringBuilder).getName()).getPath();
                        // The cache file gets the same file name as the source, and copyFile runs
                        // before startActivity so that imagePath names the copy rather than
                        // stringBuilder.
                        FileHelper.copyFile(stringBuilder, shown);
                        Intent intent = new Intent(context, EditImageSucceedActivity.class);
                        intent.putExtra("imagePath", shown);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("functionType", FunctionType.QRCODE);
                        context.startActivity(intent);
                    }
                    return;
                }
                String videoPath = UriPathResolver.getPath(context, Uri.parse(stringBuilder));

                Log.e("ActivityResultHandler", "回调返回数据：videoPath= [" + videoPath + "]");

                if (ImageUtils.isMp4(videoPath)) {
                    Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                    intent.putExtra("functionType", FunctionType.QRCODE);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("videoPath", videoPath);
                    context.startActivity(intent);
                } else {
                    // Same derivation for the resolved path, keeping only its last name segment.
                    // For example, a resolved ".../works/qr_1.png" is shown from
                    // "<cacheDir>/qrcode/qr_1.png". Two results with the same file name map to the
                    // same cache path.
                    String shown = new File(new File(context.getCacheDir(), "qrcode"), new File(videoPath).getName()).getPath();
                    FileHelper.copyFile(videoPath, shown);
                    Intent intent = new Intent(context, EditImageSucceedActivity.class);
                    intent.putExtra("imagePath", shown);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("functionType", FunctionType.QRCODE);
                    context.startActivity(intent);
                }

            }

        }

    }

    /**
     * Handles request code 2030, the code that case 2020 passes to SdkEntry.extractSound. The
     * branch depends on isMp3 instead of isMp4. An accepted path opens EditAudioSucceedActivity
     * under "audioPath", and any other path opens EditVideoSucceedActivity under "videoPath". The
     * type is always EXTRACT_RECORD, and pendingFunctionType is not read, so the EXTRACT_RECORD
     * that case 2020 stored stays behind for later 102 results that have no fresh assignment.
     */
    private void handleExtractRecordResult(Context context, int resultCode, Intent data) {
        Log.e("ActivityResultHandler", "handlerEditResult() called with: context = [" + "]" + ", resultCode = [" + resultCode + "]" + ", data = [" + data + "]");
        if (resultCode == Activity.RESULT_OK && data != null) {

            String stringBuilder = data.getStringExtra("edit_result");
            Log.e("ActivityResultHandler", "回调返回数据：handlerEditResult() called with: context = [" + stringBuilder + "]");

            if (stringBuilder != null) {
                if (RUtils.isUri(stringBuilder) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                } else {
                    Log.e("ActivityResultHandler", "回调返回数据：stringBuilder= [" + stringBuilder + "]");

                    // This flow has no image screen: any path that isMp3 rejects is handed to the
                    // video success screen.
                    if (ImageUtils.isMp3(stringBuilder)) {
                        Intent intent = new Intent(context, EditAudioSucceedActivity.class);
                        intent.putExtra("functionType", FunctionType.EXTRACT_RECORD);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("audioPath", stringBuilder);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                        intent.putExtra("videoPath", stringBuilder);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("functionType", FunctionType.EXTRACT_RECORD);
                        context.startActivity(intent);
                    }
                    return;
                }
                String videoPath = UriPathResolver.getPath(context, Uri.parse(stringBuilder));

                Log.e("ActivityResultHandler", "回调返回数据：videoPath= [" + videoPath + "]");

                // Same audio-or-video split, applied to the path that UriPathResolver returned
                // instead of the raw string.
                if (ImageUtils.isMp3(videoPath)) {
                    Intent intent = new Intent(context, EditAudioSucceedActivity.class);
                    intent.putExtra("functionType", FunctionType.EXTRACT_RECORD);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("audioPath", videoPath);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                    intent.putExtra("videoPath", videoPath);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("functionType", FunctionType.EXTRACT_RECORD);
                    context.startActivity(intent);
                }

            }

        }

    }

    /**
     * Handles request code 1021 with FunctionType.WATERMARK_MODEL. It reads "edit_result", uses a
     * string that isUri rejects directly on Android 10 and later, resolves every other string
     * first, and lets isMp4 alone choose between the video and image success screens.
     */
    private void handleWatermarkResult(Context context, int resultCode, Intent data) {
        Log.e("ActivityResultHandler", "handlerEditResult() called with: context = [" + "]" + ", resultCode = [" + resultCode + "]" + ", data = [" + data + "]");
        if (resultCode == Activity.RESULT_OK && data != null) {


            String stringBuilder = data.getStringExtra("edit_result");
            Log.e("ActivityResultHandler", "回调返回数据：handlerEditResult() called with: context = [" + stringBuilder + "]");


            if (stringBuilder != null) {
                // As in the sibling handlers, the empty first branch is what sends URIs and pre-Q
                // results down to the UriPathResolver call.
                if (RUtils.isUri(stringBuilder) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                } else {
                    Log.e("ActivityResultHandler", "回调返回数据：stringBuilder= [" + stringBuilder + "]");

                    if (ImageUtils.isMp4(stringBuilder)) {
                        Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                        intent.putExtra("functionType", FunctionType.WATERMARK_MODEL);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("videoPath", stringBuilder);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, EditImageSucceedActivity.class);
                        intent.putExtra("imagePath", stringBuilder);
                        intent.putExtra("isReturnHome", true);
                        intent.putExtra("functionType", FunctionType.WATERMARK_MODEL);
                        context.startActivity(intent);
                    }
                    return;
                }
                String videoPath = UriPathResolver.getPath(context, Uri.parse(stringBuilder));

                Log.e("ActivityResultHandler", "回调返回数据：videoPath= [" + videoPath + "]");

                if (ImageUtils.isMp4(videoPath)) {
                    Intent intent = new Intent(context, EditVideoSucceedActivity.class);
                    intent.putExtra("functionType", FunctionType.WATERMARK_MODEL);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("videoPath", videoPath);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, EditImageSucceedActivity.class);
                    intent.putExtra("imagePath", videoPath);
                    intent.putExtra("isReturnHome", true);
                    intent.putExtra("functionType", FunctionType.WATERMARK_MODEL);
                    context.startActivity(intent);
                }

            }

        }

    }

    /**
     * Entry point an Activity calls from its own onActivityResult, passing itself as context so
     * that every follow-up screen starts from it. Some request codes go to handlers that show a
     * result. Album codes store a type and start an SdkEntry editor that returns under 102 (2020
     * uses 2030). Codes 1020 and 2029 open an app screen directly. Any code without a case is only
     * logged.
     */
    public void onActivityResult2(int requestCode, int resultCode, Intent data, Activity context) {
        Log.e("ActivityResultHandler", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "], context = [" + context + "]");

        switch (requestCode) {
            case 100:
                handleFaceuAlbumResult(context, resultCode, data);
                break;
            case 101:
                handleRecordResult(context, resultCode, data);
                break;
            // Every SDK editor launched with 102 below, and by the music-filter and animation
            // handlers, delivers its output here.
            case 102:
                handleEditResultWithFallback(context, resultCode, data);
                break;
            case 103:
                handleTrimResult(context, resultCode, data);
                break;
            // Codes 103 and 104 both end in handleTrimResult; 104 reaches it through
            // forwardTrimResult.
            case 104:
                forwardTrimResult(context, resultCode, data);
                break;
            case 110:
                handleFaceuPickResult(context, resultCode, data);
                break;
            case 500:
                handleUnusedResult2(context, resultCode, data);
                break;
            case 700:
                forwardEditResult(context, resultCode, data);
                break;
            case 1011:
                handleUnusedResult1(context, resultCode, data);
                break;
            case 1016:
                handleMusicFilterResult(context, resultCode, data);
                break;
            case 1017:
                handleUnusedResult3(context, resultCode, data);
                break;
            case 1018:
                handleAnimationResult(context, resultCode, data);
                break;
            // Opens OneKeyPuzzleActivity directly, passing the full picked list as "puzzle_paths"
            // and type 1. No SDK editor is started and pendingFunctionType is left alone. A null
            // list, an empty list or an empty first path opens nothing.
            case 1020:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (null != result1 && result1.size() > 0 && !TextUtils.isEmpty(result1.get(0))) {
                        Intent intent = new Intent(context, OneKeyPuzzleActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("puzzle_paths", result1);
                        context.startActivity(intent);
                    }
                }
                break;
            case 1021:
                handleWatermarkResult(context, resultCode, data);
                break;
            // First of the album cases. On RESULT_OK it stores VIDEO_COLLAGE and hands the whole
            // list to SdkEntry.splice with request code 102. Editors that take a list (splice,
            // videoTransition, musicAlbum, GIF, videoMattingAlbum and mvAlbum) receive every
            // picked entry. Editors that take a single path receive only the first entry.
            case 1022:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_COLLAGE;
                            // If splice throws InvalidArgumentException, the trace is printed and
                            // no editor opens. VIDEO_COLLAGE was already assigned, though, so it
                            // remains stored for whichever 102 result arrives next.
                            try {
                                SdkEntry.splice(context, result1, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 1025:
                handleTempromResult(context, resultCode, data);
                break;
            case 1026:
                handleBookVideoResult(context, resultCode, data);
                break;
            case 1027:
                handleAiChangeResult(context, resultCode, data);
                break;
            // The type is assigned before the shared handler runs because that handler reads
            // pendingFunctionType straight away. This result is therefore labelled SAMWPARAG.
            case 1028:
                pendingFunctionType = FunctionType.SAMWPARAG;
                handleEditResultWithFallback(context, resultCode, data);
                break;
            // Pattern for 2001 to 2017: on RESULT_OK, take the first picked path, store the
            // matching FunctionType and start a single-path SdkEntry editor with 102. For example,
            // a pick of ["/a/clip.mp4"] under 2001 stores VIDEO_TO_CUT and calls videoCrop with
            // "/a/clip.mp4". When that editor returns, case 102 opens a success screen labelled
            // VIDEO_TO_CUT. Case 2006 differs and passes the list.
            case 2001:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_TO_CUT;
                            try {
                                SdkEntry.videoCrop(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2002:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_COLOR;
                            try {
                                SdkEntry.videoTon(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2003:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_SPEED;
                            try {
                                SdkEntry.videoSpeed(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2004:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_MUSIC;
                            try {
                                SdkEntry.videoSoundEffect(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2005:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_DUB;
                            try {
                                SdkEntry.videoDubbing(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            // Unlike its neighbours, this case hands the full list to videoTransition, so every
            // picked clip reaches the editor even though only the first is checked.
            case 2006:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_MERGE;
                            try {
                                SdkEntry.videoTransition(context, result1, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2007:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_DOWN;
                            try {
                                SdkEntry.videoReverse(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2008:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.MODIFY_COVER;
                            try {
                                SdkEntry.videoCover(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2009:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.FRAME_CUT;
                            try {
                                SdkEntry.videoIntercept(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2010:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.ADD_SUBTITLES;
                            try {
                                SdkEntry.videoSubtitle(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2011:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.ADD_COLLAGE;
                            try {
                                SdkEntry.videoStiker(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2012:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_FILTER;
                            try {
                                SdkEntry.videoFilter(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2013:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_EFFECT;
                            try {
                                SdkEntry.videoEffect(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2014:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.REMOVE_VIDEO_WATERMARK;
                            try {
                                SdkEntry.videoOSD(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2015:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_PIP;
                            try {
                                SdkEntry.videoCollage(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2016:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_GRAFFI;
                            try {
                                SdkEntry.videoGraffiti(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2017:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            try {
                                // Here the assignment sits inside the try, but it still runs
                                // before videoCompress is called. An exception therefore leaves
                                // VIDEO_COMPRESSION stored, just as in the cases that assign
                                // before the try.
                                pendingFunctionType = FunctionType.VIDEO_COMPRESSION;
                                SdkEntry.videoCompress(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2018:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            try {
                                // This case clears pendingFunctionType, so its 102 result is
                                // shown with VIDEO_UPDATE.
                                pendingFunctionType = null;
                                SdkEntry.imageDuration(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2019:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.MUSIC_PICTURE;
                            // musicAlbum, and likewise GIF, videoMattingAlbum and mvAlbum in the
                            // next cases, receives the whole picked list and is called without a
                            // try block.
                            SdkEntry.musicAlbum(context, result1, 102);
                        }
                    }
                }
                break;
            // This album case returns under 2030 instead of 102: extractSound is given 2030, so
            // its result reaches handleExtractRecordResult rather than the shared handler.
            case 2020:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            try {
                                pendingFunctionType = FunctionType.EXTRACT_RECORD;
                                SdkEntry.extractSound(context, path, 2030);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2021:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.CREATE_GIF;
                            SdkEntry.GIF(context, result1, 102);
                        }
                    }
                }
                break;
            case 2022:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.VIDEO_KEY;
                            SdkEntry.videoMattingAlbum(context, result1, 102);
                        }
                    }
                }
                break;
            case 2023:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            pendingFunctionType = FunctionType.ONKEY_TRACT;
                            SdkEntry.mvAlbum(context, result1, 102);
                        }
                    }
                }
                break;
            case 2026:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0) {
                        String path = result1.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            try {
                                pendingFunctionType = FunctionType.UPDATE_MD5;
                                SdkEntry.videoMD5(context, path, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 2028:
                handleQrCodeResult(context, resultCode, data);
                break;
            // Opens ImageFilterEditeActivity with the first picked path under "path". No SDK
            // editor and no 102 round trip are involved, and pendingFunctionType keeps its
            // previous value.
            case 2029:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result1 = data.getStringArrayListExtra("album_result");
                    if (result1.size() > 0 && !TextUtils.isEmpty(result1.get(0))) {
                        Intent mCurrIntent = new Intent(context, ImageFilterEditeActivity.class);
                        mCurrIntent.putExtra("path", result1.get(0));
                        context.startActivity(mCurrIntent);
                    }
                }
                break;
            // 2030 is the request code that case 2020 gives to extractSound, so the audio or video
            // it extracts is shown from here.
            case 2030:
                handleExtractRecordResult(context, resultCode, data);
                break;
            // Any request code not listed above is written to the log at the top of the method and
            // otherwise ignored.
            default:
                break;
        }
    }

    /**
     * Handles request code 110. On RESULT_OK it logs the FaceuInfo parcelable when present and
     * reads the video path, but it starts nothing. Result code 10 opens the album through
     * SdkEntry.openAlbum with 1 and request code 111, where handleFaceuAlbumResult passes 0 and
     * 101. Every other result code does nothing, and because the method is static it cannot touch
     * pendingFunctionType.
     */
    private static void handleFaceuPickResult(Context context, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                FaceuInfo mFaceuInfo = (FaceuInfo) data.getParcelableExtra("intent_key_faceu");
                if (mFaceuInfo != null) {
                    Log.e("faceu美颜参数", mFaceuInfo.toString());
                }
                ArrayList<String> resultPaths = new java.util.ArrayList<>();
                String path = data.getStringExtra("intent_key_video_path");
                resultPaths.add(path);
                break;
            // The case order does not matter here, since each result code matches at most one
            // case; this one needs no Intent.
            case 10:
                SdkEntry.openAlbum(context, 1, 111);
                break;
            default:
                break;
        }
    }


}
