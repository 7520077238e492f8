/*
 * Loads Yuanyou data for a channel and page through DataManager.fetchYuanyou and passes it to an
 * attached YuanyouView. Order: construct with a Context, init, attachView, then loadYuanyou. The
 * request runs on an io thread and the Observer on the Android main thread.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.Yuanyou;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager;
import com.lanlelin.yuanyouqihuo.server.view.View;
import com.lanlelin.yuanyouqihuo.server.view.YuanyouView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class YuanyouPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private Context context;

    private Yuanyou yuanyou;
    private YuanyouView view;

    public YuanyouPresenter(Context context) {
        this.context=context;
    }
    public void init(){
        dataManager=new DataManager(context);
        subscriptions = new CompositeSubscription();

    }
    /**
     * channel and page go straight to the service; each call starts a separate subscription, and
     * overlapping requests all write the same yuanyou field.
     */
    public void loadYuanyou(int channel,int page) {
        Subscription subscription=dataManager.fetchYuanyou(channel,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Yuanyou>() {
                    @Override
                    public void onNext(Yuanyou res) {
                        yuanyou=res;

                    }

                    @Override
                    public void onCompleted() {
                        // Only Error subclasses from onDataLoaded are swallowed; a
                        // RuntimeException still escapes the Observer.
                        try{ if (yuanyou != null) {
                        Log.i("请求", "QihuoCompleted: ");
                        view.onDataLoaded(yuanyou);
                    }}catch (Error e){}


                    }
                    @Override
                    public void onError(Throwable e) {
                        try{
                        e.printStackTrace();
                        Log.i("请求", "QihuoError: ");
                        // Passes the exception's message, which can be null, instead of fixed
                        // text.
                        view.onError(e.getMessage());
                    }catch (Error e1){}
                    }
                });
        subscriptions.add(subscription);
    }

    public void attachView(View view) {
        this.view = (YuanyouView) view;
    }
}
