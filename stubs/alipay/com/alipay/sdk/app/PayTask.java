// Stands in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served here).
// No payment service can be reached, so every order answers unpaid: resultStatus "6001"
// (the payment was not completed). Only a test's own call to setResultStatus makes it answer
// another status, such as "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus = "6001";

    /**
     * The order string of the last payment asked for, for a test to find the order it pays.
     */
    public static volatile String lastOrderInfo;

    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays one order. Like the real SDK it blocks, so it must not run on the main thread. The
     * answer holds "resultStatus", "result" and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> answer = new HashMap<>();
        String status = resultStatus;
        answer.put("resultStatus", status);
        // When paid, result is the order string itself, not a response from Alipay's servers as
        // the real SDK returns.
        answer.put("result", "9000".equals(status) ? orderInfo : "");
        answer.put("memo", "9000".equals(status) ? "" : "支付未完成");
        return answer;
    }

    /**
     * Test hook: the status the following orders answer with ("9000" paid, "6001" unpaid).
     */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }
}
