/*
 * Sends a register request through DataManager.register and reports the Zhuce result to an
 * attached ZhuceView, the same view type DengluPresenter uses. init must be called first to create
 * dataManager and subscriptions, and attachView before the request completes. The request is
 * subscribed on an io thread, and the callbacks run on the Android main thread.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.Zhuce;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager;
import com.lanlelin.yuanyouqihuo.server.view.View;
import com.lanlelin.yuanyouqihuo.server.view.ZhuceView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ZhucePresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private Context context;
    private Zhuce result;
    private ZhuceView view;

    public void init(){
        dataManager=new DataManager(context);
        subscriptions = new CompositeSubscription();
    }


    public void attachView(View view) {
        this.view = (ZhuceView) view;
    }
    /**
     * The three strings are passed on in the order dianhua, yanzhengma, mima without checks.
     */
    public void register(String dianhua, String yanzhengma,String mima) {
        Subscription subscription=dataManager.register(dianhua,yanzhengma,mima)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Zhuce>() {
                    @Override
                    public void onNext(Zhuce res) {
                        result=res;
                    }

                    @Override
                    public void onCompleted() {
                        if (result != null) {
                            Log.i("请求", "onCompleted: ");
                            // onSuccess runs before the result is logged, so an exception from the
                            // view skips this log line.
                            view.onSuccess(result);
                            Log.i("数据", result.toString());
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // Fixed text 请求失败; exception details go only to the stack trace.
                        view.onError("请求失败");

                    }
                })
        ;
        subscriptions.add(subscription);
    }
}
