/*
 * Loads a page of Yykx data through DataManager.fetchYykx and shows it on an attached YykxView.
 * The constructor keeps the Context for init, which creates dataManager and subscriptions;
 * attachView must then be called before the request started by loadYykx completes. The request is
 * subscribed on an io thread and observed on the Android main thread.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.Yykx;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager;
import com.lanlelin.yuanyouqihuo.server.view.View;
import com.lanlelin.yuanyouqihuo.server.view.YykxView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class YykxPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private Context context;

    private Yykx yykx;
    private YykxView view;

    public YykxPresenter(Context context) {
        this.context=context;
    }
    public void init(){
        dataManager=new DataManager(context);
        subscriptions = new CompositeSubscription();
    }
    public void loadYykx(int page) {
        Subscription subscription=dataManager.fetchYykx(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Yykx>() {
                    @Override
                    public void onNext(Yykx res) {
                        // Stored only; onSuccess is called at most once, from onCompleted, with
                        // whatever was stored last.
                        yykx=res;

                    }

                    @Override
                    public void onCompleted() {
                        // catch (Error) does not cover exceptions. A RuntimeException from view.onSuccess
                        // still propagates.
                        try{ if (yykx != null) {
                        // Logged with the same QihuoCompleted text as YuanyouPresenter, so log
                        // lines alone do not tell the two apart.
                        Log.i("请求", "QihuoCompleted: ");
                        view.onSuccess(yykx);
                    }}catch (Error e){}


                    }
                    @Override
                    public void onError(Throwable e) {
                        try{
                        e.printStackTrace();
                        Log.i("请求", "QihuoError: ");
                        // The view gets e.getMessage(), which can be null, and an Error thrown by
                        // the view here is swallowed.
                        view.onError(e.getMessage());
                    }catch (Error e1){}
                    }
                });
        subscriptions.add(subscription);
    }

    public void attachView(View view) {
        this.view = (YykxView) view;
    }
}
