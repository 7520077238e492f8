/*
 * Fetches banner content for a url and shows it on an attached LbtnrView. The constructor keeps
 * the Context for init, which builds dataManager and subscriptions; attachView must follow, and
 * loadBannerContent comes after both. The request is subscribed on an io thread and the Observer
 * runs on the Android main thread.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.Neirong;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager;
import com.lanlelin.yuanyouqihuo.server.view.LbtnrView;
import com.lanlelin.yuanyouqihuo.server.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LbtnrPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private Context context;

    private Neirong content;
    private LbtnrView view;

    public LbtnrPresenter(Context context) {
        this.context=context;
    }
    public void init(){
        dataManager=new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        // Fails with ClassCastException unless view is an LbtnrView.
        this.view = (LbtnrView) view;
    }

    public void loadBannerContent(String url) {
        // Uses fetchBannerContent, not fetchNeirong, though both yield Neirong for a url.
        Subscription subscription=dataManager.fetchBannerContent(url)
                .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Neirong>() {
                @Override
                public void onNext(Neirong res) {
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
                    // Logged under a different tag from the other presenters, while the view still
                    // gets the fixed 请求失败 text.
                    Log.i("轮播请求", "onError: ");
                    view.onError("请求失败");

                }
            })
        ;
        // Added so every request this presenter starts can be unsubscribed together through the
        // one CompositeSubscription.
        subscriptions.add(subscription);
    }
}
