/*
 * Declares the app's server calls as a Retrofit interface. Every method maps to one POST at a path
 * relative to the base URL. Each sends the caller's prebuilt RequestBody unchanged and returns the
 * raw ResponseBody wrapped in an RxJava 1 Observable. Retrofit turns the interface into a working
 * object at runtime, but only if a call adapter for rx.Observable is registered on the builder;
 * otherwise it rejects the methods. No converter runs in either direction, so callers write their
 * own JSON into the body and parse the reply text themselves. The methods share no state, and each
 * subscription starts its own request.
 */
package cn.tormebex.brailledisplay.http.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit注解接口
 * scheme 非必须，可在baseUrl中写好
 *
 */

public interface ApiService {

    /**
     * The parameter is named jsonString but is an OkHttp RequestBody. The caller must wrap its
     * JSON itself, for example with RequestBody.create and a JSON media type, and the Content-Type
     * header comes from that body. Retrofit rejects a null body rather than sending an empty one.
     */
    @POST("krhomeregister/")
    Observable<ResponseBody> KrHomeRegister(@Body RequestBody jsonString);

    /**
     * The path has no leading slash, so it is appended under the base URL's path: a base URL whose
     * path is /api/ sends this request to /api/krhomelogin/. Retrofit.Builder refuses a base URL
     * that does not end in '/'.
     */
    @POST("krhomelogin/")
    Observable<ResponseBody> KrHomeLogin(@Body RequestBody jsonString);

    /**
     * Retrofit sends the path text exactly as written, capitals included, so changing its case
     * changes which URL is posted to.
     */
    @POST("KrHomeLogout/")
    Observable<ResponseBody> KrHomeLogout(@Body RequestBody jsonString);

    /**
     * The Observable is cold: nothing is sent until it is subscribed, and subscribing twice posts
     * the message twice. Callers that retry or share the stream must allow for that.
     */
    @POST("krhomesendmessage/")
    Observable<ResponseBody> KrHomeSendMessage(@Body RequestBody jsonString);

    /**
     * Non-2xx replies reach the subscriber as onError with Retrofit's HttpException, and network
     * failures arrive as an IOException. Only 2xx bodies come through onNext.
     */
    @POST("krhomeuploadmobiletoken/")
    Observable<ResponseBody> KrHomeUploadMobileToken(@Body RequestBody jsonString);

    /**
     * This posts to the update-nickname path. The annotation fixes the endpoint, not the method's
     * Upload wording, so renaming the method changes nothing on the wire.
     */
    @POST("krhomeupdateusernickname/")
    Observable<ResponseBody> KrHomeUploadUserNickName(@Body RequestBody jsonString);

    /**
     * The ResponseBody delivered in onNext holds an open stream. The subscriber must read it with
     * string() or bytes(), or close it, to release the connection.
     */
    @POST("krhomeupdateuserimage/")
    Observable<ResponseBody> KrHomeUpdateUserImage(@Body RequestBody jsonString);

    /**
     * Even downloads are POSTs here. The URL is fixed per method, so every per-call input has to
     * travel in the body the caller builds.
     */
    @POST("krhomedownloaduserinformation/")
    Observable<ResponseBody> KrHomeDownloadUserInformation(@Body RequestBody jsonString);

    @POST("krhomedownloadaliyunosstoken/")
    Observable<ResponseBody> KrHomeDownloadAliyunOssToken(@Body RequestBody jsonString);

    /**
     * The interface fixes no scheduler. Which thread performs the request depends on the
     * registered call adapter and on any subscribeOn applied where the Observable is used.
     */
    @POST("krhomedownloadappversion/")
    Observable<ResponseBody> KrHomeDownloadAppVersion(@Body RequestBody jsonString);

    //盲校通相关的API

    @POST("krzhiliaodownloaduserrecommendcourselist/")
    Observable<ResponseBody> KrZhiliaoDownloadNewCourseList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloaduserbraillecoursehourcontent/")
    Observable<ResponseBody> KrZhiliaoDownloadUserBrailleCourseHourContent(@Body RequestBody jsonString);

    @POST("krzhiliaodownloaduserbraillecoursehourlist/")
    Observable<ResponseBody> KrZhiliaoDownloadUserBrailleCourseHourList(@Body RequestBody jsonString);

