/*
 * Holds one shipping option's values (ids, price, names, day count, postage-stamp count) plus
 * three selection flags. Access is through plain getters and setters. getPostname is the only
 * accessor that changes what it returns. It implements Serializable, so instances can travel in an
 * Intent extra or a Bundle.
 */
package com.talrera.module.myinfo.userdolls;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 快递数据
 */

public class ExpressEntity implements Serializable {

	private int appType;
	private int arrive_day;
	private int dollAmount;
	private int expressId;
	private int id;
	private int is_default;
	private int pay_type;
	private int postageNum;  // 包邮邮票数
	private String postname;
	private String price;
	private String return_bet;
	private String sendname;

	/**
	 * The three boolean flags are not checked against each other here; a caller may set any
	 * combination of them.
	 */
	private boolean isSelect;
	private boolean isCoupon; // 是否是优惠券支付
	private boolean isSelectBoxFree; // 是否选择了盲盒抵运费

	/**
	 * Turns a null or empty name into "", so callers can use the result without a null check. The
	 * other String getters return their fields as stored, which may be null.
	 */
	public String getPostname() {
		if (TextUtils.isEmpty(postname)) {
			return "";
		}
		return postname;
	}



	public int getAppType() {
		return appType;
	}

	public int getArrive_day() {
		return arrive_day;
	}

	public int getDollAmount() {
		return dollAmount;
	}

	public int getExpressId() {
		return expressId;
	}

	public int getId() {
		return id;
	}

	public int getIs_default() {
		return is_default;
	}

	public int getPay_type() {
		return pay_type;
	}

	public int getPostageNum() {
		return postageNum;
	}

	/**
	 * Price is kept as the string it was set with; nothing in this class parses or checks its
	 * format.
	 */
	public String getPrice() {
		return price;
	}

	public String getReturn_bet() {
		return return_bet;
	}

	public String getSendname() {
		return sendname;
	}

	public boolean isCoupon() {
		return isCoupon;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public boolean isSelectBoxFree() {
		return isSelectBoxFree;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}

	public void setArrive_day(int arrive_day) {
		this.arrive_day = arrive_day;
	}

	/**
	 * Boolean fields named with an "is" prefix pair with setters that drop it (setCoupon,
	 * setSelect, setSelectBoxFree), matching the isCoupon() style getters.
	 */
	public void setCoupon(boolean coupon) {
		isCoupon = coupon;
	}

	public void setDollAmount(int dollAmount) {
		this.dollAmount = dollAmount;
	}

	public void setExpressId(int expressId) {
		this.expressId = expressId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_default(int is_default) {
		this.is_default = is_default;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	public void setPostageNum(int postageNum) {
		this.postageNum = postageNum;
	}

	public void setPostname(String postname) {
		this.postname = postname;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setReturn_bet(String return_bet) {
		this.return_bet = return_bet;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public void setSelectBoxFree(boolean selectBoxFree) {
		isSelectBoxFree = selectBoxFree;
	}

	public void setSendname(String sendname) {
		this.sendname = sendname;
	}
}
