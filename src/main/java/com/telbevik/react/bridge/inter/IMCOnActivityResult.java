package com.telbevik.react.bridge.inter;

/**
 * A native page that receives the result an RN page hands back.
 */
public interface IMCOnActivityResult {
    void didReceiveDataFromRN(String result);
}