    /**
     * The course-hour content, list and test calls are three separate fixed paths. Nothing in the
     * URL varies between calls to one of them, so only the body tells the server apart.
     */
    @POST("krzhiliaodownloaduserbraillecoursehourtest/")
    Observable<ResponseBody> KrZhiliaoDownloadUserBrailleCourseHourTest(@Body RequestBody jsonString);

    @POST("krzhiliaodownloaduserbraillecourselist/")
    Observable<ResponseBody> KrZhiliaoDownloadUserBrailleCourseList(@Body RequestBody jsonString);

    /**
     * This posts to the recommendcourse2list path, which is a separate endpoint from the
     * recommendcourselist path used by the earlier method. The two are not interchangeable.
     */
    @POST("krzhiliaodownloaduserrecommendcourse2list/")
    Observable<ResponseBody> KrZhiliaoDownloadUserRecommendCourseList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloaduserscoredetail/")
    Observable<ResponseBody> KrZhiliaoDownloadUserScoreDetail(@Body RequestBody jsonString);

    @POST("krzhiliaodownloaduserorderlist/")
    Observable<ResponseBody> KrZhiliaoDownloadUserOrderList(@Body RequestBody jsonString);

    /**
     * This returns only the server's reply text. Any use of that reply lies with the subscriber.
     */
    @POST("krzhiliaosignalipay/")
    Observable<ResponseBody> KrZhiliaoSignAliPay(@Body RequestBody jsonString);

    @POST("krzhiliaosignwechatpay/")
    Observable<ResponseBody> KrZhiliaoSignWechatPay(@Body RequestBody jsonString);

    @POST("krzhiliaogetzhicoinsbycdkey/")
    Observable<ResponseBody> KrZhiliaoGetZhiCoinsByCdkey(@Body RequestBody jsonString);

