/*
 * Lets a user set a new password. The submit button checks the phone, both password fields and the
 * verification code, then passes phone, code and new password to WjmmPresenter, which reports to
 * wjmmView. The send-code button asks DuanxinPresenter to send a code to the phone, reporting to
 * duanxinView, and starts MyCountDownTimer on a background thread. That thread and the main thread
 * share countdownSeconds and send_yzm, and every view change is posted through handler.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.server.base.Duanxin;
import com.lanlelin.yuanyouqihuo.server.base.Message;
import com.lanlelin.yuanyouqihuo.server.presenter.DuanxinPresenter;
import com.lanlelin.yuanyouqihuo.server.presenter.WjmmPresenter;
import com.lanlelin.yuanyouqihuo.server.view.DuanxinView;
import com.lanlelin.yuanyouqihuo.server.view.WjmmView;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;

public class WjmmActivity extends Activity {
    @InjectView(R.id.wj_telephone)
    EditText wj_telephone;
    @InjectView(R.id.wj_password)
    EditText wj_password;
    @InjectView(R.id.wj_password1)
    EditText wj_password1;
    @InjectView(R.id.yzm)
    EditText yzm;
    @InjectView(R.id.send_yzm)
    TextView send_yzm;
    @InjectView(R.id.xiugai)
    Button xiugai;
    @InjectView(R.id.back)
    LinearLayout back;
    /**
     * Read by the posted button updates and decremented by the timer thread; each run counts it
     * from 60 down to 0, one step per second.
     */
    public int countdownSeconds = 60;// 设置倒计时时间
    // 倒计时定时器,每隔一段时间更新发送按键为当前倒计时


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wjmm_layout);

        // Must follow setContentView, since binding looks up views in the layout just set; every
        // click listener below uses the fields it fills.
        ButterKnife.inject(this);
        xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order and only the first failure is shown; the passwords must
                // match as exact strings, so "abc" and "abc " are rejected.
                if (wj_telephone.getText().toString().isEmpty()) {
                    ToastUtil.showToast("手机号不能为空");

                } else if (wj_password.getText().toString().isEmpty()) {
                    ToastUtil.showToast("密码不能为空");
                } else if (wj_password1.getText().toString().isEmpty()) {
                    ToastUtil.showToast("确认密码不能为空");
                } else if (!wj_password.getText().toString().equals(wj_password1.getText().toString())) {
                    ToastUtil.showToast("两次密码输入不一致");
                } else if (yzm.getText().toString().isEmpty()) {
                    ToastUtil.showToast("验证码不能为空");
                }else {
                    // init and attachView run on every valid submit, just before the request, so
                    // the result goes to wjmmView.
                    presenter.init();
                    presenter.attachView(wjmmView);
                    // The code is sent as typed, so leading zeros stay.
                    presenter.resetPassword(wj_telephone.getText().toString(), yzm.getText().toString(), wj_password.getText().toString());
                }

            }
        });
        send_yzm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(wj_telephone.getText().toString())){
                    ToastUtil.showToast("手机号不能为空");
                }else {
                    // The countdown runs on its own thread; its button updates are posted to the
                    // main thread through handler. The button is disabled at once, so a second tap
                    // starts no second countdown.
                    send_yzm.setClickable(false);
                    new Thread(new MyCountDownTimer()).start();
                    // 连接网络的参数
                    duanxinPresenter.init();
                    duanxinPresenter.attachView(duanxinView);
                    duanxinPresenter.loadDuanxin(wj_telephone.getText().toString());
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
    WjmmPresenter presenter = new WjmmPresenter();
    WjmmView wjmmView = new WjmmView() {
        @Override
        public void onSuccess(Message message) {
            // Only code 200 shows the success toast and closes the screen; any other code leaves
            // it open with no message.
            if(message.getCode()==200){
                ToastUtil.showToast("修改密码成功");
                finish();
            }

        }

        @Override
        public void onFailure(String msg) {

        }
    };



    /**
     * Created while the activity is built on the main thread, so runnables posted from the timer
     * thread run there, where views may be changed.
     */
    private Handler handler = new Handler();
    // 短信服务
    private DuanxinPresenter duanxinPresenter = new DuanxinPresenter();
    private DuanxinView duanxinView = new DuanxinView() {

        @Override
        public void onSuccess(Duanxin duanxin) {
            ToastUtil.showToast("验证码发送成功");

        }

        @Override
        public void onError(String msg) {

        }

    };


    class MyCountDownTimer implements Runnable {

        @Override
        public void run() {
            // Each pass posts the current count, sleeps one second and then decrements, so a full
            // run takes about 60 seconds; an interrupt only cuts that pass's wait short.
            while (countdownSeconds > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        send_yzm.setClickable(false);
                        // The text is built when the runnable runs on the main thread, so it shows
                        // countdownSeconds as it is at that moment.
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

            // Restores the full 60 seconds before the button is enabled again, so the next send
            // starts a fresh countdown.
            countdownSeconds = 60;
            // Posted after every tick update, so it runs last and leaves the button enabled with
            // its first label.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    send_yzm.setClickable(true);
                    send_yzm.setText("获取验证码");
                }
            });
        }
    }

}
