/*
 * Covers evaluating and refunding the seed student's delivered takeout order, both through the
 * screens and straight through the API. The evaluation test fills stars, a tag, texts and one
 * photo, then checks the stored scores and the tabs of 我的评价. The refund test picks items, a reason
 * and a photo, then follows the progress page. Two API tests check that an order is evaluated only
 * once and that refund amounts are capped. The package-visible helpers answer the album and crop
 * requests by hand and send touches to the star bars.
 */
package com.pridelia.smart;

import static com.pridelia.smart.TakeoutOrderTest.comeBack;
import static com.pridelia.smart.TakeoutOrderTest.later;
import static com.pridelia.smart.TakeoutOrderTest.myOrders;
import static com.pridelia.smart.TakeoutOrderTest.row;
import static com.pridelia.smart.TakeoutOrderTest.text;
import static com.pridelia.smart.TakeoutOrderTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.smart.core.ui.evaluate.EvaluateActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingActivity;
import com.pridelia.smart.core.ui.order.EvaluateOrderActivity;
import com.pridelia.smart.core.ui.refund.ApplyRefundActivity;
import com.pridelia.smart.core.ui.refund.RefundProgressActivity;
import com.pridelia.smart.customeview.MyRxDialogChooseImage;
import com.pridelia.smart.utils.dialog.RedEnvelopeReturnRulesDialog;
import com.pridelia.smart.utils.dialog.RefundRulesDialog;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Evaluating a delivered takeout order, 我的评价, and a refund applied for and followed. */
@Config(qualifiers = "w360dp-h1600dp")
public class EvaluateRefundTest extends AppTest {

    /** The seed student's delivered order that waits for an evaluation. */
    private JsonObject delivered() {
        // Returns the first order with status 3 in the table's iteration order, and fails the test
        // if there is none. The value is the table's own object, which the refund test reads again
        // after submitting.
        for (JsonObject o : server.store.table("orders").values()) {
            if (o.get("orderStatus").getAsInt() == 3) {
                return o;
            }
        }
        throw new AssertionError("no delivered order");
    }

