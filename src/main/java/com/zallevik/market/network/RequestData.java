/*
 * Builds and sends every request the app makes to its servers and opens its server-hosted pages,
 * each as one static method. Older account and bill-payment calls post a JSON string whose
 * identity comes from the stored GUID. Newer shop, cart, order and address calls pass a String map
 * to AsyncApiClient's postWithString or getWithString. File uploads build an xUtils multipart
 * request with a Bearer token, parse the reply with fastjson into a BaseResponse and hand it to an
 * OnFileResponseListener. The state they share is the static MemberUtil.userInfoBean, so most
 * methods need a logged-in user, and the page openers send the user to LoginActivity when it is
 * null.
 */
package com.zallevik.market.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zallevik.market.AppApplication;
import com.zallevik.market.bean.AddressBean;
import com.zallevik.market.bean.ApiGoodsDetailBean;
import com.zallevik.market.bean.BaseResponse;
import com.zallevik.market.bean.ElectricityBean;
import com.zallevik.market.bean.GoodsSpecDTO;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.bean.ParkingCarDetailBean;
import com.zallevik.market.bean.ParkingCarsBean;
import com.zallevik.market.bean.RentPayAcountsBean;
import com.zallevik.market.bean.RentPayDetailBean;
import com.zallevik.market.bean.WaterChargeBean;
import com.zallevik.market.interfaces.OnFileResponseListener;
import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.utils.Urls;
import com.zallevik.market.utils.WebUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields and no instance state; every method reads the session from MemberUtil at call
 * time, so a login or logout between calls changes what the next request carries. Methods that
 * dereference MemberUtil.userInfoBean outside a catch for Exception throw a NullPointerException
 * to their caller when no user is stored.
 */
public class RequestData {

