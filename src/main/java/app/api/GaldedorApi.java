/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose implementation
 * Retrofit generates at runtime. Every method posts to a path taken from an ApiUrls constant and
 * returns an RxJava Observable of the same BaseBean type, so one response converter handles every
 * endpoint. All methods except uploadFile send a URL-encoded form built from the caller's map, and
 * uploadFile sends a multipart body. No request is sent until the Observable is subscribed, and
 * the Retrofit instance that creates this interface must have an RxJava 2 call adapter and a
 * converter able to produce BaseBean.
 */
package app.api;

import com.galdedor.android.bean.BaseBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 接口列表
 *
 */
public interface GaldedorApi {
    /**
     * Each map entry becomes one form field in the request body, with names and values URL-encoded
     * by Retrofit; a null map, key or value makes Retrofit throw IllegalArgumentException when the
     * request is built.
     */
    @FormUrlEncoded
    @POST(ApiUrls.CONFIG_GET)
    Observable<BaseBean> getConfig(@FieldMap Map<String, String> map);

    /**
     * sendCode and the two login methods share one shape and differ only in path; nothing here
     * checks which keys the map holds, so a missing or misspelled field only shows up in the
     * server's reply.
     */
    @FormUrlEncoded
    @POST(ApiUrls.CODE_SEND)
    Observable<BaseBean> sendCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.LOGIN_PHONE)
    Observable<BaseBean> loginByPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.LOGIN_PWD)
    Observable<BaseBean> loginByPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PWD_SET_PHONE)
    Observable<BaseBean> setPasswordByPhone(@FieldMap Map<String, String> map);

    /**
     * A non-2xx status reaches the subscriber as an HttpException through onError and a network
     * failure as an IOException, with no BaseBean emitted in either case.
     */
    @FormUrlEncoded
    @POST(ApiUrls.USER_INFO)
    Observable<BaseBean> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.UMENG_TOKEN_SET)
    Observable<BaseBean> setUmengToken(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AUTH_CAR_STATUS)
    Observable<BaseBean> getCarAuthStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.SUGGEST_ADD)
    Observable<BaseBean> addSuggestion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AREA_GET)
    Observable<BaseBean> getArea(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.RED_LIST_USEFUL)
    Observable<BaseBean> listUsefulRedPackets(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.RED_LIST_USELESS)
    Observable<BaseBean> listUselessRedPackets(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_LIST)
    Observable<BaseBean> listCars(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_INFO)
    Observable<BaseBean> getOrderFormInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.VERSION_GET)
    Observable<BaseBean> getVersion(@FieldMap Map<String, String> map);

    @Multipart
    @POST(ApiUrls.FILE_UPLOAD)
    Observable<BaseBean> uploadFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * Paths resolve against the Retrofit base URL: a constant starting with a slash replaces the
     * base path, while one without a slash is appended after the base URL's last slash.
     */
    @FormUrlEncoded
    @POST(ApiUrls.AUTH_CAR_ADD)
    Observable<BaseBean> addCarAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AUTH_PLACE_ADD)
    Observable<BaseBean> addAuthPlace(@FieldMap Map<String, String> map);

    /**
     * An annotation value must be a compile-time constant, so every ApiUrls path used here is a
     * static final String, and changing one means recompiling this interface.
     */
    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_LIST)
    Observable<BaseBean> listOrderForms(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_ADD)
    Observable<BaseBean> addPlace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_UPDATE)
    Observable<BaseBean> updatePlace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_INFO)
    Observable<BaseBean> getPlaceInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_ADD)
    Observable<BaseBean> addCar(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_INFO)
    Observable<BaseBean> getCarInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_UPDATE)
    Observable<BaseBean> updateCar(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_LIST)
    Observable<BaseBean> listPlaces(@FieldMap Map<String, String> map);

    /**
     * Each method is an independent request; nothing in this interface enforces an order between
     * related calls such as adding, agreeing to or cancelling an order form, so any sequencing is
     * up to the callers and the server.
     */
    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_ADD)
    Observable<BaseBean> addOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_RECEIPT)
    Observable<BaseBean> receiveOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_AGREE)
    Observable<BaseBean> agreeOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_CANCEL)
    Observable<BaseBean> cancelOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_LIST_MINE)
    Observable<BaseBean> listMyCars(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_LIST_MINE)
    Observable<BaseBean> listMyPlaces(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ALIPAY_BIND)
    Observable<BaseBean> bindAlipay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AUTH_CAR_GET)
    Observable<BaseBean> getCarAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AUTH_PLACE_GET)
    Observable<BaseBean> getPlaceAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CASH_ADD)
    Observable<BaseBean> addCashAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ACCOUNT_GET)
    Observable<BaseBean> getAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ACCOUNT_LIST)
    Observable<BaseBean> listAccounts(@FieldMap Map<String, String> map);

    /**
     * payPre, payPreVip and payVipByBalance share the same signature, so the choice of method
     * alone routes a payment request to its path; the map contents do not.
     */
    @FormUrlEncoded
    @POST(ApiUrls.PAY_PRE)
    Observable<BaseBean> payPre(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_CONTACT)
    Observable<BaseBean> contactOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CASH_LIST)
    Observable<BaseBean> listCashAccounts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.HATE_ADD)
    Observable<BaseBean> addAdvHate(@FieldMap Map<String, String> map);

    /**
     * Disposing the subscription cancels the underlying OkHttp call, so a screen that disposes
     * early receives neither a result nor an error.
     */
    @FormUrlEncoded
    @POST(ApiUrls.BANNER_LIST)
    Observable<BaseBean> listBanners(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.FOCUS_ADD)
    Observable<BaseBean> addFocus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.FOCUS_REMOVE)
    Observable<BaseBean> removeFocus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PHONE_CHANGE)
    Observable<BaseBean> changePhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.FOCUS_LIST)
    Observable<BaseBean> listFocus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.NICKNAME_SET)
    Observable<BaseBean> setNickname(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.FACE_SET)
    Observable<BaseBean> setFace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CHAT_SEND)
    Observable<BaseBean> sendChat(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ROLE_SET)
    Observable<BaseBean> setRole(@FieldMap Map<String, String> map);

    /**
     * receiveChat is a POST like every other method here, so each poll is a fresh request, and
     * subscribing to the same Observable again repeats it.
     */
    @FormUrlEncoded
    @POST(ApiUrls.CHAT_RECEIVE)
    Observable<BaseBean> receiveChat(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_ACCOUNT_GET)
    Observable<BaseBean> getAdvAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_ACCOUNT_CHARGE_CHOICE)
    Observable<BaseBean> getAdvChargeChoices(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PAY_PRE_VIP)
    Observable<BaseBean> payPreVip(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_ACCOUNT_LIST)
    Observable<BaseBean> listAdvAccounts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_TASK_LIST)
    Observable<BaseBean> listPlaceTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_TASK_ADD)
    Observable<BaseBean> addAdvTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_TASK_LIST_MINE)
    Observable<BaseBean> listMyAdvTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_REFRESH)
    Observable<BaseBean> refreshPlace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_ADV_SET)
    Observable<BaseBean> setPlaceAdv(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_ADV_SURROUND)
    Observable<BaseBean> getSurroundingPlaceAdv(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_SHARE_INFO)
    Observable<BaseBean> getPlaceShareInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_SET_DELETE)
    Observable<BaseBean> deletePlace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_SET_DELETE)
    Observable<BaseBean> deleteCar(@FieldMap Map<String, String> map);

    /**
     * Online and offline are separate paths for both places and cars rather than one call with a
     * flag, so switching state means choosing the method, not changing a map value.
     */
    @FormUrlEncoded
    @POST(ApiUrls.PLACE_SET_ONLINE)
    Observable<BaseBean> setPlaceOnline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_SET_OFFLINE)
    Observable<BaseBean> setPlaceOffline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_SET_ONLINE)
    Observable<BaseBean> setCarOnline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_SET_OFFLINE)
    Observable<BaseBean> setCarOffline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_OFFLINE_ASK)
    Observable<BaseBean> askOfflineOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_OFFLINE_ACCEPT)
    Observable<BaseBean> acceptOfflineOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_DELETE)
    Observable<BaseBean> deleteOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_OFFLINE_REFUSE)
    Observable<BaseBean> refuseOfflineOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PAY_BALANCE_VIP)
    Observable<BaseBean> payVipByBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PACKAGE_INFO)
    Observable<BaseBean> getPackageInfo(@FieldMap Map<String,String> map);

    /**
     * loginByWechat posts the same form shape as the phone and password logins and adds no fields
     * of its own, so every value the login needs must already be in the caller's map.
     */
    @FormUrlEncoded
    @POST(ApiUrls.LOGIN_WX)
    Observable<BaseBean> loginByWechat(@FieldMap Map<String, String> map);

}
