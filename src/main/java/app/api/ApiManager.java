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

/**
 * Builds the parameter map for each server call and passes it to the matching method on api.
 * Almost every call follows one recipe: start from baseParams(), add a timestamp, add a sign
 * computed from that same timestamp and an endpoint path, add userid when someone is logged in,
 * then add the call's own keys. The path given to sign is a separate literal from the api method
 * invoked, so moving or renaming an endpoint means changing both.
 */
public class ApiManager {
    /**
     * Shared instance. It is null until the first getInstance call, and null again after
     * resetInstance.
     */
    public static ApiManager instance;
    /**
     * Read once when the manager is constructed, and kept for the manager's whole life. Picking up
     * a different api from ApiClient takes resetInstance followed by getInstance.
     */
    public GaldedorApi api = ApiClient.getInstance().getApi();

    /**
     * Drops the shared manager so that the next getInstance constructs a new one, which reads
     * ApiClient's api afresh.
     */
    public static void resetInstance() {
        if (null != instance) {
            instance = null;
        }
    }

    /**
     * Creates the manager on first use. Creation happens inside a lock on the class, so two
     * threads calling this together build only one manager.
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
     * Multipart upload. The text fields repeat the baseParams keys except debug, and they are
     * built here rather than taken from baseParams. A key added to baseParams will not reach this
     * call unless it is added here as well. Unlike the other calls, userid is read straight from
     * loginBean with no null check, so this must only be called while a login exists.
     */
    public Observable<BaseBean> uploadFile(File file, String str) {
        // One clock reading serves both the timestamp field and the signature. Reading the clock
        // twice could let the two disagree.
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("timestamp", toTextBody(valueOf));
        hashMap.put("type", toTextBody(str));
        hashMap.put("userid", toTextBody(String.valueOf(BaseApplication.loginBean.getUserid())));
        hashMap.put("utdid", toTextBody(AppConstants.defaultValue));
        hashMap.put("phonetype", toTextBody("1"));
        hashMap.put("clId", toTextBody(String.valueOf(AppConstants.appState)));
        hashMap.put("version", toTextBody(AppConstants.limitValue));
        hashMap.put("pagetype", toTextBody("api"));
        hashMap.put("pac", toTextBody("com.galdedor.android"));
        hashMap.put("sign", toTextBody(SignUtils.sign(false, valueOf, "file/upload")));
        RequestBody create = RequestBody.create(MediaType.parse("image/*"), file);
        // The part is named "file" and carries the file's own name.
        return this.api.uploadFile(hashMap, MultipartBody.Part.createFormData("file", file.getName(), create));
    }

