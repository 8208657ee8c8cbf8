// Replacement for the AppLog SDK's game events: each builds its parameters and hands the event to
// AppLog.
package com.bytedance.applog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters keep their insertion order in a LinkedHashMap, and events sent before AppLog.init, or
 * with no logger set, are dropped.
 */
public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("method", method);
        params.put("is_success", isSuccess);
        AppLog.onEvent("register", params);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNum,
            String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("content_type", contentType);
        params.put("content_name", contentName);
        params.put("content_id", contentId);
        params.put("content_num", contentNum);
        params.put("payment_channel", paymentChannel);
        params.put("currency", currency);
        params.put("is_success", isSuccess);
        params.put("currency_amount", currencyAmount);
        AppLog.onEvent("purchase", params);
    }
}
