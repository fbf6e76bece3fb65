/*
 * Builds every server endpoint the app calls as a string constant, each composed from one of a few
 * host roots. Two hosts come from system properties that are read once, when the class is first
 * loaded, so setting a property afterwards changes no URL here. The legacy host feeds the .aspx
 * interface calls and the phone pages. The backend host feeds the v1.0 API through
 * BackendServerURL and the v2.0 API through HOST_BACKEND. The host-derived fields are not
 * compile-time constants, so Java initializes them in textual order, and a base must be declared
 * above every field that concatenates it.
 */
package com.zallevik.market.utils;

/**
 * Holds only public static final strings, with no instance state and no methods; callers read the
 * fields directly.
 */
public class Urls {

    //临时域名，根目录
    public static final String LOCAL = "http://tunnel.example";
    /**
     * A string literal like this is a compile-time constant, so javac copies its value into every
     * class that reads it. Changing it here means recompiling those readers as well.
     */
    public static final String DEV = "http://203.0.113.10:9082";
    /**
     * System.getProperty returns the second argument when "market.api.host" is unset, so the
     * built-in default is the fallback. The property, for example -Dmarket.api.host on the command
     * line, must be set before this class is first touched. The value is used verbatim: a host
     * ending in "/" would give "//api/v1.0" below.
     */
    public static final String PRODUCTION = System.getProperty("market.api.host", "https://api-backend.example:6443");
    /**
     * Same pattern with "market.legacy.host". Every field built on BaseSmarkServerURL,
     * BaseHTML5ServerURL, BaseURL or HTML5_URL follows this value, so one property moves all
     * legacy endpoints together.
     */
    public static final String ZalleVik_PROD = System.getProperty("market.legacy.host", "https://legacy-service.example:6544");
    public static final String ZalleVik_DEV = "http://192.168.1.111:9082";

    /**
     * Root of the v1.0 backend API. Endpoints append a path such as "/banner/getList", giving
     * PRODUCTION + "/api/v1.0/banner/getList".
     */
    public static final String BackendServerURL = PRODUCTION + "/api/v1.0";
    /**
     * Root of the legacy .aspx interface calls under "/SmarkServer/interface", used by login,
     * balance, fee records, notices and user info.
     */
    public static final String BaseSmarkServerURL = ZalleVik_PROD + "/SmarkServer/interface";
    /**
     * Root of the legacy phone pages. It equals HTML5_URL + "/SMarket/Phone", so the food-safety
     * URLs built here and the notice and repair URLs spelled out through HTML5_URL land in the
     * same path tree.
     */
    public static final String BaseHTML5ServerURL = ZalleVik_PROD + "/SMarket/Phone";

    /**
     * Alias of the legacy host. Only the value-added service pages build on it, so pointing those
     * two pages at another host means changing just this line.
     */
    public static final String BaseURL = ZalleVik_PROD;

    /**
     * Another alias of the same legacy host. The notice, repair, park, money log and cold storage
     * pages write the "/SMarket/Phone" segment themselves instead of using BaseHTML5ServerURL.
     */
    public static final String HTML5_URL = ZalleVik_PROD;

    //登录
    public static final String API_LOGIN = BaseSmarkServerURL + "/LoginInter.aspx";
    //余额
    public static final String API_MONEY = BaseSmarkServerURL + "/MoneyInter.aspx";
    //获取场地缴费记录
    public static final String API_PARK = BaseSmarkServerURL+"/ParkInter.aspx";
    //申请续费
    public static final String API_RENT_PAY = BaseSmarkServerURL+"/RentPayInter.aspx";
    //获取短信验证码
    public static final String API_GET_SMS = BaseSmarkServerURL+"/GetSMSInter.aspx";
    //忘记密码
    public static final String API_FORGET_PW = BaseSmarkServerURL+"/ForgetPw.aspx";
    //余额支付
    public static final String API_PAY = BaseSmarkServerURL+"/payInter.aspx";
    //是否设置交易密码
    public static final String API_CHECK_PAY_PW = BaseSmarkServerURL+"/CheckPayPWInter.aspx";
    //支付成功界面接口
    public static final String API_PAY_SUCCESS = BaseSmarkServerURL+"/PaySuccessInter.aspx";
    //修改登录密码
    public static final String API_CHANGE_PWD = BaseSmarkServerURL+"/ChangePwdInter.aspx";
    //修改支付密码
    public static final String API_CHANGE_PAY_PWD = BaseSmarkServerURL + "/ChangePayPwdInter.aspx";
    //获取水费电费记录
    public static final String API_WM = BaseSmarkServerURL+"/WMInter.aspx";
    /**
     * Falls under the water and electricity records comment above together with API_WM, on the
     * same legacy interface root.
     */
    public static final String API_EM = BaseSmarkServerURL+ "/EMInter.aspx";
    //获取冷冻费收费记录
    public static final String API_COLDFEE = BaseSmarkServerURL+"/ColdFeeInter.aspx";
    //获取公告消息列表
    public static final String API_NOTICES = BaseSmarkServerURL+"/getNotice.aspx";
    //获取用户信息
    public static final String API_USER_INFO = BaseSmarkServerURL+ "/GetUserInfoInterf.aspx";

