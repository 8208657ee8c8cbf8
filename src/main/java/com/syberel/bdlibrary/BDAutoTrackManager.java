/*
 * Configures and starts the AppLog analytics SDK, then reports game events through it.
 * Initialization takes an app id, a channel and a flag. The other methods report a registration or
 * a successful purchase, or set or clear the user id attached to events. The class keeps no state
 * of its own; everything goes through static SDK calls.
 */
package com.syberel.bdlibrary;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.unity3d.player.UnityPlayer;

public class BDAutoTrackManager {
    public static String TAG = "BDAutoTrackManager";

     /**
      * Reads UnityPlayer.currentActivity, so this throws a NullPointerException if no Unity
      * activity is current yet.
      */
     public void InitBDAutoTrackSDK(String aid, boolean bLogDebug, String channel){
         // 设置appID和渠道
         InitConfig config = new InitConfig(aid, channel);
         config.setUriConfig(0);

         // 日志输出到Logcat
         config.setLogger((msg, throwable) -> Log.d(TAG, msg, throwable));
         config.setEnablePlay(bLogDebug);

        // 不使用AB测试功能
        config.setAbEnable(false);
        // 启动时自动采集1次用户信息
        config.setAutoStart(true);
        // 初始化AutoTrack SDK
        AppLog.init(UnityPlayer.currentActivity.getApplicationContext(), config);
    }


    public void BDAutoTrackRegisterEvent() {
        GameReportHelper.onEventRegister("bind", true);
    }


    public void BDAutoTrackPurchaseEvent(String productName, String productId, int productNum, String channel, String currencyType, int amount){
        // Every purchase is reported as successful with "gift" as its type; amount is passed
        // through as an int.
        GameReportHelper.onEventPurchase("gift", productName, productId, productNum, channel, currencyType, true, amount);//true表示本次支付成功
    }

    public void BDAutoTrackSetCurrentUserUniqueID(String playerID) {
        //账号登录成功后设置，playerID为游戏系统的账号ID
        AppLog.setUserUniqueID(playerID);
    }

    public void BDAutoTrackClearUserUniqueID() {
        //退出登录时调用
        AppLog.setUserUniqueID(null);
    }
}
