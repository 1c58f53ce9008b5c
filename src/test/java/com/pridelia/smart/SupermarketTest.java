/*
 * Tests the campus-shopping 超市 zone: its channel with category tabs and pull to refresh, the
 * supermarket search with sorting and history, and a supermarket's page. That page covers
 * two-level goods categories, a cart kept per spec, reviews, shop info, favourite and coupons.
 * zone and shop navigate there, page, texts, row and text read the pager pages and lists, and tap,
 * drag, addWithSpec and later act on them; SupermarketOrderTest imports several of these. texts
 * reads only rows currently laid out, so the tall screen qualifier lets whole lists show.
 */
package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pridelia.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.pridelia.smart.amap.LocalUtils;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingActivity;
import com.pridelia.smart.core.ui.home.supermarket.SearchSupermarketActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarGoodsInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketInfoActivity;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 超市: the channel of campus shopping's 超市 zone, the search, a supermarket's page with its cart. */
@Config(qualifiers = "w400dp-h1400dp")
public class SupermarketTest extends AppTest {

    /** Logs in as the seed student and opens campus shopping's 超市 zone. */
    static Activity zone(AppTest test) {
        test.loginAs("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main, "校园购物"));
        clickText(main, "校园购物");
        Activity shopping = topActivity(main);
        assertTrue(shopping instanceof CampusShoppingActivity);
        waitFor(() -> shows(shopping, "超市"));
        clickText(shopping, "超市");
        Activity channel = topActivity(shopping);
        assertTrue(channel instanceof SupermarketActivity);
        return channel;
    }

    /** The 超市 zone's supermarket with this name, its goods shown. */
    static SupermarketInfoActivity shop(AppTest test, String name) {
        Activity channel = zone(test);
        waitFor(() -> shows(channel, name));
        clickText(channel, name);
        SupermarketInfoActivity shop = (SupermarketInfoActivity) topActivity(channel);
        // 零食饮料 showing on page 0 means the goods categories have loaded.
        waitFor(() -> shows(page(shop, 0), "零食饮料"));
        return shop;
    }

    /** The view of a pager's page. */
    static View page(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Fragment.getView is null before the page's fragment has built its view.
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The texts of one view id in the rows a list shows, top to bottom. */
    static List<String> texts(View root, int list, int id) {
        RecyclerView rows = root.findViewById(list);
        List<String> r = new ArrayList<>();
        // getChildCount covers only rows laid out, not the whole adapter; rows without the id or
        // with it hidden are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView v = rows.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                r.add(v.getText().toString());
            }
        }
        return r;
    }

