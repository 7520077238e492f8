/*
 * Main screen: a portrait, title-less window whose BottomBar swaps four fragments into the
 * fl_container view, plus a double-press rule for leaving the app. dispatchKeyEvent takes every
 * back key event for itself and passes only the first key-down to handleBackPress. handleBackPress
 * uses lastBackPressTime to decide whether this press should warn or finish.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.fragment.KuaixunFragment;
import com.lanlelin.yuanyouqihuo.fragment.ShouyeFragment;
import com.lanlelin.yuanyouqihuo.fragment.WodeFragment;
import com.lanlelin.yuanyouqihuo.fragment.ZhishiFragment;
import com.lanlelin.yuanyouqihuo.view.BottomBar;

public class MainActivity extends AppCompatActivity {
    @InjectView(R.id.bottom_bar)
    BottomBar bottom_bar;
    /**
     * Starts at 0, so the first back press always falls outside the two-second window and only
     * shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Example: a press at 10000 ms finds 10000 > 2000, shows the toast and stores 10000. A press
     * at 11500 ms finds 1500, so the activity finishes. A gap of exactly 2000 ms also finishes,
     * because the test is strictly greater.
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // All back events return true, including key-up and repeats, so the default back handling
        // never runs and only handleBackPress can close the screen. Other keys keep their normal
        // dispatch.
        boolean isEventHandled = false;
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                isEventHandled = true;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Holding the key sends repeats with a count above 0. Skipping them stops one
                    // long press from counting as the second press.
                    if (event.getRepeatCount() == 0) {
                        handleBackPress();
                    }
                }
                break;
            }
            default: {
                isEventHandled = super.dispatchKeyEvent(event);
                break;
            }
        }
        return isEventHandled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        // Must follow setContentView. Until then bottom_bar is null and the builder chain below
        // would fail.
        ButterKnife.inject(this);
        bottom_bar.setContainer(R.id.fl_container)  //绑定内容容器控件
                .setTitleBeforeAndAfterColor("#ACACAC", "#000000")  //设置常规 文字颜色 和 选中 文字颜色
                .addItem(ShouyeFragment.class, "首页", R.drawable.shouye, R.drawable.shouyeyes)
                .addItem(ZhishiFragment.class, "知识", R.drawable.zhishi, R.drawable.zhishiyes)
                .addItem(KuaixunFragment.class, "快讯", R.drawable.kuaixun, R.drawable.kuaixunyes)
                .addItem(WodeFragment.class, "我的", R.drawable.wode, R.drawable.wodeyes)
                .build();

    }
}
