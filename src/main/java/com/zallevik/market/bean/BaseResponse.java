package com.zallevik.market.bean;

/**
 * state and code are Integer, so either may be null; unboxing a null one throws
 * NullPointerException.
 */
public class BaseResponse {

	/**
	 * 状态码：0：成功
	 */
	public Integer state;
	/**
	 * 状态值 0：数据获取成功
	 */
	public Integer code;
	/**
	 * code或state描述
	 */
	public String message;
	/**
	 * 非实体数据返回
	 */
	public Object responseData;
	/**
	 * 返回数据集合与对象
	 */
	public Object content;

}
