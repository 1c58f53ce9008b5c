/*
 * Tests the errand module end to end against the test server. Each test signs in, saves two
 * addresses through the API and opens the errand host from the home tab. Address rows hand off to
 * SelectAddressActivity, and pick delivers that screen's result back by hand. The tests call pause
 * before clicks that the app guards against double taps. The deliver and fetch flows end on the
 * pay screen through acceptAndPay, and the fee test checks that the preview's surcharges match the
 * deliveryFee and payMoney the server stores.
 */
package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;
import com.pridelia.smart.core.ui.order.EvaluateOrderActivity;
import com.pridelia.smart.core.ui.order.OrderPayCompleteActivity;
import com.pridelia.smart.core.ui.order.PayRunErrandsOrderActivity;
import com.pridelia.smart.core.ui.run.CourierItForMeOrderActivity;
import com.pridelia.smart.core.ui.run.CourierItForYouOrderActivity;
import com.pridelia.smart.core.ui.run.RunErrandsActivity;
import com.pridelia.smart.core.ui.run.RunErrandsBuyOkActivity;
import com.pridelia.smart.core.ui.run.RunErrandsOrderActivity;
import com.pridelia.smart.core.ui.run.RunErrandsOrderInfoActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 跑腿: the errand host from the home tab's module, 帮我送, 帮我取, 帮我买 and the errand orders. A taller
 * screen keeps both saved addresses in view in SelectAddressActivity.
 */
@Config(qualifiers = "h800dp")
public class ErrandTest extends AppTest {

    /**
     * These names are both the addresses saved on the server and the text the screens show, where
     * the house number 101 is appended, as in DORM + "101".
     */
    private static final String DORM = "学生公寓1号楼";
    private static final String SHOP = "东区便利店";

    /** Signs in, adds the user's two addresses, opens the home tab and taps the errand module. */
    private RunErrandsActivity errands() {
        loginAs("13800000001");
        // The two points lie about 0.8 km apart in latitude and 3.9 km in longitude at this
        // latitude, roughly 4 km in all. That matches the 4.0 km distance surcharge the fee test
        // expects when SHOP is picked.
        addAddress(DORM, "30.283", "120.1205");
        addAddress(SHOP, "30.2905", "120.161");
        // The addresses are posted before any screen of the app is created.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findText(main.getWindow().getDecorView(), "校园跑腿") != null);
        clickText(main, "校园跑腿");
        return (RunErrandsActivity) topActivity(main);
    }

    private void addAddress(String place, String lat, String lng) {
        JsonObject a = new JsonObject();
        a.addProperty("address", place);
        a.addProperty("houseNumber", "101");
        a.addProperty("consigneeName", "小智");
        a.addProperty("consigneeMobile", "13800000001");
        a.addProperty("latitude", lat);
        a.addProperty("longitude", lng);
        // Sends the token UserManager holds after loginAs, so the addresses are saved for the
        // signed-in student.
        call("POST", "api/school/studentAddress/addAddress", a, UserManager.getInstance().getToken());
    }

