package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.evaluate.EvaluateActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.NearShopActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.RecommendShopActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.SearchGoodsActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.SearchShopActivity;
import com.pridelia.smart.core.ui.home.coupon.CouponActivity;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.home.take_out.PreferredTakeoutActivity;
import com.pridelia.smart.core.ui.me.AboutActivity;
import com.pridelia.smart.core.ui.me.AddressActivity;
import com.pridelia.smart.core.ui.me.CollectionShopActivyty;
import com.pridelia.smart.core.ui.me.UserInfoActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 校园购物 from the home tab: its home, the searches, the takeout channel and the me page. */
@Config(qualifiers = "w400dp-h1400dp")
public class CampusShoppingTest extends AppTest {

    /** Logs in as the seed student and taps the home tab's 校园购物 module, which opens after a location fix. */
    static Activity campusShopping(AppTest test) {
        test.loginAs("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main, "校园购物"));
        clickText(main, "校园购物");
        // The module opens only after a location fix arrives, so the test waits for the start
        // intent; peek leaves it queued for topActivity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity shopping = topActivity(main);
        assertTrue(shopping instanceof CampusShoppingActivity);
        waitFor(() -> shows(shopping, "外卖"));
        return shopping;
    }

    static List<?> rows(RecyclerView list) {
        // Assumes a BaseQuickAdapter; getData counts every loaded item, whether or not its row is
        // laid out.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The texts of one view id in the rows a list shows, top to bottom. */
    static List<String> texts(View list, int id) {
        RecyclerView rv = (RecyclerView) list;
        List<String> r = new ArrayList<>();
        // Only attached children are visited, so rows scrolled off screen or not yet laid out are
        // missing from the result.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            // Rows without the id, or with it hidden, are skipped rather than adding an empty
            // entry.
            if (v != null && v.isShown()) {
                r.add(((TextView) v).getText().toString());
            }
        }
        return r;
    }

    /** The class of the next screen the app started, or null. */
    static Class<?> started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Consumes the next started intent, so repeated calls step through the queue; null when
        // none is queued or it names no component.
        return intent == null ? null : intent.getComponent() == null ? null : forName(intent.getComponent().getClassName());
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags a refresh layout's content up, as a finger asking for the next page, and lets the page load. */
    static void pullUp(View refresh) {
        RecyclerView list = refresh.findViewById(R.id.list_content);
        // Scrolling to the last item first puts the list at its end, where the refresh layout
        // treats an upward drag as a request for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(50);
        float x = refresh.getWidth() / 2f;
        // The drag starts 10 px above the layout's bottom and moves up in ten 60 px steps, 600 px
        // in all, then lifts.
        float y = refresh.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
        View content = ((android.view.ViewGroup) refresh).getChildAt(0);
        // A negative translation shows the layout accepted the drag as load-more; the wait then
        // ends once loading finished and the content sprang back to 0.
        assertTrue(content.getTranslationY() < 0);
        waitFor(() -> content.getTranslationY() == 0);
    }

    static void search(Activity screen, String keyword) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(keyword);
        // Fires the keyboard's search action as if its search key were pressed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void homeShowsZonesRecommendedAndNearbyShopsByDistanceFromTheFix() {
        // stand at 星光便利店's door
        System.setProperty("amap.lat", "30.2785");
        System.setProperty("amap.lng", "120.116");
        try {
            Activity shopping = campusShopping(this);
            RecyclerView list = shopping.findViewById(R.id.list_content);
            waitFor(() -> rows(list).size() > 0 && shows(shopping, "茶语奶茶"));
            assertEquals(2, ((Banner<?, ?>) shopping.findViewById(R.id.banner)).getRealCount());
            assertTrue(shows(shopping, "超市") && shows(shopping, "浏览量：451"));
            // Eight nearby shops, sorted by distance from the fix: the nearest at 0.0km, the next
            // at 0.3km.
            assertEquals(8, rows(list).size());
            assertEquals(Arrays.asList("星光便利店", "一食堂小炒"), texts(list, R.id.tv_name).subList(0, 2));
            assertEquals(Arrays.asList("0.0km", "0.3km"), texts(list, R.id.tv_distance).subList(0, 2));

            click(shopping.findViewById(R.id.tv_good_shop_more));
            Activity recommend = topActivity(shopping);
            assertTrue(recommend instanceof RecommendShopActivity);
            // the home shows the first four, 更多 all five
            waitFor(() -> rows(recommend.findViewById(R.id.list_content)).size() == 5);

            click(shopping.findViewById(R.id.tv_near_shop_more));
            Activity near = topActivity(shopping);
            assertTrue(near instanceof NearShopActivity && shows(near, "附近商家"));
            RecyclerView nearList = near.findViewById(R.id.list_content);
            waitFor(() -> rows(nearList).size() == 8);
            // the next page is empty: nothing doubles, and the closed shop stays last
            pullUp(near.findViewById(R.id.refresh));
            assertEquals(8, rows(nearList).size());
            List<String> names = texts(nearList, R.id.tv_name);
            assertEquals("深夜食堂烧烤", names.get(names.size() - 1));
        } finally {
            System.clearProperty("amap.lat");
            System.clearProperty("amap.lng");
        }
    }

