/*
 * Registration screen. The user can ask for an SMS code for a phone number and then register with
 * phone, code and password. Taps on all three controls reach one onClick, which branches on the
 * view id. Asking for a code disables the button and starts a background countdown thread that
 * posts label updates through the main-thread handler and re-enables the button at the end.
 * Register and send results come back through the listener objects attached to each presenter just
 * before every request.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.server.base.Duanxin;
import com.lanlelin.yuanyouqihuo.server.base.Zhuce;
import com.lanlelin.yuanyouqihuo.server.presenter.DuanxinPresenter;
import com.lanlelin.yuanyouqihuo.server.presenter.ZhucePresenter;
import com.lanlelin.yuanyouqihuo.server.view.DuanxinView;
import com.lanlelin.yuanyouqihuo.server.view.ZhuceView;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;

public class RegisterActivity extends Activity implements View.OnClickListener {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.register_password)
    EditText register_password;
    @InjectView(R.id.register_telephone)
    EditText register_telephone;
    @InjectView(R.id.bt_register)
    Button register;
    @InjectView(R.id.yzm)
    EditText yzm;
    @InjectView(R.id.send_yzm)
    TextView send_yzm;


    private void bindClickListeners() {
        back.setOnClickListener(this);
        register.setOnClickListener(this);
        send_yzm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                RegisterActivity.this.finish();
                break;
            case R.id.bt_register:
                // Fields are checked in order phone, password, code, and only the first empty one
                // is reported.
                if (TextUtils.isEmpty(register_telephone.getText().toString())) {
                    ToastUtil.show("手机号码不能为空");
                } else if (TextUtils.isEmpty(register_password.getText().toString())) {
                    ToastUtil.show("密码不能为空");
                } else if (TextUtils.isEmpty(yzm.getText().toString())) {
                    ToastUtil.show("验证码不能为空");
                } else {
                    // init and attachView run again on every valid tap, just before each register
                    // call.
                    zhucePresenter.init();
                    zhucePresenter.attachView(zhuceView);
                    // The code is sent as typed, so leading zeros stay.
                    zhucePresenter.register(register_telephone.getText().toString(), yzm.getText().toString(), register_password.getText().toString());
                }
                break;
            case R.id.send_yzm:
                if (TextUtils.isEmpty(register_telephone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                } else {
                    // The countdown starts before the send request and runs regardless of the send
                    // result. The button is disabled at once, so a second tap starts no second
                    // countdown.
                    send_yzm.setClickable(false);
                    new Thread(new MyCountDownTimer()).start();
                    duanxinPresenter.init();
                    duanxinPresenter.attachView(duanxinView);
                    duanxinPresenter.loadDuanxin(register_telephone.getText().toString());
                }
                break;
        }
    }

    /**
     * Shared by the countdown thread and the runnables posted to the UI thread. It goes from 60
     * down to 0 and then returns to 60.
     */
    public int countdownSeconds = 60;

    class MyCountDownTimer implements Runnable {
        @Override
        public void run() {
            // Example: starting at 60, each pass posts the label "60秒后重试", sleeps one second and
            // decrements, so the labels run 60 down to 1 over about 60 seconds. The posted
            // runnable reads countdownSeconds when it runs, not when it was posted.
            while (countdownSeconds > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        send_yzm.setClickable(false);
                        send_yzm.setText(countdownSeconds + "秒后重试");
                    }
                });

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                countdownSeconds--;
            }
            // Reset before the final post, so the next countdown again starts at 60.
            countdownSeconds = 60;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    send_yzm.setClickable(true);
                    send_yzm.setText("获取验证码");
                }
            });
        }
    }


    ZhucePresenter zhucePresenter = new ZhucePresenter();
    ZhuceView zhuceView = new ZhuceView() {
        @Override
        public void onSuccess(Zhuce zhuce) {
            // Only code 200 counts as success. Any other code shows the message the server sent.
            if (zhuce.getCode() == 200) {
                ToastUtil.show("注册成功");
            } else {
                ToastUtil.show(zhuce.getMsg());
            }
        }

        @Override
        public void onError(String string) {
            ToastUtil.show(string);
        }
    };

    /**
     * Created while the activity is being built on the main thread, so runnables posted here from
     * the timer thread run on the UI thread.
     */
    private Handler handler = new Handler();
    ///发送短信
    private DuanxinPresenter duanxinPresenter = new DuanxinPresenter();
    private DuanxinView duanxinView = new DuanxinView() {
        @Override
        public void onSuccess(Duanxin duanxin) {
            Toast.makeText(RegisterActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(String string) {
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        ButterKnife.inject(this);
        // Runs after inject, because the listeners are set on the injected fields.
        bindClickListeners();

    }
}
