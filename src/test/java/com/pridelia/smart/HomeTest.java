package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.core.ui.home.campus.CampusActivitiesActivity;
import com.pridelia.smart.core.ui.home.campus.CampusHeadlinesActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The home tab: banners, the module grid, the ticker, headlines and activities, and their own screens. */
public class HomeTest extends AppTest {

    /** Logs in as the seed student and opens Main as the app does, its home data loaded. */
    static Activity openMain(AppTest test) {
        return startMain(test).get();
    }

    /** The main screen as it is started, so that a test can pause and resume it. */
    static ActivityController<MainActivity> startMain(AppTest test) {
        test.loginAs("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shows(main.get(), "校园官网") && shows(main.get(), "校运会报名开始"));
        return main;
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static int rows(Activity activity, int id) {
        return list(activity, id).getAdapter().getItemCount();
    }

    /** The row view at a position of a list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a finger down (pull to refresh) or, after scrolling to the end, up (load more) on a refresh layout. */
    static void pull(View refresh, boolean down) {
        if (!down) {
            toEnd(refresh);
        }
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        float d = down ? 1 : -1;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + d * 40, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + d * 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + d * 500, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toEnd(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toEnd(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The address the web screen loads. */
    static String loaded(Activity web) {
        assertTrue(web instanceof WebToolsActivity);
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The page at an address, as the web view gets it. */
    static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the clock pass the screens' one-second guard against double taps. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Taps the banner page at a position of its data. */
    static void tapBanner(Banner banner, int position) {
        ViewPager2 pager = banner.getViewPager2();
        pager.setCurrentItem(position + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        click(((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position + 1).itemView);
    }

    @Test
    public void homeShowsDashboardAndOpensItsPages() {
        Activity main = openMain(this);
        assertEquals(9, rows(main, R.id.list_type));
        assertEquals(3, rows(main, R.id.list_headlines));
        assertEquals(5, rows(main, R.id.list_activity));
        assertTrue(shows(main.findViewById(R.id.banner_news), "图书馆延长期末开放时间"));

        // a banner with jumpType "2" opens its page
        tapBanner(main.findViewById(R.id.banner), 0);
        assertEquals("https://www.school-portal.example/news/1", loaded(topActivity(main)));
        // modules: a native screen by its key, or a web page
        clickText(main, "校园头条");
        assertTrue(topActivity(main) instanceof CampusHeadlinesActivity);
        later();
        clickText(main, "校园官网");
        assertEquals("https://www.school-portal.example/", loaded(topActivity(main)));
        later();
        // a headline and an activity open their content pages on the backend
        clickText(main, "新食堂二楼档口开业");
        assertTrue(fetch(loaded(topActivity(main))).contains("新食堂二楼档口开业。"));
        later();
        click(row(list(main, R.id.list_activity), 2));
        assertTrue(fetch(loaded(topActivity(main))).contains("篮球新生杯"));
    }

    @Test
    public void pullToRefreshReloadsWithoutDoubling() {
        Activity main = openMain(this);
        // someone reads a headline meanwhile: the reload shows its new view count
        fetch(server.baseUrl() + "api/school/schoolHeadlinesPage/getContent/1.html");
        pull(main.findViewById(R.id.refresh), true);
        waitFor(() -> shows(main, "101阅读"));
        assertEquals(9, rows(main, R.id.list_type));
        assertEquals(3, rows(main, R.id.list_headlines));
        assertEquals(5, rows(main, R.id.list_activity));
    }

    @Test
    public void headlinesArePagedAndOpenTheTappedOne() {
        Activity main = openMain(this);
        clickText(main, "更多");
        Activity headlines = topActivity(main);
        assertTrue(headlines instanceof CampusHeadlinesActivity);
        waitFor(() -> rows(headlines, R.id.list_content) == 10);
        pull(headlines.findViewById(R.id.refresh), false);
        waitFor(() -> rows(headlines, R.id.list_content) == 12);
        // past the last page nothing more comes, and nothing is repeated
        idle(300);
        pull(headlines.findViewById(R.id.refresh), false);
        idle(1000);
        assertEquals(12, rows(headlines, R.id.list_content));

        click(row(list(headlines, R.id.list_content), 11));
        String page = fetch(loaded(topActivity(headlines)));
        assertTrue(page.contains("毕业典礼时间确定。"));
    }

    @Test
    public void activitiesShowBannerPagedListAndContentPage() {
        Activity main = openMain(this);
        click(main.findViewById(R.id.tv_activity_more));
        Activity activities = topActivity(main);
        assertTrue(activities instanceof CampusActivitiesActivity);
        waitFor(() -> rows(activities, R.id.list_content) == 10);
        waitFor(() -> ((Banner) activities.findViewById(R.id.banner)).getRealCount() == 2);
        assertTrue(shows(activities, "发起者：学生会"));
        pull(activities.findViewById(R.id.refresh), false);
        waitFor(() -> rows(activities, R.id.list_content) == 12);

        click(row(list(activities, R.id.list_content), 0));
        assertTrue(fetch(loaded(topActivity(activities))).contains("社团招新周欢迎同学们踊跃参加"));
    }
}
