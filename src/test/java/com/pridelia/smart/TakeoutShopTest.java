package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.order.PlaceOrderActivity;
import com.pridelia.smart.utils.dialog.EmptyCartDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A takeout shop's page: its menu, the spec dialog, the cart panel, checkout, reviews, merchant, favourite, coupons. */
@Config(qualifiers = "w400dp-h1400dp")
public class TakeoutShopTest extends AppTest {

    /** 一食堂小炒's page, opened from campus shopping's recommended shops, with its menu and empty cart loaded. */
    private Activity shop() {
        Activity shopping = CampusShoppingTest.campusShopping(this);
        waitFor(() -> shows(shopping, "一食堂小炒"));
        clickText(shopping, "一食堂小炒");
        Activity shop = topActivity(shopping);
        assertTrue(shop instanceof ShopInfoActivity);
        waitFor(() -> shows(menu(shop), "鱼香肉丝盖饭") && bar(shop, R.id.tv_price).equals("0.00"));
        return shop;
    }

    /** The view of the shop page's 点餐 tab. */
    static View menu(Activity shop) {
        ViewPager pager = shop.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
    }

    /** A text of the cart bar at the bottom. */
    static String bar(Activity shop, int id) {
        return ((TextView) shop.findViewById(R.id.ll_goods_car).findViewById(id)).getText().toString();
    }

