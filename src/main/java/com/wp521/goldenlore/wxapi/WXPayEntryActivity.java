/*
 * Receives WeChat payment callbacks and passes the result to the Unity object "DeviceInteract".
 * onCreate builds the API and passes the launching intent to handleIntent, which calls onReq or
 * onResp on this handler. Both callbacks finish the activity.
 */
package com.wp521.goldenlore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("###### Android WXPayEntryActivity onCreate start ");
        // Uses the same app id string as WXEntryActivity; the true argument asks the SDK to check
        // the WeChat app signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        System.out.println("###### Android WXPayEntryActivity onNewIntent ");
        super.onNewIntent(intent);
        setIntent(intent);
    }
    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Requests are logged and dismissed without a reply.
        System.out.println("###### Android WXPayEntryActivity 接收微信消息返回  onReq  transaction："+req.transaction + " openId: "+req.openId + " type: " +req.getType());
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        System.out.println("###### Android WXPayEntryActivity 接收微信消息返回  onResp errCode" + resp.errCode+" transaction："+resp.transaction + " openId: "+resp.openId + " type: " +resp.getType());
        // Only payment responses are forwarded, as the decimal errCode string sent to
        // WechatPayResult; any other response type just closes the activity.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            UnityPlayer.UnitySendMessage("DeviceInteract","WechatPayResult",String.valueOf(resp.errCode));
        }
        finish();
    }
}
