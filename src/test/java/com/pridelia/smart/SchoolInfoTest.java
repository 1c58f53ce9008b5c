/*
 * Drives the school-information screens through the UI under Robolectric. Each test reaches a
 * screen from the main activity using HomeTest's helpers, waits for its list to reach an expected
 * row count, and asserts on the text shown. Paging is checked by pulling a list and expecting it
 * to grow from 10 to 12 rows. Search boxes are driven through the keyboard's search action. The
 * rentals test reads the detail from the latest dialog that ShadowDialog recorded.
 */
package com.pridelia.smart;

import static com.pridelia.smart.HomeTest.fetch;
import static com.pridelia.smart.HomeTest.later;
import static com.pridelia.smart.HomeTest.list;
import static com.pridelia.smart.HomeTest.loaded;
import static com.pridelia.smart.HomeTest.pull;
import static com.pridelia.smart.HomeTest.row;
import static com.pridelia.smart.HomeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.home.postgraduate.LiteratureCentreActivity;
import com.pridelia.smart.core.ui.home.postgraduate.NeedKnowActivity;
import com.pridelia.smart.core.ui.home.postgraduate.NeedKnowFlActivity;
import com.pridelia.smart.core.ui.home.postgraduate.PostgraduateActivity;
import com.pridelia.smart.core.ui.lost_article.LostAndFoundActivity;
import com.pridelia.smart.core.ui.rental.RentalGoodsLisnActivity;
import com.pridelia.smart.core.ui.study.DangZhengStudyActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** School information: the study tab, 考研驿站, 失物招领 and 我的租赁. */
public class SchoolInfoTest extends AppTest {

