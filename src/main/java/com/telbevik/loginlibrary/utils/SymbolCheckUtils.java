/*
 * Counts only ASCII letters and digits; every other char, including spaces and non-ASCII letters,
 * counts as a symbol.
 */
package com.telbevik.loginlibrary.utils;

/**
 * 统计密码中字母、数字、符号的个数
 */
public class SymbolCheckUtils {
    public static int getLetterNum(String s) {
        int n = 0;
        for (char c : s.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                n++;
            }
        }
        return n;
    }

    public static int getNumNum(String s) {
        int n = 0;
        for (char c : s.toCharArray()) {
            if (c >= '0' && c <= '9') {
                n++;
            }
        }
        return n;
    }

    public static int getSymbolNum(String s) {
        // Example: "ab1!" gives 2 letters, 1 digit and 4 - 2 - 1 = 1 symbol.
        return s.length() - getLetterNum(s) - getNumNum(s);
    }
}