	/**
	 * apiLoginByPhone
	 * @param phone
	 * @param pw
	 * @param callBack
	 */
	public static void apiLoginByPhone(String phone, String pw, NetWorkCallBack callBack) {
		// The body is a JSON object whose keys the server matches by exact spelling and case.
		// org.json's put drops the key when the value is null, so a null phone or password sends a
		// body without that field rather than a null.
		JSONObject object = new JSONObject();
		try {
			object.put("LoginTelName", phone);
			object.put("Pwd", pw);
			// The application-wide instance is passed as the Context, so callers can invoke this
			// from anywhere without handing in an Activity.
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_LOGIN, callBack);
		} catch (JSONException e) {
			// JSONException can only come from the put calls; when it is caught, no request is
			// sent and nothing here invokes the callback, so the caller hears nothing back.
			e.printStackTrace();
		}
	}

	/**
	 * apiUserInfo
	 * @param callBack
	 */
	public static void apiUserInfo(NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Reads the GUID through MemberUtil.userInfoBean; with no stored user this throws a
			// NullPointerException, which the JSONException catch below does not catch, so it
			// reaches the caller.
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_USER_INFO, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * getSMS
	 * @param phone
	 * @param callBack
	 */
	public static void getSMS(String phone, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Uses the same endpoint as getSMSUseTel; the two differ only in the GUID value, which
			// here comes from the stored session rather than from an argument.
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_GET_SMS, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * getSMSUseTel
	 * @param phone
	 * @param callBack
	 */
	public static void getSMSUseTel(String phone, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// The phone number is sent under the GUID key, so this works before any user is
			// stored; nothing here reads MemberUtil.
			object.put("GUID", phone);
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_GET_SMS, callBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * changePwd
	 * @param code
	 * @param pwd
	 * @param callBack
	 */
	public static void changePwd(String code, String pwd, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Posts the same code and Pwd fields as API_FORGET_PW; the difference is identity,
			// which here is the session GUID, so a user must be logged in.
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("code", code);
			object.put("Pwd", pwd);
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_CHANGE_PWD, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * API_FORGET_PW
	 * @param phone
	 * @param code
	 * @param pwd
	 * @param callBack
	 */
	public static void API_FORGET_PW(String phone, String code, String pwd, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Identifies the account by LoginTelName instead of GUID, so a password can be reset
			// without a stored session.
			object.put("LoginTelName", phone);
			object.put("code", code);
			object.put("Pwd", pwd);
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_FORGET_PW, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * changePayPwd
	 * @param code
	 * @param pwd
	 * @param orderBean
	 * @param callBack
	 */
	public static void changePayPwd(String code, String pwd, OrderBean orderBean, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Besides GUID, code and Pwd, the body carries the order's CMD value, so the caller
			// must pass an OrderBean that already has one.
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("code", code);
			object.put("Pwd", pwd);
			object.put("CMD", orderBean.getCmd());
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_CHANGE_PAY_PWD, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * getOrder
	 * @param callBack
	 */
	public static void getOrder(NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Only the session GUID is sent; whatever the API_PAY endpoint returns goes straight
			// to the callback.
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_PAY, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * balanceRecharge
	 * @param orderBean
	 * @param type
	 * @param payMoney
	 * @param callBack
	 */
	public static void balanceRecharge(OrderBean orderBean, String type, String payMoney, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// GUID, Orderid, CMD and Type form the common header that balanceRecharge,
			// electricityPay and waterChargePay all send in this order.
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Orderid", orderBean.getOrderId());
			object.put("CMD", orderBean.getCmd());
			object.put("Type", type);
			// type must be non-null because equals is called on it. Only "1" adds PayMon; any
			// other value, say "0", sends just GUID, Orderid, CMD and Type:"0".
			if (type.equals("1")) {
				object.put("PayMon", payMoney);
			}
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_MONEY, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * electricityPay
	 * @param orderBean
	 * @param type
	 * @param electricityBean
	 * @param payMoney
	 * @param callBack
	 */
	public static void electricityPay(OrderBean orderBean, String type, ElectricityBean electricityBean, String payMoney, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Same four header fields as balanceRecharge, posted to API_EM.
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Orderid", orderBean.getOrderId());
			object.put("CMD", orderBean.getCmd());
			object.put("Type", type);
			// The meter fields are read only when type is "1", so for any other type
			// electricityBean may be null and payMoney is ignored. For "1", EMid, Sumpay and
			// Remain are copied from the bean and Paymoney from the argument.
			if (type.equals("1")) {
				object.put("EMid", electricityBean.getEMid());
				object.put("Sumpay", electricityBean.getSumpay());
				object.put("Remain", electricityBean.getRemain());
				object.put("Paymoney", payMoney);
			}
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_EM, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * waterChargePay
	 * @param orderBean
	 * @param type
	 * @param waterChargeBean
	 * @param payMoney
	 * @param callBack
	 */
	public static void waterChargePay(OrderBean orderBean, String type, WaterChargeBean waterChargeBean, String payMoney, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Orderid", orderBean.getOrderId());
			object.put("CMD", orderBean.getCmd());
			object.put("Type", type);
			// As in electricityPay, the bean is read only when type is "1"; that branch adds WMid,
			// Sumpay, Remain and Sumuse from waterChargeBean plus Paymoney, and other types may
			// pass a null bean.
			if (type.equals("1")) {
				object.put("WMid", waterChargeBean.getWMid());
				object.put("Sumpay", waterChargeBean.getSumpay());
				object.put("Remain", waterChargeBean.getRemain());
				object.put("Sumuse", waterChargeBean.getSumuse());
				object.put("Paymoney", payMoney);
			}
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_WM, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * coldFeeGetUsers
	 * @param orderBean
	 * @param callBack
	 */
	public static void coldFeeGetUsers(OrderBean orderBean, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Orderid", orderBean.getOrderId());
			object.put("CMD", orderBean.getCmd());
			// coldFeeGetUsers, coldFeeGetFees and coldFeePay share API_COLDFEE and are told apart
			// only by Type: "0" here, "1" and "2" in the next two.
			object.put("Type", "0");
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_COLDFEE, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * coldFeeGetFees
	 * @param orderBean
	 * @param coldUserId
	 * @param coldFeeType
	 * @param callBack
	 */
	public static void coldFeeGetFees(OrderBean orderBean, String coldUserId, String coldFeeType, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Orderid", orderBean.getOrderId());
			object.put("CMD", orderBean.getCmd());
			// Type "1" adds ColdUserId and ColdFeeType, which a caller takes from the choices made
			// after coldFeeGetUsers.
			object.put("Type", "1");
			object.put("ColdUserId", coldUserId);
			object.put("ColdFeeType", coldFeeType);
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_COLDFEE, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * coldFeePay
	 * @param orderBean
	 * @param coldUserId
	 * @param coldFeeType
	 * @param sumPay
	 * @param callBack
	 */
	public static void coldFeePay(OrderBean orderBean, String coldUserId, String coldFeeType, String sumPay, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Orderid", orderBean.getOrderId());
			object.put("CMD", orderBean.getCmd());
			// Type "2" repeats ColdUserId and ColdFeeType from the fee step and adds SumPay as the
			// amount text to pay.
			object.put("Type", "2");
			object.put("ColdUserId", coldUserId);
			object.put("ColdFeeType", coldFeeType);
			object.put("SumPay", sumPay);
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_COLDFEE, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * parkingGetCars
	 * @param orderBean
	 * @param callBack
	 */
	public static void parkingGetCars(OrderBean orderBean, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Orderid", orderBean.getOrderId());
			object.put("CMD", orderBean.getCmd());
			// parkingGetCars, parkingGetDetail and parkingPay share API_PARK with Type "0", "1"
			// and "2"; this first call sends only the common header.
			object.put("Type", "0");
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_PARK, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * parkingGetDetail
	 * @param orderBean
	 * @param carBean
	 * @param payTypeBean
	 * @param callBack
	 */
	public static void parkingGetDetail(OrderBean orderBean, ParkingCarsBean.CarBean carBean, ParkingCarsBean.PayTypeBean payTypeBean, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Orderid", orderBean.getOrderId());
			object.put("CMD", orderBean.getCmd());
			object.put("Type", "1");
			// The plate name and id come from the chosen CarBean and Code from the chosen
			// PayTypeBean, so both beans must be non-null.
			object.put("PlateName", carBean.getPlateName());
			object.put("PlateID", carBean.getPlateID());
			object.put("Code", payTypeBean.getCode());
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_PARK, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * parkingPay
	 * @param orderBean
	 * @param carBean
	 * @param payTypeBean
	 * @param parkingCarDetailBean
	 * @param callBack
	 */
	public static void parkingPay(OrderBean orderBean, ParkingCarsBean.CarBean carBean, ParkingCarsBean.PayTypeBean payTypeBean, ParkingCarDetailBean parkingCarDetailBean, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Orderid", orderBean.getOrderId());
			object.put("CMD", orderBean.getCmd());
			object.put("Type", "2");
			object.put("PlateName", carBean.getPlateName());
			object.put("PlateID", carBean.getPlateID());
			object.put("Code", payTypeBean.getCode());
			// The four txt fields are copied unchanged from the ParkingCarDetailBean, so
			// parkingPay depends on a detail bean already obtained for the same car and pay type.
			object.put("txtMoney", parkingCarDetailBean.getTxtMoney());
			object.put("txtDate", parkingCarDetailBean.getTxtDate());
			object.put("txtMonth", parkingCarDetailBean.getTxtMonth());
			object.put("txtDay", parkingCarDetailBean.getTxtDay());
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_PARK, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * rentPayGetAccounts
	 * @param orderBean
	 * @param callBack
	 */
	public static void rentPayGetAccounts(OrderBean orderBean, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// The rent trio shares API_RENT_PAY with Type "0", "1" and "2". Unlike the other pay
			// groups, the first two calls send neither Orderid nor CMD.
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Type", "0");
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_RENT_PAY, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * rentPayGetDetail
	 * @param orderBean
	 * @param rentPayAcountsBean
	 * @param callBack
	 */
	public static void rentPayGetDetail(OrderBean orderBean, RentPayAcountsBean rentPayAcountsBean, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Type", "1");
			// Id comes from the RentPayAcountsBean the user picked from the account list.
			object.put("Id", rentPayAcountsBean.getId());
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_RENT_PAY, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * rentPay
	 * @param orderBean
	 * @param rentPayAcountsBean
	 * @param rentPayDetailBean
	 * @param callBack
	 */
	public static void rentPay(OrderBean orderBean, RentPayAcountsBean rentPayAcountsBean, RentPayDetailBean rentPayDetailBean, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("Type", "2");
			// AFName comes from the chosen account, txtSum and HFID from the detail bean, and
			// Orderid is added only at this step.
			object.put("AFName", rentPayAcountsBean.getAFName());
			object.put("txtSum", rentPayDetailBean.getTxtSum());
			object.put("HFID", rentPayDetailBean.getHFID());
			object.put("Orderid", orderBean.getOrderId());
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_RENT_PAY, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * checkPayPw
	 * @param orderBean
	 * @param payPwd
	 * @param callBack
	 */
	public static void checkPayPw(OrderBean orderBean, String payPwd, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Keys are case-sensitive: this endpoint gets OrderId, while the pay methods above
			// send Orderid, so each spelling must stay as it is.
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("PayPwd", payPwd);
			object.put("OrderId", orderBean.getOrderId());
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_CHECK_PAY_PW, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * paySuccess
	 * @param orderBean
	 * @param payType
	 * @param callBack
	 */
	public static void paySuccess(OrderBean orderBean, String payType, NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Sends no GUID or CMD, only the order id and pay type, so no stored session is
			// needed.
			object.put("Orderid", orderBean.getOrderId());
			object.put("PayType", payType);
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_PAY_SUCCESS, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends form-style String pairs through postWithString with camelCase keys, unlike the JSON
	 * body of paySuccess. Because the catch takes any Exception, a null orderBean is printed and
	 * swallowed and the callback gets no reply.
	 */
	public static void paySuccessCallback(OrderBean orderBean, String payType, String orderAmount, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			params.put("payType", payType);
			params.put("orderId", orderBean.getOrderId());
			params.put("amount", orderAmount);
			AsyncApiClient.postWithString(AppApplication.getInstance() , params , Urls.API_PAY_SUCCESS_CALLBACK, callBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the getWithString overload without a Context and passes null instead of a parameter
	 * map.
	 */
	public static void homeBanner(NetWorkCallBack callBack) {
		AsyncApiClient.getWithString(Urls.API_HOME_BANNER, null, callBack);
	}

	/**
	 * Same null-map GET as homeBanner, against the service banner URL.
	 */
	public static void serviceBanner(NetWorkCallBack callBack) {
		AsyncApiClient.getWithString(Urls.API_SERVICE_BANNER, null, callBack);
	}

	/**
	 * Takes a NetWorkCodeCallBack rather than NetWorkCallBack, as alipayOrderInfo and apiWxpay do.
	 * The order id is sent under orderNo.
	 */
	public static void zyPay(OrderBean orderBean , String productName , String orderAmount , NetWorkCodeCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			params.put("orderNo", orderBean.getOrderId());
			params.put("orderAmount", orderAmount);
			params.put("productName", productName);
			AsyncApiClient.postWithString(AppApplication.getInstance() , params , Urls.API_ZY_PAY, callBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Paging values are passed as text and sent unchanged under pageNo and pageSize.
	 */
	public static void articles(String pageNo , String pageSize, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		AsyncApiClient.getWithString(Urls.API_ARTICLES, params, callBack);
	}

	public static void notices(NetWorkCallBack callBack) {
		JSONObject object = new JSONObject();
		try {
			// Both GUID and CMD are read from the stored user info, so a logged-out call throws
			// before the catch can help; Type is always "1".
			object.put("GUID", MemberUtil.userInfoBean.getUserInfo().getGUID());
			object.put("CMD", MemberUtil.userInfoBean.getUserInfo().getCMD());
			object.put("Type", "1");
			AsyncApiClient.postWithJSONString(AppApplication.getInstance(), object.toString(), Urls.API_NOTICES, callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only opens a page and sends no request. openWebViewShowContent takes the title before the
	 * URL, the reverse of openWebView below.
	 */
	public static void notice(Context context , String title , String url) {
		WebUtil.openWebViewShowContent(context , title , url);
	}

	public static void article(Context context , String title , Integer articleId) {
		// The id is joined to the base URL by string concatenation: articleId 42 gives API_ARTICLE
		// followed by "42", and a null Integer appends the text "null".
		WebUtil.openWebView(context , Urls.API_ARTICLE + articleId , title);
	}

	/**
	 * Same null-map GET pattern as homeBanner.
	 */
	public static void otherServices(NetWorkCallBack callBack) {
		AsyncApiClient.getWithString(Urls.API_OTHER_SERVICES, null, callBack);
	}

	public static void payWays(String cmd , String orderPrice , NetWorkCallBack callBack) {
		// The cmd argument is sent under the key "id", with the order price alongside it as text.
		Map<String, String> params = new HashMap<String, String>();
		try {
			params.put("id", cmd);
			params.put("orderPrice", orderPrice);
			AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_PAY_WAYS, callBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Login gate shared by every page opener below: with no stored user, LoginActivity is started
	 * and the page is not opened, so the user has to tap again after logging in.
	 */
	public static void parkApplyList(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// The query string is built by plain concatenation with no encoding: the account from
			// MemberUtil.getAccout() as AID and the user's CMD.
			WebUtil.openWebView(context , Urls.API_PARK_APPLY_LIST + "?AID=" + MemberUtil.getAccout() + "&CMD=" + MemberUtil.userInfoBean.getUserInfo().getCMD(), title);
		}
	}

	public static void coldStorageReservation(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// Same gate and AID plus CMD query as parkApplyList, against the cold-storage
			// reservation list.
			WebUtil.openWebView(context , Urls.API_COLD_STORGE_OUTRESERVATIONLIST + "?AID=" + MemberUtil.getAccout() + "&CMD=" + MemberUtil.userInfoBean.getUserInfo().getCMD(), title);
		}
	}

	public static void onlineRepair(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// Sends only AID; this page gets no CMD.
			WebUtil.openWebView(context , Urls.API_REPAIR + "?AID=" + MemberUtil.getAccout(), title);
		}
	}

	public static void foodTesting(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// Here the account goes under jyhcode instead of AID, with CMD added.
			WebUtil.openWebView(context , Urls.API_FOOD_SAFETY + "?jyhcode=" + MemberUtil.getAccout() + "&CMD=" + MemberUtil.userInfoBean.getUserInfo().getCMD(), title);
		}
	}


	public static void szspSelect(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// The account is sent under CODE, with CMD added.
			WebUtil.openWebView(context , Urls.API_SZSP_SELECT + "?CODE=" + MemberUtil.getAccout() + "&CMD=" + MemberUtil.userInfoBean.getUserInfo().getCMD(), title);
		}
	}

	public static void noticeList(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// Sends a single CMD parameter, and its value is MemberUtil.getAccout(), not the
			// user's CMD field.
			WebUtil.openWebView(context , Urls.API_NOTICE_LIST + "?CMD=" + MemberUtil.getAccout(), title);
		}
	}

	public static void moneyLog(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// Sends only AID, like onlineRepair.
			WebUtil.openWebView(context , Urls.API_MONEY_LOG + "?AID=" + MemberUtil.getAccout(), title);
		}
	}

	public static void repairList(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// Sends only AID, like onlineRepair.
			WebUtil.openWebView(context , Urls.API_REPAIR_LIST + "?AID=" + MemberUtil.getAccout(), title);
		}
	}

	public static void myInspection(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// Uses the same jyhcode plus CMD query as foodTesting.
			WebUtil.openWebView(context , Urls.API_MY_INSPECTION + "?jyhcode=" + MemberUtil.getAccout() + "&CMD=" + MemberUtil.userInfoBean.getUserInfo().getCMD(), title);
		}
	}

	public static void addedService(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// Standard AID plus CMD query.
			WebUtil.openWebView(context , Urls.API_ADDED_SERVICE + "?AID=" + MemberUtil.getAccout() + "&CMD=" + MemberUtil.userInfoBean.getUserInfo().getCMD(), title);
		}
	}

	public static void LLGetinfo(Context context , String title) {
		if (MemberUtil.userInfoBean == null) {
			AppApplication.getInstance().startActivityNotFinish(context , LoginActivity.class);
		} else {
			// Standard AID plus CMD query, against the cold-chain distribution page.
			WebUtil.openWebView(context , Urls.API_COLD_CHAIN_DISTRIBUTION + "?AID=" + MemberUtil.getAccout() + "&CMD=" + MemberUtil.userInfoBean.getUserInfo().getCMD(), title);
		}
	}


	public static void orderCreate(OrderBean orderBean , String orderType , String orderAmount , NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			// CMD comes from the session, and fromApp is always the literal "2", the same value
			// apiGoodorderBuyercreate sends.
			params.put("cmd", MemberUtil.userInfoBean.getUserInfo().getCMD());
			params.put("orderId", orderBean.getOrderId());
			params.put("orderType", orderType);
			params.put("orderAmount", orderAmount);
			params.put("fromApp", "2");
			AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_ORDER_CREATE, callBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null-map GET with no Context, like homeBanner.
	 */
	public static void appVersion(NetWorkCallBack callBack) {
		AsyncApiClient.getWithString(Urls.API_APP_VERSION, null, callBack);
	}

	/**
	 * epayOrderList
	 * @param pageNo
	 * @param callBack
	 */
	public static void epayOrderList(String pageNo , NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			// Paging is fixed at five rows per page; only pageNo comes from the caller, and the
			// account is sent as mobile.
			params.put("mobile", MemberUtil.getAccout());
			params.put("pageSize", "5");
			params.put("pageNo", pageNo);
			AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_EPAY_ORDER_LIST, params, callBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public static void epayOrderListSearch(String startDate , String endDate , String minAmount , String maxAmount , String pipelineId , NetWorkCallBack callBack) {

		Map<String, String> params = new HashMap<String, String>();
		try {
			// Every filter is put into the map even when the caller passes null; what reaches the
			// server for a null value is decided by AsyncApiClient.
			params.put("mobile", MemberUtil.getAccout());
			params.put("pipelineId", pipelineId);
			params.put("startDate", startDate);
			params.put("endDate", endDate);
			params.put("minAmount", minAmount);
			params.put("maxAmount", maxAmount);
			AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_EPAY_ORDER_LIST_SEARCH, params, callBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public static void pipelineList(NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			// Sends only the account as mobile; the result feeds the pipelineId filter of
			// epayOrderListSearch.
			params.put("mobile", MemberUtil.getAccout());
			AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_PIPELINE_LIST, params, callBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * alipayOrderInfo
	 * @param productName
	 * @param orderNo
	 * @param orderAmount
	 * @param callBack
	 */
	public static void alipayOrderInfo(String productName, String orderNo, String orderAmount, NetWorkCodeCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			// Form fields productName, orderNo and orderAmount are sent as given, and the reply
			// goes to a NetWorkCodeCallBack.
			params.put("productName", productName);
			params.put("orderNo", orderNo);
			params.put("orderAmount", orderAmount);
			AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_ALIPAY_ORDER_INFO, callBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用户登录
	 * @param phone
	 * @param pw
	 * @param type
	 * @param callBack
	 */
	public static void apiMemberLogin(String phone, String pw, String type, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// The type argument is sent as role. No session is read, so this works before login.
		params.put("mobile", phone);
		params.put("password", pw);
		params.put("role", type);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_MEMBER_LOGIN, callBack);
	}

	/**
	 * 发送验证码
	 * @param phone
	 * @param type
	 * @param callBack
	 */
	public static void apiMemberSmscode(String phone, String type, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// The type argument is sent as position.
		params.put("mobile", phone);
		params.put("position", type);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_MEMBER_SMSCODE, callBack);
	}

	/**
	 * 用户注册
	 * @param telNo
	 * @param regcode
	 * @param pwd
	 * @param callBack
	 */
	public static void apiMemberRegister(String telNo, String regcode, String pwd, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// regcode is sent as smsCode.
		params.put("mobile", telNo);
		params.put("smsCode", regcode);
		params.put("password", pwd);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_MEMBER_REGISTER, callBack);
	}

	/**
	 * 商户入驻
	 * @param file
	 * @param sname
	 * @param address
	 * @param mobile
	 * @param idCard
	 * @param introduce
	 * @param realName
	 * @param bankCard
	 * @param typeId
	 * @param onFileResponseListener
	 */
	public static void apiStoreSetup(File file, String sname, String address, String mobile, String idCard, String introduce, String realName, String bankCard, String typeId, OnFileResponseListener onFileResponseListener) {
		// Multipart request built with xUtils directly instead of AsyncApiClient. The
		// Authorization header is "Bearer " plus the stored token, so a user must be logged in.
		RequestParams requestParams = new RequestParams();
		requestParams.addHeader("Authorization", "Bearer " + MemberUtil.userInfoBean.getUserInfo().getToken());
		// The logo file is always attached, so file must be non-null here, unlike apiStoreUpdate
		// where the logo is optional.
		requestParams.addBodyParameter("logo", file, "multipart/form-data");
		requestParams.addBodyParameter("sname", sname);
		requestParams.addBodyParameter("address", address);
		requestParams.addBodyParameter("mobile", mobile);
		requestParams.addBodyParameter("idCard", idCard);
		requestParams.addBodyParameter("introduce", introduce);
		requestParams.addBodyParameter("realName", realName);
		requestParams.addBodyParameter("bankCard", bankCard);
		requestParams.addBodyParameter("typeId", typeId);

		// A fresh HttpUtils is made per upload, with a socket timeout of 40 * 1000 ms, that is 40
		// seconds; send returns at once and the library later calls onSuccess or onFailure.
		HttpUtils httpUtils = new HttpUtils();		httpUtils.configSoTimeout(40 * 1000);
		httpUtils.send(HttpRequest.HttpMethod.POST, Urls.API_STORE_SETUP, requestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The raw body is parsed by fastjson into a BaseResponse and handed over whatever
				// its code, so the listener decides what counts as success.
				BaseResponse response = JSON.parseObject(responseInfo.result, BaseResponse.class);
				onFileResponseListener.onFileResponse(response);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				// Unlike the other upload methods, failure shows no toast here; the listener alone
				// reports the message.
				onFileResponseListener.onFailure(s);
			}
		});
	}

	/**
	 * 类目列表查询
	 * @param parentId
	 * @param callBack
	 */
	public static void apiCategoryList(String parentId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Only parentId is sent; the category level returned depends on it.
		params.put("parentId", parentId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_CATEGORY_LIST, callBack);
	}

	/**
	 * 商品保存/修改
	 * @param goodsId
	 * @param topCat
	 * @param secCat
	 * @param gname
	 * @param GoodsSpecDTOList
	 * @param onFileResponseListener
	 */
	public static void apiGoodsCreateandupdate(String goodsId, String topCat, String secCat, String gname, List<GoodsSpecDTO> GoodsSpecDTOList, OnFileResponseListener onFileResponseListener) {
		RequestParams requestParams = new RequestParams();
		// Same Bearer-token multipart setup as apiStoreSetup.
		requestParams.addHeader("Authorization", "Bearer " + MemberUtil.userInfoBean.getUserInfo().getToken());
		// Each top-level field is added only when non-null and non-empty; a null or "" goodsId
		// sends no goodsId at all.
		if (goodsId != null && !goodsId.isEmpty()) {
			requestParams.addBodyParameter("goodsId", goodsId);
		}
		if (topCat != null && !topCat.isEmpty()) {
			requestParams.addBodyParameter("topCat", topCat);
		}
		if (secCat != null && !secCat.isEmpty()) {
			requestParams.addBodyParameter("secCat", secCat);
		}
		if (gname != null && !gname.isEmpty()) {
			requestParams.addBodyParameter("gname", gname);
		}
		// Specs go as indexed form fields: the second row, i = 1, sends GoodsSpecDTOList[1].spec,
		// GoodsSpecDTOList[1].price and so on. An empty list sends no spec rows.
		for (int i = 0; i < GoodsSpecDTOList.size(); i++) {
			// specId is added only when the spec has one; rows without it go without a specId
			// field.
			if (GoodsSpecDTOList.get(i).getSpecId() != null) {
				requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].specId", GoodsSpecDTOList.get(i).getSpecId());
			}
			requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].spec", GoodsSpecDTOList.get(i).getSpec());
			requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].price", GoodsSpecDTOList.get(i).getPrice());
			// A missing or empty sale price falls back to the price: price "12.5" with salePrice
			// "" sends salePrice "12.5".
			if (GoodsSpecDTOList.get(i).getSalePrice() != null && !GoodsSpecDTOList.get(i).getSalePrice().isEmpty()) {
				requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].salePrice", GoodsSpecDTOList.get(i).getSalePrice());
			} else {
				requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].salePrice", GoodsSpecDTOList.get(i).getPrice());
			}
			// Every row attaches a File built from its local path; a null path makes new File
			// throw a NullPointerException before anything is sent.
			requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].imgUrl", new File(GoodsSpecDTOList.get(i).getImgUrl()), "multipart/form-data");
		}

		HttpUtils httpUtils = new HttpUtils();		httpUtils.configSoTimeout(40 * 1000);
		httpUtils.send(HttpRequest.HttpMethod.POST, Urls.API_GOODS_CREATEANDUPDATE, requestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				BaseResponse response = JSON.parseObject(responseInfo.result, BaseResponse.class);
				// Every code goes to the screen, which shows a refusal's message and closes its dialog.
				onFileResponseListener.onFileResponse(response);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				// Failure shows the message as a short toast and then tells the listener, so the
				// listener needs no toast of its own.
				ToastUtil.showShortTip(s);
				onFileResponseListener.onFailure(s);
			}
		});
	}

	/**
	 * 商品修改
	 */
	public static void apiGoodsUpdate(String goodsId, String topCat, String secCat, String gname, List<ApiGoodsDetailBean.GoodsSpecListBean> GoodsSpecDTOList, OnFileResponseListener onFileResponseListener) {
		RequestParams requestParams = new RequestParams();
		// Same header and optional top-level fields as apiGoodsCreateandupdate, but rows come from
		// ApiGoodsDetailBean spec beans with numeric fields.
		requestParams.addHeader("Authorization", "Bearer " + MemberUtil.userInfoBean.getUserInfo().getToken());
		if (goodsId != null && !goodsId.isEmpty()) {
			requestParams.addBodyParameter("goodsId", goodsId);
		}
		if (topCat != null && !topCat.isEmpty()) {
			requestParams.addBodyParameter("topCat", topCat);
		}
		if (secCat != null && !secCat.isEmpty()) {
			requestParams.addBodyParameter("secCat", secCat);
		}
		if (gname != null && !gname.isEmpty()) {
			requestParams.addBodyParameter("gname", gname);
		}
		for (int i = 0; i < GoodsSpecDTOList.size(); i++) {
			// An id of 0 sends no specId; any other id is turned into text and sent.
			if (GoodsSpecDTOList.get(i).getId() != 0) {
				requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].specId", GoodsSpecDTOList.get(i).getId() + "");
			}
			requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].spec", GoodsSpecDTOList.get(i).getSpec());
			requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].price", GoodsSpecDTOList.get(i).getPrice() + "");
			// A sale price of 0 falls back to the price, so price 8 with salePrice 0 sends the
			// same text for both fields.
			if (GoodsSpecDTOList.get(i).getSalePrice() == 0) {
				requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].salePrice", GoodsSpecDTOList.get(i).getPrice() + "");
			} else {
				requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].salePrice", GoodsSpecDTOList.get(i).getSalePrice() + "");
			}

			// Remote images are already uploaded; only local files are sent
			if (!GoodsSpecDTOList.get(i).getImgUrl().contains("http")) {
				// contains matches anywhere in the string, so any value holding "http" is left
				// out, and that row then has no imgUrl field.
				requestParams.addBodyParameter("GoodsSpecDTOList[" + i + "].imgUrl", new File(GoodsSpecDTOList.get(i).getImgUrl()), "multipart/form-data");
			}
		}

		HttpUtils httpUtils = new HttpUtils();		httpUtils.configSoTimeout(40 * 1000);
		// Posts to the same URL as apiGoodsCreateandupdate; the two methods differ only in how
		// they build the rows.
		httpUtils.send(HttpRequest.HttpMethod.POST, Urls.API_GOODS_CREATEANDUPDATE, requestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				BaseResponse response = JSON.parseObject(responseInfo.result, BaseResponse.class);
				onFileResponseListener.onFileResponse(response);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				ToastUtil.showShortTip(s);
				onFileResponseListener.onFailure(s);
			}
		});
	}

	/**
	 * 商品列表查询
	 * @param keyword
	 * @param callBack
	 */
	public static void apiGoodsList(String keyword, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// keyword is sent as given under one key.
		params.put("keyword", keyword);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODS_LIST, callBack);
	}

	/**
	 * 获取白名单
	 * @param callBack
	 */
	public static void apiWhiteList(NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// An empty map is passed so the Context-taking getWithString overload can be used.
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_WHITE_LIST, params, callBack);
	}

	/**
	 * 白名单新增或者修改
	 * @param whiteId
	 * @param name
	 * @param mobile
	 * @param callBack
	 */
	public static void apiWhiteCreateandupdate(String whiteId, String name, String mobile, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// whiteId is added only when non-null, so null sends name and mobile without an id.
		if (whiteId != null) {
			params.put("whiteId", whiteId);
		}
		params.put("name", name);
		params.put("mobile", mobile);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_WHITE_CREATEANDUPDATE, callBack);
	}

	/**
	 * 白名单删除
	 * @param whiteId
	 * @param callBack
	 */
	public static void apiWhiteDelete(String whiteId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Only the whiteId is sent.
		params.put("whiteId", whiteId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_WHITE_DELETE, callBack);
	}

	/**
	 * 商品上下架
	 * @param goodsId
	 * @param callBack
	 */
	public static void apiGoodsOnshelf(String goodsId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Only the goodsId is sent; the request carries no on or off flag.
		params.put("goodsId", goodsId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODS_ONSHELF, callBack);
	}

	/**
	 * 商品删除
	 * @param goodsId
	 * @param callBack
	 */
	public static void apiGoodsDelete(String goodsId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Only the goodsId is sent.
		params.put("goodsId", goodsId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODS_DELETE, callBack);
	}

	/**
	 * 商品详情查询
	 * @param goodsId
	 * @param callBack
	 */
	public static void apiGoodsDetail(String goodsId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Only the goodsId is sent, by POST although it reads data.
		params.put("goodsId", goodsId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODS_DETAIL, callBack);
	}

	/**
	 * apiCreateorderlist
	 * @param storeId
	 * @param callBack
	 */
	public static void apiCreateorderlist(String storeId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("storeId", storeId);
		// GET with the storeId as the single parameter.
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_CREATEORDERLIST, params, callBack);
	}

	/**
	 * 日统计
	 * @param callBack
	 */
	public static void apiReportDailyreport(NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Empty-map GET; the report scope comes from the server side of the session.
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_REPORT_DAILYREPORT, params, callBack);
	}

	/**
	 * 周统计
	 * @param callBack
	 */
	public static void apiReportWeeklyreport(NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Same empty-map GET as apiReportDailyreport, against the weekly URL.
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_REPORT_WEEKLYREPORT, params, callBack);
	}

	/**
	 * 商户新增订单
	 * @param callBack
	 */
	public static void apiGoodorderSellercreate(String settlementAmount, String totalAmount, String fromApp, String payWay, String logisticsType, List<ApiGoodsDetailBean.GoodsSpecListBean> goodsItemDtos, boolean isSalePrice, String provinceId, String cityId,
	                                            String countyId, String provinceName, String cityName, String countyName, String detailAddress, String phoneNumber, String consigneeName, String remarks, String logisticsAmount, NetWorkCallBack callBack) {
		// Declared as a raw Map, but every value put into it is a String.
		Map params = new HashMap<String, Object>();
		params.put("settlementAmount", settlementAmount);
		params.put("totalAmount", totalAmount);
		params.put("fromApp", fromApp);
		params.put("payWay", payWay);
		params.put("logisticsType", logisticsType);
		// Items go as indexed fields: two items give goodsItemDtos[0].goodsSpecId and
		// goodsItemDtos[1].goodsSpecId. The spec's id is sent as goodsSpecId and its spec text as
		// goodsName.
		for (int i = 0; i < goodsItemDtos.size(); i++) {
			params.put("goodsItemDtos[" + i + "].goodsSpecId", goodsItemDtos.get(i).getId() + "");
			params.put("goodsItemDtos[" + i + "].goodsName", goodsItemDtos.get(i).getSpec() + "");
			// isSalePrice picks which price the seller charges; both prices are turned into text
			// with + "".
			if (isSalePrice) {
				params.put("goodsItemDtos[" + i + "].goodsPrice", goodsItemDtos.get(i).getSalePrice() + "");
			} else {
				params.put("goodsItemDtos[" + i + "].goodsPrice", goodsItemDtos.get(i).getPrice() + "");
			}
			params.put("goodsItemDtos[" + i + "].shipCount", goodsItemDtos.get(i).getNum() + "");
			params.put("goodsItemDtos[" + i + "].goodsId", goodsItemDtos.get(i).getGoodsId() + "");
			// catId and unitName are always sent as empty strings.
			params.put("goodsItemDtos[" + i + "].catId", "");
			params.put("goodsItemDtos[" + i + "].unitName", "");
		}
		// logisticsType must be non-null because equals is called on it. Only "1" adds the
		// address.* fields; any other value sends no address, and those address arguments are then
		// ignored.
		if (logisticsType.equals("1")) {
			params.put("address.consigneeName", consigneeName);
			params.put("address.provinceId", provinceId);
			params.put("address.cityId", cityId);
			params.put("address.countyId", countyId);
			params.put("address.provinceName", provinceName);
			params.put("address.cityName", cityName);
			params.put("address.countyName", countyName);
			params.put("address.detailAddress", detailAddress);
			params.put("address.phoneNumber", phoneNumber);
			// The address sent with an order is always marked as not default.
			params.put("address.isDefaultAddress", "0");
		}
		// remarks and logisticsAmount are sent whatever logisticsType is.
		params.put("remarks", remarks);
		params.put("logisticsAmount", logisticsAmount);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODORDER_SELLERCREATE, callBack);
	}

	public static void apiStoreDetail(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_STORE_DETAIL, params, callBack);
	}

	public static void apiGoodorderSellerorderlistbypage(String pageNo, String orderStatus, String searchContent, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", pageNo);
		// Page size is fixed at 10; orderStatus and searchContent are sent as given.
		params.put("pageSize", "10");
		params.put("orderStatus", orderStatus);
		params.put("searchContent", searchContent);
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_GOODORDER_SELLERORDERLISTBYPAGE, params, callBack);
	}

	public static void apiGoodorderBuyerorderlistbypage(String pageNo, String orderStatus, String searchContent, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", pageNo);
		// Same fields and fixed page size as the seller list, against the buyer URL.
		params.put("pageSize", "10");
		params.put("orderStatus", orderStatus);
		params.put("searchContent", searchContent);
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_GOODORDER_BUYERORDERLISTBYPAGE, params, callBack);
	}

	public static void apiGoodorderDetail(String goodsOrderId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Single goodsOrderId parameter, by GET.
		params.put("goodsOrderId", goodsOrderId);
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_GOODORDER_DETAIL, params, callBack);
	}

	public static void apiStoreList(String pageNo, String sname, String typeId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", pageNo);
		params.put("pageSize", "10");
		// The sname argument is sent under keywords, with a fixed page size of 10.
		params.put("keywords", sname);
		params.put("typeId", typeId);
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_STORE_LIST, params, callBack);
	}

	public static void apiCartCreatet(String goodsId, String goodsSpecId, String num, String price, String storeId, NetWorkCallBack callBack) {
		// All five values travel as text; price is whatever the caller supplies.
		Map<String, String> params = new HashMap<String, String>();
		params.put("goodsId", goodsId);
		params.put("goodsSpecId", goodsSpecId);
		params.put("num", num);
		params.put("price", price);
		params.put("storeId", storeId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_CART_CREATET, callBack);
	}

	public static void apiCartList(String pageNo, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", pageNo);
		// Page size is fixed at 100, so one page can hold up to 100 cart rows.
		params.put("pageSize", "100");
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_CART_LIST, params, callBack);
	}

	public static void apiCartUpdatecartnum(String id, String num, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Sets the row's count to num.
		params.put("id", id);
		params.put("num", num);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_CART_UPDATECARTNUM, callBack);
	}

	public static void apiCartDeletecart(List<String> ids, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Comma-separated list of cart ids
		String id = "";
		// Joins ids with commas: ["3", "7", "9"] gives "3,7,9". An empty list sends "", and
		// because the test is on the built text, a leading "" entry adds no comma, so ["", "5"]
		// gives "5".
		for (int i = 0; i < ids.size(); i++) {
			if (id.isEmpty()) {
				id = ids.get(i);
			} else {
				id = id + "," + ids.get(i);
			}
		}
		params.put("ids", id);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_CART_DELETECART, callBack);
	}

	public static void apiGoodorderBuyercreate(List<String> idsList, String logisticsType, String payWay, String storeId, String memberAddressId, String remarks, NetWorkCallBack callBack) {
		Map params = new HashMap<String, Object>();
		// Each cart row goes as cartIdsDtos[i].id, in list order.
		for (int i = 0; i < idsList.size(); i++) {
			params.put("cartIdsDtos[" + i + "].id", idsList.get(i));
		}
		params.put("logisticsType", logisticsType);
		params.put("payWay", payWay);
		// fromApp is always "2", as in orderCreate.
		params.put("fromApp", "2");
		params.put("storeId", storeId);
		params.put("memberAddressId", memberAddressId);
		params.put("remarks", remarks);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODORDER_BUYERCREATE, callBack);
	}

	public static void apiAddressOperateaddress(boolean isAdd, AddressBean.ContentBean contentBean, NetWorkCallBack callBack) {
		Map params = new HashMap<String, Object>();
		// isAdd false adds addressId from the bean; true leaves it out.
		if (!isAdd) {
			params.put("addressId", contentBean.getId() + "");
		}
		params.put("consigneeName", contentBean.getConsigneeName());
		// The numeric ids and the default flag are turned into text with + "".
		params.put("provinceId", contentBean.getProvinceId() + "");
		params.put("cityId", contentBean.getCityId() + "");
		params.put("countyId", contentBean.getCountyId() + "");
		params.put("provinceName", contentBean.getProvinceName());
		params.put("cityName", contentBean.getCityName());
		params.put("countyName", contentBean.getCountyName());
		params.put("detailAddress", contentBean.getDetailAddress());
		params.put("phoneNumber", contentBean.getPhoneNumber());
		params.put("isDefaultAddress", contentBean.getIsDefaultAddress() + "");
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_ADDRESS_OPERATEADDRESS, callBack);
	}

	public static void apiAddressDelete(String addressId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Single addressId parameter.
		params.put("addressId", addressId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_ADDRESS_DELETE, callBack);
	}

	public static void apiAddressList(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_ADDRESS_LIST, params, callBack);
	}

	public static void apiAddressDefault(String addressId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Single addressId parameter.
		params.put("addressId", addressId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_ADDRESS_DEFAULT, callBack);
	}

	public static void apiRegionGetprovinceregionlist(NetWorkCallBack callBack) {
		// Empty-map GET for the top level of regions.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_REGION_GETPROVINCEREGIONLIST, params, callBack);
	}

	public static void apiRegionLowerlevelregionlist(String regionId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// regionId picks the parent whose child regions are returned.
		params.put("regionId", regionId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_REGION_LOWERLEVELREGIONLIST, callBack);
	}

	public static void apiStoreStatus(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_STORE_STATUS, params, callBack);
	}

	public static void apiGoodorderCancel(String orderId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Single orderId parameter.
		params.put("orderId", orderId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODORDER_CANCEL, callBack);
	}

	public static void apiGoodorderConfirm(String orderId, String settlementAmount, String logisticsAmount, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// The seller's settlementAmount and logisticsAmount are sent with the order id.
		params.put("orderId", orderId);
		params.put("logisticsAmount", logisticsAmount);
		params.put("settlementAmount", settlementAmount);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODORDER_CONFIRM, callBack);
	}

	public static void apiMemberEdit(String nickname, String logoPath, OnFileResponseListener onFileResponseListener) {
		// Bearer-token multipart request like apiStoreSetup; the nickname is always sent.
		RequestParams requestParams = new RequestParams();
		requestParams.addHeader("Authorization", "Bearer " + MemberUtil.userInfoBean.getUserInfo().getToken());
		requestParams.addBodyParameter("nickname", nickname);
		// The logo is attached only when a path is given, so null updates the nickname alone.
		if (logoPath != null) {
			requestParams.addBodyParameter("logo", new File(logoPath), "multipart/form-data");
		}

		HttpUtils httpUtils = new HttpUtils();		httpUtils.configSoTimeout(40 * 1000);
		httpUtils.send(HttpRequest.HttpMethod.POST, Urls.API_MEMBER_EDIT, requestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Parsed into a BaseResponse and passed on whatever its code.
				BaseResponse response = JSON.parseObject(responseInfo.result, BaseResponse.class);
				onFileResponseListener.onFileResponse(response);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				// Shows a toast and then tells the listener.
				ToastUtil.showShortTip(s);
				onFileResponseListener.onFailure(s);
			}
		});
	}

	public static void apiGoodorderPay(String orderSn, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// The order is named by orderSn here rather than orderId.
		params.put("orderSn", orderSn);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODORDER_PAY, callBack);
	}

	public static void apiMemberForgetpassword(String tel, String code, String pw, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Form-map reset keyed by mobile and smsCode, separate from the JSON-based API_FORGET_PW.
		params.put("mobile", tel);
		params.put("smsCode", code);
		params.put("password", pw);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_MEMBER_FORGETPASSWORD, callBack);
	}

	public static void apiMemberChangepwd(String oldPassword, String newPassword, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Old and new passwords are sent as given.
		params.put("oldPassword", oldPassword);
		params.put("newPassword", newPassword);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_MEMBER_CHANGEPWD, callBack);
	}

	public static void apiStoreUpdate(String logoPath, String sname, String address, String mobile, String introduce, String typeId, OnFileResponseListener onFileResponseListener) {
		// Text fields are always sent, and unlike apiStoreSetup there are no idCard, realName or
		// bankCard fields.
		RequestParams requestParams = new RequestParams();
		requestParams.addHeader("Authorization", "Bearer " + MemberUtil.userInfoBean.getUserInfo().getToken());
		requestParams.addBodyParameter("sname", sname);
		requestParams.addBodyParameter("address", address);
		requestParams.addBodyParameter("mobile", mobile);
		requestParams.addBodyParameter("introduce", introduce);
		requestParams.addBodyParameter("typeId", typeId);
		// The logo is optional; null keeps whatever logo the store already has on the server.
		if (logoPath != null) {
			requestParams.addBodyParameter("logo", new File(logoPath), "multipart/form-data");
		}

		HttpUtils httpUtils = new HttpUtils();		httpUtils.configSoTimeout(40 * 1000);
		httpUtils.send(HttpRequest.HttpMethod.POST, Urls.API_STORE_UPDATE, requestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Parsed into a BaseResponse and passed on whatever its code.
				BaseResponse response = JSON.parseObject(responseInfo.result, BaseResponse.class);
				onFileResponseListener.onFileResponse(response);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				// Shows a toast and then tells the listener.
				ToastUtil.showShortTip(s);
				onFileResponseListener.onFailure(s);
			}
		});
	}

	public static void apiStoreHot(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_STORE_HOT, params, callBack);
	}

	public static void apiGoodsHot(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_GOODS_HOT, params, callBack);
	}

	public static void apiStoreCollectionList(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_STORE_COLLECTION_LIST, params, callBack);
	}

	public static void apiStoreCollection(String storeId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Only the storeId is sent.
		params.put("storeId", storeId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_STORE_COLLECTION, callBack);
	}

	public static void apiBillList(String page, String pageSize, String startTime, String endTime, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// The page argument goes under pageNo; the time range is sent as given.
		params.put("pageNo", page);
		params.put("pageSize", pageSize);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_BILL_LIST, params, callBack);
	}

	public static void apiGoodorderBuyeramount(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_GOODORDER_BUYERAMOUNT, params, callBack);
	}

	public static void apiGoodorderSelleramount(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_GOODORDER_SELLERAMOUNT, params, callBack);
	}

	public static void apiGoodorderDelivery(String orderId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Single orderId parameter.
		params.put("orderId", orderId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODORDER_DELIVERY, callBack);
	}

	public static void apiGoodorderReceive(String orderId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Single orderId parameter.
		params.put("orderId", orderId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODORDER_RECEIVE, callBack);
	}

	public static void apiGoodorderConfirmpay(String orderId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Single orderId parameter.
		params.put("orderId", orderId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODORDER_CONFIRMPAY, callBack);
	}

	public static void apiWxpay(String productName, String orderNo, String orderAmount, String ip, NetWorkCodeCallBack callBack) {
		// Adds the caller-supplied ip to the same three fields alipayOrderInfo sends, with a
		// NetWorkCodeCallBack.
		Map<String, String> params = new HashMap<String, String>();
		params.put("productName", productName);
		params.put("orderNo", orderNo);
		params.put("orderAmount", orderAmount);
		params.put("ip", ip);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_WXPAY, callBack);
	}

	public static void apiGoodsspecDelete(String goodsSpecId, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Single goodsSpecId parameter.
		params.put("goodsSpecId", goodsSpecId);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_GOODSSPEC_DELETE, callBack);
	}

	public static void apiMerchantinfoBind(String cardNum, String validateKey, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// mobile comes from the stored user's TEL, cardNum is sent as merchantId and validateKey
		// as authCode.
		params.put("mobile", MemberUtil.userInfoBean.getUserInfo().getTEL());
		params.put("merchantId", cardNum);
		params.put("authCode", validateKey);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_MERCHANTINFO_BIND, callBack);
	}

	public static void apiMerchantinfoList(NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Lists by the stored user's TEL, so a user must be logged in.
		params.put("mobile", MemberUtil.userInfoBean.getUserInfo().getTEL());
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_MERCHANTINFO_LIST, params, callBack);
	}

	public static void apiStoreTypeList(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_STORE_TYPE_LIST, params, callBack);
	}

	public static void apiFinanceCreate(String name, String phone, String addres, String money, String reason, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Argument names differ from the keys: phone goes as mobile, addres as address, money as
		// amount.
		params.put("name", name);
		params.put("mobile", phone);
		params.put("address", addres);
		params.put("amount", money);
		params.put("reason", reason);
		AsyncApiClient.postWithString(AppApplication.getInstance(), params, Urls.API_FINANCE_CREATE, callBack);
	}

	public static void apiFinanceList(NetWorkCallBack callBack) {
		// Empty-map GET.
		Map<String, String> params = new HashMap<String, String>();
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_FINANCE_LIST, params, callBack);
	}

	public static void apiFinanceInfo(NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Sends the stored user's CMD as the only parameter.
		params.put("CMD", MemberUtil.userInfoBean.getUserInfo().getCMD());
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_FINANCE_INFO, params, callBack);
	}

	public static void apiFinanceDetail(String id, NetWorkCallBack callBack) {
		Map<String, String> params = new HashMap<String, String>();
		// Single id parameter.
		params.put("id", id);
		AsyncApiClient.getWithString(AppApplication.getInstance(), Urls.API_FINANCE_DETAIL, params, callBack);
	}
}
