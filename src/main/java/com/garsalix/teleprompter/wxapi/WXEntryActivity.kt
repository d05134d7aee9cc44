/*
 * Receives the result of a WeChat authorization and reports it over RxBus before closing. onCreate
 * hands the launching intent to LoginSettings.wxApi, which calls back onResp. On success, the auth
 * code is posted as a WeChatCode tagged WE_CHAT_LOGIN. Denial, cancellation of an auth request,
 * and any other error post the string "-300" instead.
 */
package com.garsalix.teleprompter.wxapi

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.model.RxBusEntity
import com.garsalix.teleprompter.model.WeChatCode
import com.garsalix.teleprompter.sdk.LoginSettings
import com.garsalix.teleprompter.util.RxBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信登录回调
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginSettings.wxApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}
    override fun onResp(baseResp: BaseResp) {
        //微信授权登录code
        val type = baseResp.type
        when(baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {// 用户拒绝授权
                RxBus.instance.post("-300")
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {// 用户取消
                // Cancellation is reported, and the activity closed, only for auth requests.
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    Toast.makeText(this, getString(R.string.not_install_wx), Toast.LENGTH_SHORT)
                        .show()
                    RxBus.instance.post("-300")
                    finish()
                }
            }
            BaseResp.ErrCode.ERR_OK -> {// 正确返回
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The COMMAND_SENDAUTH check above is what makes this cast to SendAuth.Resp
                    // hold.
                    val code = (baseResp as SendAuth.Resp).code
                    RxBus.instance.post(WeChatCode(code, RxBusEntity.WE_CHAT_LOGIN))
                    finish()
                }
            }
            else -> {// 其他错误
                // Any other error code shows the same not-installed message as an auth
                // cancellation and posts the same "-300" failure value.
                Toast.makeText(this, getString(R.string.not_install_wx), Toast.LENGTH_SHORT).show()
                RxBus.instance.post("-300")
                finish()
            }
        }
    }
}
