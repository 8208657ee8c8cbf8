/*
 * Runs AnalyticsExample and checks the messages it leaves under BDAutoTrackManager.TAG, one per
 * register or purchase call in call order. Each is matched by substrings, so field order and extra
 * text in a line do not matter.
 */
package com.syberel.bdlibrary;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BDAutoTrackManagerTest {

    /**
     * A missing part fails with both the whole line and that part in the message.
     */
    private static void assertHas(String log, String... parts) {
        for (String part : parts) {
            assertTrue(log + " lacks " + part, log.contains(part));
        }
    }

    @Test
    public void eventsCarryTheirFieldsAndTheSignedInPlayer() {
        // The game scripts' calls: init, player id set, register, purchase, id cleared, register.
        new AnalyticsExample().run();

        List<String> logs = ShadowLog.getLogsForTag(BDAutoTrackManager.TAG).stream()
                .map(log -> log.msg).collect(toList());
        // Two registers and one purchase give three, so init and the user-id calls must log
        // nothing under this tag.
        assertEquals(3, logs.size());
        // method=bind and is_success=true are not passed by the example, so the manager supplies
        // them. package is read from the application context given to AppLog.init.
        assertHas(logs.get(0), "event=register", "method=bind", "is_success=true",
                "user_unique_id=player-7", "aid=10001", "channel=official",
                "package=com.wp521.goldenlore");
        // content_type=gift is likewise supplied by the manager. The other fields follow the
        // purchase call's arguments in order, with the final 12 becoming currency_amount.
        assertHas(logs.get(1), "event=purchase", "content_type=gift", "content_name=Gem pack",
                "content_id=gem_60", "content_num=2", "payment_channel=wechat", "currency=CNY",
                "is_success=true", "currency_amount=12", "user_unique_id=player-7");
        // Once the id is cleared it is null, and string concatenation prints that as null.
        assertHas(logs.get(2), "event=register", "user_unique_id=null");
    }
}
