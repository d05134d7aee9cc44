/*
 * Write-only holder for the user's profile: it has setters and no getters, and the tracker's login
 * method puts the object itself, not its fields, into the event under the key user.
 */
package com.solnero.sensors.bean;

/** The logged-in user's profile, sent with a login event. */
public class SensorsUserProfile {
    private String uid;
    private String username;
    /**
     * Plain int, so an unset type reads as 0 instead of null.
     */
    private int user_type;
    private String nickname;
    private String head_portrait;
    private String bindMobile;
    private String bindEmail;
    /**
     * The time fields are plain longs and read as 0 when never set; no unit is fixed by this
     * class.
     */
    private long createTime;
    private String lastLoginIp;
    private long lastLoginTime;
    private long nowTime;
    /**
     * Primitive boolean, false until setVIP is called.
     */
    private boolean VIP;
    private long vipEndTime;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setVIP(boolean VIP) {
        this.VIP = VIP;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
