package com.syberel.bdlibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Does the game scripts' part: the analytics calls they make, then what reached Logcat. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsExample {
    @Test
    public void run() {
        BDAutoTrackManager manager = new BDAutoTrackManager();
        manager.InitBDAutoTrackSDK("10001", true, "official");
        manager.BDAutoTrackSetCurrentUserUniqueID("player-7");
        manager.BDAutoTrackRegisterEvent();
        manager.BDAutoTrackPurchaseEvent("Gem pack", "gem_60", 2, "wechat", "CNY", 12);
        manager.BDAutoTrackClearUserUniqueID();
        manager.BDAutoTrackRegisterEvent();

        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(BDAutoTrackManager.TAG)) {
            System.out.println(log.tag + ": " + log.msg);
        }
    }
}
