package app.api;

import com.galdedor.android.bean.BaseBean;

import e.a.C;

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
    @FormUrlEncoded
    @POST(ApiUrls.CONFIG_GET)
    C<BaseBean> getConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CODE_SEND)
    C<BaseBean> sendCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.LOGIN_PHONE)
    C<BaseBean> loginByPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.LOGIN_PWD)
    C<BaseBean> loginByPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PWD_SET_PHONE)
    C<BaseBean> setPasswordByPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.USER_INFO)
    C<BaseBean> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.UMENG_TOKEN_SET)
    C<BaseBean> setUmengToken(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AUTH_CAR_STATUS)
    C<BaseBean> getCarAuthStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.SUGGEST_ADD)
    C<BaseBean> addSuggestion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AREA_GET)
    C<BaseBean> getArea(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.RED_LIST_USEFUL)
    C<BaseBean> listUsefulRedPackets(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.RED_LIST_USELESS)
    C<BaseBean> listUselessRedPackets(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_LIST)
    C<BaseBean> listCars(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_INFO)
    C<BaseBean> getOrderFormInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.VERSION_GET)
    C<BaseBean> getVersion(@FieldMap Map<String, String> map);

    @Multipart
    @POST(ApiUrls.FILE_UPLOAD)
    C<BaseBean> uploadFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST(ApiUrls.AUTH_CAR_ADD)
    C<BaseBean> addCarAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AUTH_PLACE_ADD)
    C<BaseBean> addAuthPlace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_LIST)
    C<BaseBean> listOrderForms(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_ADD)
    C<BaseBean> addPlace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_UPDATE)
    C<BaseBean> updatePlace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_INFO)
    C<BaseBean> getPlaceInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_ADD)
    C<BaseBean> addCar(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_INFO)
    C<BaseBean> getCarInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_UPDATE)
    C<BaseBean> updateCar(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_LIST)
    C<BaseBean> listPlaces(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_ADD)
    C<BaseBean> addOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_RECEIPT)
    C<BaseBean> receiveOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_AGREE)
    C<BaseBean> agreeOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_CANCEL)
    C<BaseBean> cancelOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_LIST_MINE)
    C<BaseBean> listMyCars(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_LIST_MINE)
    C<BaseBean> listMyPlaces(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ALIPAY_BIND)
    C<BaseBean> bindAlipay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AUTH_CAR_GET)
    C<BaseBean> getCarAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.AUTH_PLACE_GET)
    C<BaseBean> getPlaceAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CASH_ADD)
    C<BaseBean> addCashAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ACCOUNT_GET)
    C<BaseBean> getAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ACCOUNT_LIST)
    C<BaseBean> listAccounts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PAY_PRE)
    C<BaseBean> payPre(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_CONTACT)
    C<BaseBean> contactOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CASH_LIST)
    C<BaseBean> listCashAccounts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.HATE_ADD)
    C<BaseBean> addAdvHate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.BANNER_LIST)
    C<BaseBean> listBanners(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.FOCUS_ADD)
    C<BaseBean> addFocus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.FOCUS_REMOVE)
    C<BaseBean> removeFocus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PHONE_CHANGE)
    C<BaseBean> changePhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.FOCUS_LIST)
    C<BaseBean> listFocus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.NICKNAME_SET)
    C<BaseBean> setNickname(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.FACE_SET)
    C<BaseBean> setFace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CHAT_SEND)
    C<BaseBean> sendChat(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ROLE_SET)
    C<BaseBean> setRole(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CHAT_RECEIVE)
    C<BaseBean> receiveChat(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_ACCOUNT_GET)
    C<BaseBean> getAdvAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_ACCOUNT_CHARGE_CHOICE)
    C<BaseBean> getAdvChargeChoices(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PAY_PRE_VIP)
    C<BaseBean> payPreVip(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_ACCOUNT_LIST)
    C<BaseBean> listAdvAccounts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_TASK_LIST)
    C<BaseBean> listPlaceTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_TASK_ADD)
    C<BaseBean> addAdvTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ADV_TASK_LIST_MINE)
    C<BaseBean> listMyAdvTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_REFRESH)
    C<BaseBean> refreshPlace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_ADV_SET)
    C<BaseBean> setPlaceAdv(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_ADV_SURROUND)
    C<BaseBean> getSurroundingPlaceAdv(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_SHARE_INFO)
    C<BaseBean> getPlaceShareInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_SET_DELETE)
    C<BaseBean> deletePlace(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_SET_DELETE)
    C<BaseBean> deleteCar(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_SET_ONLINE)
    C<BaseBean> setPlaceOnline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PLACE_SET_OFFLINE)
    C<BaseBean> setPlaceOffline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_SET_ONLINE)
    C<BaseBean> setCarOnline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.CAR_SET_OFFLINE)
    C<BaseBean> setCarOffline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_OFFLINE_ASK)
    C<BaseBean> askOfflineOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_OFFLINE_ACCEPT)
    C<BaseBean> acceptOfflineOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_DELETE)
    C<BaseBean> deleteOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.ORDER_FORM_OFFLINE_REFUSE)
    C<BaseBean> refuseOfflineOrderForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PAY_BALANCE_VIP)
    C<BaseBean> payVipByBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ApiUrls.PACKAGE_INFO)
    C<BaseBean> getPackageInfo(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST(ApiUrls.LOGIN_WX)
    C<BaseBean> loginByWechat(@FieldMap Map<String, String> map);

}