    /** The list row under the root that shows this text, once a reload of the list has brought it back. */
    static View row(View root, String text) {
        waitFor(() -> findText(root, text) != null);
        View v = findText(root, text);
        // The direct child of the RecyclerView is the row view.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void tap(View root, String text) {
        View v = findText(root, text);
        // Climbs to the nearest clickable ancestor, so a tap on a label reaches the view that
        // holds the listener; the text must be on screen.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Lets the clock pass the app's one-second guards against double taps. */
    static void later() {
        // 1100 ms clears a one-second window with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static String text(View root, int id) {
        // The view with that id must be a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Drags a refresh layout by dy (down to refresh, up for the next page) and lets go. */
    static void drag(View refresh, float dy) {
        float x = refresh.getWidth() / 2f;
        // A downward pull starts 10 px inside the top edge and an upward one 10 px inside the
        // bottom, so the gesture stays on the view.
        float y = dy > 0 ? 10 : refresh.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10, 10 ms apart, then the lift at 200 ms; for dy = -600 on a view 1000
        // high, y runs 990, 930, … down to 390.
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * dy / 10, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Picks an option in the spec dialog a goods' + opened, and adds it to the cart. */
    static void addWithSpec(View goods, String name, String option) {
        click(row(goods, name).findViewById(R.id.tv_specs));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The short idle lets the spec dialog lay out its options before tap looks for one.
        idle(100);
        tap(dialog, option);
        click(dialog.findViewById(R.id.tv_ok));
    }

    @Test
    public void channelListsSupermarketsByCategoryAndReloadsOnPull() {
        Activity channel = zone(this);
        waitFor(() -> shows(channel, "星光便利店"));
        // getRealCount counts the banner's real items, not the copies added for looping.
        assertEquals(2, ((Banner<?, ?>) channel.findViewById(R.id.banner)).getRealCount());
        assertTrue(shows(channel, "水果生鲜") && shows(channel, "文具日用"));
        // Page 0 is 便利店, whose only row shows distance and time from LocalUtils.latLng.
        assertEquals(List.of("0.4km 19分钟"), texts(page(channel, 0), R.id.list_content, R.id.tv_distance_time));

        tap(channel.getWindow().getDecorView(), "水果生鲜");
        assertEquals(1, ((ViewPager) channel.findViewById(R.id.view_pager)).getCurrentItem());
        View fruit = page(channel, 1);
        waitFor(() -> shows(fruit, "校园果蔬超市"));
        // a sort or the next page lists the category again, no row twice
        tap(fruit, "销量最高");
        idle(300);
        drag(fruit.findViewById(R.id.refrensh), -600);
        idle(300);
        // One name after the sort and the next page means neither reload appended a duplicate.
        assertEquals(List.of("校园果蔬超市"), texts(fruit, R.id.list_content, R.id.tv_name));

        // going two tabs away and back builds the first page's view again
        tap(channel.getWindow().getDecorView(), "文具日用");
        waitFor(() -> shows(page(channel, 2), "学子文具店"));
        tap(channel.getWindow().getDecorView(), "便利店");
        idle(300);
        // the student walks to the convenience store and pulls the channel down: every list reloads
        double[] fix = LocalUtils.latLng.clone();
        LocalUtils.latLng[0] = 30.2785;
        LocalUtils.latLng[1] = 120.116;
        drag(channel.findViewById(R.id.refresh), 600);
        // The 0.0km appears only after the pull, so the pull reloaded page 0 with the new
        // position.
        waitFor(() -> texts(page(channel, 0), R.id.list_content, R.id.tv_distance_time).equals(List.of("0.0km 16分钟")));
        LocalUtils.latLng = fix;
        // Page 1 coming back with its single row checks the pull reloaded it too.
        waitFor(() -> texts(page(channel, 1), R.id.list_content, R.id.tv_name).equals(List.of("校园果蔬超市")));

        clickText(channel, "星光便利店");
        assertTrue(topActivity(channel) instanceof SupermarketInfoActivity);
    }

    @Test
    public void searchSortsResultsAndKeepsHistory() {
        Activity channel = zone(this);
        clickText(channel, "搜索超市、商品");
        Activity search = topActivity(channel);
        assertTrue(search instanceof SearchSupermarketActivity);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("店");
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.list_content, R.id.tv_name).size() == 2);
        assertEquals(List.of("星光便利店", "学子文具店"), texts(root, R.id.list_content, R.id.tv_name));
        tap(root, "距离最近");
        // 距离最近 reverses the default order of the two shops.
        waitFor(() -> texts(root, R.id.list_content, R.id.tv_name).equals(List.of("学子文具店", "星光便利店")));

        // a goods name finds its supermarket
        box.setText("薯片");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(root, R.id.list_content, R.id.tv_name).equals(List.of("星光便利店")));

        // An empty box shows the history with both earlier queries, and tapping one searches it
        // again.
        box.setText("");
        idle(50);
        assertTrue(shows(search, "店") && shows(search, "薯片"));
        tap(root, "店");
        waitFor(() -> texts(root, R.id.list_content, R.id.tv_name).size() == 2);
        // iv_clear empties the history, so emptying the box again shows no 薯片.
        click(search.findViewById(R.id.iv_clear));
        box.setText("");
        idle(50);
        assertFalse(shows(search, "薯片"));
    }

