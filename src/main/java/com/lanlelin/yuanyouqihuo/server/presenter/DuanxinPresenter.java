/*
 * Sends the dianhua string to DataManager.fetchDuanxin and passes the Duanxin reply to an attached
 * DuanxinView. Call init first to build dataManager and subscriptions, then attachView, then
 * loadDuanxin. The call is subscribed on an io thread and observed on the Android main thread, so
 * the view callbacks run on the main thread.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.Duanxin;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager;
import com.lanlelin.yuanyouqihuo.server.view.DuanxinView;
import com.lanlelin.yuanyouqihuo.server.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DuanxinPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private Context context;
    private Duanxin result;
    private DuanxinView view;

    public void init(){
        dataManager=new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (DuanxinView) view;
    }
    public void loadDuanxin(String dianhua) {

        Subscription subscription = dataManager.fetchDuanxin(dianhua)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Duanxin>() {
                    @Override
                    public void onNext(Duanxin res) {
                        // The reply is held until onCompleted, and the view hears about it only if
                        // result is non-null when the stream completes.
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
                        // The view always gets the fixed text 请求失败 here, not the exception's
                        // message; the details go only to the stack trace.
                        view.onError("请求失败");

                    }
                });
        subscriptions.add(subscription);
    }
}
