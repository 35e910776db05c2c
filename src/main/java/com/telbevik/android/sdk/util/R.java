package com.telbevik.android.sdk.util;

public final class R {
    private R() {}
}