    /** Taps an address row, picks the saved address in SelectAddressActivity and hands its result back. */
    private static void pick(Activity host, View row, String place) {
        pause();
        click(row);
        // Robolectric only records the started activity, so its request intent is taken here.
        // receiveResult later calls the host's onActivityResult with the picker's result code and
        // data.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        Activity select = topActivity(host);
        assertTrue(select instanceof SelectAddressActivity);
        waitFor(() -> shows(select, place));
        clickText(select, place);
        // Tapping a saved address must finish the picker, and its result is read from the shadow
        // only after that.
        assertTrue(select.isFinishing());
        shadowOf(host).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Lets the app's 1 s double-click guards pass. */
    private static void pause() {
        // Idles 1100 ms, 100 ms past the guard, so the next click is not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static View page(RunErrandsActivity run, int index) {
        // In the fragment manager's order, index 0 is the 帮我送 page and 1 the 帮我取 page. The tests
        // tap 帮我取 before asking for index 1.
        return ((FragmentActivity) run).getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Accepts the agreement, pays and checks the pay screen's outcome pages. */
    private static void acceptAndPay(Activity order) {
        pause();
        click(order.findViewById(R.id.tv_submit));
        // The first submit is made without accepting the agreement and must be refused with this
        // toast. The pause before the second submit keeps it from being swallowed by the
        // double-click guard.
        assertEquals("尚未接受跑腿代购协议", ShadowToast.getTextOfLatestToast());
        click(order.findViewById(R.id.tv_accepet));
        pause();
        click(order.findViewById(R.id.tv_submit));
        Activity pay = topActivity(order);
        assertTrue(pay instanceof PayRunErrandsOrderActivity);
        pause();
        clickText(pay, "确认支付");
        // 订单取消 then 支付成功 on top of it, as the screen does
        assertEquals(OrderPayCompleteActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hostShowsDeliverAndFetchMapsWithTheirMarkers() {
        RunErrandsActivity run = errands();
        assertTrue(shows(run, "帮我送") && shows(run, "帮我取") && shows(run, "帮我买") && shows(run, "跑腿订单"));
        idle(100);
        ViewGroup map = page(run, 0).findViewById(R.id.map);
        // 收件 (35.430102, 116.598499) lies south-east of 取件 (35.430150, 116.598000); the last shown info window stays
        View shou = map.getChildAt(0);
        View qu = map.getChildAt(1);
        assertTrue(shou instanceof ImageView && qu instanceof ImageView);
        assertTrue(shou.getLeft() > qu.getLeft() && shou.getTop() > qu.getTop());
        assertTrue(shows(map, "取件"));
        assertFalse(shows(map, "收件"));
        clickText(run, "帮我取");
        assertTrue(shows(page(run, 1).findViewById(R.id.map), "寄件"));
    }

    @Test
    public void deliverForMe() {
        RunErrandsActivity run = errands();
        View page = page(run, 0);
        // Both rows are filled in turn, after which each shows its address with the house number
        // and the shared consignee line.
        pick(run, page.findViewById(R.id.ll_address_delivery_false_1), DORM);
        pick(run, page.findViewById(R.id.ll_address_delivery_false_2), SHOP);
        assertTrue(shows(page, DORM + "101") && shows(page, SHOP + "101") && shows(page, "小智  13800000001"));
        assertFalse(shows(page, "添加收件人"));

        pause();
        click(page.findViewById(R.id.tv_submit));
        Activity order = topActivity(run);
        assertTrue(order instanceof CourierItForMeOrderActivity);
        // The order screen lets the second address be changed again, and picking SHOP there must
        // keep it shown.
        pick(order, order.findViewById(R.id.ll_address_delivery_false_2), SHOP);
        assertTrue(shows(order, SHOP + "101"));
        clickText(order, "明细");
        assertTrue(order.findViewById(R.id.rl_purchase_details).isShown());
        clickText(order, "关闭");
        assertFalse(order.findViewById(R.id.rl_purchase_details).isShown());
        acceptAndPay(order);
    }

    @Test
    public void fetchForMe() {
        RunErrandsActivity run = errands();
        clickText(run, "帮我取");
        View page = page(run, 1);
        pick(run, page.findViewById(R.id.ll_address_delivery_false_1), DORM);
        assertTrue(shows(page, DORM + "101"));
        pause();
        click(page.findViewById(R.id.tv_submit));
        Activity order = topActivity(run);
        assertTrue(order instanceof CourierItForYouOrderActivity);
        pick(order, order.findViewById(R.id.ll_address_delivery_false_1), DORM);
        assertTrue(shows(order, DORM + "101"));
        acceptAndPay(order);
    }

    /** Opens 帮我买 and waits for the tags (X1) and the default address with its fee (X2). */
    private static Activity buy(RunErrandsActivity run) {
        clickText(run, "帮我买");
        Activity buy = topActivity(run);
        assertTrue(buy instanceof RunErrandsBuyOkActivity);
        waitFor(() -> shows(buy, "买早餐") && shows(buy, DORM + "101"));
        return buy;
    }

    private static String fee(Activity buy) {
        // The fee text begins with a currency sign, which callers drop with substring(1) before
        // parsing.
        return ((TextView) buy.findViewById(R.id.tv_patui_price)).getText().toString();
    }

    @Test
    public void buyForMe() {
        RunErrandsActivity run = errands();
        Activity buy = buy(run);
        clickText(buy, "买早餐");
        clickText(buy, "买饮料");
        // Each tapped tag appends its text to the content field, separated by a space.
        assertEquals("买早餐 买饮料", ((TextView) buy.findViewById(R.id.et_content)).getText().toString());
        String nearby = fee(buy);
        pick(buy, buy.findViewById(R.id.tv_address_delivery_false_1), SHOP);
        // Picking SHOP as the place to buy changes the errand fee. The wait ends only once the fee
        // text differs from the nearby fee read before.
        waitFor(() -> !fee(buy).equals(nearby));
        ((TextView) buy.findViewById(R.id.et_price)).setText("12.5");
        String errandFee = fee(buy).substring(1);
        // The expected total uses Java's Double formatting: a fee of 6.0 gives 合计￥18.5.
        assertTrue(shows(buy, "合计￥" + (Double.parseDouble(errandFee) + 12.5)));

        pause();
        clickText(buy, "立即下单");
        assertEquals("尚未接受跑腿代购协议", ShadowToast.getTextOfLatestToast());
        buy.findViewById(R.id.cb_check_all).performClick();
        pause();
        clickText(buy, "立即下单");
        // The order is placed through the server before the pay screen starts, so the test waits
        // until the application has queued a started activity. peek leaves that entry in the
        // queue.
        waitFor(() -> shadowOf(buy.getApplication()).peekNextStartedActivity() != null);
        Activity pay = topActivity(buy);
        assertTrue(pay instanceof PayRunErrandsOrderActivity);
        // The table is expected to hold only this order, so its first value is the one just
        // placed. The buy-from row became pickupAddress and the default DORM became
        // deliverAddress.
        JsonObject order = server.store.table("errandOrders").values().iterator().next();
        assertEquals("买早餐 买饮料", order.get("description").getAsString());
        assertEquals(SHOP, order.get("pickupAddress").getAsString());
        assertEquals(DORM, order.get("deliverAddress").getAsString());
    }

    @Test
    public void feeRuleAddsDistanceAndWeightAlikeForPreviewAndOrder() {
        RunErrandsActivity run = errands();
        Activity buy = buy(run);
        String base = fee(buy);
        click(buy.findViewById(R.id.iv_tanchuang));
        assertTrue(shows(buy, "基础配送费（含1公里）"));
        // 7 公斤: 2 started kg above 5 kg at 1 yuan
        click(buy.findViewById(R.id.tv_weight));
        // clickOnItem is zero-based, so 6 picks the seventh weight, which the next wait expects to
        // read 7.0 kg.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        waitFor(() -> shows(buy, "重量附加费（7.0公斤）"));
        assertEquals(Double.parseDouble(base.substring(1)) + 2, Double.parseDouble(fee(buy).substring(1)), 0.001);
        // the shop 4.0 km away: 3 started km beyond the first at 1 yuan
        pick(buy, buy.findViewById(R.id.tv_address_delivery_false_1), SHOP);
        waitFor(() -> shows(buy, "距离附加费（4.0公里）"));
        // Base plus 2 for weight plus 3 for distance makes base + 5; with a base of 5.0 the fee
        // would read 10.0.
        assertEquals(Double.parseDouble(base.substring(1)) + 5, Double.parseDouble(fee(buy).substring(1)), 0.001);
        // 就近购买 goes back to the shop nearest to the receiver
        clickText(buy, "就近购买");
        waitFor(() -> !shows(buy, "距离附加费（4.0公里）"));
        // Going back to the nearest shop drops the distance surcharge but keeps the weight, so the
        // fee returns to base + 2.
        assertEquals(Double.parseDouble(base.substring(1)) + 2, Double.parseDouble(fee(buy).substring(1)), 0.001);

        ((TextView) buy.findViewById(R.id.et_content)).setText("买水果");
        ((TextView) buy.findViewById(R.id.et_price)).setText("20");
        buy.findViewById(R.id.cb_check_all).performClick();
        clickText(buy, "立即下单");
        // The wait is on the table rather than the screen, since the checks below read the stored
        // order.
        waitFor(() -> server.store.table("errandOrders").size() == 1);
        JsonObject order = server.store.table("errandOrders").values().iterator().next();
        // The stored deliveryFee must equal the shown fee without its sign, and payMoney adds the
        // 20 typed as the goods price.
        assertEquals(fee(buy).substring(1), order.get("deliveryFee").getAsString());
        assertEquals(Double.parseDouble(fee(buy).substring(1)) + 20, order.get("payMoney").getAsDouble(), 0.001);
    }

    @Test
    public void errandOrdersPayEvaluateAndDetail() {
        RunErrandsActivity run = errands();
        clickText(run, "跑腿订单");
        Activity orders = topActivity(run);
        assertTrue(orders instanceof RunErrandsOrderActivity);
        assertTrue(shows(orders, "跑腿订单") && shows(orders, "待评价") && shows(orders, "退款"));
        RecyclerView list = orders.findViewById(R.id.list_content);
        assertEquals(4, list.getAdapter().getItemCount());

        clickText(orders, "去支付");
        assertTrue(topActivity(orders) instanceof PayRunErrandsOrderActivity);
        pause();
        // The pause clears the double-click guard left by the 去支付 tap.
        clickText(orders, "去评价");
        assertTrue(topActivity(orders) instanceof EvaluateOrderActivity);
        // Tapping the first row itself, not one of its buttons, opens the order detail.
        click(list.getChildAt(0));
        Activity info = topActivity(orders);
        assertTrue(info instanceof RunErrandsOrderInfoActivity);
        waitFor(() -> shows(info, DORM + "101") && shows(info, "基础配送费（含1公里）"));
    }
}
