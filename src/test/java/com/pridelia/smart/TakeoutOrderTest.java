/*
 * Drives the takeout ordering screens under Robolectric against the test server inherited from
 * AppTest. Helpers first create addresses and cart lines through the app's own routes. The tests
 * then open the shop, checkout, coupon picker, payment and order screens and tap through them,
 * following each hop with topActivity after a click. Pickers started for a result are handed back
 * with forResult using ShadowActivity. Clicks on views guarded against double taps come after
 * later(). Assertions check both what the screens show and what the server's store tables hold,
 * and the last tests call the pricing and cancel routes directly.
 */
package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.smart.core.bean.takeout.OrderListBean;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.home.coupon.CouponActivity;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.order.EvaluateOrderActivity;
import com.pridelia.smart.core.ui.order.OrderInfoActivity;
import com.pridelia.smart.core.ui.order.OrderPayCompleteActivity;
import com.pridelia.smart.core.ui.order.OrderPaySuccessActivity;
import com.pridelia.smart.core.ui.order.PayOrderActivity;
import com.pridelia.smart.core.ui.order.PlaceOrderActivity;
import com.pridelia.smart.core.ui.order.supermarket.SupermarketOrderActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.Consumer;

/** 外卖订单: checkout from a shop's cart, coupons, payment, the order list and the order detail. */
@Config(qualifiers = "w360dp-h1600dp")
public class TakeoutOrderTest extends AppTest {

    /**
     * Saved as the first address in most tests, so checkout and the order detail are expected to
     * show it.
     */
    static final String DORM = "智通大学学生公寓3号楼";

    /** Lets the clock pass the app's one-second guards against double taps. */
    static void later() {
        // 1100 ms is 100 ms past the one-second guard, so the clock is beyond it and all tasks
        // posted in between have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The screen comes to the front again after the one above it closed. */
    static void comeBack(Activity activity) {
        // The real Activity pause and resume methods are called reflectively so onPause and
        // onResume run as on a return; resume gets false and the reason string "back".
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // Runs whatever onResume posted, such as reloads, before the caller asserts on the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String token() {
        // The logged-in user's token, passed with each server call so routes act for that user.
        return UserManager.getInstance().getToken();
    }

    /** Saves an address through the app's address route; the user's first one is the default. */
    static String addAddress(AppTest t, String address, String lat, String lng) {
        // Consignee name, mobile and room are fixed; only the address text and the coordinates
        // vary between addresses.
        JsonObject a = new JsonObject();
        a.addProperty("consigneeName", "小智");
        a.addProperty("consigneeMobile", "13800000001");
        a.addProperty("address", address);
        a.addProperty("houseNumber", "512室");
        a.addProperty("latitude", lat);
        a.addProperty("longitude", lng);
        // The route's obj is returned as the address id, as the first test shows by comparing it
        // with the order's addressId.
        return t.call("POST", "api/school/studentAddress/addAddress", a, token()).get("obj").getAsString();
    }

    /** Puts units of a goods without options into the shop's cart through the app's cart route. */
    static void addToCart(AppTest t, String shopId, String foodId, int units) {
        JsonObject body = new JsonObject();
        body.addProperty("takeoutId", shopId);
        JsonArray list = new JsonArray();
        JsonObject unit = new JsonObject();
        unit.addProperty("foodId", foodId);
        // The same unit object is added once per unit, so units 3 sends three identical foodId
        // entries.
        for (int i = 0; i < units; i++) {
            list.add(unit);
        }
        body.add("addShoppingCartDetailsDtoList", list);
        // Asserting code 200 here makes a refused add fail at once instead of surfacing later as
        // an empty checkout.
        assertEquals(200, t.call("POST", "api/takeout/takeoutShoppingCart/addShoppingCart", body, token())
                .get("code").getAsInt());
    }

    /** An unpaid order of the cart, sent as the checkout screen sends it; its id. */
    static String placeOrder(AppTest t, String shopId, String addressId) {
        // No coupons, one set of tableware and empty remarks; the order is left unpaid.
        JsonObject body = new JsonObject();
        body.addProperty("takeoutId", shopId);
        body.addProperty("addressId", addressId);
        body.add("couponIdList", new JsonArray());
        body.addProperty("quantityTableware", "1");
        body.addProperty("remarks", "");
        return t.call("POST", "api/takeout/takeoutOrder/sendOrder", body, token())
                .getAsJsonObject("obj").get("orderId").getAsString();
    }

    /** The shop's page and its 去结算: the checkout screen once it shows the shop. */
    static Activity checkout(String shopId) {
        Activity shop = open(new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class)
                .putExtra("shop_id", shopId));
        // A total above zero means the shop's cart has loaded, so 去结算 has something to settle.
        waitFor(() -> Double.parseDouble(((TextView) shop.findViewById(R.id.tv_price)).getText().toString()) > 0);
        // the menu's first load posts 8, which reloads the cart once more: let that settle too
        idle(500);
        click(shop.findViewById(R.id.tv_pay));
        // The tap may start checkout only after a posted task, so this waits until an activity
        // start is recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity place = topActivity(shop);
        assertTrue(place instanceof PlaceOrderActivity);
        return place;
    }

