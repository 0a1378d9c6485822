/*
 * Logging front whose method bodies are empty, so every call does nothing; the one-argument e
 * forwards with the fixed tag "JuWan".
 */
package com.obmelor.juwan.utils;

public class LogHelper {

    public static void e(String testMessage) {
        e("JuWan", testMessage);
    }

    // 日志输出已关闭
    public static void e(String tag, String testMessage) {
    }

    // 日志输出已关闭
    public static void w(String tag, String testMessage) {
    }

    //平时关闭，用时打开
    public static void d(String tag, String testMessage) {
    }
}
