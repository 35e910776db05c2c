// Stand-in for the Alipay SDK's auth task (com.alipay.sdk.app.AuthTask, not served): a plain
// stand-in for the Alipay app's authorisation. The user agrees at once and the app gets a fresh
// auth code, in the result form the SDK returns (resultStatus, result, memo).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Runs the authorisation (off the main thread, as the SDK asks) and returns its result. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + UUID.randomUUID().toString().replace("-", "")
                + "&user_id=" + Math.abs(UUID.randomUUID().getMostSignificantBits()));
        result.put("memo", "");
        return result;
    }
}
