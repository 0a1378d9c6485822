/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one POST path,
 * and Retrofit builds the implementation that serializes the BaseRequest argument as the request
 * body and parses the reply into the declared response type. Every call returns an RxJava
 * Observable, so the request is sent when a caller subscribes, not when the method is invoked.
 * Nearly all methods share one shape, BaseRequest in and BaseResponse<String> out. searchUser
 * instead yields a BaseListResponse of NearByResponse items, and checkToken takes no body.
 */
package com.obmelor.juwan;

import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.response.BaseListResponse;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.NearByResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Api
 */

public interface ApiService {

    /**
     * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path segment the base URL carries.
     */
    @POST("/createMediaInfo")
    Observable<BaseResponse<String>> createMediaInfo(@Body BaseRequest baseRequest);

    /**
     * This reaches a different path from updateUserBaseInfo further down, even though both take
     * the same BaseRequest.
     */
    @POST("/updateUserBaseInfoAndBackUpInfo")
    Observable<BaseResponse<String>> updateUserBaseInfoAndBackUpInfo(@Body BaseRequest baseRequest);

    /**
     * 获取用户金币
     */
    @POST("/getUserCoin")
    Observable<BaseResponse<String>> getUserCoin(@Body BaseRequest baseRequest);

    /**
     * 设置签到已看过
     */
    @POST("/setSignViewed")
    Observable<BaseResponse<String>> setSignViewed(@Body BaseRequest baseRequest);

    /**
     * 发送邀约
     */
    @POST("/invitePlay")
    Observable<BaseResponse<String>> invitePlay(@Body BaseRequest baseRequest);

    /**
     * 删除我的约玩
     */
    @POST("/deleteMyPlay")
    Observable<BaseResponse<String>> deleteMyPlay(@Body BaseRequest baseRequest);

    /**
     * 拒绝邀约
     */
    @POST("/refuseInvite")
    Observable<BaseResponse<String>> refuseInvite(@Body BaseRequest baseRequest);

    /**
     * 删除 兴趣
     */
    @POST("/deleteInterestInfo")
    Observable<BaseResponse<String>> deleteInterestInfo(@Body BaseRequest baseRequest);

    /**
     * The String type argument means whatever BaseResponse carries for this call is typed as a
     * plain String, and any structure inside it is left to the caller.
     */
    @POST("/getJobList")
    Observable<BaseResponse<String>> getJobList(@Body BaseRequest baseRequest);

    /**
     * 获取支付宝订单
     */
    @POST("/getAlipayOrder")
    Observable<BaseResponse<String>> getAlipayOrder(@Body BaseRequest baseRequest);

    @POST("/getVisitor")
    Observable<BaseResponse<String>> getVisitor(@Body BaseRequest baseRequest);

    /**
     * 删除邀约
     */
    @POST("/deleteInvites ")
    Observable<BaseResponse<String>> deleteInvites(@Body BaseRequest baseRequest);

    /**
     * 同意签到
     */
    @POST("/agreeSign")
    Observable<BaseResponse<String>> agreeSign(@Body BaseRequest baseRequest);

    /**
     * 设置访客已读
     */
    @POST("/setVisitViewed")
    Observable<BaseResponse<String>> setVisitViewed(@Body BaseRequest baseRequest);

    @POST("/getMediaInfo")
    Observable<BaseResponse<String>> getMediaInfo(@Body BaseRequest baseRequest);

    @POST("/getWxOrder")
    Observable<BaseResponse<String>> getWxOrder(@Body BaseRequest baseRequest);

    @POST("/getUploadToken")
    Observable<BaseResponse<String>> getUploadToken(@Body BaseRequest baseRequest);

    @POST("/visit")
    Observable<BaseResponse<String>> visit(@Body BaseRequest baseRequest);

    @POST("/deleteMediaInfo")
    Observable<BaseResponse<String>> deleteMediaInfo(@Body BaseRequest baseRequest);

    @POST("/createFeedback")
    Observable<BaseResponse<String>> createFeedback(@Body BaseRequest baseRequest);

    @POST("/getMyPlayList")
    Observable<BaseResponse<String>> getMyPlayList(@Body BaseRequest baseRequest);

    /**
     * As with every method here, a failed request reaches the subscriber through the Observable's
     * error path rather than being thrown from this call.
     */
    @POST("/register")
    Observable<BaseResponse<String>> register(@Body BaseRequest baseRequest);

    @POST("/createInterestList")
    Observable<BaseResponse<String>> createInterestList(@Body BaseRequest baseRequest);

    @POST("/getUserAllSign")
    Observable<BaseResponse<String>> getUserAllSign(@Body BaseRequest baseRequest);

    /**
     * This posts to the same /agreeSign path as agreeSign above, so both methods send an identical
     * request.
     */
    @POST("/agreeSign")
    Observable<BaseResponse<String>> agreeSignAlt(@Body BaseRequest baseRequest);

    @POST("/updateUserBaseInfo")
    Observable<BaseResponse<String>> updateUserBaseInfo(@Body BaseRequest baseRequest);

    /**
     * 删除签到
     */
    @POST("/deleteSign")
    Observable<BaseResponse<String>> deleteSign(@Body BaseRequest baseRequest);

    @POST("/login")
    Observable<BaseResponse<String>> login(@Body BaseRequest baseRequest);

    @POST("/setInviteViewed ")
    Observable<BaseResponse<String>> setInviteViewed(@Body BaseRequest baseRequest);

    @POST("/getInterestInfo")
    Observable<BaseResponse<String>> getInterestInfo(@Body BaseRequest baseRequest);

    /**
     * 修改密码
     */
    @POST("/updatePw")
    Observable<BaseResponse<String>> updatePw(@Body BaseRequest baseRequest);

    /**
     * 获取验证码
     */
    @POST("/getCode")
    Observable<BaseResponse<String>> getCode(@Body BaseRequest baseRequest);

    /**
     * 上传位置
     */
    @POST("/uploadUserLocation")
    Observable<BaseResponse<String>> uploadUserLocation(@Body BaseRequest baseRequest);

    /**
     * 批量获取媒体库
     */
    @POST("/batchMediaInfo ")
    Observable<BaseResponse<String>> batchMediaInfo(@Body BaseRequest baseRequest);

    /**
     * 接受邀约
     */
    @POST("/agreeInvite")
    Observable<BaseResponse<String>> agreeInvite(@Body BaseRequest baseRequest);

    /**
     * 删除view
     */
    @POST("/deleteView")
    Observable<BaseResponse<String>> deleteView(@Body BaseRequest baseRequest);

    @POST("/sendPlay")
    Observable<BaseResponse<String>> sendPlay(@Body BaseRequest baseRequest);

    /**
     * This is typed as BaseResponse<String> like getMyPlayList; only searchUser uses
     * BaseListResponse.
     */
    @POST("/getUserAllInvite")
    Observable<BaseResponse<String>> getUserAllInvite(@Body BaseRequest baseRequest);

    /**
     * 搜索附近的人
     */
    @POST("/searchUser")
    Observable<BaseListResponse<NearByResponse>> searchUser(@Body BaseRequest baseRequest);

    @POST("/getInterestList")
    Observable<BaseResponse<String>> getInterestList(@Body BaseRequest baseRequest);

    /**
     * 获取一个用户信息
     */
    @POST("/getOneUserInfo")
    Observable<BaseResponse<String>> getOneUserInfo(@Body BaseRequest baseRequest);

    @POST("/checkToken")
    Observable<BaseResponse<String>> checkToken();
}
