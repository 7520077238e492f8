/*
 * Loads banner data through DataManager.fetchBanners and hands it to an attached LunbotuView.
 * Construct with a Context, call init to create dataManager and subscriptions, then attachView,
 * then loadBanners; calling loadBanners before init throws NullPointerException on the null
 * dataManager. Results are observed on the Android main thread after a request made on an io
 * thread.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.Lunbotu;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager;
import com.lanlelin.yuanyouqihuo.server.view.LunbotuView;
import com.lanlelin.yuanyouqihuo.server.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LunboPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private Context context;
    private Lunbotu banner;
    private LunbotuView view;
    public LunboPresenter(Context context) {
        this.context=context;
    }
    public void init(){
        dataManager=new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (LunbotuView) view;
    }
    public void loadBanners() {

        Subscription subscription=dataManager.fetchBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Lunbotu>() {
                    @Override
                    public void onNext(Lunbotu res) {
                        // Holds the last emitted Lunbotu; the view is notified only from
                        // onCompleted through onLoaded, not once per item.
                        banner=res;
                    }

                    @Override
                    public void onCompleted() {
                        if (banner != null) {
                            Log.i("请求", "onCompleted: ");
                            view.onLoaded(banner);
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // Errors reach the view as the fixed text 请求失败, and onCompleted is not
                        // called after an error, so onLoaded never fires for that request.
                        view.onError("请求失败");

                    }
                })
        ;
        subscriptions.add(subscription);
    }
}
