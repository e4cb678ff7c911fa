/*
 * Copies the resultStatus and result entries out of a payment result map. Other keys are ignored,
 * and a null map leaves both fields null.
 */
package com.ralmetec.hongdou.utils;

import android.text.TextUtils;

import java.util.Map;

/** The result map of an Alipay payV2 call: resultStatus ("9000" paid, "6001" cancelled...) and result. */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals tolerates null, so a null key is skipped rather than throwing. A
        // missing key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