    @Test
    public void searchesSortAndReuseTheirHistory() {
        Activity shopping = campusShopping(this);
        clickText(shopping, "搜索商家、商品");
        Activity search = topActivity(shopping);
        assertTrue(search instanceof SearchShopActivity);
        search(search, "红");
        View results = search.findViewById(R.id.list_content);
        // shops and supermarkets whose goods hold the word, with those goods
        waitFor(() -> texts(results, R.id.tv_name).equals(Arrays.asList("校园果蔬超市", "学院路麻辣烫")));
        assertTrue(shows(search, "红富士苹果 500g") && shows(search, "红糖冰粉"));
        clickText(search, "销量最高");
        waitFor(() -> texts(results, R.id.tv_name).equals(Arrays.asList("学院路麻辣烫", "校园果蔬超市")));
        clickText(search, "距离最近");
        waitFor(() -> texts(results, R.id.tv_name).equals(Arrays.asList("校园果蔬超市", "学院路麻辣烫")));
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        // Clearing the box brings back the history, which now holds the one keyword searched.
        waitFor(() -> shows(search, "历史搜索") && texts(search.findViewById(R.id.tfl_history), R.id.tv_item).equals(Arrays.asList("红")));

        // the takeout channel's search finds takeout shops only, from the same history
        search.finish();
        clickText(shopping, "外卖");
        Activity channel = topActivity(shopping);
        clickText(channel, "搜索外卖商家、美食");
        Activity takeout = topActivity(channel);
        assertTrue(takeout instanceof SearchGoodsActivity);
        View history = takeout.findViewById(R.id.tfl_history);
        waitFor(() -> texts(history, R.id.tv_item).equals(Arrays.asList("红")));
        // Tapping the history entry reruns that keyword, and the takeout search returns only the
        // takeout shop.
        click(((RecyclerView) history).getChildAt(0));
        View found = takeout.findViewById(R.id.list_content);
        waitFor(() -> texts(found, R.id.tv_name).equals(Arrays.asList("学院路麻辣烫")));
        ((EditText) takeout.findViewById(R.id.et_search)).setText("");
        click(takeout.findViewById(R.id.iv_clear));
        // Clearing the history empties the adapter's data, not just the shown rows.
        assertEquals(0, rows((RecyclerView) history).size());
    }

    @Test
    public void takeoutChannelShowsHotSalesAndSortsEachCategory() {
        Activity shopping = campusShopping(this);
        clickText(shopping, "外卖");
        Activity channel = topActivity(shopping);
        assertTrue(channel instanceof PreferredTakeoutActivity);
        View hot = channel.findViewById(R.id.list_top_goods);
        View tags = channel.findViewById(R.id.list_tag);
        waitFor(() -> texts(hot, R.id.tv_goods_name).size() > 0 && texts(tags, R.id.tv_name).size() > 0);
        assertEquals("珍珠奶茶", texts(hot, R.id.tv_goods_name).get(0));
        // enabled categories only, in their order
        assertEquals(Arrays.asList("美食快餐", "奶茶饮品", "水果甜品", "早餐夜宵"), texts(tags, R.id.tv_name));

        View food = page(channel, 0);
        View shops = food.findViewById(R.id.list_content);
        waitFor(() -> texts(shops, R.id.tv_name).equals(Arrays.asList("一食堂小炒", "学院路麻辣烫")));
        click(food.findViewById(R.id.tv_sales_volume));
        waitFor(() -> texts(shops, R.id.tv_name).equals(Arrays.asList("学院路麻辣烫", "一食堂小炒")));
        click(food.findViewById(R.id.tv_distance));
        waitFor(() -> texts(shops, R.id.tv_name).equals(Arrays.asList("一食堂小炒", "学院路麻辣烫")));
        // The refresh layout's id is spelled "refrensh" here; a second page adds nothing, so two
        // shops remain.
        pullUp(food.findViewById(R.id.refrensh));
        assertEquals(2, rows((RecyclerView) shops).size());

        click(((RecyclerView) tags).getChildAt(3));
        // The fourth category's page has no view until its fragment is created after the tab tap,
        // hence the wait.
        waitFor(() -> page(channel, 3) != null);
        View night = page(channel, 3).findViewById(R.id.list_content);
        waitFor(() -> texts(night, R.id.tv_name).equals(Arrays.asList("深夜食堂烧烤")));
        // a shop at rest takes no orders
        click(((RecyclerView) night).getChildAt(0));
        Activity shop = topActivity(channel);
        assertTrue(shop instanceof ShopInfoActivity);
        View menu = TakeoutShopTest.menu(shop);
        waitFor(() -> shows(menu, "烤鸡翅"));
        click(TakeoutShopTest.row(menu, "烤鸡翅").findViewById(R.id.goods_jia));
        waitFor(() -> "商家休息中，暂不接单".equals(ShadowToast.getTextOfLatestToast()));
        // The refused add leaves the cart bar's price at "0.00".
        waitFor(() -> "0.00".equals(TakeoutShopTest.bar(shop, R.id.tv_price)));
    }

    /** The view of the channel's category page at this position. */
    private static View page(Activity channel, int position) {
        androidx.viewpager.widget.ViewPager pager = channel.findViewById(R.id.view_pager);
        // getView is null until the page's fragment has made its view, which is why callers wait
        // on it.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void mePageShowsTheStudentAndOpensItsScreens() {
        Activity shopping = campusShopping(this);
        clickText(shopping, "我的");
        waitFor(() -> shows(shopping, "小智"));
        clickText(shopping, "小智");
        // started() checks the screen each entry starts without opening it, consuming each intent
        // in turn.
        assertEquals(UserInfoActivity.class, started());
        String[] entries = {"收货地址", "我的收藏", "我的评价", "红包卡券", "关于我们"};
        Class<?>[] screens = {AddressActivity.class, CollectionShopActivyty.class, EvaluateActivity.class,
                CouponActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            clickText(shopping, entries[i]);
            assertEquals(screens[i], started());
        }
        clickText(shopping, "联系客服");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系客服\n400-800-1234"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_ok));
        // Confirming the service dialog starts a dial intent whose data is a tel: address with the
        // dialog's number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
