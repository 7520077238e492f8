/*
 * Robolectric tests that drive the account screens against the test backend: registering with an
 * SMS code, logging in and out, resetting the password, field checks, and the items of the fourth
 * bottom-bar tab. setUp resets the backend data, wipes saved preferences and opens MainActivity on
 * that tab. Backend replies arrive on other threads, so expectToast polls with Backend.waitFor
 * until the expected toast appears. Screens are opened directly with open, because Robolectric
 * only records the intents that clicks start; next reads them back.
 */
package com.lanlelin.yuanyouqihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.lanlelin.yuanyouqihuo.activity.AdviseActivity;
import com.lanlelin.yuanyouqihuo.activity.LoginActivity;
import com.lanlelin.yuanyouqihuo.activity.MainActivity;
import com.lanlelin.yuanyouqihuo.activity.RegisterActivity;
import com.lanlelin.yuanyouqihuo.activity.WjmmActivity;
import com.lanlelin.yuanyouqihuo.activity.XitongActivity;
import com.lanlelin.yuanyouqihuo.util.MyPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Every test account uses this number, and server.smsCode looks up the code sent to it.
     */
    private static final String PHONE = "13800138000";
    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        // start resets the backend to its data file, so accounts made in one test do not carry
        // into the next.
        server = Backend.start();
        // init rebinds the singleton to the current application before clear wipes any saved
        // login.
        MyPrefs.getInstance().init();
        MyPrefs.getInstance().clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // Runs the fragment transaction that select committed, so that tab's views can be found.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Clicks the view and waits for the toast it leads to. */
    private static void expectToast(Activity screen, int button, final String toast) {
        // Without the reset, an earlier toast with the same text would satisfy the wait at once.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        // Fails if the toast has not appeared within 10 seconds.
        Backend.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Intent next(Activity screen) {
        // Each call consumes one recorded intent, so the next call returns the following one.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * After the sent toast, the button shows a countdown ending in "秒后重试" (retry after seconds)
     * and cannot be clicked. Returns the code the server recorded for PHONE.
     */
    private int sendCode(Activity screen) {
        expectToast(screen, R.id.send_yzm, "验证码发送成功");
        TextView send = screen.findViewById(R.id.send_yzm);
        assertTrue(send.getText().toString().endsWith("秒后重试"));
        assertFalse(send.isClickable());
        return server.smsCode(PHONE);
    }

    /**
     * A successful login shows its toast and finishes the login screen.
     */
    private void login(String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_telephone, PHONE);
        type(login, R.id.login_password, password);
        expectToast(login, R.id.bt_login, "登陆成功");
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerLogInLogOutAndResetThePassword() {
        TextView header = main.findViewById(R.id.login_register);
        // Before login, the header opens LoginActivity.
        header.performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.register_telephone, PHONE);
        int code = sendCode(register);
        type(register, R.id.register_password, "oil123");
        type(register, R.id.yzm, String.valueOf(code));
        expectToast(register, R.id.bt_register, "注册成功");

        login("oil123");
        // Lets main refresh its header. It then shows the phone, stops being clickable, and the
        // phone is kept under "dl_phone".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PHONE, header.getText().toString());
        assertFalse(header.isClickable());
        assertEquals(PHONE, MyPrefs.getInstance().getString("dl_phone"));
        // A new MainActivity reads the saved phone and shows it, so the login survives a restart.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) restarted.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PHONE, ((TextView) restarted.findViewById(R.id.login_register)).getText().toString());

        main.findViewById(R.id.quit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the logout dialog restores "登录/注册" (log in/register) and clears "isflag",
        // which getString then reports as "".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录/注册", header.getText().toString());
        assertEquals("", MyPrefs.getInstance().getString("isflag"));

        WjmmActivity reset = open(WjmmActivity.class);
        type(reset, R.id.wj_telephone, PHONE);
        code = sendCode(reset);
        type(reset, R.id.wj_password, "gas456");
        type(reset, R.id.wj_password1, "gas456");
        type(reset, R.id.yzm, String.valueOf(code));
        expectToast(reset, R.id.xiugai, "修改密码成功");
        assertTrue(reset.isFinishing());
        // Logging in with the new password shows the reset reached the server.
        login("gas456");
    }

    @Test
    public void formsCheckTheirFieldsAndShowRefusals() {
        LoginActivity login = open(LoginActivity.class);
        expectToast(login, R.id.bt_login, "手机号码不能为空");
        type(login, R.id.login_telephone, PHONE);
        expectToast(login, R.id.bt_login, "密码不能为空");
        type(login, R.id.login_password, "nope");
        // An unregistered phone is refused, and the login screen stays open.
        expectToast(login, R.id.bt_login, "该手机号未注册");
        assertFalse(login.isFinishing());
        login.findViewById(R.id.wjmi).performClick();
        assertEquals(WjmmActivity.class.getName(), next(login).getComponent().getClassName());
        login.findViewById(R.id.lj_register).performClick();
        assertEquals(RegisterActivity.class.getName(), next(login).getComponent().getClassName());
        // Only the register link's click is followed by this check; that link finishes the login
        // screen.
        assertTrue(login.isFinishing());

        RegisterActivity register = open(RegisterActivity.class);
        expectToast(register, R.id.send_yzm, "手机号不能为空");
        // The send button and the register button use different empty-phone messages.
        expectToast(register, R.id.bt_register, "手机号码不能为空");
        type(register, R.id.register_telephone, PHONE);
        expectToast(register, R.id.bt_register, "密码不能为空");
        type(register, R.id.register_password, "oil123");
        // The code is checked for emptiness before any code has been sent.
        expectToast(register, R.id.bt_register, "验证码不能为空");
        int code = sendCode(register);
        // A wrong code that stays six digits. For example, 123456 becomes 123457, while 999999
        // wraps to 100000.
        type(register, R.id.yzm, String.valueOf(code == 999999 ? 100000 : code + 1));
        expectToast(register, R.id.bt_register, "验证码错误");
        // An eleven-digit code is refused the same way.
        type(register, R.id.yzm, "12345678901");
        expectToast(register, R.id.bt_register, "验证码错误");

        WjmmActivity reset = open(WjmmActivity.class);
        expectToast(reset, R.id.xiugai, "手机号不能为空");
        type(reset, R.id.wj_telephone, PHONE);
        expectToast(reset, R.id.xiugai, "密码不能为空");
        type(reset, R.id.wj_password, "gas456");
        expectToast(reset, R.id.xiugai, "确认密码不能为空");
        type(reset, R.id.wj_password1, "gas789");
        expectToast(reset, R.id.xiugai, "两次密码输入不一致");
        type(reset, R.id.wj_password1, "gas456");
        expectToast(reset, R.id.xiugai, "验证码不能为空");
        type(reset, R.id.yzm, "12345678901");
        reset.findViewById(R.id.xiugai).performClick();
        // No toast is awaited here. After 500 ms of looper time, the reset screen is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void mineFeedbackAndMessages() {
        // While logged out, quit asks to log in first. The update item reports the app is up to
        // date, and the about item reports the cache cleared.
        expectToast(main, R.id.quit, "请先登录");
        expectToast(main, R.id.lin_gengxin, "已是最新版本");
        expectToast(main, R.id.lin_guanyu, "缓存已清除");
        // Feedback and messages send a logged-out user to LoginActivity.
        main.findViewById(R.id.lin_fankui).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.lin_xiaoxi).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        // An "isflag" of "true" counts as logged in, so the same clicks open the feedback and
        // message screens.
        MyPrefs.getInstance().putString("isflag", "true");
        main.findViewById(R.id.lin_fankui).performClick();
        assertEquals(AdviseActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.lin_xiaoxi).performClick();
        assertEquals(XitongActivity.class.getName(), next(main).getComponent().getClassName());

        AdviseActivity advise = open(AdviseActivity.class);
        assertEquals("意见反馈", ((TextView) advise.findViewById(R.id.tv_title)).getText().toString());
        expectToast(advise, R.id.bt_submit, "输入不能为空");
        type(advise, R.id.help_back, "希望增加夜盘行情提醒");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network, submit refuses with "请连接网络" (please connect to the network). The
        // saved info is put back afterwards.
        shadowOf(network).setActiveNetworkInfo(null);
        expectToast(advise, R.id.bt_submit, "请连接网络");
        shadowOf(network).setActiveNetworkInfo(connected);
        ShadowToast.reset();
        advise.findViewById(R.id.bt_submit).performClick();
        // Submitting shows the loading view and keeps the screen open. The success toast and
        // finish come only after 2000 ms of main-looper time.
        assertEquals(View.VISIBLE, advise.findViewById(R.id.load).getVisibility());
        assertFalse(advise.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(advise.isFinishing());

        XitongActivity messages = open(XitongActivity.class);
        assertEquals("系统消息", ((TextView) messages.findViewById(R.id.tv_title)).getText().toString());
        // The back view finishes the messages screen.
        messages.findViewById(R.id.back).performClick();
        assertTrue(messages.isFinishing());
    }
}
