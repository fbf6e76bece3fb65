/*
 * String keys for app-wide message events: a finish signal, a balance-change broadcast and an
 * order-update notice.
 */
package com.zallevik.market.constant;

public class MessageEventConstants {

	public static final String FINISH = "FINISH";
	/** 余额变化广播 */
	public static final String BALANCE_CHANGE = "Change of balance";
	/** 订单状态变化，通知其他页面更新 */
	public static final String ORDER_UPDATED = "Order has been updated";

}
