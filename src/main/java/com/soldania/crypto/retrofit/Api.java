/*
 * Retrofit endpoint declarations. Each call returns a cold Observable, so the request is sent only
 * when it is subscribed. Form methods send url-encoded fields and GET methods send query
 * parameters. Every response is wrapped in BaseBean except getAllTalkByUserId, which returns a
 * bare list.
 */
package com.soldania.crypto.retrofit;

import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.entity.CommentBean;
import com.soldania.crypto.entity.DataBean;
import com.soldania.crypto.entity.Talk;
import com.soldania.crypto.entity.User;
import com.soldania.crypto.entity.WindStormBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 应用服务端接口
 */
public interface Api {
    /**
     * loginNew takes a numeric type and a project name in addition to the credentials; register
     * sends the same phone, password and project without the type.
     */
    @FormUrlEncoded
    @POST("user/loginNew")
    Observable<BaseBean<User>> loginNew(@Field("phone") String phone, @Field("password") String password, @Field("type") int type, @Field("project") String project);

    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseBean<User>> register(@Field("phone") String phone, @Field("password") String password, @Field("project") String project);

    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<BaseBean<Object>> resetPassword(@Field("phone") String phone, @Field("password") String password);

    @GET("user/isFollow")
    Observable<BaseBean<Boolean>> isFollow(@Query("userId") int userId, @Query("followUserId") int followUserId);

    /**
     * The raw BaseBean leaves data untyped, so Gson parses any data into generic maps and lists.
     */
    @FormUrlEncoded
    @POST("user/follow")
    Observable<BaseBean> follow(@Field("userId") int userId, @Field("followUserId") int followUserId, @Field("follow") boolean follow);

    /**
     * pageNumber and pageSize select a page; the returned DataBean's hasMore tells whether another
     * page exists.
     */
    @GET("user/followList")
    Observable<BaseBean<DataBean<User>>> getUserFollowList(@Query("userId") int userId, @Query("type") int type, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("user/recommend")
    Observable<BaseBean<List<User>>> getRecommandUserList(@Query("userId") int userId);

    @GET("talk/list")
    Observable<BaseBean<DataBean<Talk>>> getTalkList(@Query("project") String project, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("talk/byUser")
    Observable<List<Talk>> getAllTalkByUserId(@Query("userId") int userId);

    @FormUrlEncoded
    @POST("talk/publish")
    Observable<BaseBean<Talk>> publishTalk(@Field("userId") int userId, @Field("content") String content);

    /**
     * Takes a prebuilt RequestBody, so the caller chooses its media type and content, unlike the
     * form-encoded calls.
     */
    @POST("talk/commentList")
    Observable<BaseBean<DataBean<CommentBean>>> getCommentList(@Body RequestBody body);

    @FormUrlEncoded
    @POST("talk/comment")
    Observable<BaseBean> commentTalk(@Field("userId") int userId, @Field("talkId") int talkId, @Field("content") String content);

    //type 2 为点赞
    @FormUrlEncoded
    @POST("talk/operation")
    Observable<BaseBean> userTalkOperation(@Field("userId") int userId, @Field("talkId") int talkId, @Field("type") int type, @Field("content") String content);

    /**
     * The data is declared as Double, so Gson reads the JSON number into a Double.
     */
    @GET("talk/isZan")
    Observable<BaseBean<Double>> getIsZan(@Query("userId") int userId, @Query("talkId") int talkId, @Query("type") int type);

    /**
     * QueryMap turns each map entry into a query parameter using the value's toString; Retrofit
     * rejects null keys or values.
     */
    @GET("wind/list")
    Observable<BaseBean<DataBean<WindStormBean>>> getWindData(@QueryMap Map<String, Object> map);
}
