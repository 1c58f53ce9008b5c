package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.core.ui.home.payment.AirConditionerActivity;
import com.pridelia.smart.core.ui.home.payment.AirConditionerOrderActivity;
import com.pridelia.smart.core.ui.home.payment.AirConditionerPayActivity;
import com.pridelia.smart.core.ui.home.payment.ChooseDormitoryActivity;
import com.pridelia.smart.core.ui.home.payment.ConditionerInfoActivity;
import com.pridelia.smart.core.ui.home.payment.ConditionerRecordActivity;
import com.pridelia.smart.core.ui.home.payment.LivingPaymentActivity;
import com.pridelia.smart.core.ui.order.OrderPaySuccessActivity;
import com.pridelia.smart.utils.dialog.AirConditionerRuleDialog;
import com.pridelia.smart.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 校园缴费: the payments hub, renting an air conditioner and paying for it, and the rental records. */
public class CampusPaymentTest extends AppTest {

    /** Logs in as the seed student and taps the home tab's 校园缴费 module. */
    private Activity openHub() {
        // The login has to come first: it stores the tokens in UserManager, which MainActivity
        // finds on creation.
        loginAs("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main, "校园缴费"));
        clickText(main, "校园缴费");
        Activity hub = topActivity(main);
        assertTrue(hub instanceof LivingPaymentActivity);
        // The hub fills its entries after its own request, so the caller gets it only once the
        // rental entry is shown.
        waitFor(() -> shows(hub, "空调租赁"));
        return hub;
    }

    /** The hub's air-conditioner entry, its rules dialog closed and the student's base info loaded. */
    private AirConditionerActivity openRental() {
        Activity hub = openHub();
        clickText(hub, "空调租赁");
        AirConditionerActivity air = (AirConditionerActivity) topActivity(hub);
        // The rental screen pops its rules dialog on opening; it has to be closed through its OK
        // view before the screen underneath is used.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof AirConditionerRuleDialog && rules.isShowing());
        click(rules.findViewById(R.id.tv_ok));
        assertFalse(rules.isShowing());
        // The campus name comes with the student's base info, so waiting for it means the form
        // fields have been filled before a test reads them.
        waitFor(() -> shows(air, "智通大学本部"));
        return air;
    }

    /** Lets the screens' double-click guards (a second on the clock) pass before the next tap. */
    private static void later() {
        // Moves the looper's clock 1.1 s forward, just over the one-second guard, without real
        // sleeping; taps sent sooner are ignored by the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static TextView text(Activity activity, int id) {
        // The result type is inferred from the caller, so an id naming a view that is not a
        // TextView throws ClassCastException there.
        return activity.findViewById(id);
    }

    /** Picks the item with this text in the picker that the view opens. */
    private static void pick(Activity activity, int id, String item) {
        later();
        click(activity.findViewById(id));
        // The picker is the newest AlertDialog; items are matched by their String.valueOf text,
        // and only the first match is clicked.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < picker.getListView().getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(picker.getListView().getAdapter().getItem(i)))) {
                shadowOf(picker).clickOnItem(i);
                // The short idle lets the picked item reach the screen and its fee recalculation
                // before the caller reads anything.
                idle(50);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Chooses a dorm as the user does: the searchable list, then the result back to the rental screen. */
    private static void chooseDorm(AirConditionerActivity air, String search, String dorm) {
        later();
        click(air.findViewById(R.id.tv_shushe));
        // The chooser is started for a result with request code 3; its intent is kept so
        // receiveResult can hand the result back by hand at the end.
        ShadowActivity.IntentForResult started = shadowOf(air).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        Activity chooser = topActivity(air);
        assertTrue(chooser instanceof ChooseDormitoryActivity);
        waitFor(() -> shows(chooser, "1-101"));
        // pulling up at the list's end loads nothing more: the query is not paged
        RecyclerView rows = chooser.findViewById(R.id.list_content);
        View refresh = chooser.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // A drag from y 600 up to y 100, 500 px in 100 ms, is an upward swipe at the list's end;
        // the count of 4 after it shows no page was appended.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        idle(300);
        assertEquals(4, rows.getAdapter().getItemCount());
        EditText box = chooser.findViewById(R.id.et_content);
        box.setText(search);
        // Fires the keyboard's search action; the wait below passes only once the filtered list is
        // down to 2 rows and shows the wanted dorm.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(chooser, dorm) && rows.getAdapter().getItemCount() == 2);
        clickText(chooser, dorm);
        // Tapping a row finishes the chooser with its result; the finish is asserted before that
        // result is passed to the rental screen as if returned.
        assertTrue(chooser.isFinishing());
        shadowOf(air).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Adds an extra payer row and fills it. */
    private static void addPayer(AirConditionerActivity air, String name, String number, String mobile) {
        later();
        click(air.findViewById(R.id.ll_add));
        RecyclerView rows = air.findViewById(R.id.list_payer);
        // Measuring and laying out the list at 1080 x 4000 makes the layout manager create the new
        // row's view; findViewByPosition returns null for positions that are not laid out.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // The last adapter position is the row just added by ll_add.
        View row = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
        ((EditText) row.findViewById(R.id.et_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_xuehao)).setText(number);
        ((EditText) row.findViewById(R.id.et_phone)).setText(mobile);
    }

    /** A rental order made through the stand-in's route as the screen sends it; its id. */
    private String rentalOrder() {
        // Builds the body the rental screen submits, ids as strings; it needs the token loginAs
        // stored, so it only works after openRental, and it returns the new order's id from obj.
        JsonObject body = new JsonObject();
        body.addProperty("buildingId", "2");
        body.addProperty("dormId", "6");
        body.addProperty("payYearsId", "11");
        body.addProperty("studentCount", "1");
        JsonArray students = new JsonArray();
        JsonObject me = new JsonObject();
        me.addProperty("studentName", "小智");
        me.addProperty("studentNumber", "2021000001");
        me.addProperty("studentMobile", "13800000001");
        students.add(me);
        body.add("studentList", students);
        return call("POST", "api/school/air-payment/submit", body, UserManager.getInstance().getToken())
                .get("obj").getAsString();
    }

    /** The WeChat app's answer to the pay request as it delivers it: a cancelled PayResp to the callback screen. */
    private static Activity wxCancels(Activity payScreen) {
        PayResp resp = new PayResp();
        // The cancel code is packed with toBundle into the bundle the SDK carries, and
        // targetClassName routes it to WXPayEntryActivity.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send must succeed; topActivity then opens whatever screen the callback started.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return topActivity(payScreen);
    }

    @Test
    public void hubListsPaymentsAndOpensTheirPages() {
        Activity hub = openHub();
        assertTrue(shows(hub, "电费缴纳") && shows(hub, "水费缴纳"));

        clickText(hub, "电费缴纳");
        Activity web = topActivity(hub);
        assertTrue(web instanceof WebToolsActivity);
        // The electricity entry opens an in-app web page whose address travels as the url extra.
        assertEquals("https://pay.school-portal.example/electricity", web.getIntent().getStringExtra("url"));

        // Without the pause the second tap would fall inside the hub's one-second guard and be
        // ignored.
        later();
        clickText(hub, "空调租赁");
        assertTrue(topActivity(hub) instanceof AirConditionerActivity);
    }

    @Test
    public void rentAnAirConditionerAndPayUnpaid() {
        AirConditionerActivity air = openRental();
        assertEquals("小智", text(air, R.id.et_name).getText().toString());
        pick(air, R.id.tv_loudong, "学生公寓1号楼");
        chooseDorm(air, "20", "1-202");
        assertEquals("1-202", text(air, R.id.tv_shushe).getText().toString());
        // Worked fee: two years at 100 a year gives 200, two payers at 50 deposit each give 100,
        // total 300.
        pick(air, R.id.tv_jiaofeishijian, "两年");
        text(air, R.id.et_num).setText("2");
        addPayer(air, "小李", "2021000002", "13800000002");
        // Submit is selected only once payer rows match the count of 2: the student's own row plus
        // the one added.
        assertTrue(air.findViewById(R.id.tv_submit).isSelected());
        assertEquals("200.0", text(air, R.id.tv_price).getText().toString());
        assertEquals("100.0", text(air, R.id.tv_deposit).getText().toString());
        assertEquals("300.0", text(air, R.id.tv_total_price).getText().toString());

        click(air.findViewById(R.id.tv_submit));
        // The first submit is refused until the agreement box is checked.
        assertEquals("请勾选智韶校园生活服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) air.findViewById(R.id.cb_check_all)).setChecked(true);
        later();
        click(air.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity order = topActivity(air);
        assertTrue(order instanceof AirConditionerOrderActivity);
        JsonObject saved = server.store.table("airPayments").values().stream()
                .filter(o -> o.get("dormName").getAsString().equals("1-202")).findFirst().get();
        assertEquals("300.00", saved.get("totalAmount").getAsString());
        assertEquals(2, saved.getAsJsonArray("paymentStudents").size());
        assertTrue(shows(order, "￥300.0") && shows(order, "两年") && shows(order, "小李"));

        click(order.findViewById(R.id.tv_pay_way));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝"));
        clickText(order, "立即支付");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity cancelled = topActivity(order);
        assertTrue(cancelled instanceof OrderPaySuccessActivity);
        assertTrue(order.isFinishing());
        // After the second pay-way choice and the pay tap, the record holds payType "1" but
        // payStatus stays "0".
        assertEquals("1", saved.get("payType").getAsString());
        assertEquals("0", saved.get("payStatus").getAsString());
    }

    @Test
    public void recordsPayUnpaidAndShowDetail() {
        AirConditionerActivity air = openRental();
        String id = rentalOrder();
        click(air.findViewById(R.id.iv_right));
        Activity records = topActivity(air);
        assertTrue(records instanceof ConditionerRecordActivity);
        waitFor(() -> shows(records, "2-102"));
        RecyclerView list = records.findViewById(R.id.list_content);
        assertEquals(2, list.getAdapter().getItemCount());

        clickText(records, "去支付");
        Activity pay = topActivity(records);
        assertTrue(pay instanceof AirConditionerPayActivity);
        clickText(pay, "微信");
        clickText(pay, "确认支付");
        waitFor(() -> server.store.table("airPayments").get(id).get("payType").getAsString().equals("2"));
        // Lets the pay screen finish its own follow-up before the simulated answer arrives.
        idle(200);
        Activity cancelled = wxCancels(pay);
        assertTrue(cancelled instanceof OrderPaySuccessActivity);
        assertTrue(pay.isFinishing());

        later();
        clickText(records, "2-102");
        Activity info = topActivity(records);
        assertTrue(info instanceof ConditionerInfoActivity);
        // The detail screen shows either the building or the dorm once loaded; either is enough to
        // continue.
        waitFor(() -> shows(info, "学生公寓2号楼") || shows(info, "2-102"));
        assertTrue(shows(info, "去支付") && shows(info, "小智"));
    }

    @Test
    public void feeFollowsYearsAndPayerCount() {
        AirConditionerActivity air = openRental();
        // 一年 is preselected: 100 a year, 50 deposit a payer
        assertEquals("100.0", text(air, R.id.tv_price).getText().toString());
        assertEquals("50.0", text(air, R.id.tv_deposit).getText().toString());
        // Worked fee: three years at 100 is 300, three payers at 50 is 150, total 450; emptying
        // the count drops the deposit, leaving 300.
        pick(air, R.id.tv_jiaofeishijian, "三年");
        text(air, R.id.et_num).setText("3");
        assertEquals("300.0", text(air, R.id.tv_price).getText().toString());
        assertEquals("150.0", text(air, R.id.tv_deposit).getText().toString());
        assertEquals("450.0", text(air, R.id.tv_total_price).getText().toString());
        text(air, R.id.et_num).setText("");
        assertEquals("300.0", text(air, R.id.tv_total_price).getText().toString());
        // a period picked while the count is empty prices no payer
        pick(air, R.id.tv_jiaofeishijian, "两年");
        // With the count still empty, two years price only the period: 2 x 100 = 200.
        assertEquals("200.0", text(air, R.id.tv_total_price).getText().toString());
    }

    @Test
    public void payerRowsMustMatchTheCount() {
        AirConditionerActivity air = openRental();
        pick(air, R.id.tv_loudong, "学生公寓1号楼");
        chooseDorm(air, "10", "1-102");
        text(air, R.id.et_num).setText("3");
        addPayer(air, "小李", "2021000002", "13800000002");
        // A count of 3 with two payer rows leaves submit unselected, but the test submits anyway
        // to check the refusal.
        assertFalse(air.findViewById(R.id.tv_submit).isSelected());
        ((CheckBox) air.findViewById(R.id.cb_check_all)).setChecked(true);
        int before = server.store.table("airPayments").size();
        later();
        click(air.findViewById(R.id.tv_submit));
        waitFor(() -> "缴费人数与成员信息不一致".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit adds no row to airPayments and starts no screen.
        assertEquals(before, server.store.table("airPayments").size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        text(air, R.id.et_num).setText("2");
        later();
        click(air.findViewById(R.id.ll_add));
        // With the count lowered to 2 and two rows already present, a further add is refused by a
        // toast.
        assertEquals("您设置的缴费人数为2人", ShadowToast.getTextOfLatestToast());
    }
}
