// Stands in for com.alipay.sdk.app.PayTask (the Alipay SDK is not served by any registry).
// A small billing replacement: no payment is ever made. payV2 answers at once with the result map
// {resultStatus, result, memo} of a payment the user cancelled: resultStatus "6001".
// Only a test may make it answer otherwise, through setResultForTest; nothing in the app calls that.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Status a payment the user cancelled reports; what this stand-in answers. */
    private static final String USER_CANCELLED = "6001";

    private static volatile String resultForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** TEST ONLY: makes the following payV2 calls answer this resultStatus (e.g. "9000"); null restores "6001". */
    public static void setResultForTest(String resultStatus) {
        resultForTest = resultStatus;
    }

    /** Pays the signed order string; here: answers unpaid (6001, user cancelled) unless a test said otherwise. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultForTest;
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", USER_CANCELLED);
            result.put("result", "");
            result.put("memo", "用户取消 (no payment: Alipay is not available in this build)");
        } else {
            result.put("resultStatus", status);
            result.put("result", "");
            result.put("memo", "");
        }
        return result;
    }
}
