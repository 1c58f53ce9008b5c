/*
 * Runs the supermarket order flows against the test server: checkout with a coupon and a cancelled
 * payment, the order-list tabs and their row buttons, an order's detail, evaluating, and
 * refunding. Orders and carts are set up through the app's own HTTP routes with call and the
 * current token. Results are then checked both on screen and in the server.store tables, so each
 * test asserts screen text and stored JSON. orders and detail navigate from MainActivity to the
 * list and an order's detail. forResult hands a screen's result back to its caller by hand, and
 * later before a tap lets the app's one-second double-tap guards pass it.
 */
package com.pridelia.smart;

import static com.pridelia.smart.SupermarketTest.later;
import static com.pridelia.smart.SupermarketTest.page;
import static com.pridelia.smart.SupermarketTest.row;
import static com.pridelia.smart.SupermarketTest.tap;
import static com.pridelia.smart.SupermarketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridelia.smart.core.bean.supermarket.SupermarketOrderListBean;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.home.supermarket.ShopOrderInfoActivity;
import com.pridelia.smart.core.ui.order.OrderPayCompleteActivity;
import com.pridelia.smart.core.ui.order.OrderPaySuccessActivity;
import com.pridelia.smart.core.ui.order.ShopPayOrderActivity;
import com.pridelia.smart.core.ui.order.ShopPlaceOrderActivity;
import com.pridelia.smart.core.ui.order.supermarket.ShopEvaluateOrderActivity;
import com.pridelia.smart.core.ui.order.supermarket.SupermarketOrderActivity;
import com.pridelia.smart.core.ui.refund.shop.ShopApplyRefundActivity;
import com.pridelia.smart.core.ui.refund.shop.ShopRefundProgressActivity;
import com.pridelia.smart.utils.StarBar;

import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 商超订单: checkout and payment, the supermarket order list and detail, evaluating and refunding an order. */
@Config(qualifiers = "w400dp-h1400dp")
public class SupermarketOrderTest extends AppTest {

    /**
     * The address saved by address(); the checkout screen is expected to show it.
     */
    static final String DORM = "智通大学学生公寓3号楼";

    static String token() {
        // Read on each call, so it follows the most recent loginAs.
        return UserManager.getInstance().getToken();
    }

    /** The user's address, saved through the app's address route (the first one is the default); its id. */
    String address() {
        // JsonParser.parseString reads leniently, so the unquoted keys and single quotes parse;
        // the new id comes from the response's obj field.
        return call("POST", "api/school/studentAddress/addAddress", JsonParser.parseString("{consigneeName:'小智',"
                + "consigneeMobile:'13800000001',address:'" + DORM + "',houseNumber:'512室',latitude:'30.2836',"
                + "longitude:'120.1225'}").getAsJsonObject(), token()).get("obj").getAsString();
    }

    /** Puts goods into 星光便利店's cart through the app's cart route, as the goods page sends them. */
    void toCart(String units) {
        // units is spliced raw into the JSON array, so callers pass one or more object literals
        // joined by commas; the same literal twice adds that unit twice.
        call("POST", "api/supermarket/supermarketShoppingCart/addShoppingCart", JsonParser.parseString(
                "{supermarketId:S01,addShoppingCartDetailsDtoList:[" + units + "]}").getAsJsonObject(), token());
    }

    /** An unpaid order of one cola from 星光便利店, sent as the checkout screen sends it; its id. */
    String unpaidOrder() {
        // The cart must hold goods before sendOrder, and address() runs inside the request, so
        // each unpaid order also saves another address.
        toCart("{goodsId:G0102}");
        return call("POST", "api/supermarket/supermarketOrder/sendOrder", JsonParser.parseString(
                "{supermarketId:S01,couponIdList:[],addressId:" + address() + "}").getAsJsonObject(), token())
                .getAsJsonObject("obj").get("orderId").getAsString();
    }

