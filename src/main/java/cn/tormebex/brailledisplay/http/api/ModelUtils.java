/*
 * Static wrappers, one per backend request. Each wrapper builds a parameter map with body, gets
 * the request from the ApiService returned by api(), and hands it to send, which subscribes the
 * caller's Observer. The methods keep no state of their own and return nothing, so results and
 * errors reach the caller only through the Observer. The only thing shared between calls is the
 * ApiService instance that RetrofitClient2Chinese supplies, fetched again on every call.
 */
package cn.tormebex.brailledisplay.http.api;

import android.content.Context;

import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;

/**
 * One call per request the models make: the parameters go into a map under their snake_case
 * names, RetrofitClient2Chinese adds the token fields and sends it to the ApiService path of the
 * same purpose, and the caller's Observer gets the raw reply on the main thread.
 */
public class ModelUtils {

    /**
     * Looked up on each call rather than cached here, so whatever instance RetrofitClient2Chinese
     * holds at that moment is the one used.
     */
    private static ApiService api() {
        return RetrofitClient2Chinese.getApiServiceInstance();
    }

    /** Key, value, key, value, ... as the request map. */
    private static RequestBody body(Object... keysAndValues) {
        // HashMap keeps no key order, so the order of pairs in the call does not carry over into
        // the body. If a key is repeated, its last value wins.
        Map<String, Object> map = new HashMap<>();
        // Pairs are read two at a time. For example, body("page", 1, "page_size", 20) puts page to
        // 1 and page_size to 20, then i reaches 4 and the loop ends. An odd argument count reads
        // past the end and throws ArrayIndexOutOfBoundsException, and a non-String key throws
        // ClassCastException. body() with no arguments gives an empty map.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Primitive arguments arrive boxed: int as Integer, boolean as Boolean and float as
            // Float. Lists and JsonArray values go in as whole objects, and how they are written
            // out is left to getRequestBodyFromMap. A null value is stored as null, since HashMap
            // accepts it.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return RetrofitClient2Chinese.getRequestBodyFromMap(map);
    }

    private static void send(Observable<ResponseBody> observable, Observer<ResponseBody> observer) {
        // The Subscription from subscribe is not returned, so callers of these methods have no
        // handle to unsubscribe with.
        RetrofitClient2Chinese.ApiSubscribe(observable).subscribe(observer);
    }

    public static void Chinese2Braille(int table_id, String article, Observer<ResponseBody> observer) {
        // article is passed exactly as given, so its length and content are whatever the caller
        // supplies.
        send(api().Chinese2Braille(body("table_id", table_id, "article", article)), observer);
    }

    /**
     * The map is empty, so the request carries no parameters of its own; the other parameterless
     * calls below work the same way.
     */
    public static void KrHomeDownloadAliyunOssToken(Observer<ResponseBody> observer) {
        send(api().KrHomeDownloadAliyunOssToken(body()), observer);
    }

    public static void KrHomeDownloadAppVersion(Observer<ResponseBody> observer) {
        send(api().KrHomeDownloadAppVersion(body()), observer);
    }

    public static void KrHomeDownloadUserInformation(Observer<ResponseBody> observer) {
        send(api().KrHomeDownloadUserInformation(body()), observer);
    }

    public static void KrHomeLogin(String user_account, String invite_code, Observer<ResponseBody> observer) {
        // Both strings are sent unchanged; an empty invite_code still goes as an empty string, not
        // as a missing key.
        send(api().KrHomeLogin(body("user_account", user_account, "invite_code", invite_code)), observer);
    }

    public static void KrHomeLogout(Observer<ResponseBody> observer) {
        send(api().KrHomeLogout(body()), observer);
    }

    public static void KrHomeRegister(String user_account, Observer<ResponseBody> observer) {
        // Uses the same user_account key as KrHomeLogin, so one account string serves both
        // requests.
        send(api().KrHomeRegister(body("user_account", user_account)), observer);
    }

    public static void KrHomeSendMessage(String user_account, Context context, int type, Observer<ResponseBody> observer) {
        // type is boxed to an Integer and travels next to user_account in the same map.
        send(api().KrHomeSendMessage(body("user_account", user_account, "type", type)), observer);
    }

    public static void KrHomeUploadMobileToken(String mobile_token, Observer<ResponseBody> observer) {
        // mobile_token is the only key in this request.
        send(api().KrHomeUploadMobileToken(body("mobile_token", mobile_token)), observer);
    }