    /** Types a search and presses the keyboard's search key. */
    private static void search(Activity activity, int id, String text) {
        // The text is set before the editor action fires, so the screen's search-action handler
        // finds the query already in the box when it runs.
        EditText box = activity.findViewById(id);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void studyTabListsArticlesAndOpensThem() {
        ActivityController<MainActivity> home = HomeTest.startMain(this);
        Activity main = home.get();
        click(main.findViewById(R.id.tv_study));
        // Index 1 of the fragment manager's list is taken as the study tab once tv_study has been
        // clicked. A different order of added fragments would hand this test another fragment's
        // view.
        View study = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView articles = study.findViewById(R.id.list_content);
        // The first page is 10 rows. waitFor polls until the load has answered.
        waitFor(() -> articles.getAdapter().getItemCount() == 10);
        assertTrue(shows(study, "学习新时代青年责任"));
        click(row(articles, 1));
        assertTrue(fetch(loaded(topActivity(main))).contains("党史学习第一讲全文。"));
        // back from the article the list is as it was: no page is added unasked
        home.pause().resume();
        idle(500);
        assertEquals(10, articles.getAdapter().getItemCount());

        // 党政学习 from the home grid: the same paged list, with a back arrow
        click(main.findViewById(R.id.tv_home));
        clickText(main, "党政学习");
        Activity dangZheng = topActivity(main);
        assertTrue(dangZheng instanceof DangZhengStudyActivity);
        waitFor(() -> rows(dangZheng, R.id.list_content) == 10);
        // After this pull the test expects 12 rows rather than a reset to 10, so the pull appends
        // the next page, which holds two items.
        pull(dangZheng.findViewById(R.id.refresh), false);
        waitFor(() -> rows(dangZheng, R.id.list_content) == 12);
        click(dangZheng.findViewById(R.id.iv_back2));
        assertTrue(dangZheng.isFinishing());
    }

    @Test
    public void postgraduateMajorsNoticesAndLiterature() {
        Activity main = HomeTest.openMain(this);
        clickText(main, "考研驿站");
        Activity station = topActivity(main);
        assertTrue(station instanceof PostgraduateActivity);
        // The list and the banner load separately, so the wait covers both: 10 rows and a banner
        // with two real items.
        waitFor(() -> rows(station, R.id.list_content) == 10
                && ((Banner) station.findViewById(R.id.banner)).getRealCount() == 2);
        pull(station.findViewById(R.id.refresh), false);
        waitFor(() -> rows(station, R.id.list_content) == 12);
        // Row 1 is the second major. Its detail page must show the title and load content
        // containing it.
        click(row(list(station, R.id.list_content), 1));
        Activity major = topActivity(station);
        assertTrue(shows(major, "软件工程"));
        assertTrue(fetch(loaded(major)).contains("软件工程"));

        // 考研须知: categories, then the paged notices of one, each expanding and collapsing
        click(station.findViewById(R.id.iv_kyxz));
        Activity types = topActivity(station);
        assertTrue(types instanceof NeedKnowFlActivity);
        waitFor(() -> shows(types, "[1]报名须知"));
        clickText(types, "[1]报名须知");
        Activity notices = topActivity(types);
        assertTrue(notices instanceof NeedKnowActivity);
        assertTrue(shows(notices, "报名须知"));
        waitFor(() -> rows(notices, R.id.list_content) == 10);
        pull(notices.findViewById(R.id.refresh), false);
        waitFor(() -> rows(notices, R.id.list_content) == 12);
        // The row view is fetched again after each click (see the lines that follow), since
        // expanding can rebind or replace the row and a held view would be stale.
        View first = row(list(notices, R.id.list_content), 0);
        assertFalse(shows(first, "网上报名时间：请按研招网公告的时间和要求办理。"));
        click(first.findViewById(R.id.iv_zankai));
        first = row(list(notices, R.id.list_content), 0);
        assertTrue(shows(first, "网上报名时间：请按研招网公告的时间和要求办理。"));
        later();
        click(first.findViewById(R.id.iv_zankai));
        assertFalse(shows(row(list(notices, R.id.list_content), 0), "网上报名时间：请按研招网公告的时间和要求办理。"));

        // 文献中心: search by title, then the detail page; 取消 lists all again
        click(station.findViewById(R.id.tv_wxzx));
        Activity literature = topActivity(station);
        assertTrue(literature instanceof LiteratureCentreActivity);
        waitFor(() -> rows(literature, R.id.list_content) == 10);
        search(literature, R.id.et_content, "考点");
        // "考点" narrows the 10 titles to 3 matches.
        waitFor(() -> rows(literature, R.id.list_content) == 3);
        assertTrue(shows(literature, "相关文献") && shows(literature, "[1]数据结构考点"));
        clickText(literature, "[2]计算机网络考点");
        assertTrue(fetch(loaded(topActivity(literature))).contains("计算机网络考点资料正文。"));
        // Cancel clears the search, and the full first page of 10 rows comes back.
        click(literature.findViewById(R.id.tv_cancel));
        waitFor(() -> rows(literature, R.id.list_content) == 10);
    }

    @Test
    public void lostAndFoundSearchesByName() {
        Activity main = HomeTest.openMain(this);
        clickText(main, "失物招领");
        Activity found = topActivity(main);
        assertTrue(found instanceof LostAndFoundActivity);
        waitFor(() -> rows(found, R.id.list_content) == 10);
        assertTrue(shows(row(list(found, R.id.list_content), 0), "校园卡"));
        search(found, R.id.et_find, "雨伞");
        // Only one lost item matches "雨伞". Its description and its place must both be shown.
        waitFor(() -> rows(found, R.id.list_content) == 1);
        assertTrue(shows(found, "黑色雨伞") && shows(found, "第一食堂"));
    }

    @Test
    public void rentalsFromMeShowStatusAndDetail() {
        Activity main = HomeTest.openMain(this);
        click(main.findViewById(R.id.tv_me));
        clickText(main, "我的租赁");
        Activity rentals = topActivity(main);
        assertTrue(rentals instanceof RentalGoodsLisnActivity);
        waitFor(() -> rows(rentals, R.id.list_content) == 2);
        assertTrue(shows(rentals, "租借中") && shows(rentals, "已归还"));
        clickText(rentals, "音响");
        // The detail dialog appears only after a load, so the test waits until the latest recorded
        // dialog is an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(shows(detail.getWindow().getDecorView(), "租赁详情"));
        // android.R.id.message is the standard AlertDialog message view. The deposit and status
        // lines are read from it.
        String text = ((TextView) detail.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text.contains("押金：150") && text.contains("状态：租借中"));
    }
}
