/*
 * Runs the launch screen. A Handler counts a label down from 3s to 0s. If a network is connected,
 * a background thread asks PhonePresenter for configuration keyed by the SERVICES_CHANNEL
 * meta-data. phoneInforView opens MainActivity when the state is "1", and otherwise opens
 * WebOpenActivity with the first reachable of two URLs. A null reply, missing data, a non-200 code
 * or an error falls back to fetchConfig, which makes the same choice from a Bmob cloud endpoint's
 * JSON reply. The countdown only updates the label.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.server.base.PhoneInfor;
import com.lanlelin.yuanyouqihuo.server.presenter.PhonePresenter;
import com.lanlelin.yuanyouqihuo.server.view.PhoneInforView;
import com.lanlelin.yuanyouqihuo.util.AppUtils;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchActivity extends Activity {
    private Button countdownButton;
    /**
     * Seconds left on the label; starts at 3 to match the "3s" text set in onCreate.
     */
    private int countdown=3;
    /**
     * Shared by every isUrlReachable call and reset to true at the start of each. An exception
     * thrown before a response code is read therefore leaves the result true.
     */
    static boolean urlReachable = true;
    String bmobChannel;
    String servicesChannel;

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Message 1 is one tick. Starting from 3, ticks after 1, 2 and 3 seconds show 2s, 1s
            // and 0s, and the tick that reaches 0 schedules no further message.
            switch (msg.what) {
                case 1:
                    countdown--;
                    countdownButton.setText(countdown+"s");
                    if(countdown>0){
                        Message message = countdownHandler.obtainMessage(1);
                        countdownHandler.sendMessageDelayed(message,1000);
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Unlike AdviseActivity.isNetworkAvailable, this requires isConnected, and it asks the given
     * context for the service directly.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    static boolean isUrlReachable(String url) {
        urlReachable = true;
        try {
            // This is a static setting for every HttpURLConnection in the process. With redirects
            // off, a 3xx answer counts as unreachable.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con =
                    (HttpURLConnection) new URL(url).openConnection();
            // HEAD fetches only the status line and headers. getResponseCode then blocks the
            // calling thread until the server answers.
            con.setRequestMethod("HEAD");

            // Only exactly 200 counts; a 204 or 301, for example, sets the flag to false.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                urlReachable = true;
            }else {
                urlReachable = false;
            }
            con.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlReachable;
    }

    private PhonePresenter phonePresenter = new PhonePresenter(this);
    private PhoneInforView phoneInforView = new PhoneInforView() {
        @Override
        public void onInfoLoaded(PhoneInfor phoneInfor) {
            try {
                if (phoneInfor == null) {
                    fetchConfig();
                    return;
                }
                PhoneInfor.DataBean data = phoneInfor.getData();
                if (data != null) {
                    if (phoneInfor.getCode() == 200) {
                        String manage_app_state = data.getManage_app_state();
                        // A null or empty value, or anything other than "1", selects the web
                        // branch; only "1" opens MainActivity.
                        if (TextUtils.isEmpty(manage_app_state) || !manage_app_state.equals("1")) {
                            try {
                                // url1 is used when it is non-null and reachable; url2 is tried
                                // only otherwise. If neither passes, no activity is started.
                                if (data.getManage_app_url1() != null && isUrlReachable(data.getManage_app_url1())) {
                                    Intent intent = new Intent(LaunchActivity.this, WebOpenActivity.class);
                                    intent.putExtra("url", data.getManage_app_url1());
                                    intent.putExtra("share", data.getManage_app_share());
                                    startActivity(intent);
                                } else if (data.getManage_app_url2() != null && isUrlReachable(data.getManage_app_url2())) {
                                    Intent intent = new Intent(LaunchActivity.this, WebOpenActivity.class);
                                    intent.putExtra("url", data.getManage_app_url2());
                                    intent.putExtra("share", data.getManage_app_share());
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }  else {
                          startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                        }

                        // Reached after both branches, so the activity finishes even when the web
                        // branch started nothing.
                        finish();
                    } else {
                        fetchConfig();
                    }
                } else {
                    fetchConfig();
                }
            }catch (Error e){

            }
        }

        @Override
        public void onError(String msg) {
            Log.d("-------------sss", msg);
            fetchConfig();
        }
    };

    /**
     * Calls the Bmob cloud endpoint named by bmobChannel and parses its result as JSON. optInt
     * gives 0 for a missing state and optString gives "" for missing URLs, so a reply without a
     * state takes the web branch and empty URLs are skipped. Unlike onInfoLoaded, finish is called
     * only in the state 1 branch, and a null result does nothing.
     */
    void fetchConfig() {
        AsyncCustomEndpoints asyncCustomEndpoints = new AsyncCustomEndpoints();
        asyncCustomEndpoints.callEndpoint(bmobChannel, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (object != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(object.toString());
                        int stateid = jsonObject.optInt("state");
                        String url1 = jsonObject.optString("url1");
                        String url2 = jsonObject.optString("url2");
                        String share = jsonObject.optString("share");

                        if (stateid == 1) {
                            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(url1) && isUrlReachable(url1)) {
                                Intent intent = new Intent(LaunchActivity.this, WebOpenActivity.class);
                                intent.putExtra("url", url1);
                                intent.putExtra("share", share);
                                startActivity(intent);
                            } else if (!TextUtils.isEmpty(url2) && isUrlReachable(url2)) {
                                Intent intent = new Intent(LaunchActivity.this, WebOpenActivity.class);
                                intent.putExtra("url", url2);
                                intent.putExtra("share", share);
                                startActivity(intent);
                            }
                        }


                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lanuch_layout);
        countdownButton = findViewById(R.id.button_launch);
        // Both channel names come from manifest meta-data through AppUtils.getMetaData;
        // bmobChannel is used only later, by fetchConfig.
        bmobChannel = AppUtils.getMetaData(this, "BMOB_CHANNEL");
        servicesChannel = AppUtils.getMetaData(this, "SERVICES_CHANNEL");
        countdownButton.setText("3s");
        // The first tick is scheduled 1000 ms out, so "3s" stays visible for a full second.
        Message message = countdownHandler.obtainMessage(1);
        countdownHandler.sendMessageDelayed(message,1000);


        // Without a connection only a toast is shown and no config request is made, so the screen
        // stays on the countdown.
        if (!isNetworkConnected(this)) {
            ToastUtil.show("请连接网络");
        } else {
            new Thread() {
                public void run() {
                    phonePresenter.init();
                    phonePresenter.attachView(phoneInforView);
                    phonePresenter.loadPhoneInfor(servicesChannel);
                }
            }.start();
        }
    }

}
