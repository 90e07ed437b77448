/*
 * Declares the app's HTTP endpoints for Retrofit, which builds each request from the method's
 * annotations. Callers run a returned Call with execute or enqueue, once per Call; a returned
 * Observable sends its request only when subscribed. Relative paths resolve against the base URL
 * given to the Retrofit builder, while absolute URLs replace it. A @Header("secret") value becomes
 * the header that ApiClient's interceptor signs with and strips. @Field parameters need
 * @FormUrlEncoded and form the body, and @Query parameters form the URL query.
 */
package cn.galvalin.fgame.model.api;

import cn.galvalin.fgame.model.entity.Index;
import cn.galvalin.fgame.model.response.AccountDetailResponse;
import cn.galvalin.fgame.model.response.ActGameDetailResponse;
import cn.galvalin.fgame.model.response.AreaGameDetailResponse;
import cn.galvalin.fgame.model.response.AreaGameRecordResponse;
import cn.galvalin.fgame.model.response.CashRecordResponse;
import cn.galvalin.fgame.model.response.CouponExchangeResponse;
import cn.galvalin.fgame.model.response.CupRecordResponse;
import cn.galvalin.fgame.model.response.CurrentGameRecordResponse;
import cn.galvalin.fgame.model.response.DaysIndexResponse;
import cn.galvalin.fgame.model.response.DiamondDuiBaResponse;
import cn.galvalin.fgame.model.response.DiamondRecordResponse;
import cn.galvalin.fgame.model.response.FriendsResponse;
import cn.galvalin.fgame.model.response.GameMainResponse;
import cn.galvalin.fgame.model.response.GameRecordResponse;
import cn.galvalin.fgame.model.response.GameSubResponse;
import cn.galvalin.fgame.model.response.HighLowGameDetailResponse;
import cn.galvalin.fgame.model.response.HighLowGameRecordResponse;
import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.model.response.ImageADResponse;
import cn.galvalin.fgame.model.response.IndexGameDetailResponse;
import cn.galvalin.fgame.model.response.IndexGameRecordResponse;
import cn.galvalin.fgame.model.response.InviteFriendResponse;
import cn.galvalin.fgame.model.response.LoginResponse;
import cn.galvalin.fgame.model.response.MessageCenterResponse;
import cn.galvalin.fgame.model.response.MinuteIndexResponse;
import cn.galvalin.fgame.model.response.MonthRecordResponse;
import cn.galvalin.fgame.model.response.MyStatisticsResponse;
import cn.galvalin.fgame.model.response.OrderResponse;
import cn.galvalin.fgame.model.response.PreConfigResponse;
import cn.galvalin.fgame.model.response.RankBannerResponse;
import cn.galvalin.fgame.model.response.RankCityResponse;
import cn.galvalin.fgame.model.response.RankFriendResponse;
import cn.galvalin.fgame.model.response.RankGlobalResponse;
import cn.galvalin.fgame.model.response.RealDetailResponse;
import cn.galvalin.fgame.model.response.RealRecordResponse;
import cn.galvalin.fgame.model.response.SignInResponse;
import cn.galvalin.fgame.model.response.TradeDetailResponse;
import cn.galvalin.fgame.model.response.UnReadMsgResponse;
import cn.galvalin.fgame.model.response.UpdateResponse;
import cn.galvalin.fgame.model.response.UserResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * Takes no parameters. A Call can run only once, and clone() gives a fresh copy for a retry or
     * refresh.
     */
    @GET("api/biz/guessingIndex/v1/index")
    Call<GameMainResponse> getGameMain();

    /**
     * Paging names differ by endpoint. This and most game, record and ranking lists send
     * pageIndex, while the friend lists send page with size, so the query name must match the
     * server path, not the Java name.
     */
    @GET("api/biz/rankingIndex/v1/all")
    Call<RankGlobalResponse> getRankGlobal(@Query("pageIndex") int page);

    @GET("api/ou/friend/v1/getMyFriend")
    Call<FriendsResponse> getMyFriends(@Query("page") int page, @Query("size") int size);

    @GET("api/thirdparty/product/v1/findProduct")
    Call<RealDetailResponse> getRealProductDetail(@Query("accountType") int accountType, @Query("productId") long productId);

    @GET("api/biz/guessingIndex/v1/detail")
    Call<IndexGameDetailResponse> getIndexGameDetail(@Query("indexId") long gameId);

    @GET("api/biz/guessingIndex/v1/currentOrderHi")
    Call<CurrentGameRecordResponse> getCurrentIndexGameRecords(@Query("indexId") long gameId, @Query("pageIndex") int page);

    /**
     * Query parameters appear in the URL in declaration order: time, pageSize, indexId, then
     * pageIndex. The Java name gameId is sent as indexId.
     */
    @GET("api/biz/guessingIndex/v1/historyOrderHi")
    Call<IndexGameRecordResponse> getHistoryIndexGameRecords(@Query("time") String time, @Query("pageSize") int pageSize, @Query("indexId") long gameId, @Query("pageIndex") int page);

    /**
     * The token travels in the secret header rather than the form, while searchKey, page and size
     * go as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("api/ou/user/v1/searchUser")
    Call<FriendsResponse> searchUsers(@Header("secret") String token, @Field("searchKey") String key,
                                      @Field("page") int page, @Field("size") int size);

    /**
     * Each map entry becomes one query parameter named by its key and carrying the value's string
     * form. Retrofit rejects a null key or value with IllegalArgumentException, so callers leave
     * absent options out instead of putting null.
     */
    @GET("api/gamerecord/v1/findRecord")
    Call<GameRecordResponse> getGameRecords(@QueryMap Map<String, Object> options);

    /**
     * My statistics: the same records query, read with the header totals (userGameInfo).
     */
    @GET("api/gamerecord/v1/findRecord")
    Call<MyStatisticsResponse> getMyStatistics(@QueryMap Map<String, Object> options);

    /**
     * Five int values sent as form fields; the Java names game1 to game4 map to game1Start to
     * game4Start.
     */
    @FormUrlEncoded
    @POST("api/user/pushconfig/v1/edit")
    Observable<HttpResponse> updatePushConfig(@Field("game1Start") int game1, @Field("game2Start") int game2,
                                                @Field("game3Start") int game3, @Field("game4Start") int game4,
                                                @Field("dk50") int dk50);

    /**
     * The int version code goes under code, and the version string under channelVersion.
     */
    @GET("api/site/version/v1/get")
    Observable<UpdateResponse> checkVersionUpdate(@Query("code") int versionCode, @Query("channelVersion") String version);

    /**
     * One of three methods with an absolute URL on a separate quotes host, so it ignores the base
     * URL. Its body is read as a bare list of Index, not a response wrapper.
     */
    @GET("http://quotes.example:8080/portfolio/api/index/getCurrentDataByIndexCode")
    Observable<List<Index>> getCurrentIndexData(@Query("stockCode") String code);

    @GET("http://quotes.example:8080/portfolio/api/index/getIndiceSomeDaysClosepx")
    Observable<DaysIndexResponse> getIndexDaysClosePrices(@Query("stockCode") String code, @Query("count") int days);

    @FormUrlEncoded
    @POST("api/ou/friend/v1/addFriend")
    Observable<HttpResponse> addFriend(@Header("secret") String token, @Field("userId") long userId);

    /**
     * The quantity is sent under the form name numer, code under upDownId, and betAmount as
     * billDiamondNum.
     */
    @FormUrlEncoded
    @POST("api/biz/guessingUpDown/v1/downOrder")
    Observable<OrderResponse> placeHighLowOrder(@Header("secret") String token,
                                                  @Field("billDiamondNum") long betAmount,
                                                  @Field("numer") int quantity,
                                                  @Field("upDownId") long code);

    /**
     * Area and activity orders share this layout of billDiamondNum, id and optionId, with areaId
     * passed as optionId.
     */
    @FormUrlEncoded
    @POST("api/biz/guessingArear/v1/downOrder")
    Observable<OrderResponse> placeAreaOrder(@Header("secret") String token,
                                                  @Field("billDiamondNum") long betAmount,
                                                  @Field("id") long gameId, @Field("optionId") long areaId);

    @FormUrlEncoded
    @POST("api/ou/user/v1/updatPwd")
    Observable<HttpResponse> updatePassword(@Field("olderPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * The bet is one string field, billIndex, that the caller builds from amount and unit; the
     * game goes as indexId.
     */
    @FormUrlEncoded
    @POST("api/biz/guessingIndex/v1/downOrder")
    Observable<OrderResponse> placeIndexOrder(@Header("secret") String token,
                                                @Field("billIndex") String amountAndUnit,
                                                @Field("indexId") long gameId);

    @FormUrlEncoded
    @POST("api/ou/user/v1/login")
    Observable<LoginResponse> login(@Header("secret") String token, @Field("userName") String userName,
                                      @Field("passWord") String pwd);

    /**
     * Field names differ from parameter names: deviceToken is sent as registChannel, versionCode
     * as channelVersion, osVersion as os and phoneNum as imei. All ten values go in the form body,
     * and the token goes in the secret header.
     */
    @FormUrlEncoded
    @POST("api/ou/user/v1/createUser")
    Observable<LoginResponse> createUser(@Header("secret") String token, @Field("code") String verifyCode,
                                           @Field("registChannel") String deviceToken, @Field("registFrom") int source,
                                           @Field("passWord") String pwd, @Field("appVersion") String versionName,
                                           @Field("channelVersion") String versionCode, @Field("os") String osVersion,
                                           @Field("imei") String phoneNum, @Field("userName") String userName);

    @FormUrlEncoded
    @POST("api/ou/user/v1/noLoginUpdatPwd")
    Observable<LoginResponse> resetPasswordNoLogin(@Header("secret") String token, @Field("code") String code,
                                                     @Field("newPwd") String newPwd, @Field("userName") String userName);

    @FormUrlEncoded
    @POST("api/ou/user/v1/updateUser")
    Observable<HttpResponse> updateUser(@Field("head") String url, @Field("nickName") String newName,
                                             @Field("province") String province, @Field("city") String city,
                                             @Field("sex") int newGender);

    /**
     * sign and time arrive already computed; this method only places them, with the other device
     * values, in the form body.
     */
    @FormUrlEncoded
    @POST("api/device/v1/deviceActivate")
    Observable<HttpResponse> activateDevice(@Field("appVersion") String appVersion, @Field("channelVersion") String channelVersion,
                                              @Field("device") String device, @Field("idfa") String idfa, @Field("imei") String imei,
                                              @Field("mac") String mac, @Field("os") String osVersion, @Field("registFrom") int registFrom,
                                              @Field("sign") String sign, @Field("time") long originTime, @Field("uuid") String uuid);

    @GET("api/biz/rankingIndex/v1/rankingTop")
    Call<RankBannerResponse> getRankBanner();

    @GET("api/ou/friend/v1/getNewMyFriend")
    Call<FriendsResponse> getNewMyFriends(@Query("page") int page, @Query("size") int size);

    /**
     * The high-low detail, current-orders and my-orders endpoints all key the game by upDownId,
     * while the area and activity endpoints use id.
     */
    @GET("api/biz/guessingUpDown/v1/detail")
    Call<HighLowGameDetailResponse> getHighLowGameDetail(@Query("upDownId") long id);

    @GET("api/biz/guessingUpDown/v1/currentOrderHi")
    Call<CurrentGameRecordResponse> getHighLowCurrentOrders(@Query("upDownId") long id, @Query("pageIndex") int page);

    @GET("api/biz/rankingIndex/v1/cupRank")
    Observable<RankGlobalResponse> getCupRank(@Query("pageIndex") int page);

    @GET("http://quotes.example:8080/portfolio/api/index/getIndice1mIntervalInfo")
    Observable<MinuteIndexResponse> getMinuteIndexInfo(@Query("stockCode") String code);

    @FormUrlEncoded
    @POST("api/biz/guessingActivity/v1/downOrder")
    Observable<OrderResponse> placeActivityOrder(@Header("secret") String token,
                                                    @Field("billDiamondNum") long betAmount,
                                                    @Field("id") long gameId, @Field("optionId") long areaId);

    @FormUrlEncoded
    @POST("api/site/feedback/v1/add")
    Observable<HttpResponse> submitFeedback(@Field("contact") String contactPhone, @Field("content") String msg);

    @GET("api/thirdparty/order/v1/findOrders")
    Call<RealRecordResponse> getRealRecords(@Query("accountType") int accountType, @Query("pageIndex") int page);

    /**
     * A POST whose single form field userId carries friendId, returned as a Call rather than an
     * Observable.
     */
    @FormUrlEncoded
    @POST("api/ou/user/v1/userHome")
    Call<UserResponse> getUserHome(@Field("userId") long friendId);

    @GET("api/biz/guessingUpDown/v1/myOrder")
    Call<HighLowGameRecordResponse> getHighLowRecords(@Query("upDownId") long id, @Query("pageIndex") int page);

    @GET("api/ou/user/v1/reloadUserData")
    Observable<LoginResponse> reloadUserData();

    @GET("api/biz/rankingIndex/v1/cityCupRank")
    Observable<RankCityResponse> getCityCupRank(@Query("pageIndex") int page);

    @GET("api/ou/user/v1/validationPhone")
    Observable<HttpResponse> checkPhoneValidation(@Query("userName") String phoneNumber);

    @GET("api/thirdparty/user/v1/findAccountRecord")
    Call<CashRecordResponse> getAccountRecords(@Query("accountType") int accountType, @Query("pageIndex") int page);

    @GET("api/biz/guessingArear/v1/currentOrderHi")
    Call<CurrentGameRecordResponse> getAreaCurrentOrders(@Query("id") long id, @Query("pageIndex") int page);

    @GET("node/api/qiniu")
    Observable<PreConfigResponse> getPreConfig();

    @GET("api/biz/rankingIndex/v1/friendCupRank")
    Observable<RankFriendResponse> getFriendCupRank(@Query("pageIndex") int page);

    /**
     * deleteFriend and manageFriend post only userId, with no secret header, unlike addFriend.
     */
    @FormUrlEncoded
    @POST("api/ou/friend/v1/deleteFriend")
    Observable<HttpResponse> deleteFriend(@Field("userId") long id);

    @FormUrlEncoded
    @POST("api/ou/user/v1/noPwdLogin")
    Observable<LoginResponse> loginNoPwd(@Field("token") String token);

    @GET("api/site/push/v1/list")
    Call<MessageCenterResponse> getMessageList(@Query("pageIndex") int page);

    /**
     * The Java parameter pageId is sent as the id query parameter, alongside pageIndex.
     */
    @GET("api/biz/guessingArear/v1/myOrder")
    Call<AreaGameRecordResponse> getAreaRecords(@Query("id") long pageId, @Query("pageIndex") int page);

    @GET("api/ou/usermsgsummarize/v1/getMsgSummarize")
    Observable<UnReadMsgResponse> getUnReadMsgSummary();

    @FormUrlEncoded
    @POST("api/ou/friend/v1/manageFriend")
    Observable<HttpResponse> manageFriend(@Field("userId") long id);

    /**
     * uid is a String here but a long in getInviteShare, so each caller passes the user id in the
     * declared type.
     */
    @GET("node/api/duiba")
    Observable<DiamondDuiBaResponse> getDiamondExchange(@Query("uid") String userId);

    @GET("api/biz/guessingIndex/v1/sub")
    Call<GameSubResponse> getGuessingSubTypes(@Query("guessingTypeId") int code);

    @GET("api/biz/guessingActivity/v1/currentOrderHi")
    Call<CurrentGameRecordResponse> getActivityCurrentOrders(@Query("id") long id, @Query("pageIndex") int page);

    @POST("api/ou/user/v1/signIn")
    Observable<SignInResponse> signIn();

    @GET("node/api/share")
    Observable<InviteFriendResponse> getInviteShare(@Query("uid") long userId);

    /**
     * This exchange is a GET, so the promo code travels in the URL query rather than a body.
     */
    @GET("api/site/promo/v1/promoExchange")
    Observable<CouponExchangeResponse> exchangeCoupon(@Query("promoCode") String couponCode);

    @GET("api/ou/user/v1/getDiamondRecord")
    Call<DiamondRecordResponse> getDiamondRecords(@Query("pageIndex") int page);

    @GET("api/biz/guessingArear/v1/detail")
    Call<AreaGameDetailResponse> getAreaGameDetail(@Query("id") long id);

    @GET("api/user/cuphistory/v1/find")
    Call<MonthRecordResponse> getMonthRecords(@Query("userId") long userId, @Query("pageIndex") int page);

    @GET("api/thirdparty/order/v1/findOrderProcess")
    Call<TradeDetailResponse> getTradeDetail(@Query("billId") String code);

    @GET("api/ad/v1/getAd")
    Observable<ImageADResponse> getImageAd();

    @GET("api/ou/user/v1/getCupRecord")
    Call<CupRecordResponse> getCupRecord(@Query("pageIndex") int page);

    @GET("api/biz/guessingActivity/v1/detail")
    Call<ActGameDetailResponse> getActivityGameDetail(@Query("id") long id);

    /**
     * This and getAccountDetailCall hit the same path with the same query. The Observable form
     * suits Rx chains, and the Call form suits direct execute or enqueue.
     */
    @GET("api/thirdparty/user/v1/findAccount")
    Observable<AccountDetailResponse> getAccountDetail(@Query("accountType") int accountType);

    @GET("api/thirdparty/user/v1/findAccount")
    Call<AccountDetailResponse> getAccountDetailCall(@Query("accountType") int accountType);
}