    /**
     * Wraps a plain string with the text/plain type for the multipart upload.
     */
    public static RequestBody toTextBody(String str) {
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    /**
     * Fields common to every call except uploadFile. A fresh map is returned each time, so callers
     * may add or overwrite keys without affecting one another. Every request built from it carries
     * debug "0" and phonetype "1".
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

    public Observable<BaseBean> getUserInfo() {
        // The timestamp string sent must be the same one handed to sign; both come from this
        // single value.
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        // sign receives only the flag, the timestamp and the path, never the map. Keys added
        // before or after this line therefore do not change the signature. Some methods below add
        // their own keys first and sign last; either order gives the same result.
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/info"));
        // With no login, putUserId is not called and the map carries no userid key, since
        // baseParams never adds one.
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        return this.api.getUserInfo(baseParams);
    }

    /**
     * setCarOnline, setCarOffline, setPlaceOnline and setPlaceOffline differ only in the signed
     * path and the api method. Each sends its argument under the key "id".
     */
    public Observable<BaseBean> setCarOnline(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/set/online"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.setCarOnline(baseParams);
    }

    public Observable<BaseBean> setCarOffline(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/set/offline"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.setCarOffline(baseParams);
    }

    public Observable<BaseBean> setPlaceOnline(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/set/online"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.setPlaceOnline(baseParams);
    }

    public Observable<BaseBean> setPlaceOffline(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/set/offline"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.setPlaceOffline(baseParams);
    }

    /**
     * Signed with the flag set to true, and it never touches loginBean, so it can run before
     * anyone logs in.
     */
    public Observable<BaseBean> getConfig() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "comm/config/get"));
        return this.api.getConfig(baseParams);
    }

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
     * Arguments map in order to weixin, qq, truename, idcard1, idcard2 and carlicence. Every
     * argument is a String, so swapped arguments still compile.
     */
    public Observable<BaseBean> addCarAuth(String str, String str2, String str3, String str4, String str5, String str6) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/auth/car/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("weixin", str);
        baseParams.put("qq", str2);
        baseParams.put("truename", str3);
        baseParams.put("idcard1", str4);
        baseParams.put("idcard2", str5);
        baseParams.put("carlicence", str6);
        return this.api.addCarAuth(baseParams);
    }

    /**
     * Takes the same first five fields as addCarAuth and has no carlicence.
     */
    public Observable<BaseBean> addPlaceAuth(String str, String str2, String str3, String str4, String str5) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/auth/place/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("weixin", str);
        baseParams.put("qq", str2);
        baseParams.put("truename", str3);
        baseParams.put("idcard1", str4);
        baseParams.put("idcard2", str5);
        return this.api.addAuthPlace(baseParams);
    }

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
     * Adds userid before signing. The map is not an input to sign, so this gives the same
     * signature as signing first.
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
     * Signed with the flag set to true like getConfig, yet it still adds userid when a login
     * exists.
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
     * Sends the banner group under "groupid"; the signature covers only the timestamp and path,
     * not this value.
     */
    public Observable<BaseBean> getBannerList(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("groupid", str);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "banner/list"));
        return this.api.listBanners(baseParams);
    }

    public Observable<BaseBean> getPackageInfo() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "package/info"));
        return this.api.getPackageInfo(baseParams);
    }

    public Observable<BaseBean> getVersion() {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "version/get"));
        baseParams.put("debug", "0");
        return this.api.getVersion(baseParams);
    }

    /**
     * Sends the text under "cont" together with the phone number taken from loginBean rather than
     * from an argument.
     */
    public Observable<BaseBean> addSuggestion(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "comm/suggest/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("phone", String.valueOf(BaseApplication.loginBean.getPhone()));
        baseParams.put("cont", str);
        return this.api.addSuggestion(baseParams);
    }

    /**
     * Twenty positional strings. The arguments str through str4 are date1, date2, time1 and time2.
     * Then str5 is money, str6 nego, str7 minmoney and str8 placenum. str9 to str11 are province,
     * city and districts, str12 address, str13 poititle, str14 latitude and str15 longitude. Last
     * come str16 tips, str17 picurl, str18 tName, str19 tContact and str20 picSize. A swapped pair
     * compiles and is only caught by the server.
     */
    public Observable<BaseBean> addPlace(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("date1", str);
        baseParams.put("date2", str2);
        baseParams.put("time1", str3);
        baseParams.put("time2", str4);
        baseParams.put("money", str5);
        baseParams.put("nego", str6);
        baseParams.put("minmoney", str7);
        baseParams.put("placenum", str8);
        baseParams.put("province", str9);
        baseParams.put("city", str10);
        baseParams.put("districts", str11);
        baseParams.put("address", str12);
        baseParams.put("poititle", str13);
        baseParams.put("latitude", str14);
        baseParams.put("longitude", str15);
        baseParams.put("tips", str16);
        baseParams.put("picurl", str17);
        baseParams.put("tName", str18);
        baseParams.put("tContact", str19);
        baseParams.put("picSize", str20);
        return this.api.addPlace(baseParams);
    }

    /**
     * Uses the same signed path and api method as getMyPlaces; the only difference is ispublic
     * "1". Arguments are pagesize, then pageindex.
     */
    public Observable<BaseBean> getPublicPlaces(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/list/mine"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("ispublic", "1");
        baseParams.put("pagesize", str);
        baseParams.put("pageindex", str2);
        return this.api.listMyPlaces(baseParams);
    }

    /**
     * Sends no ispublic key at all rather than a "0". Arguments are pagesize, then pageindex.
     */
    public Observable<BaseBean> getMyPlaces(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/list/mine"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", str);
        baseParams.put("pageindex", str2);
        return this.api.listMyPlaces(baseParams);
    }

    /**
     * Sends the argument under "direction" and signs last.
     */
    public Observable<BaseBean> setRole(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("direction", str);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/role/set"));
        return this.api.setRole(baseParams);
    }

    /**
     * Arguments are pagesize, then pageindex.
     */
    public Observable<BaseBean> getMyCars(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/list/mine"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", str);
        baseParams.put("pageindex", str2);
        return this.api.listMyCars(baseParams);
    }

    public Observable<BaseBean> setNickname(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("nickname", str);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/nickname/set"));
        return this.api.setNickname(baseParams);
    }

    public Observable<BaseBean> setFaceUrl(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("faceurl", str);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/face/set"));
        return this.api.setFace(baseParams);
    }

    public Observable<BaseBean> setUmengToken(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/umengtoken/set"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("token", str);
        return this.api.setUmengToken(baseParams);
    }

    /**
     * The argument order here is pageindex, then pagesize, the reverse of getMyCars and
     * getMyPlaces. Check the call sites before making them match.
     */
    public Observable<BaseBean> getAdvAccountList(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/adv/account/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pageindex", str);
        baseParams.put("pagesize", str2);
        return this.api.listAdvAccounts(baseParams);
    }

    /**
     * Arguments map to toUserId, msgType and contText. Signing last gives the same signature as
     * signing first.
     */
    public Observable<BaseBean> sendChatMessage(String str, String str2, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("toUserId", str);
        baseParams.put("msgType", str2);
        baseParams.put("contText", str3);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "chat/send"));
        return this.api.sendChat(baseParams);
    }

    /**
     * Arguments map to pagesize, pageindex, latitude, longitude and city. Signed with the flag set
     * to true, yet userid is still added when a login exists.
     */
    public Observable<BaseBean> getCarList(String str, String str2, String str3, String str4, String str5) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/car/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", str);
        baseParams.put("pageindex", str2);
        baseParams.put("latitude", str3);
        baseParams.put("longitude", str4);
        baseParams.put("city", str5);
        return this.api.listCars(baseParams);
    }

    public Observable<BaseBean> getPlaceShareInfo(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/share/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("placeId", str);
        return this.api.getPlaceShareInfo(baseParams);
    }

    /**
     * Arguments map to placeId and advStatus.
     */
    public Observable<BaseBean> setPlaceAdv(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/adv/set"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("placeId", str);
        baseParams.put("advStatus", str2);
        return this.api.setPlaceAdv(baseParams);
    }

    /**
     * Only the amount is an argument. bankid and roundid are always sent as empty strings and way
     * as "2", so those keys are present on every request even though the first two carry nothing.
     */
    public Observable<BaseBean> addCash(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "account/cash/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("money", str);
        baseParams.put("bankid", "");
        baseParams.put("roundid", "");
        baseParams.put("way", "2");
        return this.api.addCashAccount(baseParams);
    }

    /**
     * Arguments map to id, latitude and longitude.
     */
    public Observable<BaseBean> getSurroundingAdv(String str, String str2, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/place/adv/surround"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        baseParams.put("latitude", str2);
        baseParams.put("longitude", str3);
        return this.api.getSurroundingPlaceAdv(baseParams);
    }

    public Observable<BaseBean> getCarInfo(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/car/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.getCarInfo(baseParams);
    }

    public Observable<BaseBean> getPlaceInfo(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/place/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.getPlaceInfo(baseParams);
    }

    /**
     * Same path, flag and api method as getPlaceInfo. The only extra key is ageSource with the
     * value advList, so both calls produce the same signature for a given timestamp.
     */
    public Observable<BaseBean> getAdvPlaceInfo(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/place/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        baseParams.put("ageSource", "advList");
        return this.api.getPlaceInfo(baseParams);
    }

    /**
     * Same layout as addPlace but without nego, minmoney and placenum, with carnum at str6.
     * Arguments str through str4 are the dates and times, str5 money and str6 carnum. str7 to str9
     * are province, city and districts, str10 address, str11 poititle, str12 latitude and str13
     * longitude. Last come str14 tips, str15 picurl, str16 tName, str17 tContact and str18
     * picSize.
     */
    public Observable<BaseBean> addCar(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("date1", str);
        baseParams.put("date2", str2);
        baseParams.put("time1", str3);
        baseParams.put("time2", str4);
        baseParams.put("money", str5);
        baseParams.put("carnum", str6);
        baseParams.put("province", str7);
        baseParams.put("city", str8);
        baseParams.put("districts", str9);
        baseParams.put("address", str10);
        baseParams.put("poititle", str11);
        baseParams.put("latitude", str12);
        baseParams.put("longitude", str13);
        baseParams.put("tips", str14);
        baseParams.put("picurl", str15);
        baseParams.put("tName", str16);
        baseParams.put("tContact", str17);
        baseParams.put("picSize", str18);
        return this.api.addCar(baseParams);
    }

    /**
     * Arguments map to placeid, carid, direction, askmoney, carContact, carName and carNum. Map
     * keys are case sensitive, so carNum here and carnum in addCar are distinct keys; keep each as
     * written.
     */
    public Observable<BaseBean> addOrder(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("placeid", str);
        baseParams.put("carid", str2);
        baseParams.put("direction", str3);
        baseParams.put("askmoney", str4);
        baseParams.put("carContact", str5);
        baseParams.put("carName", str6);
        baseParams.put("carNum", str7);
        return this.api.addOrderForm(baseParams);
    }

    public Observable<BaseBean> getOrderInfo(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/info"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.getOrderFormInfo(baseParams);
    }

    /**
     * Takes the record id first, then the addCar fields shifted by one. For example, money is str6
     * here but str5 in addCar, and picSize is str19 here but str18 in addCar.
     */
    public Observable<BaseBean> updateCar(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/update"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        baseParams.put("date1", str2);
        baseParams.put("date2", str3);
        baseParams.put("time1", str4);
        baseParams.put("time2", str5);
        baseParams.put("money", str6);
        baseParams.put("carnum", str7);
        baseParams.put("province", str8);
        baseParams.put("city", str9);
        baseParams.put("districts", str10);
        baseParams.put("address", str11);
        baseParams.put("poititle", str12);
        baseParams.put("latitude", str13);
        baseParams.put("longitude", str14);
        baseParams.put("tips", str15);
        baseParams.put("picurl", str16);
        baseParams.put("tName", str17);
        baseParams.put("tContact", str18);
        baseParams.put("picSize", str19);
        return this.api.updateCar(baseParams);
    }

    /**
     * Takes the record id first, then the addPlace fields shifted by one, for twenty-one strings
     * in all. For example, nego is str7 here but str6 in addPlace, and picSize is str21 here but
     * str20 in addPlace.
     */
    public Observable<BaseBean> updatePlace(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20, String str21) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/update"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        baseParams.put("date1", str2);
        baseParams.put("date2", str3);
        baseParams.put("time1", str4);
        baseParams.put("time2", str5);
        baseParams.put("money", str6);
        baseParams.put("nego", str7);
        baseParams.put("minmoney", str8);
        baseParams.put("placenum", str9);
        baseParams.put("province", str10);
        baseParams.put("city", str11);
        baseParams.put("districts", str12);
        baseParams.put("address", str13);
        baseParams.put("poititle", str14);
        baseParams.put("latitude", str15);
        baseParams.put("longitude", str16);
        baseParams.put("tips", str17);
        baseParams.put("picurl", str18);
        baseParams.put("tName", str19);
        baseParams.put("tContact", str20);
        baseParams.put("picSize", str21);
        return this.api.updatePlace(baseParams);
    }

    /**
     * Arguments map to pagesize, pageindex, latitude, longitude, price, serKey, orderKey, city and
     * districts.
     */
    public Observable<BaseBean> getPlaceList(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "galdedor/place/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", str);
        baseParams.put("pageindex", str2);
        baseParams.put("latitude", str3);
        baseParams.put("longitude", str4);
        baseParams.put("price", str5);
        baseParams.put("serKey", str6);
        baseParams.put("orderKey", str7);
        baseParams.put("city", str8);
        baseParams.put("districts", str9);
        return this.api.listPlaces(baseParams);
    }

    /**
     * Arguments map to pagesize, pageindex, direction and status.
     */
    public Observable<BaseBean> getOrderList(String str, String str2, String str3, String str4) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", str);
        baseParams.put("pageindex", str2);
        baseParams.put("direction", str3);
        baseParams.put("status", str4);
        return this.api.listOrderForms(baseParams);
    }

    /**
     * Arguments map to id and isagree.
     */
    public Observable<BaseBean> agreeOrder(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/agree"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        baseParams.put("isagree", str2);
        return this.api.agreeOrderForm(baseParams);
    }

    public Observable<BaseBean> cancelOrder(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/cancel"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.cancelOrderForm(baseParams);
    }

    public Observable<BaseBean> deleteOrder(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/delete"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.deleteOrderForm(baseParams);
    }

    public Observable<BaseBean> deleteCar(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/car/set/delete"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.deleteCar(baseParams);
    }

    public Observable<BaseBean> deletePlace(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/set/delete"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.deletePlace(baseParams);
    }

    /**
     * Arguments map to targetId and direction, and the call signs last. removeFocus below sends
     * the same keys to a different path.
     */
    public Observable<BaseBean> addFocus(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("targetId", str);
        baseParams.put("direction", str2);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/focus/add"));
        return this.api.addFocus(baseParams);
    }

    public Observable<BaseBean> removeFocus(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("targetId", str);
        baseParams.put("direction", str2);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/focus/remove"));
        return this.api.removeFocus(baseParams);
    }

    /**
     * Arguments are pageindex, pagesize and direction, with the index first.
     */
    public Observable<BaseBean> getFocusList(String str, String str2, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("pageindex", str);
        baseParams.put("pagesize", str2);
        baseParams.put("direction", str3);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/focus/list"));
        return this.api.listFocus(baseParams);
    }

    /**
     * Sends the other party under targetuserid, all lower case, unlike the toUserId key in
     * sendChatMessage.
     */
    public Observable<BaseBean> contactOrder(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/contact"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("targetuserid", str);
        baseParams.put("direction", str2);
        return this.api.contactOrderForm(baseParams);
    }

    /**
     * Arguments map to orderId, paytype and redId.
     */
    public Observable<BaseBean> prePay(String str, String str2, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/pay/pre"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("orderId", str);
        baseParams.put("paytype", str2);
        baseParams.put("redId", str3);
        return this.api.payPre(baseParams);
    }

    /**
     * Sends money and paytype.
     */
    public Observable<BaseBean> prepayVip(String str, String str2, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/pay/pre/vip"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("money", str);
        baseParams.put("paytype", str2);
        return this.api.payPreVip(baseParams);
    }

    public Observable<BaseBean> payVipByBalance(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/pay/balance/vip"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("money", str);
        return this.api.payVipByBalance(baseParams);
    }

    /**
     * Arguments are pagesize, then pageindex. getUselessRedList is identical except for the path
     * and the api method.
     */
    public Observable<BaseBean> getUsefulRedList(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/red/list/useful"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", str);
        baseParams.put("pageindex", str2);
        return this.api.listUsefulRedPackets(baseParams);
    }

    public Observable<BaseBean> getUselessRedList(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/red/list/useless"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", str);
        baseParams.put("pageindex", str2);
        return this.api.listUselessRedPackets(baseParams);
    }

    /**
     * Arguments map to advId and company.
     */
    public Observable<BaseBean> addAdvHate(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "adv/hate/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("advId", str);
        baseParams.put("company", str2);
        return this.api.addAdvHate(baseParams);
    }

    public Observable<BaseBean> refreshPlace(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/refresh"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.refreshPlace(baseParams);
    }

    public Observable<BaseBean> addAdvTask(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/adv/task/add"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("placeId", str);
        return this.api.addAdvTask(baseParams);
    }

    /**
     * Arguments are pageindex, then pagesize.
     */
    public Observable<BaseBean> getMyAdvTasks(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/adv/task/list/mine"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pageindex", str);
        baseParams.put("pagesize", str2);
        return this.api.listMyAdvTasks(baseParams);
    }

    /**
     * Arguments map to pageindex, pagesize and city.
     */
    public Observable<BaseBean> getPlaceTaskList(String str, String str2, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/place/task/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pageindex", str);
        baseParams.put("pagesize", str2);
        baseParams.put("city", str3);
        return this.api.listPlaceTasks(baseParams);
    }

    /**
     * Runs before a login exists, so it adds no userid and signs with the flag set to true.
     * Arguments map to phone, code and wxopenid.
     */
    public Observable<BaseBean> loginWithPhone(String str, String str2, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "user/login/phone"));
        baseParams.put("phone", str);
        baseParams.put("code", str2);
        baseParams.put("wxopenid", str3);
        return this.api.loginByPhone(baseParams);
    }

    /**
     * Sends only the code under "code".
     */
    public Observable<BaseBean> loginWithWx(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "user/login/wx"));
        baseParams.put("code", str);
        return this.api.loginByWechat(baseParams);
    }

    /**
     * Sends only the phone number; no userid is added even when a login exists.
     */
    public Observable<BaseBean> sendCode(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "comm/code/send"));
        baseParams.put("phone", str);
        return this.api.sendCode(baseParams);
    }

    /**
     * Arguments map to phone, pwd and wxopenid, in that order.
     */
    public Observable<BaseBean> loginWithPassword(String str, String str2, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "user/login/pwd"));
        baseParams.put("phone", str);
        baseParams.put("pwd", str2);
        baseParams.put("wxopenid", str3);
        return this.api.loginByPassword(baseParams);
    }

    /**
     * Signed with the flag set to true like the login calls, but it adds userid when a login
     * exists, so it works both logged in and logged out. Arguments map to phone, pwd and code; the
     * code comes third here but second in loginWithPhone.
     */
    public Observable<BaseBean> resetPasswordByPhone(String str, String str2, String str3) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "user/pwd/set/phone"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("phone", str);
        baseParams.put("pwd", str2);
        baseParams.put("code", str3);
        return this.api.setPasswordByPhone(baseParams);
    }

    /**
     * Arguments map to oldPhone, oldCode, newPhone and newCode. The call signs last, which does
     * not affect the signature.
     */
    public Observable<BaseBean> changePhone(String str, String str2, String str3, String str4) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("oldPhone", str);
        baseParams.put("oldCode", str2);
        baseParams.put("newPhone", str3);
        baseParams.put("newCode", str4);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/phone/change"));
        return this.api.changePhone(baseParams);
    }

    /**
     * Arguments are pagesize, then pageindex.
     */
    public Observable<BaseBean> getCashList(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "account/cash/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("pagesize", str);
        baseParams.put("pageindex", str2);
        return this.api.listCashAccounts(baseParams);
    }

    public Observable<BaseBean> bindAlipay(String str, String str2) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "user/alipay/bind"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("alipayId", str);
        baseParams.put("alipayName", str2);
        return this.api.bindAlipay(baseParams);
    }

    /**
     * Argument order is not key order. str is listtype, str2 pagesize, str3 pageindex, and the
     * last argument str4 is type.
     */
    public Observable<BaseBean> getAccountList(String str, String str2, String str3, String str4) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "account/list"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("listtype", str);
        baseParams.put("type", str4);
        baseParams.put("pagesize", str2);
        baseParams.put("pageindex", str3);
        return this.api.listAccounts(baseParams);
    }

    /**
     * Never adds userid, even when a login exists, and signs with the flag set to true. Sends the
     * message under msgId.
     */
    public Observable<BaseBean> receiveChatMessage(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("msgId", str);
        baseParams.put("sign", SignUtils.sign(true, valueOf, "chat/receive"));
        return this.api.receiveChat(baseParams);
    }

    /**
     * acceptOfflineOrder, refuseOfflineOrder, confirmOrderReceipt and askOfflineOrder each send
     * only the order under "id". They differ in the signed path and the api method.
     */
    public Observable<BaseBean> acceptOfflineOrder(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/offline/accept"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.acceptOfflineOrderForm(baseParams);
    }

    public Observable<BaseBean> refuseOfflineOrder(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/offline/refuse"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.refuseOfflineOrderForm(baseParams);
    }

    /**
     * Signs the path ending in receipt but calls api.receiveOrderForm; keep the two in step if
     * either changes.
     */
    public Observable<BaseBean> confirmOrderReceipt(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/receipt"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.receiveOrderForm(baseParams);
    }

    public Observable<BaseBean> askOfflineOrder(String str) {
        String valueOf = String.valueOf(DateUtils.now());
        Map<String, String> baseParams = baseParams();
        baseParams.put("timestamp", valueOf);
        baseParams.put("sign", SignUtils.sign(false, valueOf, "galdedor/orderform/offline/ask"));
        if (BaseApplication.loginBean != null) {
            JsonUtils.putUserId(BaseApplication.loginBean, baseParams, "userid");
        }
        baseParams.put("id", str);
        return this.api.askOfflineOrderForm(baseParams);
    }
}
