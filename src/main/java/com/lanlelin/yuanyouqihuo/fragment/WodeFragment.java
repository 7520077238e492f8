/*
 * Shows the account screen: a login/register label that turns into the stored phone number once
 * the isflag preference is set, plus rows for logout, feedback, messages, update and about. All
 * taps go to one onClick. It gates feedback and messages on isflag and otherwise opens
 * LoginActivity. A local broadcast receiver is registered in onActivityCreated and removed in
 * onDestroyView, and it refreshes the label when another screen reports a login. The logout dialog
 * clears the flag and restores the label.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.activity.AdviseActivity;
import com.lanlelin.yuanyouqihuo.activity.LoginActivity;
import com.lanlelin.yuanyouqihuo.activity.XitongActivity;
import com.lanlelin.yuanyouqihuo.util.MyPrefs;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;

public class WodeFragment extends Fragment implements View.OnClickListener {
    @InjectView(R.id.login_register)
    TextView login_registerl;
    @InjectView(R.id.quit)
    LinearLayout quit;
    @InjectView(R.id.lin_fankui)
    LinearLayout lin_fankui;
    @InjectView(R.id.lin_xiaoxi)
    LinearLayout lin_xiaoxi;
    @InjectView(R.id.lin_gengxin)
    LinearLayout lin_gengxin;
    @InjectView(R.id.lin_guanyu)
    LinearLayout lin_guanyu;

    /**
     * The fragment is the single click listener, so onClick tells these rows apart by view id.
     */
    private void bindClickListeners() {
        login_registerl.setOnClickListener(WodeFragment.this);
        quit.setOnClickListener(WodeFragment.this);
        lin_fankui.setOnClickListener(WodeFragment.this);
        lin_gengxin.setOnClickListener(WodeFragment.this);
        lin_xiaoxi.setOnClickListener(WodeFragment.this);
        lin_guanyu.setOnClickListener(WodeFragment.this);
    }

    /**
     * Asks for confirmation first. Only the positive button clears isflag to an empty string and
     * restores the label's login text and tappability, and the quit row later compares against
     * that text.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("退出登录");
        dialog.setMessage("确定退出登录吗？");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyPrefs.getInstance().init();
                MyPrefs.getInstance().putString("isflag", "");
                login_registerl.setText("登录/注册");
                login_registerl.setClickable(true);
            }
        });
        // Passing null for the negative button means it only dismisses the dialog.
        dialog.setNegativeButton("否", null);
        dialog.show();
    }
    /**
     * 登录后的信息更新
     */
    private void updateLoginState() {
        // Shows the saved dl_phone and disables the label, so tapping it no longer opens
        // LoginActivity.
        MyPrefs.getInstance().init();
        login_registerl.setText(MyPrefs.getInstance().getString("dl_phone"));
        login_registerl.setClickable(false);


    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is kept in loginReceiver so that onDestroyView can unregister the same
        // instance.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());

        //动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        lbm.registerReceiver(loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String data = intent.getStringExtra("data");
                // Only a data extra equal to refresh updates the label. Calling equals on the
                // constant also handles a missing extra without failing.
                if ("refresh".equals(data)) {
                    updateLoginState();
                }
            }
        }, intentFilter);

    }

    private BroadcastReceiver loginReceiver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_register:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.quit:
                // Login state is read from the label text here. While the label still shows the
                // login/register prompt, a toast replaces the dialog.
                if (login_registerl.getText().equals("登录/注册")) {
                    ToastUtil.show("请先登录");
                } else {
                    showLogoutDialog();
                }
                break;
            case R.id.lin_fankui:
                MyPrefs.getInstance().init();
                // A non-empty isflag counts as logged in; otherwise the user is sent to
                // LoginActivity first. The messages row uses the same check.
                if (!MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    startActivity(new Intent(getActivity(), AdviseActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lin_xiaoxi:
                MyPrefs.getInstance().init();
                if (!MyPrefs.getInstance().getString("isflag").isEmpty()) {
                    startActivity(new Intent(getActivity(), XitongActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;

            // The update and about rows only show fixed toast messages.
            case R.id.lin_gengxin:
                ToastUtil.show("已是最新版本");
                break;
            case R.id.lin_guanyu:
                ToastUtil.show("缓存已清除");
                break;
            default:

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wode_layout, container, false);
        ButterKnife.inject(this, view);
        bindClickListeners();
        MyPrefs.getInstance().init();
        // Restores the logged-in label whenever the view is recreated, matching what
        // updateLoginState does.
        if (!MyPrefs.getInstance().getString("isflag").isEmpty()) {
            MyPrefs.getInstance().init();
            login_registerl.setText(MyPrefs.getInstance().getString("dl_phone"));
            login_registerl.setClickable(false);
        }

        return view;
    }
}
