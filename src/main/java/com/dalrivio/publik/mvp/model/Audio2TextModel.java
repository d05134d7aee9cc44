/*
 * Sends an audio file to a speech-recognition web API and reports the recognised text through a
 * callback. startParseAudio resets the shared state and calls uploadAudio. That method
 * base64-encodes the file into a create-task request and, on a pool thread, posts it and then
 * polls findText for the task's status. Every request goes through onHttp, which builds a
 * TC3-HMAC-SHA256 signed POST. The cancel flag and the nIndex poll counter are instance fields
 * shared by the caller's thread and the background loop.
 */
package com.dalrivio.publik.mvp.model;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.elvivik.allcommon.interceptor.ProductHeaderInterceptor;
import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.LogUtil;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.models.VideoConfig;
import com.dalrivio.publik.gson.Gson;
import com.dalrivio.publik.model.bean.FindText;
import com.dalrivio.publik.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.codec.binary.Hex;
import org.json.JSONException;
import org.json.JSONObject;

public class Audio2TextModel {
    /**
     * Values for the X-TC-Action header that select which API operation onHttp invokes.
     */
    public static final String X_TC_CREATE_TASK = "CreateRecTask",
            X_TC_TASK_STATUS = "DescribeTaskStatus";
    /**
     * Error codes from the API response that uploadAudio passes on to the callback as-is; other
     * error codes are dropped.
     */
    public final static String USER_HAS_NO_FREE_AMOUNT = "FailedOperation.UserHasNoFreeAmount", SECRET_ID_NOTFOUND = "AuthFailure.SecretIdNotFound";
    /**
     * Code passed to the callback, with a null result, when cancel() was called before the
     * background work ended.
     */
    public static final String USER_CANCEL_LOADING = "Cancel AI";
    public static final String REQ_POST = "POST", REQ_GET = "GET";
    private static final String TAG = "Audio2TextModel";
    /**
     * Target host for every request; it is also signed as a header, and its first label becomes
     * the service name in the credential scope.
     */
    private static final String HOST = "asr.tencentcloudapi.com";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final String contentType = "application/json; charset=utf-8";
    private final String version = "2019-06-14";
    private final String secretId;
    private final String secretKey;
    /**
     * Set by cancel() and read by the polling loop and onEnd on other threads; it is not volatile,
     * so the loop may see a change late.
     */
    private boolean cancel = false;
    /**
     * Counts status polls; the loop stops once it reaches 30, and findText jumps it to 1000 on
     * success.
     */
    private int nIndex = 0;
    /**
     * Built lazily by getOkHttpClient and reused for all later requests from this instance.
     */
    private OkHttpClient mOkHttpClient = null;
    private IAudioAutoRecognitionCallBack mRecognitionCallBack;

