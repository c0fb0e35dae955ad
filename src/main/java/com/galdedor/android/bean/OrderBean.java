/*
 * Holds one parking order as a flat record: identifiers and status, the parking spot and its
 * owner, the car and its owner, timestamps, and amounts. Each field is public and also has a
 * getter and setter pair that read and write that same field directly, so changes made through
 * either path are seen by the other. No method validates, converts or derives anything, and every
 * value is stored exactly as supplied.
 */
package com.galdedor.android.bean;

/**
 * Numeric fields start at zero and object fields at null until assigned, so a zero id or amount
 * cannot be told apart from one that was never set.
 */
public class OrderBean {
	public int id; // 主键ID
	public String ordernum; // 订单号
    /**
     * Stored as a raw int; no constant set or range check limits which codes are accepted.
     */
    public int status; //订单状态
    public int placeid;//停车点id
    public int placeuserid;//停车点拥有者用户id
    public String placenum; //停车点编号
    public String address; // 停车地址
    public String poititle; // 地图标注
    public String city; //城市
    public String districts; // 区域
    /**
     * Coordinates are kept as doubles in whatever units the caller supplies; nothing here pairs
     * them or checks them against each other.
     */
    public double longitude; // 经度
    public double latitude; // 纬度
    public int direction; // 方向
    public int carid; //车辆id
    public int caruserid; // 车主用户id
    public String carName; // 车辆名称
    public String carNum; // 车辆车牌
    public String cartruename; // 车主真实姓名
    public String carContact; // 车主联系方式
    /**
     * These accessors sit between field declarations, but they behave like the rest: a plain read
     * and a plain assignment.
     */
    public int getPlaceid() {
		return placeid;
	}
	public void setPlaceid(int placeid) {
		this.placeid = placeid;
	}
    /**
     * A plain counter; nothing here decrements it, so it changes only when it is set again.
     */
    public int remainsecond; // 订单剩余秒数
    /**
     * All four times are kept as Strings, so no parsing or ordering is done and any format passes
     * through unchanged.
     */
    public String instime; // 订单创建时间
    public String paytime; // 代付时间
    public String confirmtime; // 取车时间
    public String receipttime;//停车时间
    /**
     * Amounts are doubles, so sums or comparisons of them carry binary floating-point rounding,
     * e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double askmoney; // 预付车资
    public double finalmoney; // 代泊费用
    public int redid;//红包id
	/**
	 * 停车点昵称
	 */
	public String placeNickName;
	 /**
	 * 停车点联系方式
	 */
	public String placeContact;
	 /**
	 * 停车点真实姓名
	 */
	public String placetruename;
	 /**
	 * 停车点真实头像
	 */
	public String placeFaceUrl;
	 /**
	 * 车主昵称
	 */
	public String carNickName;
	 /**
	 * 车主真实头像
	 */
	public String carFaceUrl;
	public String getPlaceNickName() {
		return placeNickName;
	}
	public void setPlaceNickName(String placeNickName) {
		this.placeNickName = placeNickName;
	}
	public String getPlaceContact() {
		return placeContact;
	}
	public void setPlaceContact(String placeContact) {
		this.placeContact = placeContact;
	}
	public String getPlacetruename() {
		return placetruename;
	}
	public void setPlacetruename(String placetruename) {
		this.placetruename = placetruename;
	}
	public String getPlaceFaceUrl() {
		return placeFaceUrl;
	}
	public void setPlaceFaceUrl(String placeFaceUrl) {
		this.placeFaceUrl = placeFaceUrl;
	}
	public String getCarNickName() {
		return carNickName;
	}
	public void setCarNickName(String carNickName) {
		this.carNickName = carNickName;
	}
	public String getCarContact() {
		return carContact;
	}
	public void setCarContact(String carContact) {
		this.carContact = carContact;
	}
	public String getCartruename() {
		return cartruename;
	}
	public void setCartruename(String cartruename) {
		this.cartruename = cartruename;
	}
	public String getCarFaceUrl() {
		return carFaceUrl;
	}
	public void setCarFaceUrl(String carFaceUrl) {
		this.carFaceUrl = carFaceUrl;
	}
	public int getRedid() {
		return redid;
	}
	public void setRedid(int redid) {
		this.redid = redid;
	}
	public int getPlaceuserid() {
		return placeuserid;
	}
	public void setPlaceuserid(int placeuserid) {
		this.placeuserid = placeuserid;
	}
	public String getReceipttime() {
		return receipttime;
	}
	public void setReceipttime(String receipttime) {
		this.receipttime = receipttime;
	}
	public String getPoititle() {
		return poititle;
	}
	public void setPoititle(String poititle) {
		this.poititle = poititle;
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
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getOrdernum() {
		return ordernum;
	}
	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}
	public int getStatus() {
		return status;
	}
	/**
	 * Overwrites status without looking at the previous value, so any transition is accepted.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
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
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public int getCarid() {
		return carid;
	}
	public void setCarid(int carid) {
		this.carid = carid;
	}
	public int getCaruserid() {
		return caruserid;
	}
	public void setCaruserid(int caruserid) {
		this.caruserid = caruserid;
	}
	public int getRemainsecond() {
		return remainsecond;
	}
	/**
	 * Negative values are stored as given.
	 */
	public void setRemainsecond(int remainsecond) {
		this.remainsecond = remainsecond;
	}
	public String getInstime() {
		return instime;
	}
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
	public double getAskmoney() {
		return askmoney;
	}
	public void setAskmoney(double askmoney) {
		this.askmoney = askmoney;
	}
	public String getCarName() {
		return carName;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}
	public String getCarNum() {
		return carNum;
	}
	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}
	public double getFinalmoney() {
		return finalmoney;
	}
	/**
	 * Replaces the final amount independently of askmoney; the two values are never reconciled in
	 * this class.
	 */
	public void setFinalmoney(double finalmoney) {
		this.finalmoney = finalmoney;
	}
}
