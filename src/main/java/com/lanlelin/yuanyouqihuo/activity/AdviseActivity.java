/*
 * Runs a feedback screen. The submit button first checks connectivity, then requires non-empty
 * text, then shows the loader; 2000 ms later it toasts success and closes the activity. Only
 * tv_title is bound by ButterKnife; the other views are looked up by id in onCreate, and the back
 * area simply finishes.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;
import com.tuyenmonkey.mkloader.MKLoader;

public class AdviseActivity extends Activity {
    Button submitButton;

    EditText helpEdit;

    private LinearLayout backLayout;


    MKLoader loader;

    /**
     * The only field ButterKnife.inject fills; onCreate sets its text right after injecting.
     */
    @InjectView(R.id.tv_title)
    TextView tv_title;


    /**
     * Returns false when the connectivity service is null or there is no active network. Otherwise
     * it reports NetworkInfo.isAvailable, a looser test than the isConnected check in
     * LaunchActivity.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = null;

        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null)
            networkInfo = manager.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isAvailable());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advise_layout);
        // Must follow setContentView, because the lookup searches the inflated layout and tv_title
        // is used a few lines below.
        ButterKnife.inject(this);

        submitButton = findViewById(R.id.bt_submit);
        loader = findViewById(R.id.load);
        backLayout = findViewById(R.id.back);
        helpEdit = findViewById(R.id.help_back);
        tv_title.setText("意见反馈");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable(AdviseActivity.this)) {
                    ToastUtil.show("请连接网络");
                } else {
                    if (helpEdit.getText().toString().isEmpty()) {
                        ToastUtil.show("输入不能为空");
                    } else {
                        loader.setVisibility(View.VISIBLE);
                        // Created on the UI thread, so the delayed runnable runs on the main
                        // looper after 2000 ms. Each click that passes both checks posts another
                        // one.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("反馈成功");
                                AdviseActivity.this.finish();
                            }
                        }, 2000);

                    }
                }
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdviseActivity.this.finish();
            }
        });
    }
}
