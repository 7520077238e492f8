/*
 * Loads a Neirong for a url through DataManager.fetchNeirong and shows it on an attached JxwView.
 * The constructor stores the Context that init later passes into DataManager, so the order is
 * constructor, init, attachView, then loadJxwnr. Work is subscribed on an io thread and observed
 * on the Android main thread.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.Neirong;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager;
import com.lanlelin.yuanyouqihuo.server.view.JxwView;
import com.lanlelin.yuanyouqihuo.server.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JxwnrPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private Context context;

    private Neirong content;
    private JxwView view;

    public JxwnrPresenter(Context context) {
        this.context=context;
    }
    public void init(){
        // Each init call replaces dataManager and subscriptions with new instances, so
        // subscriptions added earlier can no longer be reached through this presenter.
        dataManager=new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (JxwView) view;
    }

    public void loadJxwnr(String url) {
        Subscription subscription=dataManager.fetchNeirong(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Neirong>() {
                    @Override
                    public void onNext(Neirong res) {
                        // Keeps the emitted Neirong; onCompleted reads it, so there is at most one
                        // onSuccess per completed stream.
                        content=res;
                    }

                    @Override
                    public void onCompleted() {
                        if (content != null) {
                            Log.i("请求", "onCompleted: ");
                            view.onSuccess(content);
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        view.onError("请求失败");

                    }
                })
               ;
        subscriptions.add(subscription);
    }

}
