/*
 * Process-wide setup that runs before any screen. A static block installs default header and
 * footer factories for SmartRefreshLayout, and attachBaseContext installs MultiDex. onCreate
 * starts X5NetService, initializes JPush and Bmob, then captures the application context and
 * main-thread objects once. Other code reads the captured context and handler through the static
 * getters, which return null until onCreate has run.
 */
package com.lanlelin.yuanyouqihuo.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDex;

import cn.bmob.v3.Bmob;
import cn.jpush.android.api.JPushInterface;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.base.X5NetService;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * App全局管理类
 */
public class NewsApplication extends Application {
    /**
     * 上下文的对象
     */
    private static Context appContext;
    /**
     * app的主线程
     */
    private static Thread mainThread;
    /**
     * app主线程的id
     */
    private static long mainThreadId;

    /**
     * 主线程的handler
     */
    private static Handler mainHandler;


    static {

        //设置全局默认Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // SmartRefreshLayout calls this for each layout that has no header of its own, so
            // every such layout gets a classic header that moves together with the content.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        });
        //设置全局默认Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    /**
     * @return 返回app的上下文
     */
    public static Context getAppContext() {
        // Null until onCreate has run in this process.
        return appContext;
    }

    /**
     * @return 返回主线程的handler
     */

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 初始化在主线程里面的变量
     */
    private void initMainComponents() {

        ToastUtil.init(getApplicationContext());
        // app主线程
        mainThread = Thread.currentThread();
        // app主线程的id
        mainThreadId = android.os.Process.myTid();

        // A Handler built with no arguments binds to the calling thread's looper. onCreate runs on
        // the main thread, so work posted to this handler runs there.
        mainHandler = new Handler();

    }

    private void startNetService() {
        startService(new Intent(this, X5NetService.class));
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so the code that follows can load classes from secondary
        // dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        startNetService();

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        Bmob.initialize(this, "YOUR_BMOB_APP_ID");

        // The guard keeps the static context and main-thread fields from being set more than once
        // per process.
        if (appContext == null) {
            // 上下文的对象
            appContext = getApplicationContext();
            initMainComponents();
        }

    }

}
