// Replacement for the AppLog SDK's entry point. It keeps the config and the current user id and
// reports each event as one message through the config's logger, where the real SDK uploads it to
// its server, which is not rebuilt here.
package com.bytedance.applog;

import android.content.Context;

import java.util.Map;

public class AppLog {
    private static Context appContext;
    private static InitConfig config;
    private static String userUniqueId;

    public static void init(Context context, InitConfig initConfig) {
        appContext = context.getApplicationContext();
        config = initConfig;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    static void onEvent(String event, Map<String, Object> params) {
        // Before init there is no app id to report under, nor a logger to report through.
        if (config == null || config.logger == null) {
            return;
        }
        config.logger.log("event=" + event + " params=" + params + " user_unique_id=" + userUniqueId
                + " aid=" + config.aid + " channel=" + config.channel
                + " package=" + appContext.getPackageName(), null);
    }
}