    //首页轮播图
    public static final String API_HOME_BANNER = BackendServerURL + "/banner/getList";
    //管道列表
    public static final String API_PIPELINE_LIST = BackendServerURL + "/pipeline/list";
    //支付方式查询
    public static final String API_PAY_WAYS = BackendServerURL + "/payment/judge";
    //第三方支付回调接口
    public static final String API_PAY_SUCCESS_CALLBACK = BackendServerURL + "/pay/ReceiveServerPage";
    //支付宝下单
    public static final String API_ALIPAY_ORDER_INFO = BackendServerURL + "/alipay";
    //中宇支付
    public static final String API_ZY_PAY = BackendServerURL + "/zyPay";
    //订单列表
    public static final String API_EPAY_ORDER_LIST = BackendServerURL + "/epayOrder/list";
    //订单查询
    public static final String API_EPAY_ORDER_LIST_SEARCH = BackendServerURL + "/epayOrder/list/search";
    //检查新版本号
    public static final String API_APP_VERSION = BackendServerURL + "/version/apk";
    //获取文章详情
    public static final String API_ARTICLE = BackendServerURL + "/articleH5/";
    //获取文章列表
    public static final String API_ARTICLES = BackendServerURL + "/article/getList";
    //服务页轮播图
    public static final String API_SERVICE_BANNER = BackendServerURL + "/serviceBanner/getList";
    //贷款申请、列表、额度信息、详情
    public static final String API_FINANCE_CREATE = BackendServerURL + "/finance/create";
    /**
     * Together with the next two fields, this is one of the finance endpoints listed in the
     * comment above. All four sit under the v1.0 root, unlike the v2.0 store and order calls
     * further down.
     */
    public static final String API_FINANCE_LIST = BackendServerURL + "/finance/list";
    /**
     * Matches the limit-information item of that comment and keeps the same v1.0 root as create
     * and list.
     */
    public static final String API_FINANCE_INFO = BackendServerURL + "/finance/info";
    /**
     * Detail item of the same group. The URL has no trailing slash, unlike API_ARTICLE.
     */
    public static final String API_FINANCE_DETAIL = BackendServerURL + "/finance/detail";


    //查看通知列表
    public static final String API_NOTICE_LIST = HTML5_URL + "/SMarket/Phone/Notice/NoticeList.aspx";
    //报修
    public static final String API_REPAIR = HTML5_URL + "/SMarket/Phone/Repair/Repair.aspx";
    //报修列表查询
    public static final String API_REPAIR_LIST = HTML5_URL + "/SMarket/Phone/Repair/RepairList.aspx";
    //场地申请列表查询
    public static final String API_PARK_APPLY_LIST = HTML5_URL + "/SMarket/Phone/Park/ApplyList.aspx";
    //资金日志列表查询
    public static final String API_MONEY_LOG = HTML5_URL + "/SMarket/Phone/Log/MoneyLog.aspx";
    //冷库预约列表
    public static final String API_COLD_STORGE_OUTRESERVATIONLIST = HTML5_URL + "/SMarket/Phone/ColdStorge/OutReservationList.aspx";

    //其他服务列表查询
    public static final String API_OTHER_SERVICES = BackendServerURL + "/other/getList";
    //下单
    public static final String API_ORDER_CREATE = BackendServerURL + "/order/create";

    //生猪检疫二维码生成订单
    public static final String API_MY_INSPECTION = BaseHTML5ServerURL + "/FoodSafety/AddSampleOrder.aspx";
    //农产品追溯码查询
    public static final String API_SZSP_SELECT = BaseHTML5ServerURL + "/FoodSafety/Szsp_Select.aspx";
    //农产品检测第三方接口
    public static final String API_FOOD_SAFETY = BaseHTML5ServerURL + "/FoodSafety/AddSampleOrder.aspx";

    //增值服务-电子标签
    public static final String API_ADDED_SERVICE = BaseURL + "/SMarket/Phone/Index.aspx";
    //增值服务-冷链配送
    public static final String API_COLD_CHAIN_DISTRIBUTION = BaseURL + "/SMarket/Phone/LL/LLGetinfo.aspx";

    /**
     * Same host as BackendServerURL but without the "/api/v1.0" suffix, so each v2.0 endpoint
     * below writes its own "/api/v2.0" prefix. Moving to another API version means editing every
     * such line, not this one.
     */
    public static final String HOST_BACKEND = PRODUCTION;

