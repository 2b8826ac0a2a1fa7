// Stand-in for the Alipay SDK's checkout (com.alipay.sdk.app.PayTask; the SDK is not served by any
// registry). Billing is not rebuilt: there is no Alipay here to pay in, so every checkout closes
// with no payment made, which the SDK reports as resultStatus 6001 (the user left the checkout).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Runs the checkout for the signed order; blocks until it closes, so it is called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "no payment made");
        return result;
    }
}
