package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (billing can't run here): payV2 answers unpaid
 * (resultStatus "6001") unless a test has set another status with setTestResult ("9000" = paid).
 */
public class PayTask {
    private static volatile String testResultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the keys that the result parsing reads: resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String resultStatus = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "payment is not available here");
        return result;
    }

    /**
     * Stand-in only, for tests: sets the resultStatus that payV2 answers from now on.
     */
    public static void setTestResult(String resultStatus) {
        testResultStatus = resultStatus;
    }
}
