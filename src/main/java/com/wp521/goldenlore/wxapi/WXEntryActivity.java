/*
 * Receives WeChat login and payment callbacks and passes their results to the Unity object
 * "DeviceInteract" through UnitySendMessage. onCreate builds the API with the app id and hands it
 * the launching intent. The API then calls onReq or onResp with this activity as the handler. Each
 * callback finishes the activity once it has relayed the result.
 */
package com.wp521.goldenlore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("###### Android WXEntryActivity onCreate start ");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        System.out.println("###### Android WXEntryActivity onNewIntent ");
        super.onNewIntent(intent);
        setIntent(intent);
    }
    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // An incoming request is only logged before the activity closes.
        System.out.println("###### Android WXEntryActivity 接收微信消息返回  onReq  transaction："+req.transaction + " openId: "+req.openId + " type: " +req.getType());
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        System.out.println("###### Android WXEntryActivity 接收微信消息返回  onResp errCode" + resp.errCode+" transaction："+resp.transaction + " openId: "+resp.openId + " type: " +resp.getType());
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // A nonzero errCode is sent as that code on both sides of the bar, so 5 becomes
                // "5|5". The method then finishes and returns early.
                if(resp.errCode !=0){
                    UnityPlayer.UnitySendMessage("DeviceInteract","SDKLogin_Wechat_Response",resp.errCode+"|"+resp.errCode);
                    finish();
                    return;
                }else{
                    // A successful login message reads "0|<code>".
                    String code = ((SendAuth.Resp) resp).code;
                    UnityPlayer.UnitySendMessage("DeviceInteract","SDKLogin_Wechat_Response","0|"+code);
                }
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                // Payment responses that arrive here send the transaction string, not the error
                // code, to WechatPayResult.
                UnityPlayer.UnitySendMessage("DeviceInteract","WechatPayResult",resp.transaction);
                break;
        }
        finish();
    }
}
