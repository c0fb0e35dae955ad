/*
 * Builds one request per server endpoint and hands it to the api object taken from ApiClient,
 * returning that call's Observable<BaseBean>. Each request method takes a fresh map from
 * baseParams, reads one timestamp from DateUtils.now(), and puts a sign value from SignUtils.sign
 * made with that same timestamp and an endpoint path string. Most methods also pass
 * BaseApplication.loginBean to JsonUtils.putUserId under the key userid when a user is logged in,
 * then add the caller's arguments. uploadFile follows the same scheme but wraps every value as a
 * text/plain part and adds the file as a multipart part. The shared state is instance, api and the
 * static values read from AppConstants and BaseApplication; no request data is kept between calls.
 */
package app.api;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.ui.base.BaseApplication;

import app.util.DateUtils;
import app.util.SignUtils;

import app.net.ApiClient;

import app.util.JsonUtils;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiManager {
    /**
     * Created lazily by getInstance and set back to null by resetInstance, so the first
     * getInstance after a reset builds a fresh ApiManager with its own api value.
     */
    public static ApiManager instance;
    /**
     * Set once when the ApiManager is constructed, and nothing in this class assigns it again. To
     * pick up a different api from ApiClient, callers must call resetInstance and then
     * getInstance, which runs this initializer again on the new object.
     */
    public GaldedorApi api = ApiClient.getInstance().getApi();

    /**
     * Clearing the field does not change ApiManager objects that callers already hold; those keep
     * sending through the api they were built with until the caller fetches getInstance again.
     */
    public static void resetInstance() {
        if (null != instance) {
            instance = null;
        }
    }

    /**
     * The null check and the creation run together under one lock on ApiManager.class, so
     * concurrent getInstance calls cannot each build their own ApiManager.
     */
    public static ApiManager getInstance() {
        synchronized (ApiManager.class) {
            if (null == instance) {
                instance = new ApiManager();
            }
        }
        return instance;
    }

    /**
     * Sends ten text parts and one file part; the map is typed Map<String, RequestBody>, which is
     * why every plain value goes through toTextBody first. The type argument is passed through
     * unchanged as the type part.
     */
    public Observable<BaseBean> uploadFile(File file, String type) {
        // Read once so that the timestamp part and the sign computed below use the same value; two
        // separate DateUtils.now() calls could return different times.
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("timestamp", toTextBody(valueOf));
        hashMap.put("type", toTextBody(type));
        // Unlike the other request methods, this reads loginBean with no null check and without
        // JsonUtils.putUserId, so a logged-in user is a precondition: with
        // BaseApplication.loginBean null this line throws NullPointerException before any request
        // is made.
        hashMap.put("userid", toTextBody(String.valueOf(BaseApplication.loginBean.getUserid())));
        // These six parts repeat the baseParams entries by hand as text parts, and debug is the
        // one baseParams key not sent here. A key added to baseParams reaches uploads only if it
        // is also added in this list.
        hashMap.put("utdid", toTextBody(AppConstants.defaultValue));
        hashMap.put("phonetype", toTextBody("1"));
        hashMap.put("clId", toTextBody(String.valueOf(AppConstants.appState)));
        hashMap.put("version", toTextBody(AppConstants.limitValue));
        hashMap.put("pagetype", toTextBody("api"));
        hashMap.put("pac", toTextBody("com.galdedor.android"));
        // Signed with the false flag and the path file/upload; the timestamp string handed to
        // SignUtils.sign is the same one sent in the timestamp part.
        hashMap.put("sign", toTextBody(SignUtils.sign(false, valueOf, "file/upload")));
        RequestBody create = RequestBody.create(MediaType.parse("image/*"), file);
        // createFormData names the part file and sets its filename to file.getName(), so only the
        // last path element reaches the server, never the full local path.
        return this.api.uploadFile(hashMap, MultipartBody.Part.createFormData("file", file.getName(), create));
    }

    /**
     * OkHttp encodes the string as UTF-8 because text/plain names no charset. Used both by
     * uploadFile and by any caller building its own multipart map.
     */
    public static RequestBody toTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * Returns a new HashMap on every call, so keys one request method adds never leak into another
     * request. For example, setCarOnline("7") ends with these seven entries plus timestamp, sign
     * and id, ten keys, plus the userid entry when putUserId adds one. A method changes a common
     * value only by putting the same key again, which replaces the earlier entry.
     */
    public static Map<String, String> baseParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("utdid", AppConstants.defaultValue);
        hashMap.put("phonetype", "1");
        hashMap.put("clId", String.valueOf(AppConstants.appState));
        hashMap.put("version", AppConstants.limitValue);
        hashMap.put("pagetype", "api");
        hashMap.put("pac", "com.galdedor.android");
        hashMap.put("debug", "0");
        return hashMap;
    }

    /**
     * Sends no arguments of its own: the common fields, timestamp, sign for user/info and the user
     * id make up the whole request.
     */
    public Observable<BaseBean> getUserInfo() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/info"));
        // Only a logged-in session contributes userid; with loginBean null the request is still
        // built and sent, just without that key, unlike uploadFile, which throws in that case.
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        return this.api.getUserInfo(baseParams);
    }

    /**
     * The record id goes out under the key id. setCarOffline and the two place methods below are
     * built identically and differ only in the sign path and the api method called.
     */
    public Observable<BaseBean> setCarOnline(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/set/online"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.setCarOnline(baseParams);
    }

    /**
     * Mirror of setCarOnline with the offline path and api.setCarOffline; the id is put last,
     * after userid.
     */
    public Observable<BaseBean> setCarOffline(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/set/offline"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.setCarOffline(baseParams);
    }

    /**
     * Same layout as setCarOnline, applied to a place record through api.setPlaceOnline.
     */
    public Observable<BaseBean> setPlaceOnline(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/set/online"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.setPlaceOnline(baseParams);
    }

    /**
     * Same layout as setPlaceOnline, with the offline path and api.setPlaceOffline.
     */
    public Observable<BaseBean> setPlaceOffline(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/set/offline"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.setPlaceOffline(baseParams);
    }

    /**
     * Signed with the true flag and never adds userid, even when a user is logged in, so the
     * request depends only on client-wide values and the time.
     */
    public Observable<BaseBean> getConfig() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "comm/config/get"));
        return this.api.getConfig(baseParams);
    }

    /**
     * Takes no arguments; the request is only the common fields, sign and userid.
     */
    public Observable<BaseBean> getCarAuth() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/auth/car/get"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        return this.api.getCarAuth(baseParams);
    }

    /**
     * Same shape as getCarAuth; only the sign path and the api method differ.
     */
    public Observable<BaseBean> getCarAuthStatus() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/auth/car/status"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        return this.api.getCarAuthStatus(baseParams);
    }

    /**
     * Place counterpart of getCarAuth, with no arguments beyond the common fields and userid.
     */
    public Observable<BaseBean> getPlaceAuth() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/auth/place/get"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        return this.api.getPlaceAuth(baseParams);
    }

    /**
     * All six caller strings go out under keys spelled like the parameters, after userid.
     * addPlaceAuth takes the same first five and has no carlicence.
     */
    public Observable<BaseBean> addCarAuth(String weixin, String qq, String truename, String idcard1, String idcard2, String carlicence) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/auth/car/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("weixin", weixin);
        baseParams.put("qq", qq);
        baseParams.put("truename", truename);
        baseParams.put("idcard1", idcard1);
        baseParams.put("idcard2", idcard2);
        baseParams.put("carlicence", carlicence);
        return this.api.addCarAuth(baseParams);
    }

    /**
     * Sent through api.addAuthPlace, whose name reverses the word order used by this method;
     * search for that name when tracing the endpoint.
     */
    public Observable<BaseBean> addPlaceAuth(String weixin, String qq, String truename, String idcard1, String idcard2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/auth/place/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("weixin", weixin);
        baseParams.put("qq", qq);
        baseParams.put("truename", truename);
        baseParams.put("idcard1", idcard1);
        baseParams.put("idcard2", idcard2);
        return this.api.addAuthPlace(baseParams);
    }

    /**
     * No arguments; the request is the common fields, sign and userid.
     */
    public Observable<BaseBean> getAccount() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "account/get"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        return this.api.getAccount(baseParams);
    }

    /**
     * Here userid is put before sign, the reverse of getAccount. A HashMap has no key order, so
     * both orders produce the same map content.
     */
    public Observable<BaseBean> getAdvAccount() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/adv/account/get"));
        return this.api.getAdvAccount(baseParams);
    }

    /**
     * Same shape as getAdvAccount: userid first, then sign, and no caller arguments.
     */
    public Observable<BaseBean> getAdvChargeChoices() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/adv/account/charge/choise"));
        return this.api.getAdvChargeChoices(baseParams);
    }

    /**
     * Signed with the true flag like getConfig, yet still adds userid when a user is logged in.
     * Calls api.getArea, not a method named after the list.
     */
    public Observable<BaseBean> getAreaList() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "comm/area/get"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        return this.api.getArea(baseParams);
    }

    /**
     * groupid is the only caller value; no userid is added, so the request is the same for every
     * logged-in or anonymous user apart from time and sign.
     */
    public Observable<BaseBean> getBannerList(String groupid) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("groupid", groupid);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "banner/list"));
        return this.api.listBanners(baseParams);
    }

    /**
     * True-flag request with no caller arguments and no userid, built like getConfig.
     */
    public Observable<BaseBean> getPackageInfo() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "package/info"));
        return this.api.getPackageInfo(baseParams);
    }

    /**
     * Sends no userid; besides the common fields only timestamp, sign and debug are set.
     */
    public Observable<BaseBean> getVersion() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "version/get"));
        // baseParams already sets debug to 0, so this put replaces it with an equal value and
        // leaves the map content unchanged.
        baseParams.put("debug", "0");
        return this.api.getVersion(baseParams);
    }

    /**
     * cont is put after the login check, so it goes out whether or not a user is logged in.
     */
    public Observable<BaseBean> addSuggestion(String cont) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "comm/suggest/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
            // phone is sent only alongside userid; a suggestion sent without a login carries just
            // cont and the common fields.
            baseParams.put("phone", String.valueOf(BaseApplication.loginBean.getPhone()));
        }
        baseParams.put("cont", cont);
        return this.api.addSuggestion(baseParams);
    }

    /**
     * Twenty positional strings, each named after the field it is sent as. A swapped pair
     * compiles and is only caught by the server.
     */
    public Observable<BaseBean> addPlace(String date1, String date2, String time1, String time2, String money, String nego, String minmoney, String placenum, String province, String city, String districts, String address, String poititle, String latitude, String longitude, String tips, String picurl, String tName, String tContact, String picSize) {
        // Every one of the twenty arguments is put after userid under a key equal to its parameter
        // name. HashMap accepts null values, so a null argument reaches this.api as a null entry
        // rather than being dropped here.
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("date1", date1);
        baseParams.put("date2", date2);
        baseParams.put("time1", time1);
        baseParams.put("time2", time2);
        baseParams.put("money", money);
        baseParams.put("nego", nego);
        baseParams.put("minmoney", minmoney);
        baseParams.put("placenum", placenum);
        baseParams.put("province", province);
        baseParams.put("city", city);
        baseParams.put("districts", districts);
        baseParams.put("address", address);
        baseParams.put("poititle", poititle);
        baseParams.put("latitude", latitude);
        baseParams.put("longitude", longitude);
        baseParams.put("tips", tips);
        baseParams.put("picurl", picurl);
        baseParams.put("tName", tName);
        baseParams.put("tContact", tContact);
        baseParams.put("picSize", picSize);
        return this.api.addPlace(baseParams);
    }

    /**
     * Uses the same sign path and the same api.listMyPlaces as getMyPlaces; the requests differ
     * only by the extra key ispublic set to 1.
     */
    public Observable<BaseBean> getPublicPlaces(String pagesize, String pageindex) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/list/mine"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("ispublic", "1");
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        return this.api.listMyPlaces(baseParams);
    }

    /**
     * Arguments come as pagesize, then pageindex, the reverse of getAdvAccountList, getMyAdvTasks
     * and getFocusList; a caller switching between them must swap the order.
     */
    public Observable<BaseBean> getMyPlaces(String pagesize, String pageindex) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/list/mine"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        return this.api.listMyPlaces(baseParams);
    }

    /**
     * direction is put before the login check and sign is put last; with a HashMap this order
     * changes nothing in what is sent.
     */
    public Observable<BaseBean> setRole(String direction) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("direction", direction);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/role/set"));
        return this.api.setRole(baseParams);
    }

    /**
     * Paged like getMyPlaces, pagesize first, but sent through api.listMyCars under the car list
     * path.
     */
    public Observable<BaseBean> getMyCars(String pagesize, String pageindex) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/list/mine"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        return this.api.listMyCars(baseParams);
    }

    /**
     * nickname is sent as given; any length or content check must happen in the caller or on the
     * server.
     */
    public Observable<BaseBean> setNickname(String nickname) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("nickname", nickname);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/nickname/set"));
        return this.api.setNickname(baseParams);
    }

    /**
     * Sends faceurl through api.setFace; the URL is presumably one returned by an earlier upload,
     * but this method only passes the string on.
     */
    public Observable<BaseBean> setFaceUrl(String faceurl) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("faceurl", faceurl);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/face/set"));
        return this.api.setFace(baseParams);
    }

    /**
     * The token goes out under the key token, after userid, through api.setUmengToken.
     */
    public Observable<BaseBean> setUmengToken(String token) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/umengtoken/set"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("token", token);
        return this.api.setUmengToken(baseParams);
    }

    /**
     * Takes pageindex first and pagesize second, unlike getMyCars and getMyPlaces, while the keys
     * sent are the same two names.
     */
    public Observable<BaseBean> getAdvAccountList(String pageindex, String pagesize) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/adv/account/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pageindex", pageindex);
        baseParams.put("pagesize", pagesize);
        return this.api.listAdvAccounts(baseParams);
    }

    /**
     * The three message fields are put before the login check and sign last; toUserId, msgType and
     * contText are passed on untouched.
     */
    public Observable<BaseBean> sendChatMessage(String toUserId, String msgType, String contText) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("toUserId", toUserId);
        baseParams.put("msgType", msgType);
        baseParams.put("contText", contText);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "chat/send"));
        return this.api.sendChat(baseParams);
    }

    /**
     * Signed with the true flag and adds userid only when logged in. latitude, longitude and city
     * are sent as the caller's strings, with no parsing or range check.
     */
    public Observable<BaseBean> getCarList(String pagesize, String pageindex, String latitude, String longitude, String city) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/car/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        baseParams.put("latitude", latitude);
        baseParams.put("longitude", longitude);
        baseParams.put("city", city);
        return this.api.listCars(baseParams);
    }

    /**
     * The record id goes out under placeId, not the id key used by getPlaceInfo and the online and
     * offline setters.
     */
    public Observable<BaseBean> getPlaceShareInfo(String placeId) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/share/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("placeId", placeId);
        return this.api.getPlaceShareInfo(baseParams);
    }

    /**
     * Sends placeId and advStatus together; both are passed on as strings with no check of their
     * values.
     */
    public Observable<BaseBean> setPlaceAdv(String placeId, String advStatus) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/adv/set"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("placeId", placeId);
        baseParams.put("advStatus", advStatus);
        return this.api.setPlaceAdv(baseParams);
    }

    /**
     * Only money comes from the caller; the request goes through api.addCashAccount.
     */
    public Observable<BaseBean> addCash(String money) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "account/cash/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("money", money);
        // bankid, roundid and way are fixed here rather than taken from the caller, so every cash
        // request built by this method carries the same values for them.
        baseParams.put("bankid", "");
        baseParams.put("roundid", "");
        baseParams.put("way", "2");
        return this.api.addCashAccount(baseParams);
    }

    /**
     * Signed with the true flag and sent through api.getSurroundingPlaceAdv; id and the
     * coordinates are forwarded as given.
     */
    public Observable<BaseBean> getSurroundingAdv(String id, String latitude, String longitude) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/place/adv/surround"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        baseParams.put("latitude", latitude);
        baseParams.put("longitude", longitude);
        return this.api.getSurroundingPlaceAdv(baseParams);
    }

    /**
     * True-flag request that still adds userid when logged in, with the record id under id.
     */
    public Observable<BaseBean> getCarInfo(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/car/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.getCarInfo(baseParams);
    }

    /**
     * Shares its sign path and api.getPlaceInfo with getAdvPlaceInfo below.
     */
    public Observable<BaseBean> getPlaceInfo(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/place/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.getPlaceInfo(baseParams);
    }

    /**
     * Built exactly like getPlaceInfo, down to the sign path and api method.
     */
    public Observable<BaseBean> getAdvPlaceInfo(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/place/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        // This key is the only thing that separates the request from getPlaceInfo.
        baseParams.put("ageSource", "advList");
        return this.api.getPlaceInfo(baseParams);
    }

    /**
     * Same layout as addPlace but without nego, minmoney and placenum, with carnum after money.
     */
    public Observable<BaseBean> addCar(String date1, String date2, String time1, String time2, String money, String carnum, String province, String city, String districts, String address, String poititle, String latitude, String longitude, String tips, String picurl, String tName, String tContact, String picSize) {
        // updateCar sends these same eighteen keys plus id, so a key added here and not there is
        // set when a car is created but never when it is edited.
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("date1", date1);
        baseParams.put("date2", date2);
        baseParams.put("time1", time1);
        baseParams.put("time2", time2);
        baseParams.put("money", money);
        baseParams.put("carnum", carnum);
        baseParams.put("province", province);
        baseParams.put("city", city);
        baseParams.put("districts", districts);
        baseParams.put("address", address);
        baseParams.put("poititle", poititle);
        baseParams.put("latitude", latitude);
        baseParams.put("longitude", longitude);
        baseParams.put("tips", tips);
        baseParams.put("picurl", picurl);
        baseParams.put("tName", tName);
        baseParams.put("tContact", tContact);
        baseParams.put("picSize", picSize);
        return this.api.addCar(baseParams);
    }

    /**
     * The key carNum differs in case from carnum in addCar and updateCar; map keys are
     * case-sensitive, so the two are separate fields on the wire.
     */
    public Observable<BaseBean> addOrder(String placeid, String carid, String direction, String askmoney, String carContact, String carName, String carNum) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("placeid", placeid);
        baseParams.put("carid", carid);
        baseParams.put("direction", direction);
        baseParams.put("askmoney", askmoney);
        baseParams.put("carContact", carContact);
        baseParams.put("carName", carName);
        baseParams.put("carNum", carNum);
        return this.api.addOrderForm(baseParams);
    }

    /**
     * Looks one order up by id, signed with the false flag, and adds userid when logged in.
     */
    public Observable<BaseBean> getOrderInfo(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.getOrderFormInfo(baseParams);
    }

    /**
     * Takes the record id first, then the addCar fields shifted by one.
     */
    public Observable<BaseBean> updateCar(String id, String date1, String date2, String time1, String time2, String money, String carnum, String province, String city, String districts, String address, String poititle, String latitude, String longitude, String tips, String picurl, String tName, String tContact, String picSize) {
        // Differs from addCar only in the sign path, the leading id key and api.updateCar; every
        // other key is identical.
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/update"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        baseParams.put("date1", date1);
        baseParams.put("date2", date2);
        baseParams.put("time1", time1);
        baseParams.put("time2", time2);
        baseParams.put("money", money);
        baseParams.put("carnum", carnum);
        baseParams.put("province", province);
        baseParams.put("city", city);
        baseParams.put("districts", districts);
        baseParams.put("address", address);
        baseParams.put("poititle", poititle);
        baseParams.put("latitude", latitude);
        baseParams.put("longitude", longitude);
        baseParams.put("tips", tips);
        baseParams.put("picurl", picurl);
        baseParams.put("tName", tName);
        baseParams.put("tContact", tContact);
        baseParams.put("picSize", picSize);
        return this.api.updateCar(baseParams);
    }

    /**
     * Takes the record id first, then the addPlace fields shifted by one, for twenty-one strings
     * in all.
     */
    public Observable<BaseBean> updatePlace(String id, String date1, String date2, String time1, String time2, String money, String nego, String minmoney, String placenum, String province, String city, String districts, String address, String poititle, String latitude, String longitude, String tips, String picurl, String tName, String tContact, String picSize) {
        // Differs from addPlace only in the sign path, the leading id key and api.updatePlace,
        // with the same twenty other keys.
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/update"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        baseParams.put("date1", date1);
        baseParams.put("date2", date2);
        baseParams.put("time1", time1);
        baseParams.put("time2", time2);
        baseParams.put("money", money);
        baseParams.put("nego", nego);
        baseParams.put("minmoney", minmoney);
        baseParams.put("placenum", placenum);
        baseParams.put("province", province);
        baseParams.put("city", city);
        baseParams.put("districts", districts);
        baseParams.put("address", address);
        baseParams.put("poititle", poititle);
        baseParams.put("latitude", latitude);
        baseParams.put("longitude", longitude);
        baseParams.put("tips", tips);
        baseParams.put("picurl", picurl);
        baseParams.put("tName", tName);
        baseParams.put("tContact", tContact);
        baseParams.put("picSize", picSize);
        return this.api.updatePlace(baseParams);
    }

    /**
     * Nine caller strings, all forwarded as given: paging, location, price, serKey, orderKey, city
     * and districts. Signed with the true flag, unlike the false-flag getPlaceTaskList.
     */
    public Observable<BaseBean> getPlaceList(String pagesize, String pageindex, String latitude, String longitude, String price, String serKey, String orderKey, String city, String districts) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/place/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        baseParams.put("latitude", latitude);
        baseParams.put("longitude", longitude);
        baseParams.put("price", price);
        baseParams.put("serKey", serKey);
        baseParams.put("orderKey", orderKey);
        baseParams.put("city", city);
        baseParams.put("districts", districts);
        return this.api.listPlaces(baseParams);
    }

    /**
     * direction and status are added after paging; this method does no filtering itself, it only
     * passes them on.
     */
    public Observable<BaseBean> getOrderList(String pagesize, String pageindex, String direction, String status) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        baseParams.put("direction", direction);
        baseParams.put("status", status);
        return this.api.listOrderForms(baseParams);
    }

    /**
     * isagree is forwarded as the caller's string, so the accepted values are whatever the server
     * expects.
     */
    public Observable<BaseBean> agreeOrder(String id, String isagree) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/agree"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        baseParams.put("isagree", isagree);
        return this.api.agreeOrderForm(baseParams);
    }

    /**
     * Cancel, delete and the offline accept, refuse, ask and receipt methods further down share
     * this shape: common fields, sign, userid and the order id under id.
     */
    public Observable<BaseBean> cancelOrder(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/cancel"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.cancelOrderForm(baseParams);
    }

    /**
     * Same layout as cancelOrder, through api.deleteOrderForm and its own sign path.
     */
    public Observable<BaseBean> deleteOrder(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/delete"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.deleteOrderForm(baseParams);
    }

    /**
     * The sign path for deleting a car sits under set, alongside the online and offline paths used
     * by setCarOnline.
     */
    public Observable<BaseBean> deleteCar(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/set/delete"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.deleteCar(baseParams);
    }

    /**
     * Place counterpart of deleteCar, with the id under id.
     */
    public Observable<BaseBean> deletePlace(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/set/delete"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.deletePlace(baseParams);
    }

    /**
     * addFocus and removeFocus send identical keys, targetId and direction; only the sign path and
     * the api method tell them apart.
     */
    public Observable<BaseBean> addFocus(String targetId, String direction) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("targetId", targetId);
        baseParams.put("direction", direction);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/focus/add"));
        return this.api.addFocus(baseParams);
    }

    /**
     * Mirror of addFocus with the remove path and api.removeFocus.
     */
    public Observable<BaseBean> removeFocus(String targetId, String direction) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("targetId", targetId);
        baseParams.put("direction", direction);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/focus/remove"));
        return this.api.removeFocus(baseParams);
    }

    /**
     * Takes pageindex first, then pagesize and direction, all put before the login check; sign is
     * put last.
     */
    public Observable<BaseBean> getFocusList(String pageindex, String pagesize, String direction) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("pageindex", pageindex);
        baseParams.put("pagesize", pagesize);
        baseParams.put("direction", direction);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/focus/list"));
        return this.api.listFocus(baseParams);
    }

    /**
     * targetuserid names the other party, while userid comes from putUserId for the logged-in
     * user.
     */
    public Observable<BaseBean> contactOrder(String targetuserid, String direction) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/contact"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("targetuserid", targetuserid);
        baseParams.put("direction", direction);
        return this.api.contactOrderForm(baseParams);
    }

    /**
     * orderId, paytype and redId are forwarded unchanged after userid through api.payPre.
     */
    public Observable<BaseBean> prePay(String orderId, String paytype, String redId) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/pay/pre"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("orderId", orderId);
        baseParams.put("paytype", paytype);
        baseParams.put("redId", redId);
        return this.api.payPre(baseParams);
    }

    /**
     * Only money and paytype are put into the map, after userid, and the request goes through
     * api.payPreVip.
     */
    public Observable<BaseBean> prepayVip(String money, String paytype, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/pay/pre/vip"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("money", money);
        baseParams.put("paytype", paytype);
        return this.api.payPreVip(baseParams);
    }

    /**
     * money is the only caller value and is forwarded as a string, with no numeric check here.
     */
    public Observable<BaseBean> payVipByBalance(String money) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/pay/balance/vip"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("money", money);
        return this.api.payVipByBalance(baseParams);
    }

    /**
     * getUselessRedList below has the same arguments and keys; the two differ only in the sign
     * path and the api method.
     */
    public Observable<BaseBean> getUsefulRedList(String pagesize, String pageindex) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/red/list/useful"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        return this.api.listUsefulRedPackets(baseParams);
    }

    /**
     * Mirror of getUsefulRedList with its own path and api.listUselessRedPackets.
     */
    public Observable<BaseBean> getUselessRedList(String pagesize, String pageindex) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/red/list/useless"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        return this.api.listUselessRedPackets(baseParams);
    }

    /**
     * advId and company are put after userid and sent through api.addAdvHate.
     */
    public Observable<BaseBean> addAdvHate(String advId, String company) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "adv/hate/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("advId", advId);
        baseParams.put("company", company);
        return this.api.addAdvHate(baseParams);
    }

    /**
     * Takes only the record id, sent under id, through api.refreshPlace.
     */
    public Observable<BaseBean> refreshPlace(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/refresh"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.refreshPlace(baseParams);
    }

    /**
     * The place goes out under placeId, matching getPlaceShareInfo and setPlaceAdv rather than the
     * id key.
     */
    public Observable<BaseBean> addAdvTask(String placeId) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/adv/task/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("placeId", placeId);
        return this.api.addAdvTask(baseParams);
    }

    /**
     * Paged with pageindex first, like getAdvAccountList.
     */
    public Observable<BaseBean> getMyAdvTasks(String pageindex, String pagesize) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/adv/task/list/mine"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pageindex", pageindex);
        baseParams.put("pagesize", pagesize);
        return this.api.listMyAdvTasks(baseParams);
    }

    /**
     * Signed with the false flag even though getPlaceList uses true; city is the only filter added
     * to paging.
     */
    public Observable<BaseBean> getPlaceTaskList(String pageindex, String pagesize, String city) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/task/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pageindex", pageindex);
        baseParams.put("pagesize", pagesize);
        baseParams.put("city", city);
        return this.api.listPlaceTasks(baseParams);
    }

    /**
     * Never adds userid, since the request is built without reading loginBean; phone, code and
     * wxopenid go out as given, signed with the true flag.
     */
    public Observable<BaseBean> loginWithPhone(String phone, String code, String wxopenid) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "user/login/phone"));
        baseParams.put("phone", phone);
        baseParams.put("code", code);
        baseParams.put("wxopenid", wxopenid);
        return this.api.loginByPhone(baseParams);
    }

    /**
     * Sends only the code beyond the common fields, with the true flag and no userid.
     */
    public Observable<BaseBean> loginWithWx(String code) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "user/login/wx"));
        baseParams.put("code", code);
        return this.api.loginByWechat(baseParams);
    }

    /**
     * The phone number is the only caller value; no userid is added, so the request is the same
     * whether or not a user is logged in.
     */
    public Observable<BaseBean> sendCode(String phone) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "comm/code/send"));
        baseParams.put("phone", phone);
        return this.api.sendCode(baseParams);
    }

    /**
     * Same keys as loginWithPhone, with pwd sent in place of code as the caller's plain string.
     */
    public Observable<BaseBean> loginWithPassword(String phone, String pwd, String wxopenid) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "user/login/pwd"));
        baseParams.put("phone", phone);
        baseParams.put("pwd", pwd);
        baseParams.put("wxopenid", wxopenid);
        return this.api.loginByPassword(baseParams);
    }

    /**
     * Signed with the true flag like the login methods, but unlike them it adds userid when a user
     * happens to be logged in.
     */
    public Observable<BaseBean> resetPasswordByPhone(String phone, String pwd, String code) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "user/pwd/set/phone"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("phone", phone);
        baseParams.put("pwd", pwd);
        baseParams.put("code", code);
        return this.api.setPasswordByPhone(baseParams);
    }

    /**
     * Both old and new phone with their codes are put before sign; sign depends only on the
     * timestamp and path, so putting it last changes nothing.
     */
    public Observable<BaseBean> changePhone(String oldPhone, String oldCode, String newPhone, String newCode) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("oldPhone", oldPhone);
        baseParams.put("oldCode", oldCode);
        baseParams.put("newPhone", newPhone);
        baseParams.put("newCode", newCode);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/phone/change"));
        return this.api.changePhone(baseParams);
    }

    /**
     * Paged with pagesize first and sent through api.listCashAccounts.
     */
    public Observable<BaseBean> getCashList(String pagesize, String pageindex) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "account/cash/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        return this.api.listCashAccounts(baseParams);
    }

    /**
     * alipayId and alipayName are forwarded unchanged after userid.
     */
    public Observable<BaseBean> bindAlipay(String alipayId, String alipayName) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/alipay/bind"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("alipayId", alipayId);
        baseParams.put("alipayName", alipayName);
        return this.api.bindAlipay(baseParams);
    }

    /**
     * Argument order is not key order: listtype comes before pagesize and pageindex, and type
     * last.
     */
    public Observable<BaseBean> getAccountList(String listtype, String pagesize, String pageindex, String type) {
        // Sent through api.listAccounts with four caller keys after userid.
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "account/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("listtype", listtype);
        baseParams.put("type", type);
        baseParams.put("pagesize", pagesize);
        baseParams.put("pageindex", pageindex);
        return this.api.listAccounts(baseParams);
    }

    /**
     * True-flag request with no userid; msgId is put before sign, which with a HashMap has no
     * effect on what is sent.
     */
    public Observable<BaseBean> receiveChatMessage(String msgId) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("msgId", msgId);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "chat/receive"));
        return this.api.receiveChat(baseParams);
    }

    /**
     * Same shape as cancelOrder, through api.acceptOfflineOrderForm.
     */
    public Observable<BaseBean> acceptOfflineOrder(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/offline/accept"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.acceptOfflineOrderForm(baseParams);
    }

    /**
     * Mirror of acceptOfflineOrder with the refuse path and api.refuseOfflineOrderForm.
     */
    public Observable<BaseBean> refuseOfflineOrder(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/offline/refuse"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.refuseOfflineOrderForm(baseParams);
    }

    /**
     * Calls api.receiveOrderForm, whose name differs from this method's; the id goes out under id.
     */
    public Observable<BaseBean> confirmOrderReceipt(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/receipt"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.receiveOrderForm(baseParams);
    }

    /**
     * Same shape as acceptOfflineOrder, through api.askOfflineOrderForm and its own path.
     */
    public Observable<BaseBean> askOfflineOrder(String id) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/offline/ask"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", id);
        return this.api.askOfflineOrderForm(baseParams);
    }
}
