/*
 * Feeds SendAuth and PayResp responses to WXEntryActivity and WXPayEntryActivity the way WeChat
 * delivers them, and checks what each sends to Unity. Each response is written into a bundle with
 * toBundle and sent through the SDK's MMessageActV2 from a context that reports WeChat's package.
 * The intent that send starts is then caught from Robolectric and launched. UnitySendMessage here
 * only logs under the tag Unity, so Logcat shows what the game received.
 */
package com.wp521.goldenlore.wxapi;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** WeChat's part is played here: its response goes out through the SDK's own channel. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    private static Intent fromWeChat(Class<? extends Activity> target, BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.wp521.goldenlore";
        args.targetClassName = target.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Overriding getPackageName makes the SDK build the intent with com.tencent.mm as its
        // sender.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Robolectric records startActivity instead of launching, so the intent send built is
        // taken back here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The token extra is set by hand. intentNotFromWeChatSendsNothing shows that emptying it
        // makes the activity ignore the intent.
        return intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** Starts the activity with WeChat's response, checks that it closed, and returns what Unity got. */
    private static List<String> sent(Class<? extends Activity> target, BaseResp resp) {
        // Clearing first keeps lines from an earlier call in the same test out of the result.
        ShadowLog.clear();
        // The activity must finish for every response, including ones it forwards nothing for.
        assertTrue(Robolectric.buildActivity(target, fromWeChat(target, resp)).setup().get().isFinishing());
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(toList());
    }

    private static BaseResp login(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "code-123";
        return resp;
    }

    private static BaseResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.transaction = "tx-9";
        return resp;
    }

    @Test
    public void entryActivitySendsLoginAndPayResults() {
        // A successful login sends errCode|code. A cancelled one (-2) sends the errCode twice and
        // leaves out the code.
        assertEquals(List.of("DeviceInteract.SDKLogin_Wechat_Response: 0|code-123"),
                sent(WXEntryActivity.class, login(0)));
        assertEquals(List.of("DeviceInteract.SDKLogin_Wechat_Response: -2|-2"),
                sent(WXEntryActivity.class, login(-2)));
        // In this activity a successful payment sends the transaction, not the errCode.
        assertEquals(List.of("DeviceInteract.WechatPayResult: tx-9"), sent(WXEntryActivity.class, pay(0)));
    }

    @Test
    public void payEntryActivitySendsOnlyThePayErrCode() {
        assertEquals(List.of("DeviceInteract.WechatPayResult: -1"), sent(WXPayEntryActivity.class, pay(-1)));
        // A login response reaching the pay entry activity is dropped.
        assertEquals(List.of(), sent(WXPayEntryActivity.class, login(0)));
    }

    @Test
    public void intentNotFromWeChatSendsNothing() {
        Intent intent = fromWeChat(WXEntryActivity.class, login(0)).putExtra("wx_token_key", "");
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        // Robolectric clears Logcat between tests, so any Unity line here came from this launch.
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }
}
