/*
 * Keeps the addresses of the app's agreement, privacy, complaint, support and record pages, opens
 * them in WebActivity, persists whether the user agreed to the terms and handles a two-press exit
 * on back. One shared instance is reached through getInstance. The instance initializer fills the
 * public URL fields, and updateUrls can later rebuild some of them from the Context's app name,
 * package and version name. openWebPage picks a URL per Action and passes it, with an optional
 * title, as the "url" and "web_title" extras. The user agreement and privacy links are rebuilt
 * from the Context on each call rather than read from the fields.
 */
package com.garsalix.teleprompter.permission.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvivik.allcommon.config.ApiConfig;
import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.activity.WebActivity;
import com.garsalix.teleprompter.base.Preference;
import com.garsalix.teleprompter.util.LogUtils;

import org.jetbrains.annotations.NotNull;

public class PrivacyUtils {

    /**
     * Stays null until updateUrls sets it; openWebPage reads it for COMPLAINT.
     */
    public  String complaintUrl;
    public String userAgreementUrl;
    public String privacyUrl;
    public String icpRecordUrl;
    public String customerServiceUrl;
    public String surveyUrl;

    /**
     * Volatile, so the double-checked lock in getInstance lets other threads see a fully built
     * instance.
     */
    private static volatile PrivacyUtils instance;
    private final Preference<Boolean> agreedPreference;


    /**
     * Milliseconds of the last back press that showed the tip; it starts at 0, so the first press
     * always shows the tip.
     */
    private long lastBackPressTime;

    {
        String LOGIN_COMPLAINT_URL = ApiConfig.INSTANCE.getH5Url() + "/user/account_login_out.html";
        // Defaults set at construction; updateUrls replaces this and privacyUrl with versions that
        // carry the installed version name.
        userAgreementUrl = ApiConfig.INSTANCE.getH5Url() + "/wap_pay/privacy/garsalix/zh/user-agreement.html?soft_name=%E6%8F%90%E8%AF%8D%E5%85%A8%E8%83%BD%E7%8E%8B&packageId=com.garsalix.teleprompter&platform=android&version=2.0.0";
        privacyUrl= ApiConfig.INSTANCE.getH5Url()+"/wap_pay/privacy/garsalix/zh/privacy.html?soft_name=提词全能王";
        icpRecordUrl = "https://beian.miit.gov.cn";
        customerServiceUrl = "https://ruanjian.qiyukf.com/client?k=YOUR_QIYU_APP_KEY&wp=1&qtype=4493041&gid=264295913&robotShuntSwitch=1";
        surveyUrl = "https://jinshuju.net/f/ZeDXKC";
        // Agreement flag persisted under "sp_agree_protocol", created with false as its second
        // argument.
        agreedPreference = new Preference<>("sp_agree_protocol", false);


    }