    /** Taps the view that opens a screen for a result, lets the user act there, and hands its result back. */
    static Activity forResult(Activity caller, View view, Consumer<Activity> user) {
        // Without this the tap could fall inside the previous click's one-second guard and be
        // ignored.
        later();
        click(view);
        // Keeps the intent and request code of the started screen so the result can be delivered
        // against them.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Activity screen = topActivity(caller);
        // The consumer must close the screen, by picking or backing out, or the next assertion
        // fails.
        user.accept(screen);
        assertTrue(screen.isFinishing());
        // Replays the picked result into the caller as onActivityResult would receive it, with the
        // screen's result code and data.
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets the caller finish work posted in response, such as recomputing totals.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens 我的 → 我的订单 with its lists loaded. */
    static Activity myOrders() {
        // setup runs the full create, start and resume path, so the tabs are ready to click.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_me));
        clickText(main, "我的订单");
        Activity orders = topActivity(main);
        // Waits for each of the three tabs to get rows, so the seed data must hold an order for
        // every tab; page also needs the fragments' views to exist.
        for (int i = 0; i < 3; i++) {
            RecyclerView list = page(orders, i);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
        }
        return orders;
    }

    /** The list of the order screen's tab (0 全部, 1 待评价, 2 退款). */
    static RecyclerView page(Activity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // getView is read from the adapter's fragment, which only has a view once the pager has
        // created it.
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.list_content);
    }

    /** The row of the tab's list that shows the shop and status, scrolled into view; null if none. */
    static View row(Activity orders, int tab, String shop, String status) {
        RecyclerView list = page(orders, tab);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            OrderListBean bean = ((BaseQuickAdapter<OrderListBean, ?>) list.getAdapter())
                    .getItem(i);
            // The first row whose store name and status text both match wins.
            if (bean.getStoreName().equals(shop) && bean.getOrderStatusStr().equals(status)) {
                // Scrolling and idling bind the row's view holder, which off-screen rows would not
                // have.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Callers assert null to prove a cancelled or deleted order left the list.
        return null;
    }

    /** Answers the app as WeChat does after a payment: the result goes to the app's WXPayEntryActivity. */
    static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response's fields, errCode among them, are written into the bundle in the SDK's own
        // format.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The receiver is set to the app's own entry activity, so the answer arrives as a real
        // payment callback would.
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = BuildConfig.APPLICATION_ID + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // Starts the entry activity with the bundle, from which it reads a PayResp carrying the
        // given errCode.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
    }

    JsonObject newestOrder() {
        // Scans every stored order for the largest createTime read as a long; ties keep the first
        // seen and an empty table gives null.
        JsonObject newest = null;
        for (JsonObject o : server.store.table("orders").values()) {
            if (newest == null || Long.parseLong(o.get("createTime").getAsString())
                    > Long.parseLong(newest.get("createTime").getAsString())) {
                newest = o;
            }
        }
        return newest;
    }

