/*
 * Exercises the address book, place search, choosing an address for an order and the favourites
 * list through real screens, each test starting from a student that newUser signs up directly
 * through server routes. Child screens opened for a result do not return on their own: the helpers
 * capture the started intent, let the child finish, and then hand its result code and intent to
 * the parent with receiveResult. back pauses and resumes the kept AddressActivity controller so
 * that it reloads. tap waits past the one-second double-tap guard before every click, and the
 * assertions read the server's table through addresses().
 */
package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingActivity;
import com.pridelia.smart.core.ui.me.AddressActivity;
import com.pridelia.smart.core.ui.me.CollectionShopActivyty;
import com.pridelia.smart.core.ui.me.SearchAddressActivity;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;
import com.pridelia.smart.core.ui.order.PlaceOrderActivity;
import com.pridelia.smart.core.ui.order.ShopPlaceOrderActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.SupermarketServer;
import com.pridelia.smart.http.server.TakeoutServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 收货地址, place search, choosing an order's address and 我的收藏, as a newly signed-up student. */
@Config(qualifiers = "h800dp")
public class AddressTest extends AppTest {

    /**
     * The new student's phone, which is also the contact phone on every address these tests save.
     */
    private static final String PHONE = "13900000077";

    /** Signs up a new student through the stand-in's SMS and sign-up routes and keeps the tokens as SingUpActivity does. */
    private void newUser() {
        // sendPhoneCode with type 2 answers with a uid in obj; register needs this uid together
        // with the SMS code that smsCode reads back.
        String uid = call("GET", "api/school/schoolStudent/sendPhoneCode?type=2&phoneNumber=" + PHONE, null, null)
                .get("obj").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("username", PHONE);
        body.addProperty("code", smsCode(PHONE));
        body.addProperty("password", "");
        body.addProperty("uid", uid);
        body.addProperty("schoolId", "1");
        body.addProperty("studentNumber", "2023000077");
        // register answers with both tokens in obj; storing them and setting the login flag signs
        // the app in without going through any screen.
        JsonObject login = call("POST", "api/school/schoolStudent/register", body, null).getAsJsonObject("obj");
        UserManager.getInstance().setToken(login.get("token").getAsString());
        UserManager.getInstance().setRefreshToken(login.get("refreshToken").getAsString());
        UserManager.getInstance().setLogin(true);
    }

    /** MainActivity → 我的, then a tap on the entry; the main screen. */
    private static Activity tapInMe(String entry) {
        // Builds a fresh MainActivity, opens the 我的 tab and taps the entry after the guard; the
        // caller reads whatever the entry started.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "我的");
        tap(main, entry);
        return main;
    }

    /** Opens, and keeps the controller of, the address book MeFragment started (it reloads on each return). */
    private ActivityController<AddressActivity> addressBook() {
        newUser();
        tapInMe("收货地址");
        // The intent that the 收货地址 entry started is built into the screen by hand, and its
        // controller is kept so that back can pause and resume it later.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AddressActivity> book = Robolectric.buildActivity(AddressActivity.class, started).setup();
        // Leaves time for the list's first load before the tests read it.
        idle(500);
        return book;
    }

    /** The child screen finished: the address book comes back to the front. */
    private static void back(ActivityController<AddressActivity> book, Activity child) {
        assertTrue(child.isFinishing());
        // A pause followed by a resume is how the address book sees the return and reloads its
        // list.
        book.pause().resume();
        idle(500);
    }

    /** Lets the clock pass the screens' one-second guard against double taps. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** A tap after the one-second guard. */
    private static void tap(View view) {
        later();
        click(view);
    }

