/*
 * Holds one order's data as a plain mutable object graph: an outer record of scalar fields, plus
 * five nested static classes for two user records, a place, a RedBean and a list of RecBean
 * entries. Every field is public and also has a getter and setter that read or write that same
 * field with no checks, conversion or copying. Code that mixes direct field access with accessors
 * therefore always sees one shared value. Nothing here validates, derives or links values, so
 * keeping related fields consistent is left to whoever fills and reads the object.
 */
package com.galdedor.android.bean;

import java.util.List;

/**
 * Built with Java's implicit no-argument constructor. A fresh instance has every int at 0, every
 * double at 0.0, and every String, nested bean and list at null until something assigns them. A
 * reader cannot tell an unset int from a stored 0, and getPlace().address on a fresh object throws
 * NullPointerException.
 */
public class OrderDetailBean {
    /**
     * Top-level id of this record. RecBean.orderid is a separate int, and nothing here keeps the
     * two equal.
     */
    public int id;
    public String ordernum;
    /**
     * The four time fields on the outer record are Strings, stored exactly as given with no
     * parsing. PlaceuserBean and CaruserBean keep instime and logintime as long instead. Code that
     * compares or formats these values needs different handling for each kind.
     */
    public String instime;
    public String paytime;
    public String confirmtime;
    public String receipttime;
    /**
     * status and direction are bare ints with no constants or checks in this class. Any integer,
     * including a negative one, is accepted and kept as is.
     */
    public int status;
    public int direction;
    /**
     * finalmoney and askmoney are doubles, so sums and differences follow binary floating-point
     * rounding. For example, 0.1 + 0.2 gives 0.30000000000000004, which matters when values are
     * compared with == or shown without formatting.
     */
    public double finalmoney;
    public double askmoney;
    /**
     * An int with no lower bound enforced; a value set to -1 stays -1. Nothing in these classes
     * decrements it over time, so it changes only through setRemainsecond or direct assignment.
     */
    public int remainsecond;
    /**
     * carid, placeid, placeuserid, caruserid and redid are plain ints stored beside the car,
     * place, placeuser, caruser and red objects. Setting one never touches the other. For example,
     * after setPlaceid(5), place.id keeps whatever it held before, such as 3.
     */
    public int carid;
    public int placeid;
    /**
     * carContact, carNum and carName are flat Strings on the outer record, independent of the car
     * field. Each stays filled or null on its own, whatever car holds.
     */
    public String carContact;
    public String carNum;
    public String carName;
    public int placeuserid;
    public int caruserid;
    public int redid;
    /**
     * placeuser and caruser use two distinct nested types with the same 27 fields. A PlaceuserBean
     * cannot be assigned to caruser without copying its fields one by one.
     */
    public PlaceuserBean placeuser;
    public CaruserBean caruser;
    /**
     * Typed as Object, so it can hold any reference but exposes no fields without a cast. Callers
     * must check the runtime type with instanceof before casting, or a wrong cast throws
     * ClassCastException.
     */
    public Object car;
    public PlaceBean place;
    public RedBean red;
    /**
     * Holds the list reference passed in, not a copy. It is null until set, so a for-each loop
     * over a fresh object's rec throws NullPointerException, while an empty list simply yields no
     * entries.
     */
    public List<RecBean> rec;

    /**
     * The accessors below read and write the public fields directly. Getters return the stored
     * reference itself, so a returned list or nested bean can be changed in place, and the change
     * shows through this object.
     */
    public String getOrdernum() {
        return ordernum;
    }

    /**
     * Accepts null or any text unchanged, as every String setter in these classes does.
     */
    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getInstime() {
        return instime;
    }

