/*
 * Plays the game scripts' analytics calls against BDAutoTrackManager inside a running
 * UnityPlayerActivity, then prints the lines logged under the manager's tag.
 * BDAutoTrackManagerTest runs it and asserts on those lines, so changing a call or argument here
 * changes what that test must expect.
 */
package com.syberel.bdlibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.unity3d.player.UnityPlayerActivity;

/** Does the game scripts' part in the running player: their analytics calls, then Logcat. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsExample {
    @Test
    public void run() {
        // Setup runs onCreate, which makes this activity UnityPlayer.currentActivity before any
        // manager call is made.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        BDAutoTrackManager manager = new BDAutoTrackManager();
        manager.InitBDAutoTrackSDK("10001", true, "official");
        manager.BDAutoTrackSetCurrentUserUniqueID("player-7");
        manager.BDAutoTrackRegisterEvent();
        manager.BDAutoTrackPurchaseEvent("Gem pack", "gem_60", 2, "wechat", "CNY", 12);
        manager.BDAutoTrackClearUserUniqueID();
        // Registering after the clear shows what an event carries once no player id is set.
        manager.BDAutoTrackRegisterEvent();

        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(BDAutoTrackManager.TAG)) {
            System.out.println(log.tag + ": " + log.msg);
        }
    }
}
