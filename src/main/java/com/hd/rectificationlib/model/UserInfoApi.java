/*
 * A plain data holder for a profile answer: an int status code and a nested UserInfo with a
 * nickname and an avatar address, each read and written through a getter and setter pair with no
 * checks.
 */
package com.hd.rectificationlib.model;

/**
 * Answer of the profile request: code 10000 and userinfo {nickname, head_portrait}.
 */
public class UserInfoApi {
    private int code;
    /**
     * Stays null until setUserinfo is called, so callers check it before reading either string.
     */
    private UserInfo userinfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public static class UserInfo {
        private String nickname;
        private String head_portrait;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }
    }
}
