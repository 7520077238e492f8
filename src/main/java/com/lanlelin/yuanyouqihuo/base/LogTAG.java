/*
 * Shared string constants used as log tags, grouped by area: web view, cookies, HTTP, network and
 * login.
 */
package com.lanlelin.yuanyouqihuo.base;

public final class LogTAG {

    /**
     * 本类中的所有TAG类型都属于Log&TAG范畴
     */

    public static final String x5webview="x5webview";
    public static final String cookie="cookie";
    public static final String okhttp="okhttp";

    public static final String net="net";   //net  相关类


    public static final String login="login";   //登录 相关类

}
