/*
 * Callbacks that PolicyDialog fires for its two buttons and two text links.
 */
package com.hd.rectificationlib.dialog;

/**
 * Description:弹框监听
 */
public interface PolicyListener {
    void onDisagree();
    void onAgree();
    void onUserAgreementClick();
    void onPrivacyPolicyClick();
}