    @POST("krzhiliaopaycouponbyscore/")
    Observable<ResponseBody> KrZhiliaoPayCouponByScore(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserstartupapp/")
    Observable<ResponseBody> KrZhiliaoUploadUserStartupApp(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserpageroutine/")
    Observable<ResponseBody> KrZhiliaoUploadUserPageRoutine(@Body RequestBody jsonString);

    /**
     * The method name reads UploadUseringAppPeriod while the path reads uploaduserusingappperiod.
     * Call sites use the method name; the server sees only the path.
     */
    @POST("krzhiliaouploaduserusingappperiod/")
    Observable<ResponseBody> KrZhiliaoUploadUseringAppPeriod(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserbraillecoursehourislearned/")
    Observable<ResponseBody> KrZhiliaoUploadUserBrailleCourseHourIsLearned(@Body RequestBody jsonString);

    /**
     * The Version11 and Version12 translate uploads are distinct endpoints, so posting to one
     * never reaches the other.
     */
    @POST("krzhiliaouploadversion11translatecontent/")
    Observable<ResponseBody> KrZhiliaoUploadVersion11TranslateContent(@Body RequestBody jsonString);

    @POST("krzhiliaouploadversion12brailletranslatecontent/")
    Observable<ResponseBody> KrZhiliaoUploadVersion12BrailleTranslateContent(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserclickbanner/")
    Observable<ResponseBody> KrZhiliaoUploadUserClickBanner(@Body RequestBody jsonString);

    /**
     * Unsubscribing early can cancel the HTTP call, after which the server may or may not have
     * recorded the result.
     */
    @POST("krzhiliaouploaduserbraillecoursehourtestresult/")
    Observable<ResponseBody> KrZhiliaoUploadUserBrailleCourseHourTestResult(@Body RequestBody jsonString);

    @POST("krzhiliaoshareuserbraillecoursehourtest/")
    Observable<ResponseBody> KrZhiliaoShareUserBrailleCourseHourTest(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadinterestlist/")
    Observable<ResponseBody> KrZhiliaoDownloadInterestList(@Body RequestBody jsonString);

    /**
     * The declared name KrZhiliaouUloadUserInterest does not follow the path's spelling. Callers
     * must use the name exactly as declared, while the annotation alone decides the endpoint.
     */
    @POST("krzhiliaouploaduserinterest/")
    Observable<ResponseBody> KrZhiliaouUloadUserInterest(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadbannerlist/")
    Observable<ResponseBody> KrZhiliaoDownloadBannerList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadusersubscribecourselist/")
    Observable<ResponseBody> KrZhiliaoDownloadUserSubscribeCourseList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloaduserreceivedinformation/")
    Observable<ResponseBody> KrZhiliaoDownloadUserReceivedInformation(@Body RequestBody jsonString);

    /**
     * An Observable reused for polling re-sends the request on each subscription, so every
     * resubscribe makes a fresh query.
     */
    @POST("krzhiliaoquerypay/")
    Observable<ResponseBody> KrZhiliaoQueryPay(@Body RequestBody jsonString);

    @POST("krzhiliaouploadusershare/")
    Observable<ResponseBody> KrZhiliaoUploadUserShare(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserjob/")
    Observable<ResponseBody> KrZhiliaoUploadUserJob(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserregion/")
    Observable<ResponseBody> KrZhiliaoUploadUserRegion(@Body RequestBody jsonString);

    @POST("krzhiliaopayjobadvancedpaymenttestbyzhicoins/")
    Observable<ResponseBody> KrZhiliaoPayJobAdvancedPaymentTestByZhiCoins(@Body RequestBody jsonString);

    /**
     * Advenced in the method name differs from advanced in the path; only the annotation's text
     * reaches the server.
     */
    @POST("krzhiliaouploadjobadvancedpaymenttestresult/")
    Observable<ResponseBody> KrZhiliaoUploadJobAdvencedPaymentTestResult(@Body RequestBody jsonString);

    @POST("krzhiliaouploadjobadvancedcoursehourtxtreadingpercent/")
    Observable<ResponseBody> KrZhiliaoUploadJobAdvancedCourseHourTxtReadingPercent(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedcourselist/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedCourseList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedcourseaudition/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedCourseAudition(@Body RequestBody jsonString);

    @POST("krzhiliaorewardlivebyzhicoins/")
    Observable<ResponseBody> KrZhiliaoRewardLiveByZhiCoins(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjoblist/")
    Observable<ResponseBody> KrZhiliaoDownloadJobList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvanceddoclist/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedDocList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadlearningabilitytests/")
    Observable<ResponseBody> KrZhiliaoDownloadLearningAbilityTests(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserjobadvanceddocreadingpercent/")
    Observable<ResponseBody> KrZhiliaoUploadJobAdvencedDocReadingPercent(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedpaymenttestlist/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedPaymentTestList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadlatestactivity/")
    Observable<ResponseBody> KrZhiliaoDownloadLatestActivity(@Body RequestBody jsonString);

    /**
     * The method name speaks of TextLive while the path is requestactivitybyzhicoins. The
     * annotation decides the endpoint.
     */
    @POST("krzhiliaorequestactivitybyzhicoins/")
    Observable<ResponseBody> KrZhiliaoRequestTextLiveByZhiCoins(@Body RequestBody jsonString);

    /**
     * Likewise, this posts to the payactivitybyzhicoins path, whatever the method name says.
     */
    @POST("krzhiliaopayactivitybyzhicoins/")
    Observable<ResponseBody> KrZhiliaoPayTextLiveByZhiCoins(@Body RequestBody jsonString);

    /**
     * Request and Pay variants for the same item post to different paths; compare the
     * payjobadvancedpaymenttestbyzhicoins path above. The interface imposes no order between them,
     * so callers must keep any required sequence.
     */
    @POST("krzhiliaorequestjobadvancedpaymenttestbyzhicoins/")
    Observable<ResponseBody> KrZhiliaoRequestJobAdvancedPaymentTestByZhiCoins(@Body RequestBody jsonString);

    @POST("krzhiliaorequestjobadvancedcoursebyzhicoins/")
    Observable<ResponseBody> KrZhiliaoRequestJobAdvancedCourseByZhiCoins(@Body RequestBody jsonString);

    @POST("krzhiliaorequestcoursehaspayed/")
    Observable<ResponseBody> KrZhiliaoRequestCourseHasPayed(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserdocreadingpercent/")
    Observable<ResponseBody> KrZhiliaoUploadUserDocReadingPercent(@Body RequestBody jsonString);

    @POST("krzhiliaouploadjobadvancedcoursesubscribe/")
    Observable<ResponseBody> KrZhiliaoUploadJobAdvancedSubscribe(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedcoursehourdetail/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedCourseHourDetail(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedpaymentsubjectlist/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedPaymentSubjectList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedpaymenttestdetaillist/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedPaymentTestDetailList(@Body RequestBody jsonString);

    @POST("krzhiliaouploadlearningabilitytestsanswer/")
    Observable<ResponseBody> KrZhiliaoUploadLearningAbilityTestAnswer(@Body RequestBody jsonString);

    @POST("krzhiliaodownloaduserabilityreport/")
    Observable<ResponseBody> KrZhiliaoDownloadUserAbilityReport(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserdailyachievescore/")
    Observable<ResponseBody> KrZhiliaoUploadUserDailyAchieveScore(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedcoursehourcommentlist/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedCourseHourCommentList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedcoursehourlist/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedCourseHourList(@Body RequestBody jsonString);

    @POST("krzhiliaouploadjobadvancedthumbup/")
    Observable<ResponseBody> KrZhiliaoUploadJobAdvancedThumbup(@Body RequestBody jsonString);

    @POST("krzhiliaouploadjobadvancedcoursehourhasread/")
    Observable<ResponseBody> KrZhiliaoUploadJobAdvancedCourseHourHasRead(@Body RequestBody jsonString);

    @POST("krzhiliaopayjobadvancedcoursebyzhicoins/")
    Observable<ResponseBody> KrZhiliaoPayJobAdvancedCourseByZhiCoins(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserjobadvancedcoursehourcomment/")
    Observable<ResponseBody> KrZhiliaoUploadUserJobAdvancedCourseHourComment(@Body RequestBody jsonString);

    @POST("krzhiliaodownloaduserquestionandanswerlist/")
    Observable<ResponseBody> KrZhiliaoDownloadUserQuestionAndAnswerList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadquestionandanswerlist/")
    Observable<ResponseBody> KrZhiliaoDownloadQuestionAndAnswerList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadquestionandanswer/")
    Observable<ResponseBody> KrZhiliaoDownloadQuestionAndAnswer(@Body RequestBody jsonString);

    @POST("krzhiliaouploadauthoranswerreply/")
    Observable<ResponseBody> KrZhiliaoUploadAuthorAnswerReply(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduseranswer/")
    Observable<ResponseBody> KrZhiliaoUploadUserAnswer(@Body RequestBody jsonString);

    @POST("krzhiliaouploadjobadvancedblocksubscribe/")
    Observable<ResponseBody> KrZhiliaoUploadJobAdvancedBlockSubscribe(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadcouponlist/")
    Observable<ResponseBody> KrZhiliaoDownloadCouponList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadmastercourselist/")
    Observable<ResponseBody> KrZhiliaoDownloadMasterCourseList(@Body RequestBody jsonString);

    @POST("krzhiliaouploadauthorjobadvancedcoursehourreply/")
    Observable<ResponseBody> KrZhiliaoUploadAuthorJobAdvancedCourseHourReply(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedblocklist/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedBlockList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadjobadvancedblockdetail/")
    Observable<ResponseBody> KrZhiliaoDownloadJobAdvancedBlockDetail(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadgoodsdetail/")
    Observable<ResponseBody> KrZhiliaoDownloadGoodsDetail(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadgotoenrolldetail/")
    Observable<ResponseBody> KrZhiliaoDownloadGotoEnrollDetail(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadgotocheckdetail/")
    Observable<ResponseBody> KrZhiliaoDownloadGotoCheckDetail(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadgotooverdetail/")
    Observable<ResponseBody> KrZhiliaoDownloadGotoOverDetail(@Body RequestBody jsonString);

    @POST("krzhiliaouploadenrollcode/")
    Observable<ResponseBody> KrZhiliaoUploadEnrollCode(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserisreceivedgoods/")
    Observable<ResponseBody> KrZhiliaoUploadUserIsReceivedGoods(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadcouponpopwindow/")
    Observable<ResponseBody> KrZhiliaoDownloadCouponPopwindow(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadmastercourseaudition/")
    Observable<ResponseBody> KrZhiliaoDownloadMasterCourseAudition(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadmastercoursedescription/")
    Observable<ResponseBody> KrZhiliaoDownloadMasterCourseDescription(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadmastercoursetestdetaillist/")
    Observable<ResponseBody> KrZhiliaoDownloadMasterCourseTestDetailList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadmastercoursehouranddoc/")
    Observable<ResponseBody> KrZhiliaoDownloadMasterCourseHourAndDoc(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadmastercoursehourdetail/")
    Observable<ResponseBody> KrZhiliaoDownloadMasterCourseHourDetail(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadmastercoursehourcommentlist/")
    Observable<ResponseBody> KrZhiliaoDownloadMasterCourseHourCommentList(@Body RequestBody jsonString);

    @POST("krzhiliaopaymastercoursebyzhicoins/")
    Observable<ResponseBody> KrZhiliaoPayMasterCourseByZhiCoins(@Body RequestBody jsonString);

    @POST("krzhiliaouploadmastercoursetestresult/")
    Observable<ResponseBody> KrZhiliaoUploadMasterCourseTestResult(@Body RequestBody jsonString);

    @POST("krzhiliaouploadmastercoursehourhasread/")
    Observable<ResponseBody> KrZhiliaoUploadMasterCourseHourHasRead(@Body RequestBody jsonString);

    @POST("krzhiliaouploadmastercoursesubscribe/")
    Observable<ResponseBody> KrZhiliaoUploadMasterCourseSubscribe(@Body RequestBody jsonString);

    @POST("krzhiliaouploadmastercoursethumbup/")
    Observable<ResponseBody> KrZhiliaoUploadMasterCourseThumbup(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadshoppingmalllist/")
    Observable<ResponseBody> KrZhiliaoDownloadShoppingMallList(@Body RequestBody jsonString);

    /**
     * Starting a live room, the author and interact comment calls below, and uploadstoplive are
     * separate endpoints. The interface keeps no live-room state between them.
     */
    @POST("krzhiliaorequeststartliveroom/")
    Observable<ResponseBody> KrZhiliaoRequestStartLiveRoom(@Body RequestBody jsonString);

    @POST("krzhiliaouploadstartliveauthorcomment/")
    Observable<ResponseBody> KrZhiliaoUploadStartLiveAuthorComment(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadstartlivedetail/")
    Observable<ResponseBody> KrZhiliaoDownloadStartLiveDetail(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadstartliveauthorcomment/")
    Observable<ResponseBody> KrZhiliaoDownloadStartLiveAuthorComment(@Body RequestBody jsonString);

    @POST("krzhiliaouploadstartliveinteractcomment/")
    Observable<ResponseBody> KrZhiliaoUploadStartLiveInteractComment(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadstartliveinteractcomment/")
    Observable<ResponseBody> KrZhiliaoDownloadStartLiveInteractComment(@Body RequestBody jsonString);

    @POST("krzhiliaouploadstoplive/")
    Observable<ResponseBody> KrZhiliaoUploadStopLive(@Body RequestBody jsonString);

    @POST("krzhiliaouploadauthormastercoursehourreply/")
    Observable<ResponseBody> KrZhiliaoUploadAuthorMasterCourseHourReply(@Body RequestBody jsonString);

    @POST("krzhiliaouploadmastercoursehourtxtreadingpercent/")
    Observable<ResponseBody> KrZhiliaoUploadMasterCourseHourTxtReadingPercent(@Body RequestBody jsonString);

    @POST("krzhiliaouploadusermastercoursedocreadingpercent/")
    Observable<ResponseBody> KrZhiliaoUploadMasterCourseDocReadingPercent(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadmastermessage/")
    Observable<ResponseBody> KrZhiliaoDownloadMasterMessage(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadblockappdownloadlist/")
    Observable<ResponseBody> KrZhiliaoDownloadBlockAppList(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadblindschoolblockdetail/")
    Observable<ResponseBody> KrZhiliaoDownloadBlindSchoolBlockDetail(@Body RequestBody jsonString);

    @POST("krzhiliaouploadusermastercoursehourcomment/")
    Observable<ResponseBody> KrZhiliaoUploadUserMasterCourseHourComment(@Body RequestBody jsonString);

    @POST("krzhiliaodownloadadvertiseinlive/")
    Observable<ResponseBody> KrZhiliaoDownloadAdvertiseInLive(@Body RequestBody jsonString);

    @POST("krzhiliaopaymastertestbyzhicoins/")
    Observable<ResponseBody> KrZhiliaoPayMasterTestByZhiCoins(@Body RequestBody jsonString);

    /**
     * Createor in the method name has no separator in the path; the endpoint is
     * createorrefreshuserneteaseaccount exactly as written.
     */
    @POST("krzhiliaocreateorrefreshuserneteaseaccount/")
    Observable<ResponseBody> KrZhiliaoCreateorRefreshUserNeteaseAccount(@Body RequestBody jsonString);

    @POST("krzhiliaorequestmastercoursebyzhicoins/")
    Observable<ResponseBody> KrZhiliaoRequestMasterCourseByZhiCoins(@Body RequestBody jsonString);

    @POST("krzhiliaorequestmastertestbyzhicoins/")
    Observable<ResponseBody> KrZhiliaoRequestMasterTestByZhiCoins(@Body RequestBody jsonString);

    /**
     * This is a separate endpoint from the krzhiliaosignwechatpay/ path above; the two are not
     * substitutes.
     */
    @POST("krzhiliaosignprepayidwechatpay/")
    Observable<ResponseBody> KrZhiliaoSignPrePayIdWechatPay(@Body RequestBody jsonString);

    @POST("krzhiliaouploadquestionwithzhicoins/")
    Observable<ResponseBody> KrZhiliaoUploadQuestionWithZhiCoins(@Body RequestBody jsonString);

    /**
     * The method name drops the "to" that the path uploadrewardtogoodanswer contains; only the
     * path reaches the server.
     */
    @POST("krzhiliaouploadrewardtogoodanswer/")
    Observable<ResponseBody> KrZhiliaoUploadRewardGoodAnswer(@Body RequestBody jsonString);

    /**
     * This and two of the next methods start with a lower-case k. Retrofit ignores method names,
     * so callers simply must use the exact casing declared.
     */
    @POST("krzhiliaodownloaduserdoclist/")
    Observable<ResponseBody> krZhiliaoDownloadUserDocList(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserdocument/")
    Observable<ResponseBody> KrZhiliaoUploadUserDocument(@Body RequestBody jsonString);

    @POST("krzhiliaouploaduserhasreaddocument/")
    Observable<ResponseBody> krZhiliaoUploadUserHasReadDocument(@Body RequestBody jsonString);

    /**
     * Each subscription posts the delete again, and the interface adds no guard against repeats.
     */
    @POST("krzhiliaodeleteuserdoc/")
    Observable<ResponseBody> krZhiliaoDeleteUserDoc(@Body RequestBody jsonString);

    @POST("krzhiliaouploadkrnaviuserachievescore/")
    Observable<ResponseBody> KrZhiliaoUploadKrnaviUserAchieveScore(@Body RequestBody jsonString);

    /**
     * The search goes as a POST with its input inside the body rather than in a URL query.
     * OkHttp's cache stores only GET responses, so this reply is never served from it.
     */
    @POST("krzhiliaosearchcourse/")
    Observable<ResponseBody> KrZhiliaoSearchCourse(@Body RequestBody jsonString);

    /**
     * These translation paths have no trailing slash, unlike the paths above. Retrofit adds none,
     * so the request goes to the path exactly as written.
     */
    @POST("chinese2braille")
    Observable<ResponseBody> Chinese2Braille(@Body RequestBody jsonString);

    /**
     * braille2chinese and braille2chinese4app are separate endpoints, and Retrofit does not fall
     * back from one to the other.
     */
    @POST("braille2chinese")
    Observable<ResponseBody> braille2Chinese(@Body RequestBody jsonString);

    @POST("braille2chinese4app")
    Observable<ResponseBody> braille2Chinese4App(@Body RequestBody jsonString);

    /**
     * Despite the file in its name, this sends the same single RequestBody as the others, not a
     * multipart form. Any file content must already be inside the body the caller builds.
     */
    @POST("fileTranslate4app")
    Observable<ResponseBody> fileTranslate4App(@Body RequestBody jsonString);

    /**
     * Three requests that the models make and no path above serves: the learned braille list,
     * typed text to braille, and user feedback.
     */
    @POST("krzhiliaodownloaduserlearnedbraillelist/")
    Observable<ResponseBody> KrZhiliaoDownloadUserLearnedBrailleList(@Body RequestBody jsonString);

    /**
     * This posts to uploadtranslatecontent without a version number, separate from the Version11
     * and Version12 upload paths above.
     */
    @POST("krzhiliaouploadtranslatecontent/")
    Observable<ResponseBody> KrZhiliaoUploadTranslateContent(@Body RequestBody jsonString);

    /**
     * Adding an endpoint means one more annotated method with a relative path. The Retrofit setup
     * needs no change as long as the method keeps the RequestBody parameter and the Observable of
     * ResponseBody return type, which the existing adapter already serves.
     */
    @POST("krzhiliaouploaduserfeedback/")
    Observable<ResponseBody> KrZhiliaoUploadUserFeedback(@Body RequestBody jsonString);
}