    public static void KrHomeUploadUserImageUrl(String user_image_url, Observer<ResponseBody> observer) {
        // Goes to ApiService.KrHomeUpdateUserImage, whose name differs from this wrapper's.
        send(api().KrHomeUpdateUserImage(body("user_image_url", user_image_url)), observer);
    }

    public static void KrHomeUploadUserNickname(String user_nickname, Observer<ResponseBody> observer) {
        // Goes to ApiService.KrHomeUploadUserNickName, which has a capital N, while the map key
        // stays user_nickname.
        send(api().KrHomeUploadUserNickName(body("user_nickname", user_nickname)), observer);
    }

    public static void KrZhiliaoCreateorRefreshUserNeteaseAccount(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoCreateorRefreshUserNeteaseAccount(body()), observer);
    }

    public static void KrZhiliaoDownloadAdvertiseInLive(int live_id, Observer<ResponseBody> observer) {
        // live_id is the only key; the three Goto detail calls below use the same single-key
        // shape.
        send(api().KrZhiliaoDownloadAdvertiseInLive(body("live_id", live_id)), observer);
    }

    public static void KrZhiliaoDownloadBannerList(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadBannerList(body()), observer);
    }

    public static void KrZhiliaoDownloadBlindSchoolBlockDetail(int block_id, Observer<ResponseBody> observer) {
        // block_id alone selects the block.
        send(api().KrZhiliaoDownloadBlindSchoolBlockDetail(body("block_id", block_id)), observer);
    }

    public static void KrZhiliaoDownloadBlockAppList(int block_id, int page, int page_size, Observer<ResponseBody> observer) {
        // The int arguments follow the key order block_id, page, page_size, and paging values pass
        // through with no range check.
        send(api().KrZhiliaoDownloadBlockAppList(body("block_id", block_id, "page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadCouponList(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadCouponList(body()), observer);
    }

    public static void KrZhiliaoDownloadCouponPopwindow(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadCouponPopwindow(body()), observer);
    }

    public static void KrZhiliaoDownloadGoodsDetail(int goods_id, Observer<ResponseBody> observer) {
        // goods_id is the only key; KrZhiliaoPayCouponByScore sends the same key.
        send(api().KrZhiliaoDownloadGoodsDetail(body("goods_id", goods_id)), observer);
    }

    public static void KrZhiliaoDownloadGotoCheckDetail(int live_id, Observer<ResponseBody> observer) {
        // This call and the next two send an identical live_id map and differ only in the
        // ApiService method they call.
        send(api().KrZhiliaoDownloadGotoCheckDetail(body("live_id", live_id)), observer);
    }

    public static void KrZhiliaoDownloadGotoEnrollDetail(int live_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadGotoEnrollDetail(body("live_id", live_id)), observer);
    }

    public static void KrZhiliaoDownloadGotoOverDetail(int live_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadGotoOverDetail(body("live_id", live_id)), observer);
    }

    public static void KrZhiliaoDownloadInterestList(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadInterestList(body()), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedBlockDetail(int block_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadJobAdvancedBlockDetail(body("block_id", block_id)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedBlockList(int page, int page_size, Observer<ResponseBody> observer) {
        // Here page comes before page_size, unlike the payment subject list and the question
        // lists, which take page_size first.
        send(api().KrZhiliaoDownloadJobAdvancedBlockList(body("page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedCourseAudition(int course_id, Observer<ResponseBody> observer) {
        // course_id alone is sent; the master course audition call has the same shape.
        send(api().KrZhiliaoDownloadJobAdvancedCourseAudition(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedCourseHourCommentList(int course_hour_id, int page, int page_size, Observer<ResponseBody> observer) {
        // The comment list is paged by course_hour_id, page and page_size, all passed through
        // unchecked.
        send(api().KrZhiliaoDownloadJobAdvancedCourseHourCommentList(body("course_hour_id", course_hour_id, "page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedCourseHourDetail(int course_hour_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadJobAdvancedCourseHourDetail(body("course_hour_id", course_hour_id)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedCourseHourList(int course_id, Observer<ResponseBody> observer) {
        // This overload leaves is_reversed_order out of the map entirely rather than sending
        // false.
        send(api().KrZhiliaoDownloadJobAdvancedCourseHourList(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedCourseHourList(int course_id, boolean is_reversed_order, Observer<ResponseBody> observer) {
        // Same request as the overload above, plus is_reversed_order as a boxed Boolean.
        send(api().KrZhiliaoDownloadJobAdvancedCourseHourList(body("course_id", course_id, "is_reversed_order", is_reversed_order)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedCourseList(int page, int page_size, int block_id, Observer<ResponseBody> observer) {
        // block_id comes last in the arguments here, while the doc list just below takes it first.
        // The compiler cannot catch swapped ints.
        send(api().KrZhiliaoDownloadJobAdvancedCourseList(body("page", page, "page_size", page_size, "block_id", block_id)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedDocList(int block_id, int page, int page_size, Observer<ResponseBody> observer) {
        // Arguments and keys both run block_id, page, page_size.
        send(api().KrZhiliaoDownloadJobAdvancedDocList(body("block_id", block_id, "page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedPaymentSubjectList(int block_id, int page_size, int page, Observer<ResponseBody> observer) {
        // Takes page_size before page, so callers must follow this order; swapping two int
        // arguments still compiles.
        send(api().KrZhiliaoDownloadJobAdvancedPaymentSubjectList(body("block_id", block_id, "page_size", page_size, "page", page)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedPaymentTestDetailList(int test_id, int page, int page_size, Observer<ResponseBody> observer) {
        // The test's detail list is paged like the course lists, keyed by test_id.
        send(api().KrZhiliaoDownloadJobAdvancedPaymentTestDetailList(body("test_id", test_id, "page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadJobAdvancedPaymentTestList(int block_id, int subject_id, int page, int page_size, Observer<ResponseBody> observer) {
        // Four ints in a row, block_id, subject_id, page and page_size, are easy to mix up at the
        // call site.
        send(api().KrZhiliaoDownloadJobAdvancedPaymentTestList(body("block_id", block_id, "subject_id", subject_id, "page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadJobList(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadJobList(body()), observer);
    }

    public static void KrZhiliaoDownloadLatestActivity(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadLatestActivity(body()), observer);
    }

    public static void KrZhiliaoDownloadLearningAbilityTests(int block_id, Observer<ResponseBody> observer) {
        // One block_id fetches the ability tests; their answers go back through
        // KrZhiliaoUploadLearningAbilityTestAnswer with the same block_id key.
        send(api().KrZhiliaoDownloadLearningAbilityTests(body("block_id", block_id)), observer);
    }

    public static void KrZhiliaoDownloadMasterCourseAudition(int course_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadMasterCourseAudition(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoDownloadMasterCourseDescription(int course_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadMasterCourseDescription(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoDownloadMasterCourseHourAndDoc(int course_id, Observer<ResponseBody> observer) {
        // This form sends course_id only, with no ordering key.
        send(api().KrZhiliaoDownloadMasterCourseHourAndDoc(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoDownloadMasterCourseHourAndDoc(int course_id, boolean is_reversed_order, Observer<ResponseBody> observer) {
        // Adds is_reversed_order as a boxed Boolean to the course_id request.
        send(api().KrZhiliaoDownloadMasterCourseHourAndDoc(body("course_id", course_id, "is_reversed_order", is_reversed_order)), observer);
    }

    public static void KrZhiliaoDownloadMasterCourseHourCommentList(int course_hour_id, int page, int page_size, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadMasterCourseHourCommentList(body("course_hour_id", course_hour_id, "page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadMasterCourseHourDetail(int course_hour_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadMasterCourseHourDetail(body("course_hour_id", course_hour_id)), observer);
    }

    public static void KrZhiliaoDownloadMasterCourseList(int category_id, int sort, int page, int page_size, Observer<ResponseBody> observer) {
        // sort is an int placed between category_id and paging.
        send(api().KrZhiliaoDownloadMasterCourseList(body("category_id", category_id, "sort", sort, "page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadMasterCourseList(int category_id, int page, int page_size, Observer<ResponseBody> observer) {
        // Omits sort from the map altogether, so the server receives no sort key rather than a
        // default value.
        send(api().KrZhiliaoDownloadMasterCourseList(body("category_id", category_id, "page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadMasterCourseTestDetailList(int test_id, int page, int page_size, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadMasterCourseTestDetailList(body("test_id", test_id, "page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadMasterMessage(int page, int page_size, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadMasterMessage(body("page", page, "page_size", page_size)), observer);
    }

    public static void KrZhiliaoDownloadNewCourseList(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadNewCourseList(body()), observer);
    }

    public static void KrZhiliaoDownloadQuestionAndAnswer(int question_id, int page_size, int page, Observer<ResponseBody> observer) {
        // question_id first, then page_size before page.
        send(api().KrZhiliaoDownloadQuestionAndAnswer(body("question_id", question_id, "page_size", page_size, "page", page)), observer);
    }

    public static void KrZhiliaoDownloadQuestionAndAnswerList(int page_size, int page, Observer<ResponseBody> observer) {
        // page_size is taken before page here as well.
        send(api().KrZhiliaoDownloadQuestionAndAnswerList(body("page_size", page_size, "page", page)), observer);
    }

    public static void KrZhiliaoDownloadShoppingMallList(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadShoppingMallList(body()), observer);
    }

    public static void KrZhiliaoDownloadStartLiveAuthorComment(int live_id, int page, Observer<ResponseBody> observer) {
        // Sends live_id and page but no page size; the interact comment call below has the same
        // shape.
        send(api().KrZhiliaoDownloadStartLiveAuthorComment(body("live_id", live_id, "page", page)), observer);
    }

    public static void KrZhiliaoDownloadStartLiveInteractComment(int live_id, int page, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadStartLiveInteractComment(body("live_id", live_id, "page", page)), observer);
    }

    public static void KrZhiliaoDownloadUserAbilityReport(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadUserAbilityReport(body()), observer);
    }

    public static void KrZhiliaoDownloadUserBrailleCourseHourContent(int course_hour_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadUserBrailleCourseHourContent(body("course_hour_id", course_hour_id)), observer);
    }

    public static void KrZhiliaoDownloadUserBrailleCourseHourList(int course_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadUserBrailleCourseHourList(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoDownloadUserBrailleCourseHourTest(int course_hour_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadUserBrailleCourseHourTest(body("course_hour_id", course_hour_id)), observer);
    }

    public static void KrZhiliaoDownloadUserBrailleCourseList(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadUserBrailleCourseList(body()), observer);
    }

    public static void KrZhiliaoDownloadUserLearnedBrailleList(int status, Observer<ResponseBody> observer) {
        // status is the only filter sent.
        send(api().KrZhiliaoDownloadUserLearnedBrailleList(body("status", status)), observer);
    }

    public static void KrZhiliaoDownloadUserOrderList(int page_size, int page, Observer<ResponseBody> observer) {
        // page_size again precedes page in both the arguments and the keys.
        send(api().KrZhiliaoDownloadUserOrderList(body("page_size", page_size, "page", page)), observer);
    }

    public static void KrZhiliaoDownloadUserQuestionAndAnswerList(int page_size, int page, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadUserQuestionAndAnswerList(body("page_size", page_size, "page", page)), observer);
    }

    public static void KrZhiliaoDownloadUserReceivedInformation(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadUserReceivedInformation(body()), observer);
    }

    public static void KrZhiliaoDownloadUserRecommendCourseList(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadUserRecommendCourseList(body()), observer);
    }

    public static void KrZhiliaoDownloadUserScoreDetail(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoDownloadUserScoreDetail(body()), observer);
    }

    public static void KrZhiliaoDownloadUserSubscribeCourseList(int page, int page_size, int type, Observer<ResponseBody> observer) {
        // type follows page and page_size in the arguments.
        send(api().KrZhiliaoDownloadUserSubscribeCourseList(body("page", page, "page_size", page_size, "type", type)), observer);
    }

    public static void KrZhiliaoGetZhiCoinsByCdkey(String cdkey, Observer<ResponseBody> observer) {
        // cdkey is passed through as given.
        send(api().KrZhiliaoGetZhiCoinsByCdkey(body("cdkey", cdkey)), observer);
    }

    public static void KrZhiliaoPayCouponByScore(int goods_id, Observer<ResponseBody> observer) {
        // Pays with score for the goods identified by goods_id.
        send(api().KrZhiliaoPayCouponByScore(body("goods_id", goods_id)), observer);
    }

    public static void KrZhiliaoPayJobAdvancedCourseByZhiCoins(int course_id, int coupon_id, boolean is_advertise, Observer<ResponseBody> observer) {
        // coupon_id is a plain int, so it cannot be left out; every call sends some value.
        // is_advertise goes as a boxed Boolean.
        send(api().KrZhiliaoPayJobAdvancedCourseByZhiCoins(body("course_id", course_id, "coupon_id", coupon_id, "is_advertise", is_advertise)), observer);
    }

    public static void KrZhiliaoPayJobAdvancedPaymentTestByZhiCoins(int subject_id, int coupon_id, boolean is_advertise, Observer<ResponseBody> observer) {
        // Same shape as the course payment, keyed by subject_id instead of course_id.
        send(api().KrZhiliaoPayJobAdvancedPaymentTestByZhiCoins(body("subject_id", subject_id, "coupon_id", coupon_id, "is_advertise", is_advertise)), observer);
    }

    public static void KrZhiliaoPayMasterCourseByZhiCoins(int course_id, int coupon_id, boolean is_advertise, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoPayMasterCourseByZhiCoins(body("course_id", course_id, "coupon_id", coupon_id, "is_advertise", is_advertise)), observer);
    }

    public static void KrZhiliaoPayMasterTestByZhiCoins(int test_id, int coupon_id, Observer<ResponseBody> observer) {
        // Unlike the course and subject payments, this one and the text-live payment take no
        // is_advertise flag.
        send(api().KrZhiliaoPayMasterTestByZhiCoins(body("test_id", test_id, "coupon_id", coupon_id)), observer);
    }

    public static void KrZhiliaoPayTextLiveByZhiCoins(int live_id, int coupon_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoPayTextLiveByZhiCoins(body("live_id", live_id, "coupon_id", coupon_id)), observer);
    }

    public static void KrZhiliaoQueryPay(String order, Observer<ResponseBody> observer) {
        // order is a string key; its format is whatever the caller holds.
        send(api().KrZhiliaoQueryPay(body("order", order)), observer);
    }

    public static void KrZhiliaoRequestCourseHasPayed(int type, int type_id, Observer<ResponseBody> observer) {
        // Two ints, type and type_id, are sent as separate keys.
        send(api().KrZhiliaoRequestCourseHasPayed(body("type", type, "type_id", type_id)), observer);
    }

    public static void KrZhiliaoRequestJobAdvancedCourseByZhiCoins(int course_id, int coupon_id, boolean is_advertise, Observer<ResponseBody> observer) {
        // Takes the same three parameters as KrZhiliaoPayJobAdvancedCourseByZhiCoins but calls the
        // Request endpoint.
        send(api().KrZhiliaoRequestJobAdvancedCourseByZhiCoins(body("course_id", course_id, "coupon_id", coupon_id, "is_advertise", is_advertise)), observer);
    }

    public static void KrZhiliaoRequestJobAdvancedPaymentTestByZhiCoins(int subject_id, int coupon_id, boolean is_advertise, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoRequestJobAdvancedPaymentTestByZhiCoins(body("subject_id", subject_id, "coupon_id", coupon_id, "is_advertise", is_advertise)), observer);
    }

    public static void KrZhiliaoRequestMasterCourseByZhiCoins(int course_id, int coupon_id, boolean is_advertise, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoRequestMasterCourseByZhiCoins(body("course_id", course_id, "coupon_id", coupon_id, "is_advertise", is_advertise)), observer);
    }

    public static void KrZhiliaoRequestMasterTestByZhiCoins(int test_id, int coupon_id, Observer<ResponseBody> observer) {
        // Pairs with KrZhiliaoPayMasterTestByZhiCoins and sends the same two keys.
        send(api().KrZhiliaoRequestMasterTestByZhiCoins(body("test_id", test_id, "coupon_id", coupon_id)), observer);
    }

    public static void KrZhiliaoRequestStartLiveRoom(int live_id, Observer<ResponseBody> observer) {
        // live_id is the only key.
        send(api().KrZhiliaoRequestStartLiveRoom(body("live_id", live_id)), observer);
    }

    public static void KrZhiliaoRequestTextLiveByZhiCoins(int live_id, int coupon_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoRequestTextLiveByZhiCoins(body("live_id", live_id, "coupon_id", coupon_id)), observer);
    }

    public static void KrZhiliaoRewardLiveByZhiCoins(int live_id, int amount, Observer<ResponseBody> observer) {
        // amount is an int, passed with no bound check here.
        send(api().KrZhiliaoRewardLiveByZhiCoins(body("live_id", live_id, "amount", amount)), observer);
    }

    public static void KrZhiliaoSearchCourse(String name, Observer<ResponseBody> observer) {
        // name is the search string, sent unchanged.
        send(api().KrZhiliaoSearchCourse(body("name", name)), observer);
    }

    public static void KrZhiliaoShareUserBrailleCourseHourTest(int course_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoShareUserBrailleCourseHourTest(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoSignAliPay(int id, int type, String user_name, String phone, String address, Observer<ResponseBody> observer) {
        // The long form adds user_name, phone and address to id and type.
        send(api().KrZhiliaoSignAliPay(body("id", id, "type", type, "user_name", user_name, "phone", phone, "address", address)), observer);
    }

    public static void KrZhiliaoSignAliPay(int id, int type, Observer<ResponseBody> observer) {
        // This overload sends only id and type; the three address keys are left out of the map.
        send(api().KrZhiliaoSignAliPay(body("id", id, "type", type)), observer);
    }

    public static void KrZhiliaoSignPrePayIdWechatPay(String prepay_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoSignPrePayIdWechatPay(body("prepay_id", prepay_id)), observer);
    }

    public static void KrZhiliaoSignWechatPay(String ip, int id, int type, String user_name, String phone, String address, Observer<ResponseBody> observer) {
        // ip comes first, followed by the same fields as the long Alipay form.
        send(api().KrZhiliaoSignWechatPay(body("ip", ip, "id", id, "type", type, "user_name", user_name, "phone", phone, "address", address)), observer);
    }

    public static void KrZhiliaoSignWechatPay(String ip, int id, int type, Observer<ResponseBody> observer) {
        // Drops user_name, phone and address, just as the short Alipay overload does.
        send(api().KrZhiliaoSignWechatPay(body("ip", ip, "id", id, "type", type)), observer);
    }

    public static void KrZhiliaoUploadAuthorAnswerReply(int comment_id, String content, Observer<ResponseBody> observer) {
        // This call and the next two send an identical comment_id and content map to different
        // endpoints.
        send(api().KrZhiliaoUploadAuthorAnswerReply(body("comment_id", comment_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadAuthorJobAdvancedCourseHourReply(int comment_id, String content, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadAuthorJobAdvancedCourseHourReply(body("comment_id", comment_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadAuthorMasterCourseHourReply(int comment_id, String content, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadAuthorMasterCourseHourReply(body("comment_id", comment_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadEnrollCode(int live_id, String device_token, String enroll_code, Observer<ResponseBody> observer) {
        // live_id plus two strings, device_token and enroll_code.
        send(api().KrZhiliaoUploadEnrollCode(body("live_id", live_id, "device_token", device_token, "enroll_code", enroll_code)), observer);
    }

    public static void KrZhiliaoUploadJobAdvancedBlockSubscribe(int block_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadJobAdvancedBlockSubscribe(body("block_id", block_id)), observer);
    }

    public static void KrZhiliaoUploadJobAdvancedCourseHourHasRead(int course_hour_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadJobAdvancedCourseHourHasRead(body("course_hour_id", course_hour_id)), observer);
    }

    public static void KrZhiliaoUploadJobAdvancedCourseHourTxtReadingPercent(int course_hour_id, int start_read_character_pos, Observer<ResponseBody> observer) {
        // start_read_character_pos is an int, which bounds the position that can be sent to int
        // range.
        send(api().KrZhiliaoUploadJobAdvancedCourseHourTxtReadingPercent(body("course_hour_id", course_hour_id, "start_read_character_pos", start_read_character_pos)), observer);
    }

    public static void KrZhiliaoUploadJobAdvancedSubscribe(int course_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadJobAdvancedSubscribe(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoUploadJobAdvancedThumbup(int course_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadJobAdvancedThumbup(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoUploadJobAdvencedDocReadingPercent(int doc_id, int percent, Observer<ResponseBody> observer) {
        // doc_id and percent both go as boxed Integers.
        send(api().KrZhiliaoUploadJobAdvencedDocReadingPercent(body("doc_id", doc_id, "percent", percent)), observer);
    }

    public static void KrZhiliaoUploadJobAdvencedPaymentTestResult(int test_id, int right_choice_num, int wrong_choice_num, int duration_time, Observer<ResponseBody> observer) {
        // Four ints, test_id, right_choice_num, wrong_choice_num and duration_time. The master and
        // braille test result calls use the same keys.
        send(api().KrZhiliaoUploadJobAdvencedPaymentTestResult(body("test_id", test_id, "right_choice_num", right_choice_num, "wrong_choice_num", wrong_choice_num, "duration_time", duration_time)), observer);
    }

    public static void KrZhiliaoUploadKrnaviUserAchieveScore(int achieve_score, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadKrnaviUserAchieveScore(body("achieve_score", achieve_score)), observer);
    }

    public static void KrZhiliaoUploadLearningAbilityTestAnswer(int block_id, List<Integer> test_ids, List<String> answer_list, Observer<ResponseBody> observer) {
        // Both lists go in as whole objects, and nothing here checks that test_ids and answer_list
        // have the same length.
        send(api().KrZhiliaoUploadLearningAbilityTestAnswer(body("block_id", block_id, "test_ids", test_ids, "answer_list", answer_list)), observer);
    }

    public static void KrZhiliaoUploadMasterCourseDocReadingPercent(int doc_id, int percent, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadMasterCourseDocReadingPercent(body("doc_id", doc_id, "percent", percent)), observer);
    }

    public static void KrZhiliaoUploadMasterCourseHourHasRead(int course_hour_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadMasterCourseHourHasRead(body("course_hour_id", course_hour_id)), observer);
    }

    public static void KrZhiliaoUploadMasterCourseHourTxtReadingPercent(int course_hour_id, int start_read_character_pos, Observer<ResponseBody> observer) {
        // The master course counterpart of the job-advanced reading-position call above, with
        // identical keys.
        send(api().KrZhiliaoUploadMasterCourseHourTxtReadingPercent(body("course_hour_id", course_hour_id, "start_read_character_pos", start_read_character_pos)), observer);
    }

    public static void KrZhiliaoUploadMasterCourseSubscribe(int course_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadMasterCourseSubscribe(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoUploadMasterCourseTestResult(int test_id, int right_choice_num, int wrong_choice_num, int duration_time, Observer<ResponseBody> observer) {
        // Same four result keys as the job-advanced test result.
        send(api().KrZhiliaoUploadMasterCourseTestResult(body("test_id", test_id, "right_choice_num", right_choice_num, "wrong_choice_num", wrong_choice_num, "duration_time", duration_time)), observer);
    }

    public static void KrZhiliaoUploadMasterCourseThumbup(int course_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadMasterCourseThumbup(body("course_id", course_id)), observer);
    }

    public static void KrZhiliaoUploadQuestionWithZhiCoins(String question, boolean is_open, int goods_id, Observer<ResponseBody> observer) {
        // is_open goes as a boxed Boolean between the question text and goods_id.
        send(api().KrZhiliaoUploadQuestionWithZhiCoins(body("question", question, "is_open", is_open, "goods_id", goods_id)), observer);
    }

    public static void KrZhiliaoUploadRewardGoodAnswer(int comment_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadRewardGoodAnswer(body("comment_id", comment_id)), observer);
    }

    public static void KrZhiliaoUploadStartLiveAuthorComment(int live_id, String content, Observer<ResponseBody> observer) {
        // Author and interact comments share this live_id and content shape and differ only by
        // endpoint.
        send(api().KrZhiliaoUploadStartLiveAuthorComment(body("live_id", live_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadStartLiveInteractComment(int live_id, String content, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadStartLiveInteractComment(body("live_id", live_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadStopLive(int live_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadStopLive(body("live_id", live_id)), observer);
    }

    public static void KrZhiliaoUploadTranslateContent(int table_id, String content, Observer<ResponseBody> observer) {
        // table_id and content make up the request; the Version11 call below sends the same keys
        // to its own endpoint.
        send(api().KrZhiliaoUploadTranslateContent(body("table_id", table_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadUserAnswer(int question_id, String content, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserAnswer(body("question_id", question_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadUserBrailleCourseHourIsLearned(int course_hour_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserBrailleCourseHourIsLearned(body("course_hour_id", course_hour_id)), observer);
    }

    public static void KrZhiliaoUploadUserBrailleCourseHourTestResult(int course_hour_id, int right_choice_num, int wrong_choice_num, int duration_time, Observer<ResponseBody> observer) {
        // Keyed by course_hour_id rather than test_id, and otherwise identical to the other test
        // result calls.
        send(api().KrZhiliaoUploadUserBrailleCourseHourTestResult(body("course_hour_id", course_hour_id, "right_choice_num", right_choice_num, "wrong_choice_num", wrong_choice_num, "duration_time", duration_time)), observer);
    }

    public static void KrZhiliaoUploadUserClickBanner(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserClickBanner(body()), observer);
    }

    public static void KrZhiliaoUploadUserDailyAchieveScore(int score_daily, Observer<ResponseBody> observer) {
        // score_daily is the only key.
        send(api().KrZhiliaoUploadUserDailyAchieveScore(body("score_daily", score_daily)), observer);
    }

    public static void KrZhiliaoUploadUserDocReadingPercent(int doc_id, int percent, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserDocReadingPercent(body("doc_id", doc_id, "percent", percent)), observer);
    }

    public static void KrZhiliaoUploadUserDocument(String title, String tag, String storage_url, Observer<ResponseBody> observer) {
        // Three strings, title, tag and storage_url, all passed as given.
        send(api().KrZhiliaoUploadUserDocument(body("title", title, "tag", tag, "storage_url", storage_url)), observer);
    }

    public static void KrZhiliaoUploadUserFeedback(String feedback_content, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserFeedback(body("feedback_content", feedback_content)), observer);
    }

    public static void KrZhiliaoUploadUserIsReceivedGoods(int order_id, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserIsReceivedGoods(body("order_id", order_id)), observer);
    }

    public static void KrZhiliaoUploadUserJob(String user_job, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserJob(body("user_job", user_job)), observer);
    }

    public static void KrZhiliaoUploadUserJobAdvancedCourseHourComment(int course_hour_id, String content, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserJobAdvancedCourseHourComment(body("course_hour_id", course_hour_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadUserMasterCourseHourComment(int course_hour_id, String content, Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserMasterCourseHourComment(body("course_hour_id", course_hour_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadUserPageRoutine(String from_page, String page_routine, Observer<ResponseBody> observer) {
        // from_page and page_routine are both caller-made strings, sent unchanged.
        send(api().KrZhiliaoUploadUserPageRoutine(body("from_page", from_page, "page_routine", page_routine)), observer);
    }

    public static void KrZhiliaoUploadUserRegion(float latitude, float longitude, Observer<ResponseBody> observer) {
        // Coordinates are float, so they travel as Float values with single precision.
        send(api().KrZhiliaoUploadUserRegion(body("latitude", latitude, "longitude", longitude)), observer);
    }

    public static void KrZhiliaoUploadUserShare(int region_id, Observer<ResponseBody> observer) {
        // Short form with region_id only.
        send(api().KrZhiliaoUploadUserShare(body("region_id", region_id)), observer);
    }

    public static void KrZhiliaoUploadUserShare(int region_id, int id, int open_type, Observer<ResponseBody> observer) {
        // Adds id and open_type to region_id; the one-argument form leaves both keys out.
        send(api().KrZhiliaoUploadUserShare(body("region_id", region_id, "id", id, "open_type", open_type)), observer);
    }

    public static void KrZhiliaoUploadUserStartupApp(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUserStartupApp(body()), observer);
    }

    public static void KrZhiliaoUploadUseringAppPeriod(Observer<ResponseBody> observer) {
        send(api().KrZhiliaoUploadUseringAppPeriod(body()), observer);
    }

    public static void KrZhiliaoUploadVersion11TranslateContent(int table_id, String content, Observer<ResponseBody> observer) {
        // Same keys as KrZhiliaoUploadTranslateContent, but sent to a different endpoint.
        send(api().KrZhiliaoUploadVersion11TranslateContent(body("table_id", table_id, "content", content)), observer);
    }

    public static void KrZhiliaoUploadVersion12BrailleTranslateContent(int table_id, List<JsonArray> brailles, Observer<ResponseBody> observer) {
        // brailles is a whole List of JsonArray placed as one map value.
        send(api().KrZhiliaoUploadVersion12BrailleTranslateContent(body("table_id", table_id, "brailles", brailles)), observer);
    }

    public static void KrZhiliaouUloadUserInterest(JsonArray user_interest, Observer<ResponseBody> observer) {
        // user_interest is one Gson JsonArray stored as a single value.
        send(api().KrZhiliaouUloadUserInterest(body("user_interest", user_interest)), observer);
    }

    public static void braille2Chinese4App(List<JsonArray> brailles, Observer<ResponseBody> observer) {
        // Takes no table_id, unlike the Version12 braille upload, and sends only the brailles
        // list.
        send(api().braille2Chinese4App(body("brailles", brailles)), observer);
    }

    public static void fileTranslate4App(String original_doc_url, String original_doc_name, String token, Observer<ResponseBody> observer) {
        // token here is an ordinary body key supplied by the caller.
        send(api().fileTranslate4App(body("original_doc_url", original_doc_url, "original_doc_name", original_doc_name, "token", token)), observer);
    }

    public static void krZhiliaoDeleteUserDoc(int doc_id, Observer<ResponseBody> observer) {
        // doc_id alone identifies the document.
        send(api().krZhiliaoDeleteUserDoc(body("doc_id", doc_id)), observer);
    }

    public static void krZhiliaoDownloadUserDocList(int page, int page_size, Observer<ResponseBody> observer) {
        // Argument order is page, then page_size.
        send(api().krZhiliaoDownloadUserDocList(body("page", page, "page_size", page_size)), observer);
    }

    public static void krZhiliaoUploadUserHasReadDocument(Observer<ResponseBody> observer) {
        // Another parameterless call, sending an empty map.
        send(api().krZhiliaoUploadUserHasReadDocument(body()), observer);
    }
}
