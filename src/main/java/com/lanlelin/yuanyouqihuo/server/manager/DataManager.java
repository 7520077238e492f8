/*
 * Wraps the RetrofitService from RetrofitHelper and exposes each request as a method returning an
 * rx Observable, forwarding its arguments unchanged. Presenters create their own instance in init
 * and pick the threads when they subscribe; this class neither subscribes nor keeps results.
 */
package com.lanlelin.yuanyouqihuo.server.manager;

import android.content.Context;

import com.lanlelin.yuanyouqihuo.server.api.RetrofitHelper;
import com.lanlelin.yuanyouqihuo.server.api.RetrofitService;
import com.lanlelin.yuanyouqihuo.server.base.Duanxin;
import com.lanlelin.yuanyouqihuo.server.base.Lunbotu;
import com.lanlelin.yuanyouqihuo.server.base.Message;
import com.lanlelin.yuanyouqihuo.server.base.Neirong;
import com.lanlelin.yuanyouqihuo.server.base.Qhkx;
import com.lanlelin.yuanyouqihuo.server.base.Yuanyou;
import com.lanlelin.yuanyouqihuo.server.base.Yykx;
import com.lanlelin.yuanyouqihuo.server.base.Zhuce;

import rx.Observable;

public class DataManager {
    /**
     * Set only in the constructor.
     */
    private RetrofitService service;

    public DataManager(Context context) {
        // The Context is used only to reach RetrofitHelper.getInstance; the service is fetched
        // once per DataManager and reused by every method below.
        this.service = RetrofitHelper.getInstance(context).getService();
    }

    //轮播图
    public Observable<Lunbotu> fetchBanners() {
        return service.lunbotu();
    }

    //原油快讯
    public Observable<Yykx> fetchYykx(int page) {
        return service.yykx(page);
    }

    //原油
    public Observable<Yuanyou> fetchYuanyou(int channel, int page) {
        return service.yuanyou(channel, page);
    }

    //轮播图内容
    public Observable<Neirong> fetchNeirong(String url) {
        // Calls service.lbnr; fetchBannerContent below takes the same url argument and also
        // returns Neirong, but goes through service.lbtnr.
        return service.lbnr(url);
    }

    //注册
    public Observable<Zhuce> register(String dianhua, String yanzhengma, String mima) {
        return service.zhuce(dianhua, yanzhengma, mima);
    }

    //登陆
    public Observable<Zhuce> login(String dianhua, String mima) {
        return service.denglu(dianhua, mima);
    }

    //期货快讯
    public Observable<Qhkx> fetchQhkx(int page) {
        return service.qhkx(page);
    }

    //短信发送
    public Observable<Duanxin> fetchDuanxin(String dianhua) {
        return service.duanxin(dianhua);
    }

    //忘记密码
    public Observable<Message> resetPassword(String dianhua, String yanzhengma, String mima) {
        return service.wjmm(dianhua, yanzhengma, mima);
    }

    //轮播图文章
    public Observable<Neirong> fetchBannerContent(String url) {
        // Used by LbtnrPresenter, while JxwnrPresenter uses fetchNeirong.
        return service.lbtnr(url);
    }

}
