/*
 * Receives WeChat payment results through LoginSettings.wxApi and closes itself after each
 * response. A successful pay response posts RxBusEntity.WE_CHAT_PAY on RxBus. A cancelled one
 * shows a failure toast and posts nothing, so subscribers only ever hear about success.
 */
package com.garsalix.teleprompter.wxapi

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garsalix.teleprompter.model.RxBusEntity
import com.garsalix.teleprompter.sdk.LoginSettings
import com.garsalix.teleprompter.util.RxBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginSettings.wxApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}
    override fun onResp(baseResp: BaseResp) {
        //微信支付code
        val type = baseResp.type
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> finish()
            // Success is posted only for responses to a pay command; other response types are
            // ignored here.
            BaseResp.ErrCode.ERR_OK -> if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // 支付成功
                RxBus.instance.post(RxBusEntity.WE_CHAT_PAY)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // 支付失败
                Toast.makeText(
                    this,
                    "支付失败",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // This runs for every error code, so the activity also closes when no branch matched.
        finish()
    }
}