    @Test
    public void checkoutFromTheShopCreatesAnUnpaidOrderAndOpensPayment() {
        // The cart is 3 units of F0303 while the first saved address is the dorm, so checkout
        // opens on it.
        loginAs("13800000001");
        addAddress(this, DORM, "30.2836", "120.1225");
        String library = addAddress(this, "智通大学图书馆", "30.2790", "120.1270");
        addToCart(this, "T03", "F0303", 3);
        Activity place = checkout("T03");
        assertTrue(shows(place, DORM));
        assertTrue(shows(place, "茶语奶茶") && shows(place, "手打柠檬茶") && shows(place, "x3"));
        // Packing is 0.50 a unit, 1.50 for three; 30.00 of goods plus 1.50 less the 5.00 reduction
        // is 26.50, so 27.50 leaves 1.00 for delivery.
        assertEquals("￥1.50", text(place, R.id.tv_bzf));
        assertTrue(shows(place, "满30减5"));
        assertEquals("27.50", text(place, R.id.tv_total_price));

        // backing out of the address picker keeps the order as it was
        forResult(place, place.findViewById(R.id.tv_address), picker -> {
            waitFor(() -> shows(picker, "智通大学图书馆"));
            picker.onBackPressed();
        });
        RecyclerView goods = place.findViewById(R.id.list_content);
        RecyclerView reductions = place.findViewById(R.id.list_youhui);
        // After backing out, the goods and reduction lists still hold one row each.
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals(1, reductions.getAdapter().getItemCount());
        forResult(place, place.findViewById(R.id.tv_address), picker -> {
            waitFor(() -> shows(picker, "智通大学图书馆"));
            clickText(picker, "智通大学图书馆");
        });
        assertTrue(shows(place, "智通大学图书馆"));
        // Choosing another address reloads the settlement, so this waits for the goods list to be
        // filled again.
        waitFor(() -> goods.getAdapter().getItemCount() == 1);

        later();
        click(place.findViewById(R.id.ll_canju_num));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The third entry of the tableware dialog sets the count shown beside it to 3.
        shadowOf(picker).clickOnItem(2);
        assertEquals("3", ((TextView) place.findViewById(R.id.ll_canju_num).findViewById(R.id.tv_num)).getText());
        ((EditText) place.findViewById(R.id.et_content)).setText("少冰");
        later();
        click(place.findViewById(R.id.tv_submit));
        // Submitting closes checkout and opens payment once the order route answers.
        waitFor(place::isFinishing);
        Activity pay = topActivity(place);
        assertTrue(pay instanceof PayOrderActivity);

        JsonObject order = newestOrder();
        // The stored order holds the picked address, tableware count and remark, and the price on
        // the pay screen is its payMoney.
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(library, order.get("addressId").getAsString());
        assertEquals("3", order.get("quantityTableware").getAsString());
        assertEquals("少冰", order.get("remarks").getAsString());
        assertEquals(order.get("payMoney").getAsString(), text(pay, R.id.tv_price));
        // Placing the order empties the shop's cart on the server.
        assertEquals(0, call("GET", "api/takeout/takeoutShoppingCart/getShoppingCart/T03", null, token())
                .getAsJsonObject("obj").getAsJsonArray("shoppingCartDetailsVoList").size());
    }

