package com.zallevik.market;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.bean.*;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MemberUtil;

import org.junit.Test;

import java.util.function.Consumer;

import marketserver.MarketServer;

import static org.junit.Assert.*;

public class ServerScratchTest extends MarketTestCase {
    String[] out;

    NetWorkCallBack cb() {
        out = new String[]{null, null};
        return new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String resp) {
                out[0] = String.valueOf(success);
                out[1] = resp;
            }
        };
    }

    String done() {
        waitUntil(() -> out[0] != null);
        assertEquals(out[1], "true", out[0]);
        System.out.println("RESP " + out[1]);
        return out[1];
    }

    @Test
    public void buyerCalls() {
        loginAs(BUYER, "1");
        assertEquals("1000.00", MemberUtil.userInfoBean.getUserInfo().getBalance());
        RequestData.apiCartList("1", cb());
        ShoppingCarListBean cart = JSON.parseObject(done(), ShoppingCarListBean.class);
        assertEquals(1, cart.getContent().getRows().get(0).getCartGoodsVOS().size());
        RequestData.apiGoodorderBuyerorderlistbypage("1", "1", "", cb());
        OrderListBeam list = JSON.parseObject(done(), OrderListBeam.class);
        assertEquals(501, list.getContent().getRows().get(0).getOrderId());
        RequestData.apiGoodorderDetail("504", cb());
        OrderDetailBean d = JSON.parseObject(done(), OrderDetailBean.class);
        assertEquals(6, d.getContent().getDetail().getOrderStatus());
        RequestData.apiCreateorderlist("10", cb());
        StoreGoodsListBean sg = JSON.parseObject(done(), StoreGoodsListBean.class);
        assertEquals("红富士苹果", sg.getContent().getGoodsList().get(0).getCategories().get(0).getGoodsLists().get(0).getGname());
        RequestData.apiGoodsDetail("101", cb());
        ApiGoodsDetailBean gd = JSON.parseObject(done(), ApiGoodsDetailBean.class);
        assertEquals(2, gd.getGoodsSpecList().size());
        RequestData.apiAddressList(cb());
        AddressBean ab = JSON.parseObject(done(), AddressBean.class);
        assertEquals(1, ab.getContent().get(0).getIsDefaultAddress());
        RequestData.apiRegionLowerlevelregionlist("1", cb());
        CityBean cb = JSON.parseObject(done(), CityBean.class);
        assertEquals(2, cb.getContent().get(0).getRegionList().size());
        RequestData.apiStoreList("1", "", "1", cb());
        StoreListInfoBean sl = JSON.parseObject(done(), StoreListInfoBean.class);
        assertTrue(sl.getStoreList().isLast());
        RequestData.homeBanner(cb());
        HomeBannerBean hb = JSON.parseObject(done(), HomeBannerBean.class);
        assertTrue(hb.getBanners().get(0).getImgUrl().startsWith("http://127.0.0.1:"));
        RequestData.articles("1", "3", cb());
        ArticlesListBean al = JSON.parseObject(done(), ArticlesListBean.class);
        assertEquals(2, al.getArticles().getTotalPages());
        RequestData.apiUserInfo(cb());
        UserInfoReBean ui = JSON.parseObject(done(), UserInfoReBean.class);
        assertEquals("1000.00", ui.getBalance());
        RequestData.getOrder(cb());
        OrderBean ob = JSON.parseObject(done(), OrderBean.class);
        assertNotNull(ob.getOrderId());
        RequestData.parkingGetCars(ob, cb());
        ParkingCarsBean pc = JSON.parseObject(done(), ParkingCarsBean.class);
        assertEquals("P1001", pc.getCar().get(0).getPlateID());
        RequestData.electricityPay(ob, "0", null, "", cb());
        assertEquals("DB1001", JSON.parseArray(done(), ElectricityBean.class).get(0).getEMid());
        RequestData.apiStoreHot(cb());
        StoreHotBean sh = JSON.parseObject(done(), StoreHotBean.class);
        assertEquals(10, sh.getContent().get(0).getId());
        RequestData.apiMemberSmscode("13911112222", "1", cb());
        done();
        RequestData.apiMemberRegister("13911112222", MarketServer.lastSmsCode("13911112222"), "abcd12", cb());
        done();
    }

    @Test
    public void sellerCalls() {
        loginAs(SELLER, "2");
        assertEquals(10, MemberUtil.userInfoBean.getUserInfo().getStoreId());
        RequestData.apiGoodsList("", cb());
        GoodsListInfoBean g = JSON.parseObject(done(), GoodsListInfoBean.class);
        assertEquals(4, g.getGoods().size());
        RequestData.apiBillList("1", "10", "", "", cb());
        BillBean b = JSON.parseObject(done(), BillBean.class);
        assertEquals(1, b.getContent().getTodayBill().getCount());
        RequestData.apiReportWeeklyreport(cb());
        assertEquals(7, JSON.parseObject(done(), ReportWeeklyBean.class).getContent().size());
        RequestData.apiWhiteList(cb());
        assertEquals("张三", JSON.parseObject(done(), WhiteListInfoBean.class).getWhiteList().get(0).getName());
        RequestData.apiMerchantinfoList(cb());
        assertEquals(2, JSON.parseObject(done(), EPayListBean.class).getDealers().size());
        RequestData.epayOrderList("1", cb());
        EpayOrderBean e = JSON.parseObject(done(), EpayOrderBean.class);
        assertEquals(2, e.getTotay().getTodayCount());
        RequestData.apiFinanceList(cb());
        assertEquals(2, JSON.parseObject(done(), LoanListBean.class).getFinance().size());
        RequestData.apiFinanceInfo(cb());
        assertNotNull(JSON.parseObject(done(), DealersBean.class).getDealer().getName());
        RequestData.apiStoreDetail(cb());
        assertEquals("果蔬", JSON.parseObject(done(), StoreSynopsisBean.class).getStoreDetail().getTypeName());
        RequestData.notices(cb());
        assertEquals(2, JSON.parseArray(done(), NoticeBean.class).size());
        RequestData.getOrder(cb());
        OrderBean ob = JSON.parseObject(done(), OrderBean.class);
        RequestData.rentPayGetAccounts(ob, cb());
        RentPayAcountsBean ra = JSON.parseArray(done(), RentPayAcountsBean.class).get(0);
        RequestData.rentPayGetDetail(ob, ra, cb());
        assertEquals("3450.00", JSON.parseObject(done(), RentPayDetailBean.class).getTxtSum());
        RequestData.coldFeeGetUsers(ob, cb());
        ColdUsersBean cu = JSON.parseObject(done(), ColdUsersBean.class);
        RequestData.coldFeeGetFees(ob, cu.getColdUserId().get(0), "2", cb());
        assertEquals("340.50", JSON.parseObject(done(), ColdFeesBean.class).getSumPay());
        RequestData.checkPayPw(ob, "123456", cb());
        done();
        RequestData.coldFeePay(ob, "L2001", "2", "340.50", cb());
        done();
        RequestData.paySuccess(ob, "6", cb());
        assertEquals("340.50", JSON.parseObject(done(), PaySuccessBean.class).getPayMoney());
        RequestData.payWays("C0002", "10", cb());
        assertTrue(JSON.parseObject(done(), PayWaysBean.class).getPayment().isBalanceEnable());
        RequestData.appVersion(cb());
        assertEquals(10, JSON.parseObject(done(), VersionBean.class).getApk().getVersionDigit());
    }
}
