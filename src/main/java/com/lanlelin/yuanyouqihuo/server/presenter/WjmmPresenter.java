/*
 * Sends a password reset through DataManager.resetPassword and reports the Message result to an
 * attached WjmmView. init creates dataManager and subscriptions and must come first; attachView
 * must come before the request completes. The call is subscribed on an io thread and observed on
 * the Android main thread.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.Message;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager;
import com.lanlelin.yuanyouqihuo.server.view.View;
import com.lanlelin.yuanyouqihuo.server.view.WjmmView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WjmmPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private Context context;
    private Message message;
    private WjmmView view;

    public void init(){
        dataManager=new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (WjmmView) view;
    }
    /**
     * The three strings are forwarded unchanged in the order shouji, yanzhengma, mima; no
     * validation happens in this class.
     */
    public void resetPassword(String shouji, String yanzhengma ,String mima) {
        Subscription subscription=dataManager.resetPassword(shouji,yanzhengma,mima)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onNext(Message res) {
                        // Kept until onCompleted, which passes it to onSuccess only when non-null.
                        message=res;
                    }

                    @Override
                    public void onCompleted() {
                        if (message != null) {
                            Log.i("请求", "onCompleted: ");
                            view.onSuccess(message);
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // This view's failure callback is onFailure rather than onError, and it
                        // always gets the fixed text 请求失败.
                        view.onFailure("请求失败");

                    }
                })
        ;
        subscriptions.add(subscription);
    }
}