    @Test
    public void aCouponIsChosenForTheOrderOrDropped() {
        loginAs("13800000001");
        addAddress(this, DORM, "30.2836", "120.1225");
        addToCart(this, "T03", "F0303", 3);
        Activity place = checkout("T03");
        assertEquals("27.50", text(place, R.id.tv_total_price));

        forResult(place, place.findViewById(R.id.tv_coupons), picker -> {
            waitFor(() -> shows(picker, "茶语奶茶叠加券"));
            // beside the full reduction only the stackable coupon can be used
            assertTrue(shows(picker, "外卖无门槛红包") && shows(picker, "暂不可用"));
            RecyclerView rows = picker.findViewById(R.id.list_content);
            // The swipe asks for the next page, and the list's translation returning to zero marks
            // the end of the refresh, after which both coupons are listed.
            swipeUp(picker.findViewById(R.id.refresh));
            waitFor(() -> rows.getTranslationY() == 0);
            assertEquals(2, rows.getAdapter().getItemCount());
            clickText(picker, "立即使用");
        });
        // The stackable coupon takes 2.00 more: 27.50 − 2.00 = 25.50, and total savings 5.00 +
        // 2.00 = 7.00.
        waitFor(() -> "25.50".contentEquals(((TextView) place.findViewById(R.id.tv_total_price)).getText()));
        assertEquals("茶语奶茶叠加券", text(place, R.id.tv_coupons));
        assertEquals("7.00", text(place, R.id.tv_youhui_price));
        assertTrue(shows(place, "手打柠檬茶"));

        forResult(place, place.findViewById(R.id.tv_coupons), picker -> {
            waitFor(() -> shows(picker, "茶语奶茶叠加券"));
            clickText(picker, "取消使用");
        });
        // 取消使用 returns an empty selection, restoring 27.50 and the placeholder text.
        waitFor(() -> "27.50".contentEquals(((TextView) place.findViewById(R.id.tv_total_price)).getText()));
        assertEquals("请选择优惠券", text(place, R.id.tv_coupons));
    }

    @Test
    public void aCouponBelowItsThresholdOnTheGoodsIsListedUnusable() {
        loginAs("13800000001");
        addAddress(this, DORM, "30.2836", "120.1225");
        // goods 14.00 (a large 珍珠奶茶); with packing and delivery 15.50 to pay, still below the 满15 coupon
        assertEquals(200, call("POST", "api/takeout/takeoutShoppingCart/addShoppingCart", JsonParser.parseString(
                "{takeoutId:T03,addShoppingCartDetailsDtoList:[{foodId:F0301,specificationsContentList:"
                        + "[{id:SP0301,value:大杯},{id:SP0302,value:半糖}]}]}").getAsJsonObject(), token())
                .get("code").getAsInt());
        Activity place = checkout("T03");
        waitFor(() -> "15.50".contentEquals(((TextView) place.findViewById(R.id.tv_total_price)).getText()));

        forResult(place, place.findViewById(R.id.tv_coupons), picker -> {
            waitFor(() -> shows(picker, "茶语奶茶叠加券"));
            // No 立即使用 button means no coupon can be taken at 15.50.
            assertFalse(shows(picker, "立即使用"));
            picker.onBackPressed();
        });
    }

