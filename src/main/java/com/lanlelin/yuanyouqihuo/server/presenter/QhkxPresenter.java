/*
 * Requests one page of Qhkx data through DataManager.fetchQhkx and shows it on an attached
 * QhkxView. The constructor stores the Context that init passes to DataManager; init and then
 * attachView must precede loadQhkx, since the Observer dereferences view when the stream ends. The
 * page number is forwarded unchanged, with no range check here.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.Qhkx;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager;
import com.lanlelin.yuanyouqihuo.server.view.QhkxView;
import com.lanlelin.yuanyouqihuo.server.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QhkxPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private Context context;

    private Qhkx qhkx;
    private QhkxView view;

    public QhkxPresenter(Context context) {
        this.context=context;
    }
    public void init(){
        dataManager=new DataManager(context);
        subscriptions = new CompositeSubscription();
    }
    public void loadQhkx(int page) {
        Subscription subscription=dataManager.fetchQhkx(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Qhkx>() {
                    @Override
                    public void onNext(Qhkx res) {
                        // Each item overwrites qhkx, so the most recent one is what onCompleted
                        // hands to onSuccess.
                        qhkx=res;

                    }

                    @Override
                    public void onCompleted() {
                        if (qhkx != null) {
                            Log.i("请求", "onCompleted: ");
                            view.onSuccess(qhkx);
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

    /**
     * Declared after loadQhkx but still needed before the request finishes; a view that is not a
     * QhkxView throws ClassCastException here.
     */
    public void attachView(View view) {
        this.view = (QhkxView) view;
    }
}
