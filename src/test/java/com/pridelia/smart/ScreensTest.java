/*
 * Opens each screen with the Intent its real callers build, lets its first requests finish, and
 * reports every failure at once. Before each test, signIn logs in, adds a delivery address through
 * the app's address service, and keeps a bare host Activity that serves as the Context for start
 * methods. Each test first calls the app's services through obj, list or rows to get the ids and
 * beans that callers pass. It then records Intents in insertion order, either built directly by to
 * or captured from a start method by started. Finally openEach builds each activity, waits on
 * OkHttp's dispatcher, clicks through tabs, turns ViewPager pages, and collects crashes, finished
 * screens and failed loads from toasts and logs.
 */
package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.base.httpbean.BaseObjListResult;
import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.base.httpbean.BaseRowsResult;
import com.pridelia.smart.core.bean.AirPaymentBean;
import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.core.bean.main.ToBeEvaluatedBean;
import com.pridelia.smart.core.bean.payment.PayerInformationBean;
import com.pridelia.smart.core.bean.school.BaseinfoBean;
import com.pridelia.smart.core.bean.school.DormBean;
import com.pridelia.smart.core.bean.school.EpairTypeBean;
import com.pridelia.smart.core.bean.school.ExamNoticeLiteratureBean;
import com.pridelia.smart.core.bean.school.ReportTypeBean;
import com.pridelia.smart.core.bean.school.SchoolYearsBean;
import com.pridelia.smart.core.bean.supermarket.ShopSendOrderDataBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketGoodsBean;
import com.pridelia.smart.core.bean.supermarket.SupermarketOrderListBean;
import com.pridelia.smart.core.bean.takeout.CampusPurchaseAllBean;
import com.pridelia.smart.core.bean.takeout.OrderListBean;
import com.pridelia.smart.core.bean.takeout.SendOrderBean;
import com.pridelia.smart.core.bean.takeout.SendOrderDataBean;
import com.pridelia.smart.core.ui.FirstInActivity;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.core.ui.coupon.MyCouponAcyivity;
import com.pridelia.smart.core.ui.evaluate.EvaluateActivity;
import com.pridelia.smart.core.ui.find.ComplaintsSuggestionsActivity;
import com.pridelia.smart.core.ui.find.MatterActivity;
import com.pridelia.smart.core.ui.find.MatterInfoActivity;
import com.pridelia.smart.core.ui.find.MatterListActivity;
import com.pridelia.smart.core.ui.find.RepairActivity;
import com.pridelia.smart.core.ui.find.RepairInfoActivity;
import com.pridelia.smart.core.ui.find.RepairListActivity;
import com.pridelia.smart.core.ui.home.campus.CampusActivitiesActivity;
import com.pridelia.smart.core.ui.home.campus.CampusHeadlinesActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingOrderActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.NearShopActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.RecommendShopActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.SearchGoodsActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.SearchShopActivity;
import com.pridelia.smart.core.ui.home.coupon.CouponActivity;
import com.pridelia.smart.core.ui.home.coupon.HistoryCouponActivity;
import com.pridelia.smart.core.ui.home.payment.AirConditionerActivity;
import com.pridelia.smart.core.ui.home.payment.AirConditionerOrderActivity;
import com.pridelia.smart.core.ui.home.payment.AirConditionerPayActivity;
import com.pridelia.smart.core.ui.home.payment.ChooseDormitoryActivity;
import com.pridelia.smart.core.ui.home.payment.ConditionerInfoActivity;
import com.pridelia.smart.core.ui.home.payment.ConditionerRecordActivity;
import com.pridelia.smart.core.ui.home.payment.LivingPaymentActivity;
import com.pridelia.smart.core.ui.home.postgraduate.LiteratureCentreActivity;
import com.pridelia.smart.core.ui.home.postgraduate.NeedKnowActivity;
import com.pridelia.smart.core.ui.home.postgraduate.NeedKnowFlActivity;
import com.pridelia.smart.core.ui.home.postgraduate.PostgraduateActivity;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SearchSupermarketActivity;
import com.pridelia.smart.core.ui.home.supermarket.ShopOrderInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarGoodsInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketInfoActivity;
import com.pridelia.smart.core.ui.home.take_out.PreferredTakeoutActivity;
import com.pridelia.smart.core.ui.lost_article.LostAndFoundActivity;
import com.pridelia.smart.core.ui.me.AboutActivity;
import com.pridelia.smart.core.ui.me.AddAddressActivity;
import com.pridelia.smart.core.ui.me.AddressActivity;
import com.pridelia.smart.core.ui.me.CollectionShopActivyty;
import com.pridelia.smart.core.ui.me.EditNicknameActivity;
import com.pridelia.smart.core.ui.me.SearchAddressActivity;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;
import com.pridelia.smart.core.ui.me.SettingActivity;
import com.pridelia.smart.core.ui.me.UserInfoActivity;
import com.pridelia.smart.core.ui.mine.ForgotPwdActivity;
import com.pridelia.smart.core.ui.mine.LoginActivity;
import com.pridelia.smart.core.ui.mine.SingUpActivity;
import com.pridelia.smart.core.ui.order.EvaluateOrderActivity;
import com.pridelia.smart.core.ui.order.OrderInfoActivity;
import com.pridelia.smart.core.ui.order.OrderPayCompleteActivity;
import com.pridelia.smart.core.ui.order.OrderPaySuccessActivity;
import com.pridelia.smart.core.ui.order.PayOrderActivity;
import com.pridelia.smart.core.ui.order.PayRunErrandsOrderActivity;
import com.pridelia.smart.core.ui.order.PlaceOrderActivity;
import com.pridelia.smart.core.ui.order.ShopPayOrderActivity;
import com.pridelia.smart.core.ui.order.ShopPlaceOrderActivity;
import com.pridelia.smart.core.ui.order.supermarket.ShopEvaluateOrderActivity;
import com.pridelia.smart.core.ui.order.supermarket.SupermarketOrderActivity;
import com.pridelia.smart.core.ui.refund.ApplyRefundActivity;
import com.pridelia.smart.core.ui.refund.RefundProgressActivity;
import com.pridelia.smart.core.ui.refund.shop.ShopApplyRefundActivity;
import com.pridelia.smart.core.ui.refund.shop.ShopRefundProgressActivity;
import com.pridelia.smart.core.ui.rental.RentalGoodsLisnActivity;
import com.pridelia.smart.core.ui.run.CourierItForMeOrderActivity;
import com.pridelia.smart.core.ui.run.CourierItForYouOrderActivity;
import com.pridelia.smart.core.ui.run.RunErrandsActivity;
import com.pridelia.smart.core.ui.run.RunErrandsBuyOkActivity;
import com.pridelia.smart.core.ui.run.RunErrandsOrderActivity;
import com.pridelia.smart.core.ui.run.RunErrandsOrderInfoActivity;
import com.pridelia.smart.core.ui.study.DangZhengStudyActivity;
import com.pridelia.smart.http.HttpUtils;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.SchoolStudentService;
import com.pridelia.smart.http.server.StudentAddressServer;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.http.utils.LogUtils;
import com.pridelia.smart.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import rx.Observable;

