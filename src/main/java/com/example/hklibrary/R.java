package com.example.hklibrary;

public final class R {
    private R() {
    }
    public static final class layout{
        private layout(){}
        public static final int activity_hk = 0x7f0b001f;
    }
    public static final class id{
        private id(){}
        public static final int dxCaptcha = 0x7f0800ac;
    }
}
