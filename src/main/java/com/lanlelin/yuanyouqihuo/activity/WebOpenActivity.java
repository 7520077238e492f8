/*
 * Shows a web page inside the app using the com.tencent.smtt WebView, with a draggable floating
 * button that opens an action menu. onCreate inflates the layout and injects the views.
 * setupWebView then reads the URL and share text from the launching intent, configures and loads
 * the page, and wires the menu. setupMenuDrag makes the button draggable and snaps it to an edge
 * on release. The touch listener and the button's click listener share the dragged flag, so a drag
 * does not open the menu. Each menu action runs in onClick, which then collapses the menu, and the
 * back key walks page history before leaving the screen.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lanlelin.yuanyouqihuo.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * 应用内部打开 网页
 *
 */
public class WebOpenActivity extends Activity implements View.OnClickListener {

    @InjectView(R.id.menu_bt)
    Button menuBt;
    @InjectView(R.id.clear_menu)
    Button clearButton;
    @InjectView(R.id.share_menu)
    Button shareButton;
    @InjectView(R.id.left_menu)
    Button leftButton;
    @InjectView(R.id.qq_menu)
    Button qqButton;
    @InjectView(R.id.right_menu)
    Button rightButton;
    @InjectView(R.id.home_menu)
    Button homeButton;
    @InjectView(R.id.refresh_menu)
    Button refreshButton;
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.menu)
    LinearLayout menu;
    @InjectView(R.id.loading)
    LinearLayout loading;
    /**
     * Text placed in the share intent; it stays empty when the launching intent carries no share
     * extra.
     */
    String shareText = "";
    // 上一个触摸点的x
    int touchStartX;
    Context context;
    // 上一个触摸点的y
    int touchStartY;
    // 手机屏幕的宽度
    private int screenWidth;
    // 手机屏幕的高度
    private int screenHeight;
    private boolean menuToggled = false;
    /**
     * 根据URL绝对地址加载页面
     */
    private String url = "";
    /**
     * Set true by a move event that changes position and read by the floating button's click
     * listener; it is reset on the next ACTION_DOWN.
     */
    private boolean dragged = false;

    /**
     * Reads the intent extras, records the screen size, configures the settings and starts loading
     * the URL. It leaves the menu hidden and its buttons unclickable until the floating button
     * expands it.
     */
    private void setupWebView() {
        // 获取所加载的URL地址
        url = getIntent().getStringExtra("url");
        // getStringExtra returns null when the extra is absent; the "" default is kept then.
        shareText = getIntent().getStringExtra("share");
        if (shareText == null) shareText = "";

        // 宽高像素值
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Pixel size of the whole display, read later by the drag listener to clamp and snap the
        // button, for example 1080 by 1920.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // The menu starts hidden, so only the floating button shows on launch.
        menu.setClickable(false);
        menu.setVisibility(View.GONE);


        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(true);

        webSettings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持 HTML5 的扩展 DOM 存储
        webSettings.setDomStorageEnabled(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);

        // When online, pages load according to their cache headers. When offline, cached copies
        // are used even if expired, and the network only when nothing is cached.
        if (isNetworkConnected(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //启用数据库
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webView.loadUrl(url);
        enableHardwareAcceleration();

        // 实现webview自己调用，不需要调用自带的浏览器打开网页
        webView.setWebViewClient(new MyWebViewClient());
        // 加载完成后隐藏加载提示
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reaches 100 once the page has loaded, so the loading overlay is hidden
                // then and not on partial progress.
                if (newProgress == 100) {
                    // 网页加载完成
                    loading.setVisibility(View.GONE);
                }
            }
        });

        // All menu controls start unclickable; setMenuCollapsed(false) makes them clickable when
        // the menu opens.
        menu.setClickable(false);
        clearButton.setClickable(false);
        shareButton.setClickable(false);
        leftButton.setClickable(false);
        qqButton.setClickable(false);
        rightButton.setClickable(false);
        homeButton.setClickable(false);
        refreshButton.setClickable(false);
        menuBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 当点击事件后显示为拖动情况则不展开菜单
                if (dragged)
                    return;
                // A tap that ended a drag has already returned above, so the menu opens only for a
                // tap without movement; the expand animation then plays on the now visible menu.
                setMenuCollapsed(false);
                Animation scaleAni = AnimationUtils.loadAnimation(
                        getApplication(), R.anim.menu_anim);
                menu.startAnimation(scaleAni);
                dragged = false;
            }
        });
        // This runs after injection, so this listener replaces the injected one on the menu
        // container. Tapping the menu's background collapses it here instead of reaching onClick.
        menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Animation popMenuAnim = AnimationUtils.loadAnimation(
                        getApplication(), R.anim.menu_scale_down);
                // Fill-after keeps the shrunken last frame on screen instead of snapping back to
                // full size when the animation ends.
                popMenuAnim.setFillAfter(true);
                // 播放缩小动画
                menu.startAnimation(popMenuAnim);

                setMenuCollapsed(true);

            }
        });

    }

    /**
     * 收起或展开菜单
     *
     * @param collapsed true为收起
     */
    private void setMenuCollapsed(boolean collapsed) {
        // After either branch exactly one of the menu and the floating button is visible, and each
        // menu control's clickability matches the menu's visibility.
        boolean clickable = !collapsed;
        if (collapsed) {
            menu.setVisibility(View.GONE);
            menu.setClickable(clickable);
            menu.setClickable(clickable);
            clearButton.setClickable(clickable);
            shareButton.setClickable(clickable);
            leftButton.setClickable(clickable);
            qqButton.setClickable(clickable);
            rightButton.setClickable(clickable);
            homeButton.setClickable(clickable);
            refreshButton.setClickable(clickable);
            menuBt.setVisibility(View.VISIBLE);
        } else {
            menu.setVisibility(View.VISIBLE);
            menu.setClickable(clickable);
            menu.setClickable(clickable);
            clearButton.setClickable(clickable);
            shareButton.setClickable(clickable);
            leftButton.setClickable(clickable);
            qqButton.setClickable(clickable);
            rightButton.setClickable(clickable);
            homeButton.setClickable(clickable);
            refreshButton.setClickable(clickable);
            menuBt.setVisibility(View.GONE);
        }


    }

    /**
     * 判断手机是否安装qq
     */
    public static boolean isQqInstalled(Context context) {
        // Scans the installed package list for one exact package name and returns true on the
        // first match; a null list gives false.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> info = manager.getInstalledPackages(0);
        if (info == null) {
            return false;
        }
        for (int i = 0; i < info.size(); i++) {
            String name = info.get(i).packageName;
            if (name.equals("com.tencent.mobileqq")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 在视窗中拖动菜单
     */
    private void setupMenuDrag() {

        // Moves the button with the finger on each move event, then on release snaps it to the
        // nearest edge.
        menuBt.setOnTouchListener(new View.OnTouchListener() {
            private int menuHeight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Resets dragged and records the touch point and the button height; the height
                    // is reused as the side length when snapping to the left or right edge.
                    case MotionEvent.ACTION_DOWN:
                        dragged = false;
                        touchStartX = (int) event.getRawX();
                        touchStartY = (int) event.getRawY();
                        menuHeight = menuBt.getHeight();
                        break;
                    case MotionEvent.ACTION_UP:
                        /*
                         * 松手后吸附到边缘
                         */

                        int dx = (int) event.getRawX() - touchStartX;

                        int dy = (int) event.getRawY() - touchStartY;

                        // Applies the finger's offset since the last move to the current bounds,
                        // giving the release position l, t, r, b.
                        int l = v.getLeft() + dx;

                        int b = v.getBottom() + dy;

                        int r = v.getRight() + dx;

                        int t = v.getTop() + dy;

                        // A button in the left half snaps left and one in the right half snaps
                        // right. The exceptions are a top within 100 px of the top edge, which
                        // snaps up, and a bottom within 200 px of the bottom edge, which snaps
                        // down. Example on a 1080 by 1920 screen with a 150 px button at left 300,
                        // top 800: l 300 is under 540, t 800 is not under 100 and b 950 is not
                        // over 1720, so it is laid out at 0, 800, 150, 950.
                        if (l < screenWidth / 2) {
                            if (t < 100) {
                                // 上方
                                v.layout(l, 0, r, menuHeight);
                            } else if (b > screenHeight - 200) {
                                // 下方
                                v.layout(l, screenHeight - menuHeight, r,
                                        screenHeight);
                            } else {
                                // 左方
                                v.layout(0, t, menuHeight, b);
                            }
                        } else {
                            if (t < 100) {
                                // 上方
                                v.layout(l, 0, r, menuHeight);
                            } else if (b > screenHeight - 200) {
                                // 下方
                                v.layout(l, screenHeight - menuHeight, r,
                                        screenHeight);
                            } else {
                                // 右方
                                v.layout(screenWidth - menuHeight, t,
                                        screenWidth, b);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        /*
                      拖动处理逻辑
                     */
                        // 前后两个动作点的x,y之间的差值。
                        int moveDx = (int) event.getRawX() - touchStartX;
                        int moveDy = (int) event.getRawY() - touchStartY;
                        // Any change in raw position since the previous event marks the gesture as
                        // a drag.
                        if (touchStartX == (int) event.getRawX()
                                && touchStartY == (int) event.getRawY()) {

                            dragged = false;
                        } else {
                            dragged = true;
                        }

                        int moveL = v.getLeft() + moveDx;
                        int moveT = v.getTop() + moveDy;
                        int moveR = v.getRight() + moveDx;
                        int moveB = v.getBottom() + moveDy;
                        // 不能拖出边界
                        if (moveL < 0) {
                            moveL = 0;
                            moveR = moveL + v.getWidth();
                        }
                        if (moveR > screenWidth) {
                            moveR = screenWidth;
                            moveL = moveR - v.getWidth();
                        }
                        if (moveT < 0) {
                            moveT = 0;
                            moveB = moveT + v.getHeight();
                        }
                        if (moveB > screenHeight) {
                            moveB = screenHeight;
                            moveT = moveB - v.getHeight();
                        }
                        v.layout(moveL, moveT, moveR, moveB);
                        // 记录当前点，供下一次move动作使用
                        touchStartX = (int) event.getRawX();
                        touchStartY = (int) event.getRawY();

                        break;
                }
                // Returning false lets the view still handle the gesture itself and fire its click
                // listener on release, where the dragged flag decides whether the menu opens.
                return false;
            }
        });
    }


    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns false when there is no active network or when it is not connected.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager
                .getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnected();
        }
        return false;
    }

    private void enableHardwareAcceleration() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed first; any exception, such as a parse
            // failure, leaves the window flags as they were.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps navigation inside this view, except for the app schemes listed in
     * shouldOverrideUrlLoading.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // 外部应用的协议交给系统打开，其余链接在当前WebView中加载
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // These app schemes go to the system; an intent:// link is parsed into the intent it
                // describes. When no app takes it, the page stays as it is.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") // 如果跳转微信、支付宝
                        || url.startsWith("intent://") // intent协议
                        || url.startsWith("mqqapi://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (url.startsWith("intent://")) {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                    }
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // Every other URL loads in this same view, and returning true stops the default
            // handling from sending it elsewhere.
            view.loadUrl(url);
            return true;
        }

    }

    @Override
    @OnClick({R.id.clear_menu, R.id.share_menu, R.id.left_menu, R.id.qq_menu, R.id.right_menu, R.id.home_menu, R.id.refresh_menu, R.id.menu})
    public void onClick(View v) {

        // Runs the tapped action, then collapses the menu whichever view was tapped, including the
        // IDs that do nothing.
        switch (v.getId()) {
            case R.id.refresh_menu:
                webView.reload();
                break;
            case R.id.home_menu:
                // Drops the back and forward history, then reloads the URL the screen was opened
                // with.
                webView.clearHistory();
                webView.loadUrl(url);
                break;
            case R.id.qq_menu:
                if (isQqInstalled(this)) {

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=12345678&version=1"));
                    startActivity(i);
                } else {
                    Toast.makeText(this, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.left_menu:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.right_menu:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            case R.id.share_menu:
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
                share_intent.setType("text/plain");// 设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_TEXT, shareText);// 添加分享内容
                // Wrapping the intent in a chooser makes the system always ask which app to share
                // with.
                share_intent = Intent.createChooser(share_intent, "分享");
                startActivity(share_intent);
                break;
            case R.id.clear_menu:
                // Passing true also removes cached files on disk, not only those in memory.
                webView.clearCache(true);
                Toast.makeText(getApplication(), "已清除", Toast.LENGTH_SHORT).show();
                break;
            case R.id.menu:
                break;
            default:
                break;

        }
        Animation popMenuAnim = AnimationUtils.loadAnimation(
                getApplication(), R.anim.menu_scale_down);
        popMenuAnim.setFillAfter(true);
        // 播放缩小动画
        menu.startAnimation(popMenuAnim);

        // 进行延时再消失，以保证展示动画
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                menu.setVisibility(View.GONE);
                clearButton.setClickable(false);
                shareButton.setClickable(false);
                leftButton.setClickable(false);
                qqButton.setClickable(false);
                rightButton.setClickable(false);
                homeButton.setClickable(false);
                refreshButton.setClickable(false);
            }
        }, 500);
        menu.setClickable(false);
        menuToggled = false;

        menuBt.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Injection must come first because both setup methods use the injected views;
        // setupWebView also records the screen size that the drag listener reads.
        ButterKnife.inject(this);
        context = this;
        setupWebView();
        setupMenuDrag();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources when the screen is destroyed.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history allows, and otherwise falls through to the
        // default back handling. Other keys return false without reaching the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return false;
    }
}
