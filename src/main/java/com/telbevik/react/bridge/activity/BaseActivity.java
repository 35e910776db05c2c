package com.telbevik.react.bridge.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * RN 容器的基类；内容视图由 delegate 设置
 */
public class BaseActivity extends AppCompatActivity {
}
