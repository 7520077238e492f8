/*
 * Declares the main API endpoints that RetrofitHelper binds to its base URL. Each method returns
 * an Observable carrying the JSON body, parsed by Gson into the named type. POST methods are
 * form-encoded, so each @Field becomes a name=value pair in the request body. The two article
 * methods instead send their url as a query parameter. Paths are relative and keep their mixed
 * case as written.
 */
package com.lanlelin.yuanyouqihuo.server.api;

import com.lanlelin.yuanyouqihuo.server.base.Duanxin;
import com.lanlelin.yuanyouqihuo.server.base.Lunbotu;
import com.lanlelin.yuanyouqihuo.server.base.Message;
import com.lanlelin.yuanyouqihuo.server.base.Neirong;
import com.lanlelin.yuanyouqihuo.server.base.PhoneInfor;
import com.lanlelin.yuanyouqihuo.server.base.Qhkx;
import com.lanlelin.yuanyouqihuo.server.base.Yuanyou;
import com.lanlelin.yuanyouqihuo.server.base.Yykx;
import com.lanlelin.yuanyouqihuo.server.base.Zhuce;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RetrofitService {

    /*
    轮播图
    */
    @GET("Home/interface3/ths_turns_img")
    Observable<Lunbotu> lunbotu();

    /**
     * Both values go as integer form fields; for example yuanyou(1, 2) posts channel=1&page=2.
     */
    @FormUrlEncoded
    @POST("Home/interface2/cngold")
    Observable<Yuanyou> yuanyou(@Field("channel") int channel,
                                @Field("page") int page);

    /**
     * The channel is fixed inside the path, so only the page number is posted.
     */
    @FormUrlEncoded
    @POST("home/interface11/cngold_kx/channel/yy")
    Observable<Yykx> yykx(@Field("page") int page);

    /**
     * Paged the same way as yykx, with page as the sole form field.
     */
    @FormUrlEncoded
    @POST("home/interface11/zzqhkx")
    Observable<Qhkx> qhkx(@Field("page") int page);

    /*
    发送短信
    */
    @FormUrlEncoded
    @POST("home/sms/sendSms")
    Observable<Duanxin> duanxin(@Field("phone") String phone);

    /*
    注册
    */
    @FormUrlEncoded
    @POST("home/user/register")
    Observable<Zhuce> zhuce(@Field("phone") String phone,
                            @Field("code") String code,
                            @Field("password") String password);

    /*
   忘记密码
    */
    @FormUrlEncoded
    @POST("home/user/retrieve")
    Observable<Message> wjmm(@Field("phone") String phone,
                             @Field("code") String code,
                             @Field("password") String password);

    /*
   登录
    */
    @FormUrlEncoded
    @POST("home/user/login")
    Observable<Zhuce> denglu(@Field("phone") String phone,
                             @Field("password") String password);

    /*
    首页轮播图文字内容
    */
    @GET("Home/interface4/cngold_acticle")
    Observable<Neirong> lbnr(@Query("url") String url);

    /**
     * Takes the same url query and returns the same Neirong type as lbnr, but hits a different
     * server route.
     */
    @GET("Home/interface4/ths_acticle")
    Observable<Neirong> lbtnr(@Query("url") String url);

    /*
    app名称
    */
    @FormUrlEncoded
    @POST("Admin/interface/get")
    Observable<PhoneInfor> phoneInfor(@Field("appid") String id);
}