    /** Drags the refresh layout up as a finger does, asking for the next page. */
    static void swipeUp(View layout) {
        // Each event shares the same down and event time, so the gesture is one instantaneous
        // drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        // Sixteen moves, from y 850 up to y 100 in steps of 50, pull far enough to trigger load
        // more.
        for (int y = 850; y >= 100; y -= 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void payingWithAlipayOrWeChatEndsOnTheirAnswer() {
        loginAs("13800000001");
        addAddress(this, DORM, "30.2836", "120.1225");
        addToCart(this, "T03", "F0303", 1);
        Activity place = checkout("T03");
        later();
        click(place.findViewById(R.id.tv_submit));
        waitFor(place::isFinishing);
        Activity pay = topActivity(place);
        String orderId = newestOrder().get("id").getAsString();
        // Two seconds into the payment window the countdown reads 14 minutes and fifty-odd
        // seconds; the regex accepts any last digit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(pay, R.id.tv_time).matches("剩余支付时间14分5\\d秒"));

        click(pay.findViewById(R.id.tv_submit));
        // Submitting with no payment method chosen only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // Alipay answers "not paid": the cancel page
        click(pay.findViewById(R.id.btn_alipay));
        later();
        click(pay.findViewById(R.id.tv_submit));
        waitFor(pay::isFinishing);
        Activity cancelled = topActivity(pay);
        // With the paid flag left false the Alipay task answers unpaid, and the app shows the
        // cancel page.
        assertTrue(cancelled instanceof OrderPaySuccessActivity && shows(cancelled, "订单取消"));

        // WeChat answers a cancel through the app's callback screen
        Activity orders = myOrders();
        later();
        click(row(orders, 0, "茶语奶茶", "待付款").findViewById(R.id.tv_btn2));
        Activity wxPay = topActivity(orders);
        assertEquals(server.store.table("orders").get(orderId).get("payMoney").getAsString(), text(wxPay, R.id.tv_price));
        click(wxPay.findViewById(R.id.btn_we_chat_pay));
        later();
        click(wxPay.findViewById(R.id.tv_submit));
        // The server notes chosenPayType once the pay request arrives, so the answer is sent only
        // after the app has asked to pay.
        waitFor(() -> server.store.table("orders").get(orderId).has("chosenPayType"));
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // WXPayEntryActivity hands the answer to the pay screen, which closes on the cancel page
        assertTrue(topActivity(wxPay) instanceof OrderPaySuccessActivity);
        assertTrue(wxPay.isFinishing());
        // A cancelled WeChat payment leaves the order at status 1.
        assertEquals(1, server.store.table("orders").get(orderId).get("orderStatus").getAsInt());

        // a test sets Alipay's stand-in to paid: the success page
        PayTask.paid = true;
        try {
            later();
            click(row(orders, 0, "茶语奶茶", "待付款").findViewById(R.id.tv_btn2));
            Activity paid = topActivity(orders);
            click(paid.findViewById(R.id.btn_alipay));
            later();
            click(paid.findViewById(R.id.tv_submit));
            waitFor(paid::isFinishing);
            Activity done = topActivity(paid);
            assertTrue(done instanceof OrderPayCompleteActivity && shows(done, "支付成功"));
            // The success page must show a non-empty order number.
            assertFalse(text(done, R.id.tv_order_on).isEmpty());
        } finally {
            PayTask.paid = false;
        }
    }

    @Test
    public void theOrderListShowsTabsAndActsOnRows() {
        loginAs("13800000001");
        String address = addAddress(this, DORM, "30.2836", "120.1225");
        addToCart(this, "T01", "F0102", 1);
        String unpaid = placeOrder(this, "T01", address);
        Activity orders = myOrders();
        // Rows come from seed orders plus the one just placed; each status shows its own buttons.
        assertTrue(shows(row(orders, 0, "茶语奶茶", "商家备货中"), "联系商家"));
        assertTrue(shows(row(orders, 0, "一食堂小炒", "骑手配送中"), "联系骑手"));
        assertEquals(1, page(orders, 1).getAdapter().getItemCount());
        assertTrue(shows(row(orders, 1, "学院路麻辣烫", "待评价"), "去评价"));
        assertEquals(1, page(orders, 2).getAdapter().getItemCount());
        assertTrue(shows(row(orders, 2, "茶语奶茶", "已退款"), "删除订单"));

        later();
        click(row(orders, 0, "一食堂小炒", "待付款").findViewById(R.id.tv_btn1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(row(orders, 0, "一食堂小炒", "待付款"));
        // Cancelling sets the order's status to 7 on the server.
        assertEquals(7, server.store.table("orders").get(unpaid).get("orderStatus").getAsInt());

        later();
        click(row(orders, 0, "一食堂小炒", "已完成").findViewById(R.id.tv_btn1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(row(orders, 0, "一食堂小炒", "已完成"));

        later();
        click(row(orders, 0, "茶语奶茶", "商家备货中").findViewById(R.id.tv_btn2));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The shop's contact button opens the dialer on the shop's number without calling.
        assertEquals("tel:0571-88010003", dial.getDataString());
        later();
        click(row(orders, 0, "一食堂小炒", "骑手配送中").findViewById(R.id.tv_btn2));
        String riderPhone = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        // substring(4) drops "tel:", and the number must appear quoted in the seeded riders list.
        assertTrue(server.store.seedList("riders").toString().contains("\"" + riderPhone.substring(4) + "\""));

        later();
        click(row(orders, 1, "学院路麻辣烫", "待评价").findViewById(R.id.tv_btn1));
        assertTrue(topActivity(orders) instanceof EvaluateOrderActivity);
        later();
        click(row(orders, 1, "学院路麻辣烫", "待评价").findViewById(R.id.tv_btn2));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // 再来一单 from the 待评价 tab opens a screen with the old order's goods.
        assertTrue(shows(topActivity(orders), "经典麻辣烫"));

        later();
        click(orders.findViewById(R.id.tv_order_type));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_order));
        assertTrue(topActivity(orders) instanceof SupermarketOrderActivity);
        later();
        click(orders.findViewById(R.id.tv_order_type));
        // Reuses the content view of the popup caught on the first open.
        click(popup.getContentView().findViewById(R.id.tv_coupon));
        assertTrue(topActivity(orders) instanceof CouponActivity);
    }

    @Test
    public void theOrderDetailShowsTrackingAndReorders() {
        loginAs("13800000001");
        addAddress(this, DORM, "30.2836", "120.1225");
        Activity orders = myOrders();
        later();
        // Tapping the row body, not a button, opens the order detail.
        click(row(orders, 1, "学院路麻辣烫", "待评价"));
        Activity info = topActivity(orders);
        assertTrue(info instanceof OrderInfoActivity);
        waitFor(() -> shows(info, "待评价"));
        assertTrue(shows(info, "经典麻辣烫") && shows(info, "红糖冰粉"));
        assertEquals("多放香菜", text(info, R.id.tv_content));
        assertTrue(text(info, R.id.tv_address).startsWith(DORM));
        assertEquals("学院路麻辣烫", text(info, R.id.tv_shop_name));
        assertTrue(info.findViewById(R.id.tv_pingjia).isShown() && info.findViewById(R.id.tv_refund).isShown());

        click(info.findViewById(R.id.tv_order_status));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View tracking = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The tracking dialog lists the order's steps from submission to delivery.
        assertTrue(shows(tracking, "订单已送达，欢迎评价") && shows(tracking, "订单已提交，请在15分钟内完成支付"));
        click(tracking.findViewById(R.id.tv_ok));

        // Expanding shows the rider and payment rows.
        click(info.findViewById(R.id.ll_zhankai));
        assertTrue(info.findViewById(R.id.ll_bottom).isShown());
        assertFalse(text(info, R.id.tv_qishou_name).isEmpty());
        assertEquals("支付宝", text(info, R.id.tv_pay_type));

        click(info.findViewById(R.id.tv_zailaiyidan));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity place = topActivity(info);
        assertTrue(place instanceof PlaceOrderActivity);
        // 再来一单 fills checkout with the old shop, goods and the default address.
        assertTrue(shows(place, "学院路麻辣烫") && shows(place, "经典麻辣烫") && shows(place, DORM));
    }

    @Test
    public void settlementTakesTheBestReductionAndAFittingCoupon() {
        loginAs("13800000001");
        addToCart(this, "T03", "F0303", 2);
        // Two units are 20.00 of goods plus 1.00 packing, short of 满30, so the platform coupon
        // CP03 can apply and saves 200 cents.
        JsonObject plain = sendOrderData("");
        // 20.00 of goods, 1.00 packing, no full reduction reached: the platform coupon fits
        JsonObject couponed = sendOrderData(coupon("CP03"));
        assertEquals(cents(plain, "payMoney") - 200, cents(couponed, "payMoney"));
        assertEquals("2.00", couponed.get("discountAmountMoney").getAsString());

        addToCart(this, "T03", "F0303", 1);
        JsonObject reduced = sendOrderData("");
        assertEquals("5.00", reduced.get("discountAmountMoney").getAsString());
        // The third unit brings goods to 30.00, reaching 满30 with 5.00 off: 3000 + 150 + delivery
        // − 500.
        assertEquals(3000 + 150 + cents(reduced, "distributionFee") - 500, cents(reduced, "payMoney"));
        JsonObject refused = call("POST", "api/takeout/takeoutOrder/getSendOrderData", body(coupon("CP03")), token());
        // Once a full reduction applies, CP03 is refused with this message, while CP02 still
        // stacks 2.00.
        assertEquals("该优惠券不可与满减或特价同享", refused.get("msg").getAsString());
        JsonObject stacked = sendOrderData(coupon("CP02"));
        assertEquals(cents(reduced, "payMoney") - 200, cents(stacked, "payMoney"));
    }

    /**
     * Builds the settlement request for shop T03 with no address and the given coupon in
     * couponIdListStr.
     */
    private JsonObject body(String couponId) {
        JsonObject body = new JsonObject();
        body.addProperty("takeoutId", "T03");
        body.addProperty("addressId", "");
        body.addProperty("couponIdListStr", couponId);
        return body;
    }

    private JsonObject sendOrderData(String couponId) {
        JsonObject r = call("POST", "api/takeout/takeoutOrder/getSendOrderData", body(couponId), token());
        // Puts the whole response into the failure message, so a refused settlement shows the
        // server's reason.
        assertEquals(r.toString(), 200, r.get("code").getAsInt());
        return r.getAsJsonObject("obj");
    }

    /** The seed student's coupon of the template. */
    private String coupon(String templateId) {
        // Looks for the first of the user's coupons made from the template; an AssertionError
        // naming the template is raised when none exists.
        for (JsonObject c : server.store.table("userCoupons").values()) {
            if (c.get("templateId").getAsString().equals(templateId)) {
                return c.get("id").getAsString();
            }
        }
        throw new AssertionError(templateId);
    }

    static long cents(JsonObject o, String key) {
        // Rounding to cents avoids floating error, so "27.50" becomes 2750 rather than a value
        // near it.
        return Math.round(Double.parseDouble(o.get(key).getAsString()) * 100);
    }

    @Test
    public void anOrderLeftUnpaidPastItsDeadlineIsCancelledAndGivesBackItsCoupon() {
        loginAs("13800000001");
        String address = addAddress(this, DORM, "30.2836", "120.1225");
        addToCart(this, "T03", "F0303", 2);
        JsonObject body = new JsonObject();
        body.addProperty("takeoutId", "T03");
        body.addProperty("addressId", address);
        JsonArray coupons = new JsonArray();
        coupons.add(coupon("CP03"));
        body.add("couponIdList", coupons);
        String orderId = call("POST", "api/takeout/takeoutOrder/sendOrder", body, token())
                .getAsJsonObject("obj").get("orderId").getAsString();
        // Placing the order with CP03 marks the coupon's state as 1.
        assertEquals("1", server.store.table("userCoupons").get(coupon("CP03")).get("state").getAsString());
        Activity orders = myOrders();
        View row = row(orders, 0, "茶语奶茶", "待付款");

        // the deadline passes while the list is open
        JsonObject order = server.store.table("orders").get(orderId);
        // The store returns the live object, so moving payDeadline one second into the past
        // changes the stored order, as the later read of orderStatus shows.
        order.addProperty("payDeadline", String.valueOf(System.currentTimeMillis() - 1000));
        later();
        click(row.findViewById(R.id.tv_btn1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, order.get("orderStatus").getAsInt());
        // Cancelling after the deadline sets status 7 and returns the coupon to state 0.
        assertEquals("0", server.store.table("userCoupons").get(coupon("CP03")).get("state").getAsString());
        JsonObject pay = call("GET", "api/takeout/takeoutOrder/pay?orderId=" + orderId + "&payType=1", null, token());
        // The pay route then refuses the cancelled order with this message.
        assertEquals("订单已取消，请重新下单", pay.get("msg").getAsString());
    }
}