    //创建订单
    public static final String API_CREATEORDERLIST = HOST_BACKEND + "/api/v2.0/createOrderList";

    //新版接口
    //登录
    public static final String API_MEMBER_LOGIN = HOST_BACKEND + "/api/v2.0/member/login";
    //忘记密码
    public static final String API_MEMBER_FORGETPASSWORD = HOST_BACKEND + "/api/v2.0/member/forgetPassword";
    //1短信验证接口
    public static final String API_MEMBER_SMSCODE = HOST_BACKEND + "/api/v2.0/member/smsCode";
    //2注册接口
    public static final String API_MEMBER_REGISTER = HOST_BACKEND + "/api/v2.0/member/register";
    //3修改密码接口
    public static final String API_MEMBER_CHANGEPWD = HOST_BACKEND + "/api/v2.0/member/changePwd";
    //4 根据省份标识ID层层获取城市信息列表接口
    public static final String API_REGION_LOWERLEVELREGIONLIST = HOST_BACKEND + "/api/v2.0/region/lowerLevelRegionList";
    //地址列表
    public static final String API_ADDRESS_LIST=HOST_BACKEND + "/api/v2.0/address/list";
    //删除地址
    public static final String API_ADDRESS_DELETE=HOST_BACKEND + "/api/v2.0/address/delete";
    //编辑默认地址
    public static final String API_ADDRESS_DEFAULT = HOST_BACKEND+ "/api/v2.0/address/default";
    //添加地址
    public static final String API_ADDRESS_OPERATEADDRESS = HOST_BACKEND + "/api/v2.0/address/operateAddress";
    //5 获取全部省份接口
    public static final String API_REGION_GETPROVINCEREGIONLIST = HOST_BACKEND + "/api/v2.0/region/getProvinceRegionList";
    //门店列表
    public static final String API_MERCHANTINFO_LIST = HOST_BACKEND + "/api/v2.0/merchantInfo/list";
    //绑定卖家接口
    public static final String API_MERCHANTINFO_BIND = HOST_BACKEND + "/api/v2.0/merchantInfo/bind";
    //1团队信息编辑/创建接口
    public static final String API_MEMBER_EDIT = HOST_BACKEND + "/api/v2.0/member/edit";
    //创建店铺
    public static final String API_STORE_SETUP = HOST_BACKEND + "/api/v2.0/store/setup";
    //更改店铺信息
    public static final String API_STORE_UPDATE = HOST_BACKEND + "/api/v2.0/store/update";
    //更改店铺状体
    public static final String API_STORE_STATUS = HOST_BACKEND + "/api/v2.0/store/status";
    //3购物车列表接口
    public static final String API_CART_LIST = HOST_BACKEND + "/api/v2.0/cart/list";
    //4商品一级分类接口
    public static final String API_CATEGORY_LIST = HOST_BACKEND + "/api/v2.0/category/list";
    //5保存购物车接口
    public static final String API_CART_CREATET = HOST_BACKEND + "/api/v2.0/cart/create";
    //21批量删除购物车接口
    public static final String API_CART_DELETECART = HOST_BACKEND + "/api/v2.0/cart/deleteCart";
    //22更新购物车的数量接口
    public static final String API_CART_UPDATECARTNUM = HOST_BACKEND + "/api/v2.0/cart/updateCartNum";
    //6指定商品类目查询商品接口
    public static final String API_GOODS_LIST = HOST_BACKEND + "/api/v2.0/goods/list";
    //商品详情接口
    public static final String API_GOODS_DETAIL = HOST_BACKEND + "/api/v2.0/goods/detail";
    //未绑定店铺时，购物车部分
    /**
     * 清除购物车商品信息
     */
    public static final String API_GOODS_DELETE = HOST_BACKEND + "/api/v2.0/goods/delete";
    /**
     * 提交添加购物车商品信息
     */
    public static final String API_GOODS_CREATEANDUPDATE = HOST_BACKEND + "/api/v2.0/goods/createAndUpdate";
    /**
     * 删除购物车或者商品管理商品规格信息
     */
    public static final String API_GOODSSPEC_DELETE = HOST_BACKEND + "/api/v2.0/goodsSpec/delete";
    //7指定订单ID查询订单信息接口
    public static final String API_GOODORDER_DETAIL = HOST_BACKEND + "/api/v2.0/goodOrder/detail";
    //8买家提交订单信息信息接口
    public static final String API_GOODORDER_BUYERCREATE = HOST_BACKEND + "/api/v2.0/goodOrder/buyerCreate";
    //9买家根据订单ID和支付方式--暂且默认为微信支付为规格下单接口
    public static final String API_GOODORDER_PAY = HOST_BACKEND + "/api/v2.0/goodOrder/pay";
    //10根据买家订单状态分页查询订单信息接口
    public static final String API_GOODORDER_BUYERORDERLISTBYPAGE = HOST_BACKEND + "/api/v2.0/goodOrder/buyerOrderListByPage";
    //11买家分类订单数量查询接口
    public static final String API_GOODORDER_BUYERAMOUNT = HOST_BACKEND + "/api/v2.0/goodOrder/buyerAmount";
    //12卖家依据订单状态分页查询订单信息接口
    public static final String API_GOODORDER_SELLERORDERLISTBYPAGE = HOST_BACKEND + "/api/v2.0/goodOrder/sellerOrderListByPage";
    //13卖家分类订单数量查询接口
    public static final String API_GOODORDER_SELLERAMOUNT = HOST_BACKEND + "/api/v2.0/goodOrder/sellerAmount";
    //14卖家核对并确定付款接口
    public static final String API_GOODORDER_CONFIRMPAY = HOST_BACKEND + "/api/v2.0/goodOrder/confirmPay";
    //15卖家根据选定的送货方式由卖家确认提交后至订单待发货接口
    public static final String API_GOODORDER_DELIVERY = HOST_BACKEND + "/api/v2.0/goodOrder/delivery";
    //16卖家订单还没付款状态下强制关闭该订单，非正常流程接口
    public static final String API_GOODORDER_CANCEL = HOST_BACKEND + "/api/v2.0/goodOrder/cancel";
    //17买家查收订单接口
    public static final String API_GOODORDER_RECEIVE = HOST_BACKEND + "/api/v2.0/goodOrder/receive";
    //18卖家添加新增商品接口
    public static final String API_GOODORDER_SELLERCREATE = HOST_BACKEND + "/api/v2.0/goodOrder/sellerCreate";
    //19卖家执行生鲜商品上架接口
    public static final String API_GOODS_ONSHELF = HOST_BACKEND + "/api/v2.0/goods/onShelf";
    //20热卖商品数据信息接口
    public static final String API_GOODS_HOT = HOST_BACKEND + "/api/v2.0/goods/hot";
    /**
     * Order endpoint with no comment of its own. Its path "/goodOrder/confirm" is separate from
     * "/goodOrder/confirmPay" and "/goodOrder/receive" above, so the three fields are not
     * interchangeable.
     */
    public static final String API_GOODORDER_CONFIRM = HOST_BACKEND + "/api/v2.0/goodOrder/confirm";
    //卖家查看自己的日或周账单列表
    public static final String API_BILL_LIST = HOST_BACKEND + "/api/v2.0/sellerBill/list";
    //日销售和周结算数据上报
    public static final String API_REPORT_DAILYREPORT = HOST_BACKEND + "/api/v2.0/report/dailyReport";
    /**
     * Weekly counterpart of the daily report field above. Both fall under the same reporting
     * comment and share the v2.0 prefix.
     */
    public static final String API_REPORT_WEEKLYREPORT = HOST_BACKEND + "/api/v2.0/report/weeklyReport";
    // 中间商白名单接口
    //2、单个或批量添加黑或白名单接口
    public static final String API_WHITE_CREATEANDUPDATE = HOST_BACKEND + "/api/v2.0/white/createAndUpdate";
    //1、删除白名单单条接口
    public static final String API_WHITE_DELETE = HOST_BACKEND + "/api/v2.0/white/delete";
    //3、查询白名单接口
    public static final String API_WHITE_LIST = HOST_BACKEND + "/api/v2.0/white/list";
    // 中间商冷库预约
    /**
     * 【1】提交、修改预约信息。
     */
    public static final String API_STORE_COLLECTION = HOST_BACKEND + "/api/v2.0/store/collection";
    /**
     * 【2】依据预约状态查询预约记录
     */
    public static final String API_STORE_COLLECTION_LIST = HOST_BACKEND + "/api/v2.0/store/collection/list";
    /**
     * 【3】查看预约冷库详情
     */
    public static final String API_STORE_DETAIL = HOST_BACKEND + "/api/v2.0/store/detail";
    /**
     * 【4】热藏门店
     */
    public static final String API_STORE_HOT = HOST_BACKEND + "/api/v2.0/store/hot";
    /**
     * 【5】获取冷库种类查询
     */
    public static final String API_STORE_TYPE_LIST = HOST_BACKEND + "/api/v2.0/store/type/list";
    /**
     * 【6】获取冷库信息列表(平台冷库)
     */
    public static final String API_STORE_LIST = HOST_BACKEND + "/api/v2.0/store/list";
    /*微信支付*/
    public static final String API_WXPAY = HOST_BACKEND + "/api/v2.0/wcPay";
}