    public Audio2TextModel(String secretId, String secretKey) {
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    /**
     * Makes one DescribeTaskStatus call and returns the parsed FindText only when
     * Response.Data.Result is non-empty; a pending task, an empty body or a parse miss all yield
     * null, so the caller keeps polling.
     */
    private FindText findText(int taskId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("TaskId", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String response = onHttp(X_TC_TASK_STATUS, obj.toString());
        // Every attempt counts toward the poll limit, whether or not it succeeds.
        nIndex++;
        if (!TextUtils.isEmpty(response)) {
            FindText findText = Gson.getInstance().getGson().fromJson(response, FindText.class);
            if (findText != null && findText.getResponse() != null && findText.getResponse().getData() != null && !TextUtils.isEmpty(findText.getResponse().getData().getResult())) {
                // Pushing the counter far past 30 makes the loop condition false even if the
                // caller did not break.
                nIndex = 1000;
                return findText;
            }
        }
        return null;
    }


    /**
     * Builds the query-string part of the canonical request. For POST it returns an empty string
     * at once, so params is never read; onHttp passes null for this reason.
     */
    private String getCanonicalQueryString(HashMap<String, String> params, String reqMethod) {
        if (reqMethod.equals(REQ_POST)) {
            return "";
        }
        StringBuilder buf = new StringBuilder("");
        for (Map.Entry<String, String> p : params.entrySet()) {
            String key = p.getKey();
            String val = null;
            try {
                val = URLEncoder.encode(p.getValue(), "UTF8");
            } catch (UnsupportedEncodingException ignored) {
            }
            buf.append("&").append(key).append("=").append(val);
        }
        String canonicalQueryString = buf.toString();
        // Drops the leading "&" that the loop adds before the first pair.
        return canonicalQueryString.substring(1);
    }


    /**
     * Not synchronized; the first call builds the client, and each later call returns that same
     * instance.
     */
    private OkHttpClient getOkHttpClient() {
        if (null == mOkHttpClient) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new ProductHeaderInterceptor("452"));
            // Connect, read and write each time out after 3 seconds, and onHttp then returns null
            // instead of a body.
            builder.connectTimeout(3000, TimeUnit.MILLISECONDS);
            builder.readTimeout(3000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(3000, TimeUnit.MILLISECONDS);
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * Signs and sends a blocking POST and returns the raw response body, or null on an
     * IOException. It must run off the main thread, since it calls execute() rather than
     * enqueue().
     */
    private String onHttp(String action, String jsonString) {
        byte[] bytes = null;
        try {
            bytes = jsonString.getBytes();
        } catch (Exception e) {
        }
        HashMap<String, String> params = null;
        // POST yields an empty query string, so the canonical request gets an empty line in that
        // slot.
        String canonicalQueryString = getCanonicalQueryString(params, REQ_POST);
        String canonicalHeaders = "content-type:" + contentType + "\n" + "host:" + HOST + "\n";
        String signedHeaders = "content-type;host";
        // The signature covers a hash of the exact body bytes, so the JSON sent below must be the
        // same string hashed here.
        String hashedRequestPayload = Sign.sha256Hex(bytes);
        String canonicalRequest = REQ_POST + "\n"
                + "/" + "\n"
                + canonicalQueryString + "\n"
                + canonicalHeaders + "\n"
                + signedHeaders + "\n"
                + hashedRequestPayload;
        // Seconds since the epoch; the same value feeds the X-TC-Timestamp header, the string to
        // sign and the scope date.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Appending "000" turns seconds back into milliseconds, and the date is formatted in UTC
        // so the scope day matches the timestamp regardless of device time zone.
        String date = sdf.format(new Date(Long.valueOf(timestamp + "000")));
        // Splitting HOST on dots and taking index 0 gives "asr", the service name in the scope.
        String service = HOST.split("\\.")[0];
        String credentialScope = date + "/" + service + "/tc3_request";
        String hashedCanonicalRequest = Sign.sha256Hex(canonicalRequest.getBytes(UTF8));
        String stringToSign = "TC3-HMAC-SHA256" + "\n"
                + timestamp + "\n"
                + credentialScope + "\n"
                + hashedCanonicalRequest;
        // The signing key is derived in a chain: HMAC of the date keyed by "TC3"+secretKey, then
        // of the service name, then of "tc3_request". The final key signs stringToSign, and the
        // result is lower-case hex.
        byte[] secretDate = Sign.hmac256(("TC3" + secretKey).getBytes(UTF8), date);
        byte[] secretService = Sign.hmac256(secretDate, service);
        byte[] secretSigning = Sign.hmac256(secretService, "tc3_request");
        String signature = new String(Hex.encodeHex(Sign.hmac256(secretSigning, stringToSign))).toLowerCase();
        // The SignedHeaders list must name exactly the headers placed into canonicalHeaders above,
        // or the server's recomputed signature will differ.
        String authorization = "TC3-HMAC-SHA256" + " "
                + "Credential=" + secretId + "/" + credentialScope + ", "
                + "SignedHeaders=" + signedHeaders + ", "
                + "Signature=" + signature;

        okhttp3.Request.Builder httpRequestBuilder = new Request.Builder();
        String url = "https://" + HOST;
        httpRequestBuilder.url(url);
        RequestBody body = RequestBody.create(MediaType.parse(contentType), jsonString);
        httpRequestBuilder.post(body);
        httpRequestBuilder.addHeader("Host", HOST);
        httpRequestBuilder.addHeader("Authorization", authorization);
        httpRequestBuilder.addHeader("X-TC-Action", action);
        httpRequestBuilder.addHeader("X-TC-Timestamp", timestamp);
        httpRequestBuilder.addHeader("X-TC-Version", version);
        httpRequestBuilder.addHeader("Content-Type", contentType);
        Request request = httpRequestBuilder.build();
        Call mCall = getOkHttpClient().newCall(request);
        String jvalue = null;
        try {
            Response response = mCall.execute();
            // Reads the body even for HTTP error statuses, so API errors reach the caller as JSON
            // with an Error object.
            jvalue = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jvalue;

    }

    /**
     * Reads the whole file into memory and embeds it base64-encoded in the request JSON, with
     * DataLen set to the raw byte count. If the read fails, the buffer stays empty and an empty
     * payload is still sent.
     */
    private void uploadAudio(String videoPath) {
        File file = new File(videoPath);
        byte[] buffer = new byte[0];
        try {
            buffer = FileUtils.readFileByBytes(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        String encode = android.util.Base64.encodeToString(buffer, Base64.DEFAULT);

        VideoConfig videoConfig = new VideoConfig();
        // Probes the media file so the channel count can be sent with the audio.
        VirtualVideo.getMediaInfo(file.getAbsolutePath(), videoConfig, true);

        JSONObject obj = new JSONObject();
        try {
            obj.put("EngineModelType", "8k_0");
            obj.put("ChannelNum", videoConfig.getAudioNumChannels());
            obj.put("Data", encode);
            obj.put("DataLen", buffer.length);
            obj.put("ResTextFormat", 0);
            obj.put("SourceType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Network calls and polling run in onBackground; onEnd then reports mFindText and
        // errorMsg, which stay null if no result or known error was found.
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {

            FindText mFindText;
            String errorMsg;

            @Override
            public void onBackground() {

                String response = onHttp(X_TC_CREATE_TASK, obj.toString());
                LogUtil.i(TAG, "onSuccess: " + response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject optResponse = jsonObject.optJSONObject("Response");
                        if (optResponse != null) {
                            JSONObject optData = optResponse.optJSONObject("Data");
                            if (optData != null) {
                                // optInt yields 0 when TaskId is absent, and polling then proceeds
                                // with that id.
                                int taskId = optData.optInt("TaskId");
                                // Poll the task status until a result arrives, the limit is reached or it is cancelled
                                while (nIndex < 30 && !cancel) {
                                    mFindText = findText(taskId);
                                    if (mFindText == null) {
                                        try {
                                            // Waits 2.5 s between polls, so the 30-poll limit
                                            // bounds the wait to roughly 75 s of sleeping plus
                                            // request time.
                                            Thread.sleep(2500);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        continue;
                                    }
                                    break;
                                }
                            } else {
                                // Without Data, the response is read as an error.
                                JSONObject optError = optResponse.optJSONObject("Error");
                                String errorCode = optError.optString("Code", "");
                                Log.e(TAG, "onBackground: " + errorCode);
                                if (TextUtils.equals(USER_HAS_NO_FREE_AMOUNT, errorCode)) {
                                    errorMsg = USER_HAS_NO_FREE_AMOUNT;
                                } else if (TextUtils.equals(SECRET_ID_NOTFOUND, errorCode)) {
                                    errorMsg = SECRET_ID_NOTFOUND;
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                Log.i(TAG, "onEnd: " + cancel + " >" + mFindText + " errorMsg: " + errorMsg);
                // Cancellation wins over any result already fetched: after cancel(), the callback
                // always gets null with USER_CANCEL_LOADING.
                if (!cancel)
                    mRecognitionCallBack.onResult(mFindText, errorMsg);
                else
                    mRecognitionCallBack.onResult(null, USER_CANCEL_LOADING);
            }
        });

    }

    /**
     * Only sets a flag; a request already in flight finishes, and the loop stops at its next
     * check.
     */
    public void cancel() {
        this.cancel = true;
    }

    /**
     * Stores the callback that onEnd will use and clears cancel and the poll counter before
     * starting. Calling it again while a run is still active resets the state both runs share.
     */
    public void startParseAudio(String path, IAudioAutoRecognitionCallBack callback) {
        this.mRecognitionCallBack = callback;
        this.cancel = false;
        this.nIndex = 0;
        uploadAudio(path);
    }

    interface ICallBack {
        void onSuccess(String message);

        void onFailed(String message);
    }

    public interface IAudioAutoRecognitionCallBack {
        /**
         * findText is null on failure or cancel; code is null on success or on an unrecognised
         * error.
         */
        void onResult(FindText findText, String code);
    }
}
