/*
 * Launches the released build of a WeChat mini program page through the WeChat OpenSDK. It
 * registers with an app ID that getWechatAppID chooses from AppTools, and that ID is empty for
 * every app except QNS. The target account and the page path with its query are fixed strings.
 */
package com.mobile.tools

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChat {

    private fun getWechatAppID(): String {
        if (AppTools.isAppQNS()) return "YOUR_WECHAT_APP_ID"

        return ""
    }

    fun openMiniProgram() {
        // 通过Appid得到IWXAPI这个对象
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(BaseApplication.getContext(), getWechatAppID())
        val req = WXLaunchMiniProgram.Req()
        req.userName = getMiniProgramID() // 填小程序原始id
        req.path = getMiniProgramPath() // 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 拉起小程序的类型
        iwxapi.sendReq(req)
    }

    private fun getMiniProgramID(): String {
        return "YOUR_MINI_PROGRAM_ID"
    }

    private fun getMiniProgramPath(): String {
        return "pages/micropage/micropage?mpgId=14lffu1a"
    }
}
