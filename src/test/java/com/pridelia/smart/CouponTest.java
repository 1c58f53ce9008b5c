/*
 * Drives the coupon centre as a signed-in student. It opens the list from the me tab and checks
 * two coupons that cannot be taken. It claims a canteen coupon and a convenience-store coupon,
 * follows each 去使用 to its shop, then opens the history. The two helpers re-find a coupon row by
 * its title and wait for the row's button to show the expected label before tapping, so they keep
 * working after each claim reloads the list. The fake server's userCoupons table confirms the
 * claims were stored.
 */
package com.pridelia.smart;

import static com.pridelia.smart.TakeoutOrderTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.home.campus_shopping.CampusShoppingActivity;
import com.pridelia.smart.core.ui.home.coupon.CouponActivity;
import com.pridelia.smart.core.ui.home.coupon.HistoryCouponActivity;
import com.pridelia.smart.core.ui.home.shop.ShopInfoActivity;
import com.pridelia.smart.core.ui.home.supermarket.SupermarketInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** 红包卡券: claiming takeout and supermarket coupons, using them, and the history. */
@Config(qualifiers = "w360dp-h1600dp")
public class CouponTest extends AppTest {

    /** The coupon row with this title, once a reload of the list has brought it back. */
    private static View row(Activity coupons, String title) {
        waitFor(() -> findText(coupons.getWindow().getDecorView(), title) != null);
        View view = findText(coupons.getWindow().getDecorView(), title);
        // Climbs from the matched text to the direct child of the RecyclerView, which is the whole
        // row. The title must sit inside a RecyclerView, or the climb reaches the window root and
        // the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row's button once it reads the label. */
    private static void tapButton(Activity coupons, String title, String label) {
        // The row is looked up anew inside the wait and again for the click rather than kept, so
        // the button tapped belongs to the row as bound after the latest reload.
        waitFor(() -> shows(row(coupons, title), label));
        later();
        click(row(coupons, title).findViewById(R.id.tv_btn));
    }

    @Test
    public void couponsAreClaimedInTheCentreAndLeadToTheirShops() {
        loginAs("13800000001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_me));
        click(main.findViewById(R.id.tv_red_envelopes));
        Activity coupons = topActivity(main);
        assertTrue(coupons instanceof CouponActivity);
        waitFor(() -> shows(coupons, "一食堂小炒满减券"));
        // sold out, or the one a student may hold is already used
        assertTrue(shows(row(coupons, "果蔬叠加券"), "暂不可用") && shows(row(coupons, "商超无门槛券"), "暂不可用"));

        tapButton(coupons, "一食堂小炒满减券", "立即领取");
        // After a claim the same row's button changes from 立即领取 to 去使用, which this second wait
        // relies on.
        tapButton(coupons, "一食堂小炒满减券", "去使用");
        Activity shop = topActivity(coupons);
        assertTrue(shop instanceof ShopInfoActivity);
        assertEquals("T01", shop.getIntent().getStringExtra("shop_id"));

        tapButton(coupons, "星光便利满减券", "立即领取");
        tapButton(coupons, "星光便利满减券", "去使用");
        assertTrue(topActivity(coupons) instanceof SupermarketInfoActivity);
        // The two claims above must leave exactly two stored user coupons whose template is CP01
        // or CP04.
        assertEquals(2, server.store.table("userCoupons").values().stream()
                .filter(c -> c.get("templateId").getAsString().matches("CP01|CP04")).count());

        // a platform coupon opens the campus mall where the student is
        tapButton(coupons, "外卖无门槛红包", "去使用");
        waitFor(() -> topActivity(coupons) instanceof CampusShoppingActivity);

        later();
        clickText(coupons, "历史全部");
        Activity history = topActivity(coupons);
        assertTrue(history instanceof HistoryCouponActivity);
        waitFor(() -> shows(history, "麻辣烫开业券"));
        assertTrue(shows(history, "商超无门槛券"));
    }
}
