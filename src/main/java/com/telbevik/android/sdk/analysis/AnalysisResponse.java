/*
 * Gson maps the JSON field result into code; isSuccess holds only for code 1.
 */
package com.telbevik.android.sdk.analysis;

import com.google.gson.annotations.SerializedName;

class AnalysisResponse {



    @SerializedName("result")
    int code;
    @SerializedName("message")
    String message;

    boolean isSuccess() {
        return code == 1;
    }
}