/**
 * Every screen of the app opens from the Intent its callers build, signed in as the seed student, and shows its
 * first load from the backend stand-in: no missing view, resource or binding, no crash, no failed load. The
 * fragments open in the screens that host them (tabs are switched through, ViewPager pages turned).
 */
public class ScreensTest extends AppTest {

    /**
     * Index 1 of LocalUtils.latLng is used as longitude and index 0 as latitude. The same pair
     * goes with the added address and with the campus shopping query.
     */
    private static final String LNG = String.valueOf(LocalUtils.latLng[1]);
    private static final String LAT = String.valueOf(LocalUtils.latLng[0]);

    /**
     * A plain set-up Activity used only as the Context for Intents and start methods. Robolectric
     * records the activities it starts rather than launching them.
     */
    private Activity host;
    /**
     * The first address the service lists after the add. It feeds the edit-address screen, the
     * repair report and both placed orders.
     */
    private AddressBean address;

    /** Signed in as the seed student, with a delivery address added as AddAddressActivity adds it. */
    @Before
    public void signIn() {
        loginAs("13800000001");
        // Debug logging is switched on before any screen opens. failedLoad appends the log lines
        // under the tag "smart" to a failure.
        LogUtils.setDebug(true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        StudentAddressServer.AddAddressParams a = new StudentAddressServer.AddAddressParams();
        a.address = "智通大学学生公寓3号楼";
        a.houseNumber = "512室";
        a.consigneeGender = "0";
        a.consigneeMobile = "13800000001";
        a.consigneeName = "小智";
        a.defaultState = "0";
        a.latitude = LAT;
        a.longitude = LNG;
        // obj fails the setup unless the add answers code 200. get(0) then needs at least one
        // address in the list, whichever comes first.
        obj(StudentAddressServer.Builder.getServer().addAddress(a));
        address = list(StudentAddressServer.Builder.getServer().allAddress()).get(0);
    }

    @Test
    public void accountAndMeScreensOpen() {
        // The nickname is read from the account so EditNicknameActivity gets the same argument its
        // caller passes.
        String nickname = obj(SchoolStudentService.Builder.getServer().myAccount()).getNickname();
        Map<String, Intent> screens = new LinkedHashMap<>();
        screens.put("FirstInActivity", to(FirstInActivity.class));
        screens.put("LoginActivity", to(LoginActivity.class));
        screens.put("SingUpActivity", to(SingUpActivity.class));
        screens.put("ForgotPwdActivity", to(ForgotPwdActivity.class));
        screens.put("MainActivity", to(MainActivity.class));
        screens.put("UserInfoActivity", to(UserInfoActivity.class));
        screens.put("EditNicknameActivity", started(() -> EditNicknameActivity.start(host, nickname)));
        screens.put("SettingActivity", to(SettingActivity.class));
        screens.put("AboutActivity", to(AboutActivity.class));
        screens.put("WebToolsActivity", started(() -> WebToolsActivity.startWebActivity(host, "隐私协议",
                "http://agreement.example/#/authAgreement")));
        screens.put("AddressActivity", to(AddressActivity.class));
        screens.put("AddAddressActivity new", started(() -> AddAddressActivity.start(host, "1")));
        // The labels pair mode "1" with adding a new address and mode "2" with editing the address
        // added in signIn.
        screens.put("AddAddressActivity edit", started(() -> AddAddressActivity.start(host, "2", address)));
        screens.put("SearchAddressActivity", started(() -> SearchAddressActivity.start(host)));
        screens.put("SelectAddressActivity", started(() -> SelectAddressActivity.start(host)));
        screens.put("CollectionShopActivyty", to(CollectionShopActivyty.class));
        // A cancelled WeChat payment response is written into a Bundle with toBundle.
        // WXPayEntryActivity then opens with extras shaped like a delivered payment result.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        screens.put("WXPayEntryActivity", to(WXPayEntryActivity.class).putExtras(bundle));
        openEach(screens);
    }

    @Test
    public void homeAndSchoolInfoScreensOpen() {
        // A report and a repair are submitted first, so recordList and reportList each have an
        // entry whose id the info screens can open.
        List<ReportTypeBean> reportTypes = rows(SchoolServer.Builder.getServer().reportTypeList());
        List<EpairTypeBean> repairTypes = rows(SchoolServer.Builder.getServer().epairTypeList());
        SchoolServer.RecordSubmitReport record = new SchoolServer.RecordSubmitReport();
        record.reportTypeId = reportTypes.get(0).getId();
        record.name = "小智";
        record.mobile = "13800000001";
        record.address = "学生公寓3号楼";
        record.content = "楼道灯坏了";
        record.imageUrls = new ArrayList<>();
        obj(SchoolServer.Builder.getServer().recordSubmitReport(record));
        SchoolServer.SubmitReport repair = new SchoolServer.SubmitReport();
        repair.repairTypeId = repairTypes.get(0).getId();
        repair.name = "小智";
        repair.mobile = "13800000001";
        repair.repairMobile = repairTypes.get(0).getMobile();
        repair.addressId = address.getId();
        repair.content = "水龙头漏水";
        repair.imageUrls = new ArrayList<>();
        obj(SchoolServer.Builder.getServer().submitReport(repair));
        // The first row of page 1 (page size 10) is taken as the record to show.
        String recordId = rows(SchoolServer.Builder.getServer().recordList(1, 10)).get(0).getId();
        String repairId = rows(SchoolServer.Builder.getServer().reportList(1, 10)).get(0).getId();
        ExamNoticeLiteratureBean notice = rows(SchoolServer.Builder.getServer().literatureShowList()).get(0);

        Map<String, Intent> screens = new LinkedHashMap<>();
        screens.put("CampusHeadlinesActivity", to(CampusHeadlinesActivity.class));
        screens.put("CampusActivitiesActivity", to(CampusActivitiesActivity.class));
        screens.put("LostAndFoundActivity", to(LostAndFoundActivity.class));
        screens.put("DangZhengStudyActivity", to(DangZhengStudyActivity.class));
        screens.put("RentalGoodsLisnActivity", to(RentalGoodsLisnActivity.class));
        screens.put("PostgraduateActivity", to(PostgraduateActivity.class));
        screens.put("NeedKnowFlActivity", to(NeedKnowFlActivity.class));
        screens.put("NeedKnowActivity", started(() -> NeedKnowActivity.start(host, notice.getId(), notice.getTitle())));
        screens.put("LiteratureCentreActivity", to(LiteratureCentreActivity.class));
        // computeIfAbsent keeps only the first type of each branch, so each form opens once, with
        // the first matching type id. If no type is flagged 1, ComplaintsSuggestionsActivity is
        // left out of the map, and likewise MatterActivity if every type is flagged.
        for (ReportTypeBean type : reportTypes) {
            // MatterFragment: a type flagged 1 opens the suggestions form, the others the report form
            if (type.getSuggestionFlag() == 1) {
                screens.computeIfAbsent("ComplaintsSuggestionsActivity",
                        k -> started(() -> ComplaintsSuggestionsActivity.start(host, type.getId())));
            } else {
                screens.computeIfAbsent("MatterActivity", k -> started(() -> MatterActivity.start(host, type.getId())));
            }
        }
        screens.put("MatterListActivity", to(MatterListActivity.class));
        screens.put("MatterInfoActivity", started(() -> MatterInfoActivity.start(host, recordId)));
        screens.put("RepairActivity", started(() -> RepairActivity.start(host, repairTypes.get(0).getId(),
                repairTypes.get(0).getMobile())));
        screens.put("RepairListActivity", to(RepairListActivity.class));
        screens.put("RepairInfoActivity", started(() -> RepairInfoActivity.start(host, repairId)));
        openEach(screens);
    }

    @Test
    public void shoppingScreensOpen() {
        // At least two zones are needed: zone 0's id goes to PreferredTakeoutActivity and zone 1's
        // to SupermarketActivity.
        List<CampusPurchaseAllBean.CampusShoppFunctionListBean> zones =
                obj(TakeoutServer.Builder.getServer().campusPurchaseAllData(LNG, LAT)).getCampusShoppFunctionList();
        // The first goods group of shop S01 supplies the first goods item that
        // SupermarGoodsInfoActivity is opened with.
        SupermarketGoodsBean group = list(SupermarketServer.Builder.getServer().supermarketGoods("S01")).get(0);
        // Reordering a seed T01 order fills that shop's cart. The returned bill supplies the pay
        // amount and discount flag passed to MyCouponAcyivity.
        SendOrderDataBean bill = reorder(rows(TakeoutServer.Builder.getServer().orderList(1, 50, "")), "T01");

        Map<String, Intent> screens = new LinkedHashMap<>();
        screens.put("CampusShoppingActivity", to(CampusShoppingActivity.class));
        screens.put("RecommendShopActivity", to(RecommendShopActivity.class));
        screens.put("NearShopActivity", to(NearShopActivity.class));
        // An empty keyword opens the search screens with no query typed.
        screens.put("SearchGoodsActivity", started(() -> SearchGoodsActivity.start(host, "")));
        screens.put("SearchShopActivity", started(() -> SearchShopActivity.start(host, "")));
        screens.put("PreferredTakeoutActivity", started(() -> PreferredTakeoutActivity.start(host, zones.get(0).getId())));
        screens.put("ShopInfoActivity", started(() -> ShopInfoActivity.start(host, "T01")));
        screens.put("SupermarketActivity", started(() -> SupermarketActivity.start(host, zones.get(1).getId())));
        screens.put("SearchSupermarketActivity", started(() -> SearchSupermarketActivity.start(host, "")));
        screens.put("SupermarketInfoActivity", started(() -> SupermarketInfoActivity.start(host, "S01")));
        screens.put("SupermarGoodsInfoActivity", started(() -> SupermarGoodsInfoActivity.start(host,
                group.getCategoryInfoList().get(0).getSupermarketGoodsInfoList().get(0), "S01")));
        screens.put("CouponActivity", to(CouponActivity.class));
        screens.put("HistoryCouponActivity", to(HistoryCouponActivity.class));
        screens.put("MyCouponAcyivity", started(() -> MyCouponAcyivity.start(host, bill.getPayMoney(),
                bill.isHaveDiscount(), "takeout", "T01")));
        openEach(screens);
    }

    @Test
    public void orderRefundAndEvaluationScreensOpen() {
        // The seed lists are read once before any new order is placed. reorder and reorderShop
        // look up a store's order in these snapshots.
        List<OrderListBean> seedTakeout = rows(TakeoutServer.Builder.getServer().orderList(1, 50, ""));
        List<SupermarketOrderListBean> seedShop = rows(SupermarketServer.Builder.getServer().orderList(1, 50, ""));
        // "再来一单" fills a cart; an order placed from it waits for payment; two more carts stay for the place-order screens
        reorder(seedTakeout, "T02");
        TakeoutServer.SendOrderDto takeoutOrder = new TakeoutServer.SendOrderDto();
        takeoutOrder.takeoutId = "T02";
        takeoutOrder.addressId = address.getId();
        takeoutOrder.couponIdList = new ArrayList<>();
        takeoutOrder.quantityTableware = "1";
        takeoutOrder.remarks = "";
        // Placing an order from T02's refilled cart leaves one order unpaid. PayOrderActivity and
        // OrderPayCompleteActivity use it.
        SendOrderBean unpaid = obj(TakeoutServer.Builder.getServer().sendOrder(takeoutOrder));
        // Refilled after the T02 order is placed, so T01's cart stays unordered for
        // PlaceOrderActivity.
        SendOrderDataBean takeoutBill = reorder(seedTakeout, "T01");
        reorderShop(seedShop, "S02");
        SupermarketServer.SendOrderDto shopOrder = new SupermarketServer.SendOrderDto();
        shopOrder.supermarketId = "S02";
        shopOrder.addressId = address.getId();
        shopOrder.couponIdList = new ArrayList<>();
        shopOrder.quantityTableware = "1";
        shopOrder.remarks = "";
        SendOrderBean unpaidShop = obj(SupermarketServer.Builder.getServer().sendOrder(shopOrder));
        ShopSendOrderDataBean shopBill = reorderShop(seedShop, "S01");
        // The lists are read again so the loops below include the newly placed unpaid orders.
        List<OrderListBean> takeout = rows(TakeoutServer.Builder.getServer().orderList(1, 50, ""));
        List<SupermarketOrderListBean> shop = rows(SupermarketServer.Builder.getServer().orderList(1, 50, ""));
        List<ToBeEvaluatedBean> toEvaluate = rows(TakeoutServer.Builder.getServer().getToBeEvaluated(1, 50));

        Map<String, Intent> screens = new LinkedHashMap<>();
        screens.put("CampusShoppingOrderActivity", to(CampusShoppingOrderActivity.class));
        screens.put("SupermarketOrderActivity", to(SupermarketOrderActivity.class));
        screens.put("EvaluateActivity", to(EvaluateActivity.class));
        // The key holds status and store name. Two orders sharing both collapse into one entry,
        // because put replaces the earlier Intent.
        for (OrderListBean o : takeout) {
            screens.put("OrderInfoActivity " + o.getOrderStatusStr() + " " + o.getStoreName(),
                    started(() -> OrderInfoActivity.start(host, o.getId(), o)));
        }
        for (SupermarketOrderListBean o : shop) {
            screens.put("ShopOrderInfoActivity " + o.getOrderStatusStr() + " " + o.getStoreName(),
                    started(() -> ShopOrderInfoActivity.start(host, o.getId(), o)));
        }
        // Evaluations whose business type is "supermarket" open ShopEvaluateOrderActivity; every
        // other type opens EvaluateOrderActivity.
        for (ToBeEvaluatedBean e : toEvaluate) {
            screens.put("evaluate " + e.getBusinessType() + " " + e.getBusinessName(), started(() -> {
                if (e.getBusinessType().equals("supermarket")) {
                    ShopEvaluateOrderActivity.start(host, e.getOrderId());
                } else {
                    EvaluateOrderActivity.start(host, e.getOrderId());
                }
            }));
        }
        // The lookup runs when started runs, that is while the map is built. It throws
        // AssertionError if no takeout order is in state 3.
        screens.put("ApplyRefundActivity", started(() -> ApplyRefundActivity.start(host, takeoutIn(takeout, 3))));
        // A refund screen needs an order in any refund state: 5, 6, 8 or 9.
        screens.put("RefundProgressActivity", started(() -> RefundProgressActivity.start(host,
                takeoutIn(takeout, 5, 6, 8, 9))));
        screens.put("ShopApplyRefundActivity", started(() -> ShopApplyRefundActivity.start(host, shopIn(shop, 3))));
        screens.put("ShopRefundProgressActivity", started(() -> ShopRefundProgressActivity.start(host,
                shopIn(shop, 5, 6, 8, 9))));
        screens.put("PlaceOrderActivity", started(() -> PlaceOrderActivity.start(host, takeoutBill, "T01")));
        screens.put("ShopPlaceOrderActivity", started(() -> ShopPlaceOrderActivity.start(host, shopBill, "S01")));
        screens.put("PayOrderActivity", started(() -> PayOrderActivity.start(host, unpaid)));
        screens.put("ShopPayOrderActivity", started(() -> ShopPayOrderActivity.start(host, unpaidShop)));
        // The second argument is the current time in milliseconds, as a string.
        screens.put("OrderPayCompleteActivity", started(() -> OrderPayCompleteActivity.start(host, unpaid.getOrderId(),
                String.valueOf(System.currentTimeMillis()))));
        screens.put("OrderPaySuccessActivity", to(OrderPaySuccessActivity.class));
        openEach(screens);
    }

    @Test
    public void errandAndPaymentScreensOpen() {
        // One call returns the school's buildings, payment years and per-unit amounts. The payment
        // below is assembled from them.
        BaseinfoBean base = obj(SchoolServer.Builder.getServer().building());
        String buildingId = base.getSchoolBuildingList().get(0).getId();
        SchoolYearsBean years = base.getSchoolYearsList().get(0);
        SchoolServer.Payment payment = new SchoolServer.Payment();
        payment.buildingId = buildingId;
        DormBean dorm = rows(SchoolServer.Builder.getServer().dorm(buildingId, "")).get(0);
        payment.dormId = dorm.getId();
        payment.payYearsId = years.getId();
        payment.perAirAmount = base.getAirPerAmount().getPerAirAmount();
        payment.perDepositAmount = base.getAirPerAmount().getPerDepositAmount();
        // air = per-unit amount × the year count. For example, perAirAmount "100" and yearsValue
        // "2" give 200.0; deposit "50" gives 50.0. The strings then become "200.0", "50.0" and
        // total "250.0". parseInt throws if yearsValue is not a whole number.
        double air = Double.parseDouble(payment.perAirAmount) * Integer.parseInt(years.getYearsValue());
        double deposit = Double.parseDouble(payment.perDepositAmount);
        payment.airAmount = String.valueOf(air);
        payment.depositAmount = String.valueOf(deposit);
        payment.totalAmount = String.valueOf(air + deposit);
        payment.studentCount = "1";
        PayerInformationBean payer = new PayerInformationBean();
        payer.setStudentName("小智");
        payer.setStudentNumber("2021000001");
        payer.setStudentMobile("13800000001");
        payment.studentList = Collections.singletonList(payer);
        // The payment answers with an order id for AirConditionerOrderActivity. airPayment's first
        // row is then the record that the info and pay screens open.
        String orderId = obj(SchoolServer.Builder.getServer().payment(payment));
        AirPaymentBean record = rows(SchoolServer.Builder.getServer().airPayment()).get(0);

        Map<String, Intent> screens = new LinkedHashMap<>();
        screens.put("RunErrandsActivity", to(RunErrandsActivity.class));
        screens.put("RunErrandsOrderActivity", to(RunErrandsOrderActivity.class));
        screens.put("RunErrandsBuyOkActivity", to(RunErrandsBuyOkActivity.class));
        screens.put("RunErrandsOrderInfoActivity", to(RunErrandsOrderInfoActivity.class));
        screens.put("CourierItForMeOrderActivity", to(CourierItForMeOrderActivity.class));
        screens.put("CourierItForYouOrderActivity", to(CourierItForYouOrderActivity.class));
        screens.put("PayRunErrandsOrderActivity", to(PayRunErrandsOrderActivity.class));
        screens.put("LivingPaymentActivity", to(LivingPaymentActivity.class));
        screens.put("AirConditionerActivity", to(AirConditionerActivity.class));
        screens.put("ChooseDormitoryActivity", started(() -> ChooseDormitoryActivity.start(host, buildingId)));
        screens.put("AirConditionerOrderActivity", started(() -> AirConditionerOrderActivity.start(host, orderId, payment,
                base.getSchoolName(), dorm.getDormName(), years.getYearsName())));
        screens.put("ConditionerRecordActivity", to(ConditionerRecordActivity.class));
        screens.put("ConditionerInfoActivity", started(() -> ConditionerInfoActivity.start(host, record.getId())));
        screens.put("AirConditionerPayActivity", started(() -> AirConditionerPayActivity.start(host, record.getId(),
                record.getAirAmount())));
        openEach(screens);
    }

    // ---- how the callers get their data: the app's own services, as the screens that start these call them ----

    private static SendOrderDataBean reorder(List<OrderListBean> orders, String shopId) {
        // Takes the first order in list order whose store id matches and asks for it again. The
        // cart that fills is then read back as the bill the place-order screen takes.
        for (OrderListBean o : orders) {
            if (o.getStoreId().equals(shopId)) {
                obj(TakeoutServer.Builder.getServer().oneMoreOrder(o.getId()));
                return sendOrderData(shopId);
            }
        }
        // Reached only when no seed order belongs to the shop, which fails the calling test.
        throw new AssertionError("no seed order of " + shopId);
    }

    /**
     * Reads the takeout shop's current cart as the order data the place-order screen receives.
     */
    private static SendOrderDataBean sendOrderData(String shopId) {
        TakeoutServer.SendOrderData data = new TakeoutServer.SendOrderData();
        data.takeoutId = shopId;
        return obj(TakeoutServer.Builder.getServer().getSendOrderData(data));
    }

    /**
     * The supermarket counterpart of reorder: same first-match search, with the cart read back
     * inline through SupermarketServer.
     */
    private static ShopSendOrderDataBean reorderShop(List<SupermarketOrderListBean> orders, String shopId) {
        for (SupermarketOrderListBean o : orders) {
            if (o.getStoreId().equals(shopId)) {
                obj(SupermarketServer.Builder.getServer().oneMoreOrder(o.getId()));
                SupermarketServer.SendOrderData data = new SupermarketServer.SendOrderData();
                data.supermarketId = shopId;
                return obj(SupermarketServer.Builder.getServer().getSendOrderData(data));
            }
        }
        throw new AssertionError("no seed order of " + shopId);
    }

    /** A seed order in one of these states (3 delivered; 5, 6, 8, 9 refund asked, agreed, paid back, refused). */
    private static String takeoutIn(List<OrderListBean> orders, Integer... states) {
        for (OrderListBean o : orders) {
            // Orders are checked in list order. The id of the first one whose status is any of the
            // given states is returned.
            if (java.util.Arrays.asList(states).contains(o.getOrderStatus())) {
                return o.getId();
            }
        }
        throw new AssertionError("no takeout order in states " + java.util.Arrays.toString(states));
    }

    /**
     * Same search as takeoutIn, over supermarket orders.
     */
    private static String shopIn(List<SupermarketOrderListBean> orders, Integer... states) {
        for (SupermarketOrderListBean o : orders) {
            if (java.util.Arrays.asList(states).contains(o.getOrderStatus())) {
                return o.getId();
            }
        }
        throw new AssertionError("no supermarket order in states " + java.util.Arrays.toString(states));
    }

    private static <T> T obj(Observable<BaseObjResult<T>> call) {
        // toBlocking().first() waits for the first emitted result. The assertion fails on any code
        // other than 200, with the backend's message as the failure text.
        BaseObjResult<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), 200, r.getCode());
        return r.getObj();
    }

    /**
     * Same as obj, for results whose payload is a list in obj.
     */
    private static <T> List<T> list(Observable<BaseObjListResult<T>> call) {
        BaseObjListResult<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), 200, r.getCode());
        return r.getObj();
    }

    /**
     * Same as obj, for paged results whose items are in rows.
     */
    private static <T> List<T> rows(Observable<BaseRowsResult<T>> call) {
        BaseRowsResult<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), 200, r.getCode());
        return r.getRows();
    }

    private Intent to(Class<? extends Activity> screen) {
        // An explicit Intent with no extras, for screens their callers start without arguments.
        return new Intent(host, screen);
    }

    /** The Intent a caller's start method builds. */
    private static Intent started(Runnable caller) {
        // The caller calls a start method on host. Robolectric queues the started Intent instead
        // of launching it, and getNextStartedActivity removes and returns it. assertNotNull fails
        // if the caller started nothing.
        caller.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    // ---- opening ----

    /** Tabs switched through after opening: MainActivity's four, CampusShoppingActivity's three. */
    private static int[] tabs(Activity a) {
        if (a instanceof MainActivity) {
            return new int[]{R.id.tv_study, R.id.tv_find, R.id.tv_me, R.id.tv_home};
        }
        if (a instanceof CampusShoppingActivity) {
            return new int[]{R.id.tv_order, R.id.tv_me, R.id.tv_home};
        }
        return new int[0];
    }

    /** Opens each screen in turn; fails naming every screen that crashed, finished or whose first load failed. */
    private void openEach(Map<String, Intent> screens) {
        // Failures are collected, not thrown, so one run names every broken screen before the
        // final assertion.
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Intent> e : screens.entrySet()) {
            // Toasts and logs are cleared per screen, so failedLoad sees only what this screen
            // left.
            ShadowToast.reset();
            ShadowLog.clear();
            String name = e.getKey();
            try {
                // The map holds only Intents, so the activity class is recovered from each
                // Intent's component name.
                Class<? extends Activity> cls = Class.forName(e.getValue().getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup runs the activity through create, start, resume and becoming visible,
                // using the given Intent.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, e.getValue()).setup();
                Activity a = c.get();
                settle();
                for (int tab : tabs(a)) {
                    click(a.findViewById(tab));
                    settle();
                }
                // Pagers are searched after the tab clicks, so pagers inside the last shown tab
                // are found. Each page is selected without animation and settled so its load can
                // answer.
                for (ViewPager pager : pagers(a.getWindow().getDecorView(), new ArrayList<>())) {
                    for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
                        pager.setCurrentItem(i, false);
                        settle();
                    }
                }
                // Read before destroy, so a screen that finished on open is reported with any load
                // failure it also left.
                String failed = failedLoad();
                if (a.isFinishing()) {
                    failures.add(name + ": finished on open " + failed);
                } else if (!failed.isEmpty()) {
                    failures.add(name + ": " + failed);
                }
                // Each screen is torn down before the next one is built.
                c.pause().stop().destroy();
            } catch (Throwable t) {
                java.io.StringWriter w = new java.io.StringWriter();
                t.printStackTrace(new java.io.PrintWriter(w));
                failures.add(name + ": " + w.toString().replaceAll("(?s)(\n[^\n]*){12}\n.*", ""));
            }
            // Each call removes one queued Intent. The empty loop runs until the queue returns
            // null.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the screens these open are opened from their own rows
            }
        }
        // The failure message lists one screen per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** What a failed load left: BaseSubscriber toasts the backend's message or "网络请求异常", and logs the cause. */
    private static String failedLoad() {
        // No toast counts as no failed load, whatever was logged.
        if (ShadowToast.shownToastCount() == 0) {
            return "";
        }
        StringBuilder out = new StringBuilder("toast " + ShadowToast.getTextOfLatestToast());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("smart")) {
            // Each log message is cut to its first 300 characters before it is appended.
            out.append("; ").append(item.msg, 0, Math.min(item.msg.length(), 300));
        }
        return out.toString();
    }

    /**
     * Depth-first walk of the view tree, adding every ViewPager, nested ones included, to the list
     * passed in and returning that list.
     */
    private static List<ViewPager> pagers(View view, List<ViewPager> found) {
        if (view instanceof ViewPager) {
            found.add((ViewPager) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Runs the main looper until the app's requests have answered and nothing new was sent for a while. */
    private static void settle() {
        okhttp3.Dispatcher requests = client().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        // quiet counts consecutive 20 ms idles with no running OkHttp call, and any running call
        // resets it to 0. The loop ends after 12 quiet rounds or 10 seconds of wall time,
        // returning without failure on timeout.
        for (int quiet = 0; quiet < 12 && System.currentTimeMillis() < end; ) {
            idle(20);
            quiet = requests.runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    private static OkHttpClient client() {
        try {
            // Reads the instance field okHttpClient from HttpUtils' singleton by reflection. A
            // renamed or missing field fails with AssertionError.
            Field f = HttpUtils.class.getDeclaredField("okHttpClient");
            f.setAccessible(true);
            return (OkHttpClient) f.get(HttpUtils.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
