package com.scwang.smartrefresh.layout.constant;

/**
 * Stands in for SmartRefreshLayout 1.1.x's SpinnerStyle (library not served): how a header or footer
 * moves. Only Translate exists here: it moves along with the content.
 */
public enum SpinnerStyle {
    Translate
}
