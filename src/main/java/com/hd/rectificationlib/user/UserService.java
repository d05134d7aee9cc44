/*
 * Sends the user's account requests through HttpRequester and hands the results to callbacks. Most
 * methods put the account, the user token or both from ConfigStore into a map and pass it through
 * ClickGuard.sign. updateNickname, loadUserInfo, loadBasicInfo and updateUserInfo post the result
 * as JSON, while fetchDownloadUrl passes it along with a file. In every handler shown, response
 * code 10000 means success. Profile results go to the InfoCallback given at construction, edits
 * report to a per-call callback, and syncServerTime stores a clock offset in ConfigStore.
 */
package com.hd.rectificationlib.user;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.rectificationlib.config.ConfigStore;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.request.ApiEndpoints;
import com.hd.rectificationlib.request.HttpRequester;
import com.hd.rectificationlib.util.ClickGuard;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:用户业务
 */
public class UserService {

    /**
     * Receives results only from loadUserInfo and loadBasicInfo.
     */
    private final InfoCallback callback;

    public UserService(AppCompatActivity activity, InfoCallback callback) {
        this.callback = callback;
    }

    public interface InfoCallback {

        void onUserInfo(UserInfoApi.UserInfo info);

        void onBasicInfo(PersonalInfo.BasicInfo basicInfo);
    }

    public interface DownloadCallback {
        void onDownloadUrl(String url);
        void onFailure();
    }

    public interface SimpleCallback {
        void onSucceed();
        void onFailure();
    }

    //更新昵称
    public final void updateNickname(String nickname,SimpleCallback simpleCallback) {

        // The account and token must be set in ConfigStore first. Otherwise null values go into
        // the request.
        HashMap<String, String> data = new HashMap<>();
        data.put("account", ConfigStore.getAccount());
        data.put("usertoken", ConfigStore.getUserToken());
        data.put("nickname", nickname);

        // The body is the signed map from ClickGuard.sign, not the raw data map.
        final Map<String, String> headerMap = ClickGuard.sign(data);

        String jsonStr = new JSONObject(headerMap).toString();
        HttpRequester http = new HttpRequester();
        http.doPostJson(new HttpRequester.RequestCallback2() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // Code 10000 counts as success; any other code calls onFailure. A response without
                // "code" throws JSONException, which reaches onFailure through onError.
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 10000) {
                    simpleCallback.onSucceed();
                }else {
                    simpleCallback.onFailure();
                }
            }

