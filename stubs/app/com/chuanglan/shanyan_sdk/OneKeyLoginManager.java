// Stand-in for the Shanyan one-key login SDK's manager (com.chuanglan.shanyan_sdk, not served): a
// plain stand-in with the member the app calls. It opens no carrier authorisation page of its own,
// so closing that page has nothing to close.
package com.chuanglan.shanyan_sdk;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Closes the carrier authorisation page if one is open. */
    public void finishAuthActivity() {
    }
}