    @Test
    public void shopGoodsByTwoLevelCategoriesIntoTheCartBySpec() {
        SupermarketInfoActivity shop = shop(this, "星光便利店");
        View goods = page(shop, 0);
        // The page opens on its first first-level category, with that category's second-level list
        // and the first second-level category's goods.
        assertEquals(List.of("饮料", "零食"), texts(goods, R.id.list_classification, R.id.tv_name));
        assertEquals(List.of("矿泉水 550ml", "可乐 330ml"), texts(goods, R.id.list_goods, R.id.tv_name));
        tap(goods, "零食");
        assertEquals(List.of("薯片 70g"), texts(goods, R.id.list_goods, R.id.tv_name));
        // another first-level category starts at its first second-level one
        tap(goods, "日用百货");
        assertEquals(List.of("洗护", "纸品"), texts(goods, R.id.list_classification, R.id.tv_name));
        assertEquals(List.of("去屑洗发水 400ml"), texts(goods, R.id.list_goods, R.id.tv_name));
        tap(goods, "纸品");

        // a spec's money adds to the price; each choice is its own cart line
        addWithSpec(goods, "抽纸", "三提装");
        // 三提装 alone costs 32.90; adding the 单提 line at 12.90 makes 45.80, and the goods row counts
        // 2 units across both lines.
        waitFor(() -> text(shop.findViewById(R.id.ll_goods_car), R.id.tv_price).equals("32.90"));
        addWithSpec(goods, "抽纸", "单提");
        waitFor(() -> text(shop.findViewById(R.id.ll_goods_car), R.id.tv_price).equals("45.80"));
        assertEquals("2", text(shop.findViewById(R.id.ll_goods_car), R.id.tv_num));
        assertEquals("2", text(row(goods, "抽纸"), R.id.tv_goods_shuliang));

        click(shop.findViewById(R.id.ll_goods_car).findViewById(R.id.iv_pic));
        View panel = shop.findViewById(R.id.rl_goods_cart);
        assertTrue(panel.isShown());
        // Cart lines keep the order in which they were added.
        assertEquals(List.of("三提装", "单提"), texts(panel, R.id.list_goods, R.id.tv_guige));
        assertEquals(List.of("32.90", "12.90"), texts(panel, R.id.list_goods, R.id.goos_amount));
        // − and + act on their line alone
        click(row(panel, "三提装").findViewById(R.id.goods_jian));
        waitFor(() -> text(shop.findViewById(R.id.ll_goods_car), R.id.tv_price).equals("12.90"));
        assertEquals(List.of("单提"), texts(panel, R.id.list_goods, R.id.tv_guige));
        // later lets + pass the guard left by the − tap; doubling the 单提 line gives 12.90 × 2 =
        // 25.80.
        later();
        click(row(panel, "单提").findViewById(R.id.goods_jia));
        waitFor(() -> text(shop.findViewById(R.id.ll_goods_car), R.id.tv_price).equals("25.80"));
        assertEquals("2", text(row(goods, "抽纸"), R.id.tv_goods_shuliang));

        click(shop.findViewById(R.id.tv_empty));
        // Confirming 清空 empties the cart and hides the panel, and paying with an empty cart is
        // refused with a toast.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空");
        waitFor(() -> text(shop.findViewById(R.id.ll_goods_car), R.id.tv_price).equals("0.00"));
        assertFalse(panel.isShown());
        click(shop.findViewById(R.id.tv_pay));
        assertEquals("请选择商品后结算", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopPageDetailReviewsInfoFavouriteAndCoupons() {
        SupermarketInfoActivity shop = shop(this, "星光便利店");
        View goods = page(shop, 0);
        clickText(shop, "矿泉水 550ml");
        Activity detail = topActivity(shop);
        assertTrue(detail instanceof SupermarGoodsInfoActivity);
        waitFor(() -> shows(detail, "月销182"));
        // Adding from the goods detail updates the shop page below: a 2.00 total and a count of 1
        // on the row.
        clickText(detail, "加入购物车");
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> text(shop.findViewById(R.id.ll_goods_car), R.id.tv_price).equals("2.00"));
        waitFor(() -> "1".equals(text(row(goods, "矿泉水 550ml"), R.id.tv_goods_shuliang)));

        tap(shop.getWindow().getDecorView(), "评价");
        View reviews = page(shop, 1);
        waitFor(() -> shows(reviews, "4.7"));
        tap(shop.getWindow().getDecorView(), "商家");
        View info = page(shop, 2);
        waitFor(() -> shows(info, "商家地址：文一西路96号"));
        // The cart bar is hidden on the 商家 tab.
        assertFalse(shop.findViewById(R.id.ll_goods_car).isShown());

        click(shop.findViewById(R.id.tv_collect));
        // The first tap cancels a favourite, so the shop starts out favoured for this user.
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shop.findViewById(R.id.tv_collect).isSelected());

        // the coupon panel: its full-reduction strip and a coupon to claim
        click(shop.findViewById(R.id.iv_notice_opens));
        View coupons = shop.findViewById(R.id.rl_coupon);
        assertTrue(coupons.isShown());
        assertEquals(List.of("满30减5"), texts(coupons, R.id.list_full_reduction_s, R.id.tv_text));
        // Tapping the coupon claims it: its button turns to 立即使用 and a userCoupons entry for
        // template CP04 is stored.
        tap(coupons, "星光便利满减券");
        waitFor(() -> shows(coupons, "立即使用"));
        assertTrue(server.store.table("userCoupons").values().stream()
                .anyMatch(c -> c.get("templateId").getAsString().equals("CP04")));
    }
}
