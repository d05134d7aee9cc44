/*
 * Holds one static action listener shared by the whole process, and the login types that
 * ConfigStore records.
 */
package com.hd.rectificationlib.config;

/**
 * Description: 整改中心库配置
 */
public class RectificationConfig {

    public static ActionListener listener;

    public interface ActionListener {
        void onAction();
    }

    public enum LoginType {
        WE_CHAT, //微信
        PHONE_NUMBER, //手机号
        QQ,//QQ
    }
}
