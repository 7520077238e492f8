/*
 * Runs a login form whose four clickable views all route to one onClick keyed by view id. The
 * login button checks that phone and password are non-empty and hands them to DengluPresenter, and
 * registerView receives the answer. On code 200 it resets MyPrefs, stores the phone number and a
 * "true" flag, broadcasts a refresh intent and closes. Any other code, or an error, is shown as a
 * toast.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.server.base.Zhuce;
import com.lanlelin.yuanyouqihuo.server.presenter.DengluPresenter;
import com.lanlelin.yuanyouqihuo.server.view.ZhuceView;
import com.lanlelin.yuanyouqihuo.util.MyPrefs;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;

public class LoginActivity extends Activity implements View.OnClickListener {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.lj_register)
    TextView lj_register;
    @InjectView(R.id.bt_login)
    Button login;
    @InjectView(R.id.login_password)
    EditText login_password;
    @InjectView(R.id.login_telephone)
    EditText login_telephone;

    @InjectView(R.id.wjmi)
    TextView wjmm;

    DengluPresenter presenter = new DengluPresenter();
    ZhuceView registerView = new ZhuceView() {
        @Override
        public void onSuccess(Zhuce zhuce) {
            if (zhuce.getCode()==200){
                ToastUtil.show("登陆成功");
                // clear runs first, so the two puts that follow are not undone by it.
                MyPrefs.getInstance().clear();
                // The phone is read from the field when the reply arrives, not when the request
                // was sent.
                MyPrefs.getInstance().putString("dl_phone",login_telephone.getText().toString());
                MyPrefs.getInstance().putString("isflag","true");
                // Sent twice: through LocalBroadcastManager for in-process receivers and through
                // sendBroadcast for system-wide ones. A receiver registered either way sees
                // data=refresh.
                Intent intent=new Intent("android.intent.action.CART_BROADCAST");
                intent.putExtra("data","refresh");
                LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent);
                sendBroadcast(intent);
                finish();
            }else {
                Toast.makeText(LoginActivity.this, zhuce.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String s) {
            Toast.makeText(LoginActivity.this, s,Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Must run after ButterKnife.inject, because these fields are null until then.
     */
    private void bindListeners() {
        back.setOnClickListener(this);
        lj_register.setOnClickListener(this);
        login.setOnClickListener(this);
        wjmm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lj_register:
                Intent intent=new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                // Finishing here takes the login screen off the back stack, so backing out of
                // registration does not return to it.
                finish();
                break;
            case R.id.wjmi:
                startActivity(new Intent(LoginActivity.this, WjmmActivity.class));
                break;
            case R.id.bt_login:
                // Only emptiness is checked. The phone is checked first, so when both are empty
                // only the phone message appears.
                if (TextUtils.isEmpty(login_telephone.getText().toString())){
                    ToastUtil.show("手机号码不能为空");
                }else if (TextUtils.isEmpty(login_password.getText().toString())){
                    ToastUtil.show("密码不能为空");
                }else {
                    // init and attachView are repeated before the request on every login click.
                    presenter.init();
                    presenter.attachView(registerView);
                    presenter.login(login_telephone.getText().toString(),login_password.getText().toString());
                }

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        ButterKnife.inject(this);
        bindListeners();
    }
}
