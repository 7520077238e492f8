/*
 * Looks up PhoneInfor by app id through DataManager1 and passes it to an attached PhoneInforView.
 * Unlike the other presenters it uses DataManager1, which takes no Context, so init does not use
 * the stored context. Call init, then attachView, then loadPhoneInfor; the request runs on an io
 * thread with callbacks on the Android main thread.
 */
package com.lanlelin.yuanyouqihuo.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanlelin.yuanyouqihuo.server.base.PhoneInfor;
import com.lanlelin.yuanyouqihuo.server.manager.DataManager1;
import com.lanlelin.yuanyouqihuo.server.view.PhoneInforView;
import com.lanlelin.yuanyouqihuo.server.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PhonePresenter {
    private DataManager1 dataManager;
    private CompositeSubscription subscriptions;
    private Context context;
    private PhoneInfor phoneInfor;
    private PhoneInforView view;
    public PhonePresenter(Context context) {
        this.context=context;
    }
    public void init(){
        dataManager=new DataManager1();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (PhoneInforView) view;
    }
    public void loadPhoneInfor(String appid) {

        Subscription subscription=dataManager.fetchPhoneInfor(appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneInfor>() {
                    @Override
                    public void onNext(PhoneInfor res) {
                        // Stored only; delivery waits for onCompleted.
                        phoneInfor=res;
                    }

                    @Override
                    public void onCompleted() {
                       // The try catches only Error subclasses thrown while notifying the view;
                       // exceptions from onInfoLoaded pass through.
                       try{ if (phoneInfor != null) {
                            Log.i("请求", "onCompleted: ");
                            view.onInfoLoaded(phoneInfor);
                        }}catch (Error e){}


                    }
                    @Override
                    public void onError(Throwable e) {
                        try{
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // Unlike the presenters that send fixed text, the view receives the
                        // exception's own message, which is null for exceptions built without one.
                        view.onError(e.getMessage());
                    }catch (Error e1){}
                    }
                })
        ;
        subscriptions.add(subscription);
    }
}