    /**
     * No format is enforced, so a single character and a long timestamp string are stored alike.
     * Whatever parses instime later must cope with either.
     */
    public void setInstime(String instime) {
        this.instime = instime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getConfirmtime() {
        return confirmtime;
    }

    public void setConfirmtime(String confirmtime) {
        this.confirmtime = confirmtime;
    }

    public String getReceipttime() {
        return receipttime;
    }

    public void setReceipttime(String receipttime) {
        this.receipttime = receipttime;
    }

    /**
     * Returns 0 when carid was never set, which cannot be told apart from a stored 0.
     */
    public int getCarid() {
        return carid;
    }

    public void setCarid(int carid) {
        this.carid = carid;
    }

    public int getPlaceid() {
        return placeid;
    }

    public void setPlaceid(int placeid) {
        this.placeid = placeid;
    }

    public String getCarContact() {
        return carContact;
    }

    public void setCarContact(String carContact) {
        this.carContact = carContact;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    /**
     * Independent of placeuser.userid; the object never compares the two.
     */
    public int getPlaceuserid() {
        return placeuserid;
    }

    public void setPlaceuserid(int placeuserid) {
        this.placeuserid = placeuserid;
    }

    public int getCaruserid() {
        return caruserid;
    }

    public void setCaruserid(int caruserid) {
        this.caruserid = caruserid;
    }

    /**
     * Returns the same PlaceuserBean instance that was stored, so calling its setters edits this
     * order's data directly.
     */
    public PlaceuserBean getPlaceuser() {
        return placeuser;
    }

    public void setPlaceuser(PlaceuserBean placeuser) {
        this.placeuser = placeuser;
    }

    /**
     * Returns null on a fresh object, so a chained read such as getCaruser().nickname needs a null
     * check first.
     */
    public CaruserBean getCaruser() {
        return caruser;
    }

    public void setCaruser(CaruserBean caruser) {
        this.caruser = caruser;
    }

    public Object getCar() {
        return car;
    }

    public void setCar(Object car) {
        this.car = car;
    }

    /**
     * Returns the stored PlaceBean itself. An edit through it, such as getPlace().setMoney(8.0),
     * changes what this order holds.
     */
    public PlaceBean getPlace() {
        return place;
    }

    public void setPlace(PlaceBean place) {
        this.place = place;
    }

    /**
     * Null until set, so reading getRed().money on a fresh order throws NullPointerException.
     */
    public RedBean getRed() {
        return red;
    }

    public void setRed(RedBean red) {
        this.red = red;
    }

    /**
     * Returns the live list, so adding or removing entries through the result changes this order's
     * rec. If the stored list came from List.of or Collections.unmodifiableList, such changes
     * throw UnsupportedOperationException.
     */
    public List<RecBean> getRec() {
        return rec;
    }

    /**
     * Passing null puts rec back to its unset state. Passing a list shares it with the caller, so
     * the caller's later changes show through getRec.
     */
    public void setRec(List<RecBean> rec) {
        this.rec = rec;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No range check is made: setStatus(-1) or setStatus(Integer.MAX_VALUE) is stored exactly.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * finalmoney and askmoney are read and written separately. Nothing here computes either one
     * from the other or from red.money.
     */
    public double getFinalmoney() {
        return finalmoney;
    }

    /**
     * Stores the double as given, including NaN and the infinities. NaN never equals itself, so
     * finalmoney == finalmoney is false when NaN is stored.
     */
    public void setFinalmoney(double finalmoney) {
        this.finalmoney = finalmoney;
    }

    public double getAskmoney() {
        return askmoney;
    }

    public void setAskmoney(double askmoney) {
        this.askmoney = askmoney;
    }

    public int getRemainsecond() {
        return remainsecond;
    }

    public void setRemainsecond(int remainsecond) {
        this.remainsecond = remainsecond;
    }

    public int getRedid() {
        return redid;
    }

    /**
     * Changes only this int. The red object keeps its own id field, so the two can disagree after
     * this call.
     */
    public void setRedid(int redid) {
        this.redid = redid;
    }

    /**
     * Nested record held in the outer placeuser field, with the same field list as CaruserBean.
     * Its instime and logintime are long, unlike the String instime of the outer class, PlaceBean,
     * RedBean and RecBean.
     */
    public static class PlaceuserBean {
        public int userid;
        public String phone;
        public String email;
        public String pac;
        /**
         * A long rather than a String. A fresh instance holds 0L, which is a number and not null,
         * so a null check cannot detect a missing value.
         */
        public long instime;
        public int status;
        public String nickname;
        public long logintime;
        public String faceurl;
        public String mirror;
        /**
         * phonetype, channelId, lgPhoneType, datatype, isNewAll, lgChannelId, lgDebug and
         * umengPhoneType are plain ints. No allowed set of values is defined here, so any int is
         * stored.
         */
        public int phonetype;
        public String utdid;
        public String wxopenid;
        public String mpopenid;
        public String alipayId;
        public String alipayName;
        public String umengtoken;
        public int channelId;
        public int lgPhoneType;
        /**
         * A bare int that refers to no object in this file; it reads 0 when unset.
         */
        public int recomuserid;
        public int datatype;
        public String lgPac;
        public int isNewAll;
        public int lgChannelId;
        public int lgDebug;
        public String lgUtdid;
        public int umengPhoneType;

        /**
         * userid here is independent of the outer placeuserid. The two are stored separately and
         * are never compared or synchronized.
         */
        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPac() {
            return pac;
        }

        public void setPac(String pac) {
            this.pac = pac;
        }

        public long getInstime() {
            return instime;
        }

        /**
         * Takes a long, so an int argument widens automatically. A String time must be converted
         * by the caller first.
         */
        public void setInstime(long instime) {
            this.instime = instime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getLogintime() {
            return logintime;
        }

        public void setLogintime(long logintime) {
            this.logintime = logintime;
        }

        public String getFaceurl() {
            return faceurl;
        }

        public void setFaceurl(String faceurl) {
            this.faceurl = faceurl;
        }

        public String getMirror() {
            return mirror;
        }

        public void setMirror(String mirror) {
            this.mirror = mirror;
        }

        public int getPhonetype() {
            return phonetype;
        }

        public void setPhonetype(int phonetype) {
            this.phonetype = phonetype;
        }

        public String getUtdid() {
            return utdid;
        }

        public void setUtdid(String utdid) {
            this.utdid = utdid;
        }

        public String getWxopenid() {
            return wxopenid;
        }

        public void setWxopenid(String wxopenid) {
            this.wxopenid = wxopenid;
        }

        public String getMpopenid() {
            return mpopenid;
        }

        public void setMpopenid(String mpopenid) {
            this.mpopenid = mpopenid;
        }

        public String getAlipayId() {
            return alipayId;
        }

        public void setAlipayId(String alipayId) {
            this.alipayId = alipayId;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }

        public String getUmengtoken() {
            return umengtoken;
        }

        public void setUmengtoken(String umengtoken) {
            this.umengtoken = umengtoken;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public int getLgPhoneType() {
            return lgPhoneType;
        }

        public void setLgPhoneType(int lgPhoneType) {
            this.lgPhoneType = lgPhoneType;
        }

        public int getRecomuserid() {
            return recomuserid;
        }

        public void setRecomuserid(int recomuserid) {
            this.recomuserid = recomuserid;
        }

        public int getDatatype() {
            return datatype;
        }

        public void setDatatype(int datatype) {
            this.datatype = datatype;
        }

        public String getLgPac() {
            return lgPac;
        }

        public void setLgPac(String lgPac) {
            this.lgPac = lgPac;
        }

        public int getIsNewAll() {
            return isNewAll;
        }

        public void setIsNewAll(int isNewAll) {
            this.isNewAll = isNewAll;
        }

        public int getLgChannelId() {
            return lgChannelId;
        }

        public void setLgChannelId(int lgChannelId) {
            this.lgChannelId = lgChannelId;
        }

        public int getLgDebug() {
            return lgDebug;
        }

        public void setLgDebug(int lgDebug) {
            this.lgDebug = lgDebug;
        }

        public String getLgUtdid() {
            return lgUtdid;
        }

        public void setLgUtdid(String lgUtdid) {
            this.lgUtdid = lgUtdid;
        }

        public int getUmengPhoneType() {
            return umengPhoneType;
        }

        public void setUmengPhoneType(int umengPhoneType) {
            this.umengPhoneType = umengPhoneType;
        }
    }

    /**
     * Matches PlaceuserBean field for field but is a separate class. A field added to or changed
     * in one class does not carry over to the other, so both must be edited to keep them alike.
     */
    public static class CaruserBean {
        public int userid;
        public String phone;
        public String email;
        public String pac;
        public long instime;
        public int status;
        public String nickname;
        public long logintime;
        public String faceurl;
        public String mirror;
        public int phonetype;
        public String utdid;
        public String wxopenid;
        public String mpopenid;
        public String alipayId;
        public String alipayName;
        public String umengtoken;
        public int channelId;
        public int lgPhoneType;
        public int recomuserid;
        public int datatype;
        public String lgPac;
        public int isNewAll;
        public int lgChannelId;
        public int lgDebug;
        public String lgUtdid;
        public int umengPhoneType;

        /**
         * Independent of the outer caruserid; the object never checks that caruser.userid equals
         * caruserid.
         */
        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPac() {
            return pac;
        }

        public void setPac(String pac) {
            this.pac = pac;
        }

        /**
         * Returns a long, which is 0L on a fresh instance.
         */
        public long getInstime() {
            return instime;
        }

        public void setInstime(long instime) {
            this.instime = instime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getLogintime() {
            return logintime;
        }

        public void setLogintime(long logintime) {
            this.logintime = logintime;
        }

        public String getFaceurl() {
            return faceurl;
        }

        public void setFaceurl(String faceurl) {
            this.faceurl = faceurl;
        }

        public String getMirror() {
            return mirror;
        }

        public void setMirror(String mirror) {
            this.mirror = mirror;
        }

        public int getPhonetype() {
            return phonetype;
        }

        public void setPhonetype(int phonetype) {
            this.phonetype = phonetype;
        }

        public String getUtdid() {
            return utdid;
        }

        public void setUtdid(String utdid) {
            this.utdid = utdid;
        }

        public String getWxopenid() {
            return wxopenid;
        }

        public void setWxopenid(String wxopenid) {
            this.wxopenid = wxopenid;
        }

        public String getMpopenid() {
            return mpopenid;
        }

        public void setMpopenid(String mpopenid) {
            this.mpopenid = mpopenid;
        }

        public String getAlipayId() {
            return alipayId;
        }

        public void setAlipayId(String alipayId) {
            this.alipayId = alipayId;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }

        public String getUmengtoken() {
            return umengtoken;
        }

        public void setUmengtoken(String umengtoken) {
            this.umengtoken = umengtoken;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public int getLgPhoneType() {
            return lgPhoneType;
        }

        public void setLgPhoneType(int lgPhoneType) {
            this.lgPhoneType = lgPhoneType;
        }

        public int getRecomuserid() {
            return recomuserid;
        }

        public void setRecomuserid(int recomuserid) {
            this.recomuserid = recomuserid;
        }

        public int getDatatype() {
            return datatype;
        }

        public void setDatatype(int datatype) {
            this.datatype = datatype;
        }

        public String getLgPac() {
            return lgPac;
        }

        public void setLgPac(String lgPac) {
            this.lgPac = lgPac;
        }

        public int getIsNewAll() {
            return isNewAll;
        }

        public void setIsNewAll(int isNewAll) {
            this.isNewAll = isNewAll;
        }

        public int getLgChannelId() {
            return lgChannelId;
        }

        public void setLgChannelId(int lgChannelId) {
            this.lgChannelId = lgChannelId;
        }

        public int getLgDebug() {
            return lgDebug;
        }

        public void setLgDebug(int lgDebug) {
            this.lgDebug = lgDebug;
        }

        public String getLgUtdid() {
            return lgUtdid;
        }

        public void setLgUtdid(String lgUtdid) {
            this.lgUtdid = lgUtdid;
        }

        public int getUmengPhoneType() {
            return umengPhoneType;
        }

        public void setUmengPhoneType(int umengPhoneType) {
            this.umengPhoneType = umengPhoneType;
        }
    }

    /**
     * Nested record held in the outer place field: text location fields, coordinate doubles, money
     * doubles, display strings and counters. Each of tName, tContact and isFocus has two accessor
     * pairs, all bound to that one field.
     */
    public static class PlaceBean {
        public int id;
        public int userid;
        /**
         * date1, date2, time1 and time2 are Strings with no parsing or ordering check. date2 may
         * hold text that sorts before date1, and nothing here notices.
         */
        public String date1;
        public String date2;
        public String time1;
        public String time2;
        public String address;
        public String province;
        public String districts;
        /**
         * longitude and latitude are separate doubles with no range check, so a latitude of 200.0
         * is stored unchanged. A fresh instance reads 0.0 for both, which is a usable coordinate
         * pair, so 0.0 cannot signal that they are unset.
         */
        public double longitude;
        public String city;
        public double latitude;
        public String truename;
        public int nego;
        /**
         * The accessors keep the underscore, getAuth_status and setAuth_status, matching the field
         * name as it stands.
         */
        public int auth_status;
        public int advStatus;
        /**
         * money, minmoney and rewardMoney are independent doubles. Nothing here keeps money at or
         * above minmoney, so money 5.0 with minmoney 10.0 is stored as is.
         */
        public double money;
        /**
         * One boolean reached through isFocus/setFocus and through isIsFocus/setIsFocus. All four
         * accessors read or write this field, so setFocus(true) makes isIsFocus() return true.
         */
        public boolean isFocus;
        public double minmoney;
        public String faceUrl;
        public String nickname;
        /**
         * An int, so it cannot hold a fractional distance. Any double must be converted before
         * setDistance, and an explicit cast truncates: (int) 2.9 gives 2.
         */
        public int distance;
        public String placenum;
        /**
         * A String here, unlike the long instime of the two user beans.
         */
        public String instime;
        public String poititle;
        public String picurl;
        public int status;
        public String picSize;
        public String tips;
        /**
         * tName and tContact each have two accessor pairs below: gettName/settName with
         * getTName/setTName, and gettContact/settContact with getTContact/setTContact. Both pairs
         * use the same field, so a value set through one is returned by the other.
         */
        public String tName;
        public String tContact;
        /**
         * refreshTime is a String and refreshExpires is an int. Nothing here derives one from the
         * other or relates the two.
         */
        public String refreshTime;
        public int refreshExpires;
        public double rewardMoney;
        /**
         * Nothing here increments this int; it changes only through setReadCount or direct
         * assignment. Near Integer.MAX_VALUE, adding 1 wraps to Integer.MIN_VALUE.
         */
        public int readCount;

        public int getNego() {
            return nego;
        }

        public void setNego(int nego) {
            this.nego = nego;
        }

        public int getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(int auth_status) {
            this.auth_status = auth_status;
        }

        public int getAdvStatus() {
            return advStatus;
        }

        public void setAdvStatus(int advStatus) {
            this.advStatus = advStatus;
        }

        public String getPlacenum() {
            return placenum;
        }

        public void setPlacenum(String placenum) {
            this.placenum = placenum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getDate1() {
            return date1;
        }

        public void setDate1(String date1) {
            this.date1 = date1;
        }

        public String getDate2() {
            return date2;
        }

        public void setDate2(String date2) {
            this.date2 = date2;
        }

        public String getTime1() {
            return time1;
        }

        public void setTime1(String time1) {
            this.time1 = time1;
        }

        public String getTime2() {
            return time2;
        }

        public void setTime2(String time2) {
            this.time2 = time2;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDistricts() {
            return districts;
        }

        public void setDistricts(String districts) {
            this.districts = districts;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }


        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public boolean isFocus() {
            return isFocus;
        }

        /**
         * The parameter is named focus, so the assignment needs no this prefix. setIsFocus below
         * writes the same field through this.isFocus.
         */
        public void setFocus(boolean focus) {
            isFocus = focus;
        }

        public double getMinmoney() {
            return minmoney;
        }

        public void setMinmoney(double minmoney) {
            this.minmoney = minmoney;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getInstime() {
            return instime;
        }

        public void setInstime(String instime) {
            this.instime = instime;
        }

        public String getPoititle() {
            return poititle;
        }

        public void setPoititle(String poititle) {
            this.poititle = poititle;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPicSize() {
            return picSize;
        }

        public void setPicSize(String picSize) {
            this.picSize = picSize;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        /**
         * Lowercase-t form; getTName further down returns the same field.
         */
        public String gettName() {
            return tName;
        }

        public void settName(String tName) {
            this.tName = tName;
        }

        public String gettContact() {
            return tContact;
        }

        public void settContact(String tContact) {
            this.tContact = tContact;
        }

        public String getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(String refreshTime) {
            this.refreshTime = refreshTime;
        }

        public int getRefreshExpires() {
            return refreshExpires;
        }

        public void setRefreshExpires(int refreshExpires) {
            this.refreshExpires = refreshExpires;
        }

        public double getRewardMoney() {
            return rewardMoney;
        }

        public void setRewardMoney(double rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        /**
         * Second getter for tName, with the same effect as gettName above.
         */
        public String getTName() {
            return tName;
        }

        public void setTName(String tName) {
            this.tName = tName;
        }

        public String getTContact() {
            return tContact;
        }

        public void setTContact(String tContact) {
            this.tContact = tContact;
        }

        /**
         * Second getter for isFocus, returning the same value as isFocus().
         */
        public boolean isIsFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }
    }

    /**
     * Nested record held in the outer red field, with its own id. Its enddate and instime are
     * Strings and its money is a double, and none of them is checked or converted here.
     */
    public static class RedBean {
        public int id;
        public int userid;
        public String title;
        /**
         * No sign check is made, so a negative amount is stored as given.
         */
        public double money;
        /**
         * Kept as text. Comparing two enddate values with String.compareTo orders them character
         * by character, which matches time order only if their text format makes it so.
         */
        public String enddate;
        public int status;
        public String instime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInstime() {
            return instime;
        }

        public void setInstime(String instime) {
            this.instime = instime;
        }
    }

    /**
     * One entry of the outer rec list. orderid is a bare int, and nothing here ensures it equals
     * the id of the order holding the list.
     */
    public static class RecBean {
        public int id;
        public int userid;
        /**
         * A free String; no set of allowed values is defined here.
         */
        public String oper;
        public int orderid;
        public String instime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getOper() {
            return oper;
        }

        public void setOper(String oper) {
            this.oper = oper;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        /**
         * A String like the outer instime, so entries sort by time only after the caller parses
         * them or if their text order already agrees.
         */
        public String getInstime() {
            return instime;
        }

        public void setInstime(String instime) {
            this.instime = instime;
        }
    }
}