    /** 我的 → 我的订单 → 商超订单, its three lists loaded. */
    static Activity orders() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 我的, then 我的订单, opens the takeout order screen; the supermarket list is reached through
        // its order-type popup.
        click(main.findViewById(R.id.tv_me));
        clickText(main, "我的订单");
        Activity takeout = topActivity(main);
        click(takeout.findViewById(R.id.tv_order_type));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_order));
        Activity orders = topActivity(takeout);
        assertTrue(orders instanceof SupermarketOrderActivity);
        // Only tabs 0 and 1 are awaited here; the refund tab's list is checked after a test taps
        // 退款.
        for (int i = 0; i < 2; i++) {
            RecyclerView list = page(orders, i).findViewById(R.id.list_content);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
        }
        return orders;
    }

    /** The row of a tab's list (0 超市订单, 1 待评价, 2 退款) with that shop and status; null if none. */
    static View orderRow(Activity orders, int tab, String shop, String status) {
        RecyclerView list = page(orders, tab).findViewById(R.id.list_content);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<SupermarketOrderListBean, ?> adapter = (BaseQuickAdapter<SupermarketOrderListBean, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Both store name and status string must match, and the first match wins.
            if (adapter.getItem(i).getStoreName().equals(shop) && adapter.getItem(i).getOrderStatusStr().equals(status)) {
                // The row is scrolled into view and the looper idled so its holder is bound, since
                // findViewHolderForAdapterPosition gives null for a position not laid out.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /** The detail of the order in that row. */
    static Activity detail(Activity orders, int tab, String shop, String status) {
        // later comes first so the row tap is not eaten by the guard of an earlier tap.
        later();
        click(orderRow(orders, tab, shop, status));
        Activity info = topActivity(orders);
        assertTrue(info instanceof ShopOrderInfoActivity);
        // Waiting for both the status and 联系客服 means the detail request has answered before the
        // shop name is compared.
        waitFor(() -> shows(info, status) && shows(info, "联系客服"));
        assertEquals(shop, text(info.getWindow().getDecorView(), R.id.tv_shop_name));
        return info;
    }

    /** Taps a view that opens a screen for a result, lets the user act there, and hands the result back. */
    static void forResult(Activity caller, View view, Consumer<Activity> user) {
        later();
        click(view);
        // The started request is captured before the screen acts, because receiveResult needs that
        // intent to call back onActivityResult with the matching request code.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Activity screen = topActivity(caller);
        user.accept(screen);
        // The screen must finish on the user's action, or it has no final result to hand back.
        assertTrue(screen.isFinishing());
        // Robolectric does not deliver results by itself; this replays the screen's result code
        // and data on the caller, and the idle lets the caller's reaction run.
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone number the app just asked the dialer for. */
    static String dialled() {
        // Consumes the next started intent, so it must follow the tap directly; the number is the
        // data URI's part after its scheme.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().getSchemeSpecificPart();
    }

    JsonObject order(String shop, int status) {
        // Finds the first stored order of that shop id with that numeric status; get() throws if
        // none matches.
        return server.store.table("orders").values().stream().filter(o -> o.get("shopId").getAsString().equals(shop)
                && o.get("orderStatus").getAsInt() == status).findFirst().get();
    }

    @Test
    public void checkoutWithACouponAndPayAnswersUnpaid() {
        loginAs("13800000001");
        address();
        // Claiming coupon CP04 first gives the checkout a coupon to pick.
        call("GET", "api/school/studentCoupon/receiveSupermarketCoupon?couponId=CP04", null, token());
        String tissue = "{goodsId:G0105,specificationsContentList:[{id:SP0501,value:'单提'}]}";
        // Two 单提 tissue units: the shop's cart shows 25.80, twice the 12.90 the 单提 line costs in
        // SupermarketTest.
        toCart(tissue + "," + tissue);
        Activity channel = SupermarketTest.zone(this);
        waitFor(() -> shows(channel, "星光便利店"));
        clickText(channel, "星光便利店");
        Activity shop = topActivity(channel);
        waitFor(() -> text(shop.findViewById(R.id.ll_goods_car), R.id.tv_price).equals("25.80"));
        click(shop.findViewById(R.id.tv_pay));
        // Checkout starts only after a request answers, so wait until a start is queued; peeking
        // leaves it for topActivity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity place = topActivity(shop);
        assertTrue(place instanceof ShopPlaceOrderActivity);
        assertTrue(shows(place, "星光便利店") && shows(place, DORM) && shows(place, "抽纸"));
        // The total is the goods plus the delivery fee: 25.80 + 2.00 = 27.80.
        assertEquals("￥2.00", text(place.getWindow().getDecorView(), R.id.tv_psf));
        assertEquals("27.80", text(place.getWindow().getDecorView(), R.id.tv_total_price));

        forResult(place, place.findViewById(R.id.tv_coupons), picker -> {
            waitFor(() -> shows(picker, "星光便利满减券"));
            clickText(picker, "立即使用");
        });
        // Picking 星光便利满减券 lowers the total by 4.00, from 27.80 to 23.80.
        waitFor(() -> text(place.getWindow().getDecorView(), R.id.tv_total_price).equals("23.80"));
        // backing out of the address picker keeps the order as it was
        forResult(place, place.findViewById(R.id.tv_address), picker -> {
            waitFor(() -> shows(picker, DORM));
            picker.onBackPressed();
        });
        assertEquals(1, ((RecyclerView) place.findViewById(R.id.list_content)).getAdapter().getItemCount());
        assertTrue(shows(place, "星光便利满减券"));

        later();
        click(place.findViewById(R.id.tv_submit));
        waitFor(place::isFinishing);
        Activity pay = topActivity(place);
        assertTrue(pay instanceof ShopPayOrderActivity);
        // The new order is S01's status-1 order, and it was stored with the discounted 23.80 as
        // payMoney.
        JsonObject order = order("S01", 1);
        assertEquals("23.80", order.get("payMoney").getAsString());
        assertEquals("23.80", text(pay.getWindow().getDecorView(), R.id.tv_price));
        // the shop page behind shows the emptied cart
        waitFor(() -> text(shop.findViewById(R.id.ll_goods_car), R.id.tv_price).equals("0.00"));

        // With PayTask.paid false, paying with Alipay ends on OrderPaySuccessActivity showing
        // 订单取消, while the order stays in status 1 and chosenPayType records 1 for the Alipay
        // choice.
        click(pay.findViewById(R.id.btn_alipay));
        later();
        click(pay.findViewById(R.id.tv_submit));
        waitFor(pay::isFinishing);
        Activity cancelled = topActivity(pay);
        assertTrue(cancelled instanceof OrderPaySuccessActivity && shows(cancelled, "订单取消"));
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals("1", order.get("chosenPayType").getAsString());
    }

    @Test
    public void orderListTabsAndRowActions() {
        loginAs("13800000001");
        // The unpaid order adds a 待付款 row for 星光便利店 next to the other rows the lists assert.
        String unpaid = unpaidOrder();
        Activity orders = orders();
        assertTrue(orderRow(orders, 0, "星光便利店", "待付款") != null && orderRow(orders, 0, "学子文具店", "已完成") != null);
        assertTrue(orderRow(orders, 1, "校园果蔬超市", "待评价") != null);
        // Tapping 退款 shows tab 2, whose list is only then waited for.
        tap(orders.getWindow().getDecorView(), "退款");
        waitFor(() -> orderRow(orders, 2, "校园果蔬超市", "退款被拒绝") != null);

        // a test sets Alipay's stand-in to paid: one success page, with the order number
        PayTask.paid = true;
        // The finally resets the static PayTask.paid, so a failing step here cannot leave later
        // tests paying successfully.
        try {
            later();
            // tv_btn2 on an unpaid row opens the payment screen.
            click(orderRow(orders, 0, "星光便利店", "待付款").findViewById(R.id.tv_btn2));
            Activity pay = topActivity(orders);
            click(pay.findViewById(R.id.btn_alipay));
            later();
            click(pay.findViewById(R.id.tv_submit));
            waitFor(pay::isFinishing);
            Activity done = topActivity(pay);
            assertTrue(done instanceof OrderPayCompleteActivity && shows(done, "支付成功"));
            assertFalse(text(done.getWindow().getDecorView(), R.id.tv_order_on).isEmpty());
        } finally {
            PayTask.paid = false;
        }

        later();
        // The row is looked up afresh each time because the list may have been rebuilt; tv_btn1 on
        // an unpaid row cancels after the 确定 confirmation.
        click(orderRow(orders, 0, "星光便利店", "待付款").findViewById(R.id.tv_btn1));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling stores status 7 on the order created above.
        assertEquals(7, server.store.table("orders").get(unpaid).get("orderStatus").getAsInt());
        assertNull(orderRow(orders, 0, "星光便利店", "待付款"));

        later();
        // tv_btn1 on a 已完成 row deletes, and the stored S03 order stays in the table flagged
        // deleted.
        click(orderRow(orders, 0, "学子文具店", "已完成").findViewById(R.id.tv_btn1));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order("S03", 4).get("deleted").getAsBoolean());

        later();
        // tv_btn2 on a 商家备货中 row dials the shop's phone.
        click(orderRow(orders, 0, "星光便利店", "商家备货中").findViewById(R.id.tv_btn2));
        assertEquals("0571-88020001", dialled());
        later();
        // On a 待评价 row tv_btn1 opens the evaluation form and tv_btn2 reorders, opening checkout
        // with the order's goods once a request answers.
        click(orderRow(orders, 1, "校园果蔬超市", "待评价").findViewById(R.id.tv_btn1));
        assertTrue(topActivity(orders) instanceof ShopEvaluateOrderActivity);
        later();
        click(orderRow(orders, 1, "校园果蔬超市", "待评价").findViewById(R.id.tv_btn2));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity place = topActivity(orders);
        assertTrue(place instanceof ShopPlaceOrderActivity && shows(place, "红富士苹果 500g") && shows(place, "香蕉 500g"));
    }

    @Test
    public void orderDetailTracksCallsAndReordersFromTheSupermarket() {
        loginAs("13800000001");
        Activity orders = orders();
        Activity info = detail(orders, 1, "校园果蔬超市", "待评价");
        assertTrue(shows(info, "红富士苹果 500g") && shows(info, "×2") && shows(info, "￥2.50"));
        assertTrue(shows(info, "评价") && shows(info, "申请退款"));

        // Tapping the status opens a dialog with the order's tracking.
        click(info.findViewById(R.id.tv_order_status));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单已送达，欢迎评价"));
        later();
        clickText(info, "联系骑手");
        // Only checks that some number was dialled.
        assertFalse(dialled().isEmpty());

        later();
        // 再来一单 refills the S02 cart: afterwards the cart route lists two lines, the apples and the
        // bananas.
        clickText(info, "再来一单");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity place = topActivity(info);
        assertTrue(place instanceof ShopPlaceOrderActivity);
        assertTrue(shows(place, "校园果蔬超市") && shows(place, "红富士苹果 500g") && shows(place, "香蕉 500g"));
        assertEquals(2, call("GET", "api/supermarket/supermarketShoppingCart/getShoppingCart/S02", null, token())
                .getAsJsonObject("obj").getAsJsonArray("shoppingCartDetailsVoList").size());

        later();
        // The detail still sits under checkout, so its 评价 can still be tapped.
        clickText(info, "评价");
        assertTrue(topActivity(info) instanceof ShopEvaluateOrderActivity);
    }

    @Test
    public void evaluateADeliveredOrder() {
        loginAs("13800000001");
        Activity orders = orders();
        Activity info = detail(orders, 1, "校园果蔬超市", "待评价");
        clickText(info, "评价");
        Activity form = topActivity(info);
        waitFor(() -> shows(form, "校园果蔬超市"));
        assertTrue(shows(form, "准时送达"));

        click(form.findViewById(R.id.tv_submit));
        // Submitting without a score is refused with this toast.
        waitFor(() -> "请为商家评分".equals(ShadowToast.getTextOfLatestToast()));
        ((StarBar) form.findViewById(R.id.star_bar)).setStarMark(4);
        click(form.findViewById(R.id.evaluate_type1));
        ((EditText) form.findViewById(R.id.et_content)).setText("水果很新鲜");
        later();
        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The evaluated order is S02's status-4 order, and its evaluation is found by matching
        // orderId to that order's id.
        JsonObject order = order("S02", 4);
        JsonObject e = server.store.table("evaluations").values().stream()
                .filter(x -> x.get("orderId").equals(order.get("id"))).findFirst().get();
        assertEquals("4", e.get("evaluateScore").getAsString());
        assertEquals("1", e.get("distributorScore").getAsString());
        assertEquals("水果很新鲜", e.get("takeoutContent").getAsString());
    }

    @Test
    public void applyForARefundAndFollowIt() {
        loginAs("13800000001");
        Activity orders = orders();
        Activity info = detail(orders, 0, "星光便利店", "商家备货中");
        clickText(info, "申请退款");
        Activity apply = topActivity(info);
        assertTrue(apply instanceof ShopApplyRefundActivity);
        waitFor(() -> shows(apply, "星光便利店") && shows(apply, "抽纸"));

        click(apply.findViewById(R.id.tv_submit));
        // No goods are checked yet, so submitting is refused with a toast.
        assertEquals("请选择退款商品", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.cb_check_all));
        JsonObject order = order("S01", 2);
        // Checking all goods makes the refund amount the order's whole payMoney.
        waitFor(() -> text(apply.getWindow().getDecorView(), R.id.tv_price).equals(order.get("payMoney").getAsString()));
        later();
        click(apply.findViewById(R.id.tv_refund_reason));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了");
        ((EditText) apply.findViewById(R.id.publish_ed_desc)).setText("买多了");
        later();
        click(apply.findViewById(R.id.tv_submit));
        waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A submitted refund moves the order from status 2 to 5.
        assertEquals(5, order.get("orderStatus").getAsInt());

        // back on the detail: the refund panel, then the progress
        new Instrumentation().callActivityOnResume(info);
        waitFor(() -> shows(info, "退款申请已提交"));
        later();
        clickText(info, "退款申请已提交");
        Activity progress = topActivity(info);
        assertTrue(progress instanceof ShopRefundProgressActivity);
        waitFor(() -> shows(progress, "不想要了"));
        assertTrue(shows(progress, "抽纸") && shows(progress, "支付宝") && shows(progress, "买多了"));
        // The progress shows a 0.00 packing fee and the order's distributionFee as its delivery
        // fee.
        assertEquals("0.00", text(progress.getWindow().getDecorView(), R.id.tv_packing_fee));
        assertEquals(order.get("distributionFee").getAsString(), text(progress.getWindow().getDecorView(), R.id.tv_distribution_fee));
    }
}