    // Singleton instance
    public static PrivacyUtils getInstance() {
        // The unlocked check skips synchronization once the instance exists.
        if (instance == null) {
            synchronized (PrivacyUtils .class) {
                // Rechecked inside the lock so two threads that both saw null do not each create
                // an instance.
                if (instance == null) {
                    instance = new PrivacyUtils();
                }
            }
        }
        return instance;
    }
    // Method to get the privacy URL
    private String getPrivacyUrl(Context context) {
        try {
            Resources resources = context.getResources();
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // Fills soft_name from the app_name string, platform with "android", packageId and the
            // installed versionName; with versionName "2.0.0" the link ends in "&version=2.0.0".
            return String.format(ApiConfig.INSTANCE.getH5Url() + "wap_pay/privacy/garsalix/zh/privacy.html?soft_name=%s&platform=%s&packageId=%s&version=%s",
                    resources.getString(R.string.app_name),
                    "android",
                    packageName,
                    packageManager.getPackageInfo(packageName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException for the app's own package is rethrown unchecked, so callers
            // need no checked handling.
            throw new RuntimeException(e);
        }
    }

    // Method to get the user agreement URL

    private String getUserAgreementUrl(Context context) {
        try {
            Resources resources = context.getResources();
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // Built the same way as getPrivacyUrl, but for the user agreement page.
            return String.format(ApiConfig.INSTANCE.getH5Url() + "wap_pay/privacy/garsalix/zh/user-agreement.html?soft_name=%s&platform=%s&packageId=%s&version=%s",
                    resources.getString(R.string.app_name),
                    "android",
                    packageName,
                    packageManager.getPackageInfo(packageName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public enum Action {
        COMPLAINT,
        LOGIN_OUT,
        USER_AGREEMENT,
        PRIVACY,
        CUSTOMER_SERVICE,
        ICP_RECORD_NUMBER
    }

    /**
     * Passes an empty title, so only USER_AGREEMENT and PRIVACY, which set their own titles, send
     * a "web_title" extra.
     */
    public void openAction(Context context, @NotNull Action action) {
        openWebPage(context, action, "");
    }

    /**
     * 动态更新URLs，确保使用正确的参数。
     */
    public void updateUrls(@NotNull Context context) {
        try {
            Resources resources = context.getResources();
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // Set before any lookup that can throw, so it is updated even if a later step fails.
            complaintUrl = "https://jinshuju.net/f/9Xd6uu";
            // If getPackageInfo throws, the catch below leaves this and the following fields with
            // their earlier values.
            userAgreementUrl = String.format(ApiConfig.INSTANCE.getH5Url() + "wap_pay/privacy/garsalix/zh/user-agreement.html?soft_name=%s&platform=%s&packageId=%s&version=%s",
                    resources.getString(R.string.app_name), "android", packageName, packageManager.getPackageInfo(packageName, 0).versionName);
            privacyUrl = String.format(ApiConfig.INSTANCE.getH5Url() + "wap_pay/privacy/garsalix/zh/privacy.html?soft_name=%s&platform=%s&packageId=%s&version=%s",
                    resources.getString(R.string.app_name), "android", packageName, packageManager.getPackageInfo(packageName, 0).versionName);
            customerServiceUrl = "https://ruanjian.qiyukf.com/client?k=YOUR_QIYU_APP_KEY&wp=1&qtype=4493041&gid=264295913&robotShuntSwitch=1";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a fixed tip text; returns true only when the home screen was launched.
     */
    public boolean handleBackPress(Context activity) {
        return exitOnDoubleBack(activity, "连续点击两次退出应用");
    }

    /**
     * Check if the user has agreed to terms.
     * @return True if agreed, false otherwise.
     */
    public boolean isAgreed() {
        return agreedPreference.load();
    }

    /**
     * Goes to the home screen when called twice within two seconds, otherwise shows the tip.
     */
    public boolean exitOnDoubleBack(Context context, String tip) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a press at 10000 ms stores the time and shows the tip. A press at 11500 ms
        // (1500 < 2000) launches home and returns true. A press at 12500 ms instead (2500 ms
        // later) stores the new time and shows the tip again.
        if (currentTimeMillis - lastBackPressTime < 2000L) {
            Intent intent = new Intent();
            // MAIN with the HOME category starts the launcher; the calling activity is not
            // finished here.
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            context.startActivity(intent);
            return true;
        } else {
            // The time is stored only when the tip is shown, so after a launch a further press
            // within 2 s of that stored time also launches home.
            lastBackPressTime = currentTimeMillis;
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Set the agreement status.
     * @param agreed The agreement status.
     */
    public void setAgreed(boolean agreed) {
        agreedPreference.save(agreed);
    }

    /**
     * Open a web page based on the given action.
     * @param context Context.
     * @param action The action corresponding to the web page.
     * @param title The page title.
     */
    public void openWebPage(Context context, @NotNull Action action, String title) {
        String url;

        // The caller's title is replaced for USER_AGREEMENT and PRIVACY and kept for the other
        // actions.
        switch (action) {
            case COMPLAINT:
                url = complaintUrl;
                break;
            case LOGIN_OUT:
                // Built from the H5 base on each call instead of being read from a field.
                url = ApiConfig.INSTANCE.getH5Url() + "/user/account_login_out.html";
                break;
            case USER_AGREEMENT:
                url = getUserAgreementUrl(context);
                title = "用户协议";
                break;
            case PRIVACY:
                url = getPrivacyUrl(context);
                title = "隐私政策";
                break;
            case CUSTOMER_SERVICE:
                url = customerServiceUrl;
                break;
            case ICP_RECORD_NUMBER:
                url = icpRecordUrl;
                break;
            default:
                url = "";
                break;
        }

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        // A null or empty title adds no "web_title" key at all.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("web_title", title);
        }
        context.startActivity(intent);
    }


    /**
     * Builds the same intent as openWebPage, but for a URL given directly, and logs the url and
     * title first.
     */
    public void openUrl(Context context, @NotNull String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("web_title", title);
        }
        LogUtils.debug("TAG", url + " ** " + title);
        context.startActivity(intent);
    }
}
