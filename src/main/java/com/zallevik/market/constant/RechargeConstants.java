/*
 * Maps numeric recharge types and payment-way codes to their Chinese display labels. The codes are
 * int constants, so they can be used directly as switch cases.
 */
package com.zallevik.market.constant;

/**
 * 充值常量
 *
 */
public class RechargeConstants {
	/** 余额变化广播 */
	public static String BALANCE_CHANGE = "BALANCE_CHANGE";

	/** 余额充值 */
	public static final int TYPE_BALANCE = 1;

	/** 水费充值 */
	public static final int TYPE_WATER = 2;

	/** 电费充值 */
	public static final int TYPE_ELECTRICITY = 3;

	/** 停车年费充值 */
	public static final int TYPE_PARKING = 4;

	/** 租金缴纳 */
	public static final int TYPE_RENT = 5;

	/** 冷藏结算 */
	public static final int TYPE_COLD = 6;

	/** 微信支付 */
	public static final int WAY_TYPE_WECHAT = 1;

	/** 支付宝支付 */
	public static final int WAY_TYPE_ALIPAY = 2;

	/** 农行支付 */
	public static final int WAY_TYPE_ABC = 4;

	/** 余额支付 */
	public static final int WAY_TYPE_BALANCE = 6;


	/**
	 * Turns a WAY_TYPE_* code into its label; for example, getWay(4) returns the WAY_TYPE_ABC
	 * label, while 3, 5 and any other unlisted code give an empty string.
	 */
	public static String getWay(int payType) {
		// Starting from an empty string rather than null lets callers concatenate the result
		// without a null check.
		String way = "";
		switch (payType) {
		case WAY_TYPE_WECHAT:
			way = "微信支付";
			break;
		case WAY_TYPE_ALIPAY:
			way = "支付宝支付";
			break;
		case WAY_TYPE_ABC:
			way = "农行支付";
			break;
		case WAY_TYPE_BALANCE:
			way = "余额支付";
			break;

		default:
			break;
		}
		return way;
	}

	/**
	 * Takes a TYPE_* recharge code, not a payment way; anything
	 * outside 1 to 6 gives an empty string.
	 */
	public static String getSubject(int rechargeType) {
		String subject = "";
		switch (rechargeType) {
		case TYPE_BALANCE:
			subject = "余额充值";
			break;
		case TYPE_WATER:
			subject = "水费充值";
			break;
		case TYPE_ELECTRICITY:
			subject = "电费充值";
			break;
		case TYPE_PARKING:
			subject = "停车年费";
			break;
		case TYPE_RENT:
			subject = "租金缴纳";
			break;

		case TYPE_COLD:
			subject = "冷藏结算";
			break;

		default:
			break;
		}
		return subject;
	}
}
