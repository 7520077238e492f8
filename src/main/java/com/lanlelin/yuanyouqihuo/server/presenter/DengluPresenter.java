/*
 * Sends a login request through DataManager.login and reports the Zhuce result to an attached
 * ZhuceView. init must run before login, because it creates dataManager and subscriptions, and
 * attachView must run before the request ends, since both callbacks use view. The request runs on
 * an io thread and its callbacks on the Android main thread; the item from onNext is kept in
 * result and handed to the view only once the stream completes.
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

/**
 * Discription: 登录
 */

public class DengluPresenter {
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
        // Throws ClassCastException unless the passed view implements ZhuceView.
        this.view = (ZhuceView) view;
    }
    public void login(String dianhua,String mima) {

        Subscription subscription = dataManager.login(dianhua,mima)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Zhuce>() {
                    @Override
                    public void onNext(Zhuce res) {
                        // Only stored here; if several items arrive, the last one is what
                        // onCompleted delivers.
                        result=res;

                    }

                    @Override
                    public void onCompleted() {
                        if (result != null) {
                            Log.i("请求", "onCompleted: ");
                            view.onSuccess(result);
                            Log.i("数据", result.toString());
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        view.onError("请求失败");

                    }
                });
        subscriptions.add(subscription);
    }
}
