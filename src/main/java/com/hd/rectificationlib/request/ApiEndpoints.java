/*
 * Builds each member endpoint by appending a fixed api/v4 path to the base URL that ApiConfig
 * returns.
 */
package com.hd.rectificationlib.request;

import com.elvivik.allcommon.config.ApiConfig;

/**
 * Member endpoints of the app's user server (ApiConfig.appUrl, as the boot's domain check set it).
 */
public class ApiEndpoints {
    /**
     * These are computed once, when the class is first loaded, so the base URL must be set before
     * then; later changes to it are not picked up.
     */
    public static String getUtcTimeUrl = ApiConfig.INSTANCE.getAppUrl() + "api/v4/getutctime";
    public static String memProfileUrl = ApiConfig.INSTANCE.getAppUrl() + "api/v4/member/memprofile";
    public static String memBasicInfoUrl = ApiConfig.INSTANCE.getAppUrl() + "api/v4/member/membasicinfo";
    public static String changeBasicInfoUrl = ApiConfig.INSTANCE.getAppUrl() + "api/v4/member/changebasicinfo";
    public static String changeNickUrl = ApiConfig.INSTANCE.getAppUrl() + "api/v4/member/changenick";
    public static String changePhotoUrl = ApiConfig.INSTANCE.getAppUrl() + "api/v4/member/changephoto";
}