            @Override
            public void onError(String msg) {
                simpleCallback.onFailure();
            }
        }, ApiEndpoints.changeNickUrl, jsonStr);
    }

    //更新个人头像
    public final void fetchDownloadUrl(String fileName,DownloadCallback downloadCallback) {

        // No JSON body is built here. The signed account and token map travels with the file name
        // to the photo endpoint.
        HashMap<String, String> data = new HashMap<>();
        data.put("account", ConfigStore.getAccount());
        data.put("usertoken", ConfigStore.getUserToken());
        final Map<String, String> headerMap = ClickGuard.sign(data);

        HttpRequester http = new HttpRequester();
        http.doPostFile(new HttpRequester.RequestCallback2() {
            @Override
            public void onSuccess(final String response) throws JSONException {
                // Code 10000 hands "downurl" to onDownloadUrl. Any other code calls onFailure.
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 10000) {
                    // On success the response must carry "downurl", or getString throws and
                    // onFailure runs through onError.
                    String downurl = jsonObject.getString("downurl");
                    downloadCallback.onDownloadUrl(downurl);
                }else {
                    downloadCallback.onFailure();
                }
            }

            @Override
            public void onError(final String msg) {
                downloadCallback.onFailure();
            }
        }, ApiEndpoints.changePhotoUrl, fileName,headerMap);
    }

    //获取服务器时间
    public final void syncServerTime() {

        // An unsigned GET with no parameters, so it can run before login.
        HttpRequester http = new HttpRequester();
        http.doGet(new HttpRequester.RequestCallback2() {
            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 10000) {
                    // utctime is compared with local seconds. For example, server 1000 and local
                    // 990 give an offset of 10, and server 990 with local 1000 gives -10.
                    long time = jsonObject.getLong("utctime");
                    long now = System.currentTimeMillis() / 1000;
                    long timeOffset = time - now;
                    ConfigStore.setServerTimeOffset(timeOffset);
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, ApiEndpoints.getUtcTimeUrl);
    }

    //加载用户信息
    public final void loadUserInfo() {
        HashMap<String, String> data = new HashMap<>();
        data.put("account", ConfigStore.getAccount());
        data.put("usertoken", ConfigStore.getUserToken());
        final Map<String, String> headerMap = ClickGuard.sign(data);

        String jsonStr = new JSONObject(headerMap).toString();
        HttpRequester http = new HttpRequester();
        http.doPostJson(new HttpRequester.RequestCallback2() {
            @Override
            public void onSuccess(String response) throws JSONException {

                JSONObject jsonObject = new JSONObject(response);
                UserInfoApi userInfoApi = new UserInfoApi();
                userInfoApi.setCode(jsonObject.getInt("code"));
                // Only code 10000 reaches the callback. Other codes return without notifying
                // anyone.
                if (userInfoApi.getCode() == 10000) {
                    UserInfoApi.UserInfo userinfo = new UserInfoApi.UserInfo();
                    // Reads the nested "userinfo" object. Only the nickname and head portrait are
                    // copied into the UserInfo passed on.
                    JSONObject userinfoObject = jsonObject.getJSONObject("userinfo");
                    userinfo.setNickname(userinfoObject.getString("nickname"));
                    userinfo.setHead_portrait(userinfoObject.getString("head_portrait"));
                    userInfoApi.setUserinfo(userinfo);
                    callback.onUserInfo(userInfoApi.getUserinfo());
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, ApiEndpoints.memProfileUrl, jsonStr);
    }

    //加载用户基本信息
    public final void loadBasicInfo() {
        HashMap<String, String> data = new HashMap<>();

        // With no token (null or empty), the method returns before any request and the callback
        // never fires.
        if (TextUtils.isEmpty(ConfigStore.getUserToken())) {
            return;
        }

        // Only the token is signed here. The account is not sent.
        data.put("usertoken", ConfigStore.getUserToken());
        final Map<String, String> headerMap = ClickGuard.sign(data);

        String jsonStr = new JSONObject(headerMap).toString();
        HttpRequester http = new HttpRequester();
        http.doPostJson(new HttpRequester.RequestCallback2() {
            @Override
            public void onSuccess(final String response) throws JSONException {

                JSONObject jsonObject = new JSONObject(response);
                PersonalInfo personalInfo = new PersonalInfo();
                PersonalInfo.BasicInfo basicInfo = new PersonalInfo.BasicInfo();
                personalInfo.setCode(jsonObject.getInt("code"));
                if (personalInfo.getCode() == 10000) {
                    // Birthday is read as a string and gender as an int from the nested
                    // "basicinfo" object.
                    JSONObject basicinfoObject = jsonObject.getJSONObject("basicinfo");
                    basicInfo.setBirthday(basicinfoObject.getString("birthday"));
                    basicInfo.setGender(basicinfoObject.getInt("gender"));
                    personalInfo.setBasicinfo(basicInfo);
                    callback.onBasicInfo(personalInfo.getBasicinfo());
                }
            }

            @Override
            public void onError(String msg) {
                // Failures are only logged, so InfoCallback gets no notice.
                Log.e("rectify", "用户信息调用失败:" + msg);
            }
        }, ApiEndpoints.memBasicInfoUrl, jsonStr);
    }

    //更新其他基本信息
    public final void updateUserInfo(String infotitle, String infovalue,SimpleCallback simpleCallback) {

        HashMap<String, String> data = new HashMap<>();
        // Sends the token without the account.
        data.put("usertoken", ConfigStore.getUserToken());

        // Which field changes is chosen by infotitle, and infovalue is its new value. Both are
        // signed with the token.
        data.put("infotitle", infotitle);
        data.put("infovalue", infovalue);

        final Map<String, String> headerMap = ClickGuard.sign(data);

        String jsonStr = new JSONObject(headerMap).toString();
        HttpRequester http = new HttpRequester();
        http.doPostJson(new HttpRequester.RequestCallback2() {
            @Override
            public void onSuccess(String response) throws JSONException {

                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                // Code 10000 calls onSucceed and any other code calls onFailure, as updateNickname
                // does.
                if (code == 10000) {
                    simpleCallback.onSucceed();
                }else {
                    simpleCallback.onFailure();
                }
            }

            @Override
            public void onError(String msg) {
                simpleCallback.onFailure();
            }
        }, ApiEndpoints.changeBasicInfoUrl, jsonStr);

    }
}
