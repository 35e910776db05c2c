package com.telbevik.supplier.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 应用原生页面的基类：AppCompat 主题下的页面（如环境设置页的 Toolbar）
 */
public class BaseActivity extends AppCompatActivity {
}