    /** Picks a photo from the album through the screen's upload button, as the user does; the crop screen cuts it. */
    static void attachPhoto(Activity screen, View upload) throws IOException {
        // the user allows storage and camera when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        later();
        click(upload);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyRxDialogChooseImage);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_file));
        // The album request is taken as soon as the file option is tapped, so its intent can be
        // answered by hand below.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Writes a 40×30 blue PNG into the app's files dir and returns its file URI with
        // RESULT_OK, as the album would.
        File photo = new File(screen.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Receiving the picked image makes the screen start the crop screen. That request is run
        // in a real UCropActivity, and its result is handed back the same way.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Clears the queued started activities so later checks do not see the album and crop
        // intents.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Touches a star bar at a share of its width, as a finger does. */
    static void touchStars(View bar, float share) {
        long t = SystemClock.uptimeMillis();
        // Both events share one time and one point, 5 px from the top. A share of 1f lands on the
        // right edge and 0.7f at 70% of the width.
        float x = bar.getWidth() * share;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void aDeliveredOrderIsEvaluatedFromMyEvaluations() throws IOException {
        loginAs("13800000001");
        String orderId = delivered().get("id").getAsString();
        Activity shopping = Robolectric.buildActivity(CampusShoppingActivity.class).setup().get();
        click(shopping.findViewById(R.id.tv_me));
        clickText(shopping, "我的评价");
        Activity mine = topActivity(shopping);
        assertTrue(mine instanceof EvaluateActivity);
        waitFor(() -> shows(mine, "学院路麻辣烫"));
        later();
        clickText(mine, "评价");
        Activity evaluate = topActivity(mine);
        assertTrue(evaluate instanceof EvaluateOrderActivity);
        waitFor(() -> shows(evaluate, "学院路麻辣烫"));
        assertFalse(text(evaluate, R.id.tv_rider_name).isEmpty());

        // the rider's tags are shown and a tapped one is marked
        ViewGroup tags = evaluate.findViewById(R.id.id_flowlayout);
        // The rider's tag list holds three tags, and tapping the second must leave 送餐快 shown.
        assertEquals(3, tags.getChildCount());
        click(tags.getChildAt(1));
        assertTrue(shows(tags, "送餐快"));

        touchStars(evaluate.findViewById(R.id.star_bar), 1f);
        assertTrue(evaluate.findViewById(R.id.tv_star_bar5).isShown());
        // 0.7 of the width falls in the fourth of five equal star slots (3.5), and the stored
        // tasteScore below is 4.
        touchStars(evaluate.findViewById(R.id.star_bar_weidao), 0.7f);
        assertEquals("满意", text(evaluate, R.id.tv_weidao_name));
        click(evaluate.findViewById(R.id.evaluate_type1));
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("麻辣鲜香，份量足");
        click(evaluate.findViewById(R.id.iv_write_evaluation));
        ((EditText) evaluate.findViewById(R.id.et_content_rider)).setText("送得很快");
        evaluate.findViewById(R.id.cb_check_niming).performClick();
        attachPhoto(evaluate, evaluate.findViewById(R.id.iv_upload));
        RecyclerView photos = evaluate.findViewById(R.id.list_upload);
        // Submitting waits until the upload list holds two items after the one photo is attached.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        later();
        click(evaluate.findViewById(R.id.tv_submit));
        // The screen finishing is the sign that the submission went through, and only then is the
        // toast read.
        waitFor(evaluate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        JsonObject e = server.store.table("evaluations").values().stream()
                .filter(x -> x.get("orderId").getAsString().equals(orderId)).findFirst().get();
        // The full star bar saved 5 and the 70% touch saved 4; the packing bar, never touched
        // here, reads 5.
        assertEquals("5", e.get("evaluateScore").getAsString());
        assertEquals("4", e.get("tasteScore").getAsString());
        assertEquals("5", e.get("packingScore").getAsString());
        assertEquals("1", e.get("distributorScore").getAsString());
        assertEquals("送得很快", e.get("distributorContent").getAsString());
        assertTrue(e.get("anonymous").getAsBoolean());
        // The attached photo was uploaded to the test server, so its stored URL lies under that
        // server's files/ path.
        assertTrue(e.get("images").getAsString().startsWith(server.baseUrl() + "files/"));

        // back on 我的评价 the order has moved from 待评价 to 已评价
        comeBack(mine);
        MyFragmentPagerAdapter tabs = (MyFragmentPagerAdapter) ((ViewPager) mine.findViewById(R.id.view_pager)).getAdapter();
        View awaiting = tabs.getItem(0).getView();
        View done = tabs.getItem(1).getView();
        // The other order awaiting evaluation, 校园果蔬超市, stays in 待评价 while 学院路麻辣烫 moves to 已评价 with
        // its typed text.
        waitFor(() -> shows(awaiting, "校园果蔬超市") && !shows(awaiting, "学院路麻辣烫")
                && shows(done, "麻辣鲜香，份量足"));
        assertTrue(shows(done, "学院路麻辣烫") && shows(done, "满意 送得很快"));
    }

    @Test
    public void anOrderIsEvaluatedOnlyOnce() {
        loginAs("13800000001");
        JsonObject body = new JsonObject();
        body.addProperty("orderId", delivered().get("id").getAsString());
        body.addProperty("evaluateScore", "");
        body.addProperty("anonymous", false);
        // The order of calls matters. The empty score is refused and must not count, since the
        // next request with a score of 4 succeeds. A third identical request is then refused as a
        // repeat.
        assertEquals("请为商家评分", call("POST", "api/takeout/takeoutEvaluate/writeEvaluation", body, token())
                .get("msg").getAsString());
        body.addProperty("evaluateScore", "4");
        assertEquals(200, call("POST", "api/takeout/takeoutEvaluate/writeEvaluation", body, token())
                .get("code").getAsInt());
        assertEquals("该订单已评价", call("POST", "api/takeout/takeoutEvaluate/writeEvaluation", body, token())
                .get("msg").getAsString());
    }

    @Test
    public void aRefundIsAppliedForFromTheOrderAndFollowed() throws IOException {
        loginAs("13800000001");
        JsonObject order = delivered();
        Activity orders = myOrders();
        later();
        click(row(orders, 1, "学院路麻辣烫", "待评价"));
        Activity info = topActivity(orders);
        // The refund button is shown only once the detail has loaded, so the test waits for it
        // before tapping.
        waitFor(() -> info.findViewById(R.id.tv_refund).isShown());
        later();
        click(info.findViewById(R.id.tv_refund));
        Activity apply = topActivity(info);
        assertTrue(apply instanceof ApplyRefundActivity);
        waitFor(() -> shows(apply, "红糖冰粉"));
        assertEquals("学院路麻辣烫", text(apply, R.id.shop_name));

        // two of the two jellies, priced by the server
        RecyclerView goods = apply.findViewById(R.id.list_goods);
        // The jelly is the second goods row. Checking it makes the server price the refund, so the
        // wait ends once the price holds a non-zero digit.
        View jelly = goods.getChildAt(1);
        click(jelly.findViewById(R.id.cb_check));
        waitFor(() -> text(apply, R.id.tv_price).matches(".*[1-9].*"));
        String one = text(apply, R.id.tv_price);
        later();
        // The row is fetched again from the list rather than reusing jelly, so the tap reaches the
        // row as bound now.
        click(goods.getChildAt(1).findViewById(R.id.iv_add));
        waitFor(() -> !one.equals(text(apply, R.id.tv_price)));
        String two = text(apply, R.id.tv_price);
        later();
        click(goods.getChildAt(1).findViewById(R.id.iv_add));
        // The order holds two jellies, so a third increment is refused and the total stays at the
        // price for two.
        assertEquals("选择数量已达上限", ShadowToast.getTextOfLatestToast());
        assertEquals(two, text(apply, R.id.tv_total_price));

        later();
        click(apply.findViewById(R.id.tv_refund_reason));
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        later();
        // The click goes to the parent of the matched text, the row that holds the reason in the
        // dialog.
        click((View) findText(reasons, "不想要了").getParent());
        assertEquals("不想要了", text(apply, R.id.tv_refund_reason));
        ((EditText) apply.findViewById(R.id.publish_ed_desc)).setText("点多了");
        // 点多了 is three characters, so the counter reads 3/200.
        assertEquals("3/200", text(apply, R.id.publish_text_num));
        attachPhoto(apply, apply.findViewById(R.id.iv_upload));
        RecyclerView photos = apply.findViewById(R.id.list_upload);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        later();
        click(apply.findViewById(R.id.tv_submit));
        waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Reads the object fetched before the refund, so status 5 shows the server changed the
        // stored order in place.
        assertEquals(5, order.get("orderStatus").getAsInt());

        // the order now shows its refund, which opens the progress page
        comeBack(info);
        waitFor(() -> info.findViewById(R.id.ll_refund).isShown());
        later();
        click(info.findViewById(R.id.tv_refund_status));
        Activity progress = topActivity(info);
        assertTrue(progress instanceof RefundProgressActivity);
        waitFor(() -> shows(progress, "退款申请已提交"));
        assertTrue(shows(progress, "红糖冰粉"));
        // The progress page must show a packing fee of 1.00 and a delivery fee of 0.00 for the
        // refunded jellies.
        assertEquals("1.00", text(progress, R.id.tv_packing_fee));
        assertEquals("0.00", text(progress, R.id.tv_distribution_fee));
        assertEquals("不想要了", text(progress, R.id.tv_reason));
        assertEquals("支付宝", text(progress, R.id.tv_account));
        assertFalse(progress.findViewById(R.id.tv_content_type).isShown());
        later();
        click(progress.findViewById(R.id.tv_rule));
        // Each rule link opens its own dialog, checked as the latest one shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RefundRulesDialog);
        click(progress.findViewById(R.id.tv_red_envelope_return_rules));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RedEnvelopeReturnRulesDialog);
    }

    @Test
    public void theRefundAmountIsCappedByWhatWasPaid() {
        loginAs("13800000001");
        JsonObject order = delivered();
        JsonObject body = new JsonObject();
        body.addProperty("orderId", order.get("id").getAsString());
        JsonArray items = new JsonArray();
        for (com.google.gson.JsonElement l : order.getAsJsonArray("lines")) {
            JsonObject item = new JsonObject();
            item.addProperty("itemId", l.getAsJsonObject().get("itemId").getAsString());
            // Each order line's lineId is sent as itemInfoId, and every line asks for 99 units.
            item.addProperty("itemInfoId", l.getAsJsonObject().get("lineId").getAsString());
            item.addProperty("refundNumber", "99");
            items.add(item);
        }
        body.add("items", items);
        // every unit, asked more than once over, gives back what was paid, reductions off and delivery in
        String all = call("POST", "api/takeout/takeout-refund-order/apply/calculatePrice", body, token())
                .get("obj").getAsString();
        // The amounts are compared as strings, so the server must format the capped total exactly
        // as payMoney is stored.
        assertEquals(order.get("payMoney").getAsString(), all);
        assertTrue(Double.parseDouble(order.get("goodsMoney").getAsString())
                + Double.parseDouble(order.get("packingFee").getAsString()) > Double.parseDouble(all));
    }
}
