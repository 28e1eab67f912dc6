/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose proxies are built by
 * Api_RvcS_Utils and Api_RvcS_Event_Utils. Every method is a POST whose target comes from its @Url
 * argument rather than a fixed path, so each caller names the endpoint, resolved against the base
 * URL of the Retrofit that created the proxy. Fifteen methods send form-encoded fields and three
 * send multipart bodies. Each returns a Call that sends nothing until execute or enqueue, and its
 * body is converted by Gson into the declared response class.
 */
package com.cydarix.lite.randomvideo.livechatcall.Api;

import com.cydarix.lite.randomvideo.livechatcall.Model.ReportResponse;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Authenti_RvcS_cationn;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Disconnect_RvcS_VideoCall;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetBu_RvcS_yCoin;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetRendo_RvcS_mCall;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.HelpListR_RvcS_esponse;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.HelpRe_RvcS_sponse;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Home_RvcS_GetData;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.JoinRen_RvcS_domCall;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Join_RvcS_Call;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Profile_RvcS_Update;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Purchase_RvcS_CoinResponse;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Regi_RvcS_ster;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.StartV_RvcS_ideoCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import retrofit2.Call;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ApiInterface {

    @FormUrlEncoded @POST
    Call<HelpRe_RvcS_sponse> sendHelpMessage(
            @Url String url,
            @Field("u_id") String uid,
            @Field("msg") String msg,
            @Field("p_name") String packageName
    );

    /**
     * The coordinates travel as strings under the keys "long" and "lat", so the caller decides
     * their number format.
     */
    @FormUrlEncoded @POST
    Call<Home_RvcS_GetData> getHomeData(
            @Url String url,
            @Field("u_id") String uid,
            @Field("long") String longitude,
            @Field("lat") String latitude,
            @Field("p_name") String packageName
    );

    /**
     * A primitive long uid is written as its decimal text and, unlike a String field, can never be
     * left out.
     */
    @FormUrlEncoded @POST
    Call<VideoCallResponse> requestVideoCall(
            @Url String url,
            @Field("uid") long uid,
            @Field("channel") String channel
    );

    /**
     * Two user identifiers go under different keys here: the long uid as "uid" and the String
     * userId as "u_id".
     */
    @FormUrlEncoded @POST
    Call<VideoCallResponse> requestVideoCallDetailed(
            @Url String url,
            @Field("uid") long uid,
            @Field("channel") String channel,
            @Field("u_id") String userId,
            @Field("gender") String gender,
            @Field("look_gender") String lookingGender,
            @Field("p_name") String packageName
    );

    /**
     * The response is mapped onto FaildLoadResponse_Animation, which reads only "flag" and
     * "message".
     */
    @FormUrlEncoded @POST
    Call<FaildLoadResponse_Animation> getAnimation(
            @Url String url,
            @Field("app_id") String appId
    );

    @FormUrlEncoded @POST
    Call<GetBu_RvcS_yCoin> getBuyCoin(
            @Url String url,
            @Field("u_id") String uid,
            @Field("p_name") String packageName
    );

    /**
     * The channel parameter is sent under the key "id_u", not "channel".
     */
    @FormUrlEncoded @POST
    Call<Disconnect_RvcS_VideoCall> disconnectVideoCall(
            @Url String url,
            @Field("id_u") String channel,
            @Field("u_id") String uid,
            @Field("p_name") String packageName
    );

    @FormUrlEncoded @POST
    Call<Purchase_RvcS_CoinResponse> purchaseCoin(
            @Url String url,
            @Field("u_id") String uid,
            @Field("sku") String sku,
            @Field("token") String token,
            @Field("p_name") String packageName
    );

    @Multipart @POST
    Call<Profile_RvcS_Update> updateProfileWithImage(
            @Url String url,
            @Part("u_id") RequestBody uid,
            @Part("name") RequestBody name,
            @Part MultipartBody.Part img,
            @Part("bod") RequestBody bod,
            @Part("p_name") RequestBody packageName
    );

    /**
     * Sends nine parts; the key set g_code, f_code, p_name and sku_paid matches authenticate,
     * which sends them form-encoded and without an image.
     */
    @Multipart @POST
    Call<Regi_RvcS_ster> registerUser(
            @Url String url,
            @Part("g_code") RequestBody gCode,
            @Part("f_code") RequestBody fCode,
            @Part MultipartBody.Part img,
            @Part("name") RequestBody name,
            @Part("bod") RequestBody bod,
            @Part("gender") RequestBody gender,
            @Part("gcm_id") RequestBody gcmId,
            @Part("p_name") RequestBody packageName,
            @Part("sku_paid") RequestBody skuPaid
    );

    /**
     * Still a multipart request although it carries no file, so every value must be wrapped in a
     * RequestBody.
     */
    @Multipart @POST
    Call<Profile_RvcS_Update> updateProfile(
            @Url String url,
            @Part("u_id") RequestBody uid,
            @Part("name") RequestBody name,
            @Part("bod") RequestBody bod,
            @Part("p_name") RequestBody packageName
    );

    /**
     * The uid parameter goes under "id" and myUid under "u_id".
     */
    @FormUrlEncoded @POST
    Call<JoinRen_RvcS_domCall> joinRandomCall(
            @Url String url,
            @Field("id") String uid,
            @Field("u_id") String myUid,
            @Field("p_name") String packageName
    );

    @FormUrlEncoded @POST
    Call<StartV_RvcS_ideoCall> startVideoCall(
            @Url String url,
            @Field("u_id") String uid,
            @Field("g_status") String gStatus,
            @Field("call_status") String callStatus,
            @Field("p_name") String packageName
    );

    /**
     * "u_id" is a long here but a String elsewhere; both end up as text in the form body.
     */
    @FormUrlEncoded @POST
    Call<ReportResponse> reportUser(
            @Url String url,
            @Field("u_id") long uid,
            @Field("report") String report
    );

    @FormUrlEncoded @POST
    Call<GetRendo_RvcS_mCall> getRandomCall(
            @Url String url,
            @Field("p_name") String packageName
    );

    @FormUrlEncoded @POST
    Call<HelpListR_RvcS_esponse> getHelpList(
            @Url String url,
            @Field("u_id") String uid,
            @Field("p_name") String packageName
    );

    @FormUrlEncoded @POST
    Call<Join_RvcS_Call> joinCall(
            @Url String url,
            @Field("u_id") String uid,
            @Field("g_status") String gStatus,
            @Field("p_name") String packageName
    );

    @FormUrlEncoded @POST
    Call<Authenti_RvcS_cationn> authenticate(
            @Url String url,
            @Field("g_code") String gCode,
            @Field("f_code") String fCode,
            @Field("p_name") String packageName,
            @Field("sku_paid") String skuPaid
    );
}
