/*
 * Holds an app id, an access token with an expiry time and an open id. isSessionValid compares the
 * stored expiry against the current clock.
 */
package app.open.token;

/**
 * 该类用来存储Token及openid。
 */
public class AccessToken {

    /**
     * Starts at -1, so no time can come before it and the session is invalid until setAccessToken
     * runs.
     */
    private long expireTime = -1L;

    private String appId;
    private String accessToken;
    private String openId;

    public AccessToken(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isSessionValid() {
        return (accessToken != null) && System.currentTimeMillis() < expireTime;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
        // Besides storing the id, this also passes it to the report class's OooO0O0 method.
        com.tencent.open.report.OooO0O0.OooO00o().OooO0O0(openId);
    }

    /**
     * expire is in seconds from now. For example, "3600" sets the expiry to now plus 3,600,000 ms.
     * A null expire leaves it at 0, which makes the session invalid. The token is assigned before
     * parsing, so a non-numeric expire throws after the token has already changed.
     */
    public void setAccessToken(String accessToken, String expire) throws NumberFormatException {
        this.accessToken = accessToken;
        expireTime = 0L;
        if (expire != null) {
            expireTime = System.currentTimeMillis() + (Long.parseLong(expire) * 1000L);
        }
    }
}