    private static void tap(Activity activity, String text) {
        later();
        clickText(activity, text);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the form's place field, searches the keyword in SearchAddressActivity, taps the place; its result back. */
    private static void pickPlace(Activity form, String keyword, String place) {
        tap(form.findViewById(R.id.btn_address_sel));
        // The for-result intent must be taken before the search screen finishes, because
        // receiveResult needs it to hand the choice back.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        Activity search = topActivity(form);
        assertTrue(search instanceof SearchAddressActivity);
        // 智通大学 appears first, from the search around the current fix, before any keyword is typed.
        waitFor(() -> shows(search, "智通大学"));
        type(search, R.id.et_keyword, keyword);
        View places = search.findViewById(R.id.list_content);
        waitFor(() -> shows(places, place));
        // The place's text view may not take taps itself, so its nearest clickable parent is
        // tapped instead.
        tap(tappable(findText(places, place)));
        assertTrue(search.isFinishing());
        // The form receives the search screen's result code and intent just as Android would
        // deliver them.
        shadowOf(form).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Fills and saves the add form opened from the address book. */
    private static Activity addAddress(Activity list, String name, String place, String house) {
        tap(list, "新增地址");
        Activity add = topActivity(list);
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, PHONE);
        // The place's name doubles as the search keyword.
        pickPlace(add, place, place);
        type(add, R.id.et_address, house);
        tap(add.findViewById(R.id.btn_submit));
        // Saving ends with the form closing; it is returned so the caller can pass it to back.
        waitFor(add::isFinishing);
        return add;
    }

    private List<JsonObject> addresses() {
        // A copy of the addresses table in the table's own iteration order; the tests index rows
        // by this order.
        return new ArrayList<>(server.store.table("addresses").values());
    }

    @Test
    public void addressBookAddsEditsAndDeletesFromMe() {
        ActivityController<AddressActivity> book = addressBook();
        AddressActivity list = book.get();
        // A new student's empty address book still shows the 新增地址 entry.
        assertTrue(shows(list, "新增地址"));

        tap(list, "新增地址");
        Activity add = topActivity(list);
        assertTrue(shows(add, "新增地址"));
        type(add, R.id.et_name, "林小雨");
        // The chosen gender appears after the name in full-width brackets, as checked below.
        tap(add, "女士");
        type(add, R.id.et_phone, PHONE);
        pickPlace(add, "公寓", "学生公寓1号楼");
        assertTrue(shows(add, "学生公寓1号楼"));
        type(add, R.id.et_address, "305室");
        tap(add.findViewById(R.id.btn_submit));
        waitFor(add::isFinishing);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        back(book, add);
        assertTrue(shows(list, "学生公寓1号楼"));
        assertTrue(shows(list, "305室"));
        // Each row joins the name, the bracketed gender and the phone with no space between them.
        assertTrue(shows(list, "林小雨（女士）" + PHONE));

        // Tapping a row opens the same form in edit mode, filled in from that address.
        tap(list, "学生公寓1号楼");
        Activity edit = topActivity(list);
        assertTrue(shows(edit, "编辑地址"));
        assertEquals("305室", ((TextView) edit.findViewById(R.id.et_address)).getText().toString());
        type(edit, R.id.et_address, "306室");
        tap(edit, "先生");
        tap(edit.findViewById(R.id.btn_submit));
        waitFor(edit::isFinishing);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        back(book, edit);
        assertTrue(shows(list, "306室"));
        assertTrue(shows(list, "林小雨（先生）" + PHONE));
        // Editing changes the one address in place instead of adding a second.
        assertEquals(1, list.<RecyclerView>findViewById(R.id.list_content).getAdapter().getItemCount());

        tap(list, "学生公寓1号楼");
        Activity delete = topActivity(list);
        tap(delete, "删除地址");
        // Deleting asks for confirmation in a dialog, and only its tv_ok sends the delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "您确定删除地址吗？"));
        tap(confirm.findViewById(R.id.tv_ok));
        waitFor(delete::isFinishing);
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        back(book, delete);
        // the last address is gone from the list as well as from the server
        assertEquals(0, list.<RecyclerView>findViewById(R.id.list_content).getAdapter().getItemCount());
        assertTrue(addresses().isEmpty());
    }

    @Test
    public void placeSearchFindsPlacesAroundTheFixAndByKeywordInItsCity() {
        ActivityController<AddressActivity> book = addressBook();
        tap(book.get(), "新增地址");
        Activity add = topActivity(book.get());
        tap(add.findViewById(R.id.btn_address_sel));
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        Activity search = topActivity(add);
        RecyclerView places = search.findViewById(R.id.list_content);
        // around the fix: the fix's place (amap.aoi 智通大学) searched in its city, ten a page
        waitFor(() -> places.getAdapter().getItemCount() == 10);
        assertTrue(shows(search, "智通大学图书馆"));
        // 星光便利店 is not among the first page of nearby places.
        assertNull(findText(places, "星光便利店"));

        // by keyword: the list starts over; more pages until there are none
        type(search, R.id.et_keyword, "文一西路");
        waitFor(() -> places.getAdapter().getItemCount() == 10);
        // Pulling on the refresh layout (HomeTest.pull with false) loads the next page: first 10
        // rows, then 13, so this keyword has 13 places in all; a third pull finds none and shows
        // 没有更多.
        HomeTest.pull(search.findViewById(R.id.refrensh), false);
        waitFor(() -> places.getAdapter().getItemCount() == 13);
        HomeTest.pull(search.findViewById(R.id.refrensh), false);
        idle(200);
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
        // A new keyword replaces the list instead of adding to it.
        type(search, R.id.et_keyword, "图书馆");
        waitFor(() -> places.getAdapter().getItemCount() == 1);

        tap(search, "智通大学图书馆");
        // Picking a place finishes the search with result code 257 and puts the place's name and
        // coordinates in the result as string extras.
        assertEquals(257, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("智通大学图书馆", picked.getStringExtra("address"));
        assertEquals("30.281", picked.getStringExtra("latitude"));
        assertEquals("120.121", picked.getStringExtra("longitude"));
        shadowOf(add).receiveResult(started.intent, 257, picked);
        assertTrue(shows(add, "智通大学图书馆"));
    }

    @Test
    public void requiredFieldsAreCheckedInOrderBeforeAnythingIsSent() {
        ActivityController<AddressActivity> book = addressBook();
        tap(book.get(), "新增地址");
        Activity add = topActivity(book.get());
        // The toasts expected, one per tap, in the order the form checks its fields.
        String[] prompts = {"请输入联系人姓名", "请输入手机号", "点击选择地址", "请输入门牌号"};
        // Each pass taps submit, checks the toast for the first empty field and then fills that
        // field (name, then phone, then place); the house number is left empty, so the fourth tap
        // is refused as well.
        for (int i = 0; i < prompts.length; i++) {
            tap(add.findViewById(R.id.btn_submit));
            assertEquals(prompts[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) {
                type(add, R.id.et_name, "林小雨");
            } else if (i == 1) {
                type(add, R.id.et_phone, PHONE);
            } else if (i == 2) {
                pickPlace(add, "教学楼A", "教学楼A");
            }
        }
        idle(300);
        // After every refusal the form stays open, and no address reaches the server.
        assertFalse(add.isFinishing());
        assertTrue(addresses().isEmpty());
    }

    @Test
    public void editingKeepsTheCoordinatesUnlessANewPlaceIsPicked() {
        ActivityController<AddressActivity> book = addressBook();
        AddressActivity list = book.get();
        // addAddress returns the closed form, which back needs in order to bring the book forward.
        back(book, addAddress(list, "林小雨", "学生公寓1号楼", "305室"));

        tap(list, "学生公寓1号楼");
        Activity edit = topActivity(list);
        type(edit, R.id.et_name, "林雨");
        tap(edit.findViewById(R.id.btn_submit));
        waitFor(edit::isFinishing);
        back(book, edit);
        // Only the name changed; the latitude and longitude are still the ones the search gave for
        // 学生公寓1号楼.
        JsonObject kept = addresses().get(0);
        assertEquals("林雨", kept.get("consigneeName").getAsString());
        assertEquals("30.283", kept.get("latitude").getAsString());
        assertEquals("120.1205", kept.get("longitude").getAsString());

        tap(list, "学生公寓1号楼");
        Activity moved = topActivity(list);
        // Picking 教学楼B replaces both the place and its coordinates.
        pickPlace(moved, "教学楼", "教学楼B");
        tap(moved.findViewById(R.id.btn_submit));
        waitFor(moved::isFinishing);
        back(book, moved);
        assertTrue(shows(list, "教学楼B"));
        assertEquals("30.2818", addresses().get(0).get("latitude").getAsString());
        assertEquals("120.1185", addresses().get(0).get("longitude").getAsString());
    }

    @Test
    public void deletingTheDefaultAddressMakesTheNextOneDefault() {
        ActivityController<AddressActivity> book = addressBook();
        AddressActivity list = book.get();
        back(book, addAddress(list, "林小雨", "学生公寓1号楼", "305室"));
        back(book, addAddress(list, "林小雨", "教学楼A", "201室"));
        // the newest saved here is the default and comes first
        RecyclerView rows = list.findViewById(R.id.list_content);
        assertTrue(shows(rows.getChildAt(0), "教学楼A"));

        tap(list, "教学楼A");
        Activity edit = topActivity(list);
        tap(edit, "删除地址");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(edit::isFinishing);
        back(book, edit);
        assertEquals(1, rows.getAdapter().getItemCount());
        // defaultState 0 marks the default here; in the next test, the address saved with 0 is the
        // one the order screens show first.
        assertEquals("0", addresses().get(0).get("defaultState").getAsString());
        assertEquals("学生公寓1号楼", addresses().get(0).get("address").getAsString());
    }

    @Test
    public void orderScreensShowTheAddressChosenForThem() {
        newUser();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first address is saved as the default (0) and the second as not default (1).
        save("学生公寓2号楼", "林小雨", "0");
        save("教学楼A", "林老师", "1");
        // Puts one item in each shop's cart before the order screens ask the server for send-order
        // data.
        cart("api/takeout/takeoutShoppingCart/addShoppingCart",
                "{takeoutId:'T01',addShoppingCartDetailsDtoList:[{foodId:'F0102',specificationsContentList:[]}]}");
        cart("api/supermarket/supermarketShoppingCart/addShoppingCart",
                "{supermarketId:'S01',addShoppingCartDetailsDtoList:[{goodsId:'G0101',specificationsContentList:[]}]}");
        // takeout: the order screen as ShopInfoActivity's 去结算 opens it; a saved address is tapped
        TakeoutServer.SendOrderData takeout = new TakeoutServer.SendOrderData();
        takeout.takeoutId = "T01";
        // Fetches the send-order data the same way the shop screen does, blocking for the first
        // reply, then opens the order screen with it.
        PlaceOrderActivity.start(main, TakeoutServer.Builder.getServer().getSendOrderData(takeout)
                .toBlocking().first().getObj(), "T01");
        Activity place = topActivity(main);
        // Before any choice is made, the order screen shows the default address.
        assertTrue(shows(place, "学生公寓2号楼"));
        SelectAddressActivity select = choose(place);
        waitFor(() -> shows(select, "教学楼A"));
        tap(select, "教学楼A");
        returnTo(place, select);
        assertTrue(shows(place, "教学楼A"));
        // The contact line joins the name and the phone with two spaces.
        assertTrue(shows(place, "林老师  " + PHONE));

        // supermarket: as SupermarketInfoActivity opens it; a new address is added in the chooser
        SupermarketServer.SendOrderData shop = new SupermarketServer.SendOrderData();
        shop.supermarketId = "S01";
        ShopPlaceOrderActivity.start(main, SupermarketServer.Builder.getServer().getSendOrderData(shop)
                .toBlocking().first().getObj(), "S01");
        Activity shopPlace = topActivity(main);
        SelectAddressActivity added = choose(shopPlace);
        type(added, R.id.et_name, "王同学");
        type(added, R.id.et_phone, "13900000078");
        type(added, R.id.et_address, "1楼门卫");
        pickPlace(added, "快递", "校园快递点");
        // With the name, phone, house number and place all filled in, the submit button is
        // expected to be selected.
        assertTrue(added.findViewById(R.id.tv_submit).isSelected());
        tap(added.findViewById(R.id.tv_submit));
        waitFor(added::isFinishing);
        returnTo(shopPlace, added);
        assertTrue(shows(shopPlace, "校园快递点"));
        assertTrue(shows(shopPlace, "王同学  13900000078"));
        // not ticked as default: the saved default stays
        assertEquals(3, addresses().size());
        // The new address is third in the table and has defaultState 1, while the first address
        // keeps 0.
        assertEquals("1", addresses().get(2).get("defaultState").getAsString());
        assertEquals("0", addresses().get(0).get("defaultState").getAsString());
    }

    /** An address saved through the route the app's forms send to. */
    private void save(String place, String name, String defaultState) {
        JsonObject a = new JsonObject();
        a.addProperty("address", place);
        a.addProperty("houseNumber", "412室");
        a.addProperty("consigneeName", name);
        a.addProperty("consigneeGender", "1");
        a.addProperty("consigneeMobile", PHONE);
        a.addProperty("defaultState", defaultState);
        a.addProperty("latitude", "30.2833");
        a.addProperty("longitude", "120.1215");
        call("POST", "api/school/studentAddress/addAddress", a, UserManager.getInstance().getToken());
    }

    /** Something in the shop's cart, as its menu's + button puts it. */
    private void cart(String path, String body) {
        assertEquals(200, call("POST", path, JsonParser.parseString(body).getAsJsonObject(),
                UserManager.getInstance().getToken()).get("code").getAsInt());
    }

    /**
     * The for-result request from the latest choose; returnTo hands the chooser's result back with
     * it, so each choose must come before its returnTo.
     */
    private static ShadowActivity.IntentForResult chosen;

    /** Taps the order screen's address row: SelectAddressActivity for request 3. */
    private static SelectAddressActivity choose(Activity order) {
        tap(order.findViewById(R.id.tv_address));
        chosen = shadowOf(order).getNextStartedActivityForResult();
        // The order screens ask for the address with request code 3.
        assertEquals(3, chosen.requestCode);
        return (SelectAddressActivity) topActivity(order);
    }

    private static void returnTo(Activity order, Activity select) {
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Delivers RESULT_OK and the chooser's intent to the order screen, as Android would.
        shadowOf(order).receiveResult(chosen.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        idle(500);
    }

    @Test
    public void favouritesOpenAfterAFixAndSwipeDeleteRemovesOne() {
        newUser();
        // 收藏 as the shop screens' buttons send it
        SchoolServer.Builder.getServer().star("T01").toBlocking().first();
        SchoolServer.Builder.getServer().studentSupermarketCollection("S01").toBlocking().first();

        // no fix, no list; the locator keeps trying and the first good fix opens it
        System.setProperty("amap.error", "12");
        // While amap.error is set the locator reports failure, so tapping 我的收藏 opens nothing yet;
        // the finally block clears the property even if an assertion fails.
        Activity main;
        try {
            main = tapInMe("我的收藏");
            idle(300);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            System.clearProperty("amap.error");
        }
        // 2.1 s later the locator tries again without the property, gets a fix and opens the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Activity favourites = topActivity(main);
        assertTrue(favourites instanceof CollectionShopActivyty);
        waitFor(() -> shows(favourites, "一食堂小炒"));
        assertTrue(shows(favourites, "星光便利店"));
        assertTrue(shows(favourites, "满20减3"));
        RecyclerView rows = favourites.findViewById(R.id.list_content);
        // The first row is the newest favourite, which is the supermarket starred second.
        View newest = rows.getChildAt(0);
        assertTrue(shows(newest, "星光便利店"));
        // Distance and time take a form such as 1.2km  5分钟: a number with optional decimals, then
        // km, two spaces and whole minutes.
        assertTrue(((TextView) newest.findViewById(R.id.tv_distance_time)).getText().toString().matches("\\d+(\\.\\d+)?km  \\d+分钟"));

        // swipe left on the newest and tap 删除
        tap(tappable(findText(newest, "删除")));
        // The two favourites drop to one.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Checked across the whole window, so the name must be gone from every view and not only
        // from the row.
        assertNull(findText(favourites.getWindow().getDecorView(), "星光便利店"));

        // campus shopping's me page opens the same list at once
        Activity campus = open(new Intent(RuntimeEnvironment.getApplication(), CampusShoppingActivity.class));
        // Campus shopping's me tab has its own 我的收藏 entry.
        tap(campus.findViewById(R.id.tv_me));
        tap(campus, "我的收藏");
        Activity again = topActivity(campus);
        // This time the list opens at once and holds the one favourite that is left.
        waitFor(() -> shows(again, "一食堂小炒"));
        assertEquals(1, again.<RecyclerView>findViewById(R.id.list_content).getAdapter().getItemCount());
    }

    /** The view, or the nearest parent, that takes taps. */
    private static View tappable(View view) {
        // Walks up the parents until it reaches a view that takes taps; the view itself is
        // returned when it already does.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