    /** The list row under root that shows this text, once a reload of the list has brought it back. */
    static View row(View root, String text) {
        waitFor(() -> findText(root, text) != null);
        View v = findText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The count a menu or cart row shows, "" when its counter is hidden. */
    private static String count(View root, String name) {
        View count = row(root, name).findViewById(R.id.tv_goods_shuliang);
        return count.isShown() ? ((TextView) count).getText().toString() : "";
    }

    /** Lets the clock pass the screens' one-second guard against double taps. */
    private static void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Opens the spec dialog of a dish, picks an option and adds the dish; checks the price the dialog shows. */
    private static void addWithSpec(View menu, String dish, int button, String option, String price) {
        click(row(menu, dish).findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.getWindow().getDecorView();
        assertTrue(shows(view, dish));
        // the price of the option already marked comes first; a later tap asks again
        waitFor(() -> ((TextView) view.findViewById(R.id.tv_ok)).getText().toString().contains("￥"));
        click(row(view, option));
        waitFor(() -> shows(view, "加入购物车  ￥" + price));
        click(view.findViewById(R.id.tv_ok));
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void orderFromTheMenuThroughTheCartPanelToCheckout() {
        Activity shop = shop();
        View menu = menu(shop);
        assertEquals("配送费：￥1.50", bar(shop, R.id.tv_yunfei));

        click(row(menu, "鱼香肉丝盖饭").findViewById(R.id.goods_jia));
        waitFor(() -> bar(shop, R.id.tv_price).equals("16.00"));
        assertEquals("1", bar(shop, R.id.tv_num));
        assertEquals("1", count(menu, "鱼香肉丝盖饭"));

        // a dish with specs goes through the dialog
        addWithSpec(menu, "宫保鸡丁盖饭", R.id.tv_specs, "大份", "21.00");
        waitFor(() -> bar(shop, R.id.tv_price).equals("37.00"));
        assertEquals("2", bar(shop, R.id.tv_num));
        assertEquals("1", count(menu, "宫保鸡丁盖饭"));

        // − on the menu opens the cart panel; its + and − change the lines and the menu's counts
        click(row(menu, "鱼香肉丝盖饭").findViewById(R.id.goods_jian));
        View panel = shop.findViewById(R.id.rl_goods_cart);
        assertTrue(panel.isShown());
        waitFor(() -> shows(panel, "大份") && shows(panel, "21.00"));
        click(row(panel, "鱼香肉丝盖饭").findViewById(R.id.goods_jia));
        waitFor(() -> bar(shop, R.id.tv_price).equals("53.00") && count(menu, "鱼香肉丝盖饭").equals("2"));
        aSecondLater();
        click(row(panel, "宫保鸡丁盖饭").findViewById(R.id.goods_jian));
        waitFor(() -> bar(shop, R.id.tv_price).equals("32.00") && count(menu, "宫保鸡丁盖饭").isEmpty());
        assertTrue(row(menu, "宫保鸡丁盖饭").findViewById(R.id.tv_specs).isShown());

        // the menu by category
        clickText(shop, "米饭主食");
        assertFalse(shows(menu, "鱼香肉丝盖饭"));
        click(row(menu, "白米饭").findViewById(R.id.goods_jia));
        waitFor(() -> bar(shop, R.id.tv_price).equals("34.00"));

        clickText(shop, "去结算");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity order = topActivity(shop);
        assertTrue(order instanceof PlaceOrderActivity);
        assertTrue(shows(order, "一食堂小炒") && shows(order, "鱼香肉丝盖饭") && shows(order, "x2") && shows(order, "白米饭"));
        assertFalse(shows(order, "宫保鸡丁盖饭"));
    }

    @Test
    public void cartMergesTheSameChoiceAndEmpties() {
        Activity shop = shop();
        View menu = menu(shop);
        click(row(menu, "鱼香肉丝盖饭").findViewById(R.id.goods_jia));
        waitFor(() -> count(menu, "鱼香肉丝盖饭").equals("1"));
        click(row(menu, "鱼香肉丝盖饭").findViewById(R.id.goods_jia));
        waitFor(() -> count(menu, "鱼香肉丝盖饭").equals("2"));
        // the option chosen sets the price: 标准份 18, 大份 21
        addWithSpec(menu, "宫保鸡丁盖饭", R.id.tv_specs, "标准份", "18.00");
        waitFor(() -> count(menu, "宫保鸡丁盖饭").equals("1"));
        // once in the cart the dish shows + and −; + still asks for the spec
        addWithSpec(menu, "宫保鸡丁盖饭", R.id.goods_jia, "大份", "21.00");
        waitFor(() -> count(menu, "宫保鸡丁盖饭").equals("2"));
        addWithSpec(menu, "宫保鸡丁盖饭", R.id.goods_jia, "大份", "21.00");
        // 2 x 16 + 18 + 2 x 21
        waitFor(() -> bar(shop, R.id.tv_price).equals("92.00") && bar(shop, R.id.tv_num).equals("5"));
        assertEquals("3", count(menu, "宫保鸡丁盖饭"));

        click(shop.findViewById(R.id.ll_goods_car).findViewById(R.id.iv_pic));
        RecyclerView lines = shop.findViewById(R.id.rl_goods_cart).findViewById(R.id.list_goods);
        assertEquals(3, CampusShoppingTest.rows(lines).size());
        assertEquals("2", count(lines, "鱼香肉丝盖饭"));

        clickText(shop, "清空购物车");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof EmptyCartDialog);
        View view = confirm.getWindow().getDecorView();
        assertTrue(shows(view, "取消") && shows(view, "清空"));
        click(view.findViewById(R.id.tv_ok));
        waitFor(() -> bar(shop, R.id.tv_price).equals("0.00") && count(menu, "鱼香肉丝盖饭").isEmpty());
        assertFalse(shop.findViewById(R.id.tv_num).isShown());
        assertFalse(shop.findViewById(R.id.rl_goods_cart).isShown());
        assertTrue(row(menu, "宫保鸡丁盖饭").findViewById(R.id.tv_specs).isShown());

        clickText(shop, "去结算");
        assertEquals("请选择商品后结算", ShadowToast.getTextOfLatestToast());
    }

    /** The names of the user's favourite shops, as the backend lists them. */
    private String favourites(String token) {
        return call("GET", "api/takeout/takeout/getMyCollection?longitude=&latitude=", null, token).get("obj").toString();
    }

    @Test
    public void reviewsMerchantFavouriteAndCoupons() {
        Activity shop = shop();
        String token = UserManager.getInstance().getToken();

        clickText(shop, "评价");
        assertFalse(shop.findViewById(R.id.ll_goods_car).isShown());
        waitFor(() -> shows(shop, "味道不错，分量很足"));
        assertTrue(shows(shop, "商家评分") && shows(shop, "下单2天后评价") && shows(shop, "感谢您的支持，欢迎再次光临！"));
        clickText(shop, "商家");
        assertTrue(shows(shop, "商家电话：0571-88010001") && shows(shop, "营业时间：00:00-24:00"));

        // the seed student keeps this shop among the favourites; the hearts toggle it
        assertTrue(shop.findViewById(R.id.tv_collect).isSelected());
        click(shop.findViewById(R.id.tv_collect));
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shop.findViewById(R.id.tv_collect_b).isSelected());
        assertFalse(favourites(token).contains("一食堂小炒"));
        aSecondLater();
        click(shop.findViewById(R.id.tv_collect_b));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shop.findViewById(R.id.tv_collect).isSelected());
        assertTrue(favourites(token).contains("一食堂小炒"));

        // the coupon panel claims the shop's coupon; a claimed one closes the panel on the menu
        click(shop.findViewById(R.id.iv_notice_open));
        View panel = shop.findViewById(R.id.rl_coupon);
        assertTrue(panel.isShown() && shows(panel, "一食堂小炒满减券"));
        clickText(shop, "立即领取");
        waitFor(() -> shows(panel, "立即使用"));
        JsonObject page = call("GET", "api/takeout/takeout/takeoutIntroduction/T01", null, token).getAsJsonObject("obj");
        assertTrue(page.getAsJsonArray("takeoutCouponBoList").get(0).getAsJsonObject().get("whetherReceive").getAsBoolean());
        aSecondLater();
        clickText(shop, "立即使用");
        assertFalse(panel.isShown());
        assertEquals(0, ((ViewPager) shop.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
