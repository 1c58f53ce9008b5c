/*
 * Robolectric tests of the main screen's Find tab, run against the test backend held in server.
 * findPage opens the tab and one of its pager pages, and openType taps a type tile until that
 * type's form activity starts. addPhoto attaches a picture by answering the album pick and then
 * the crop that the form starts for a result, and waits for the upload to show. Each test fills a
 * form, submits it, and checks both the server's tables and the record list and detail screens.
 * Every tap on a screen is preceded by later(), so that the screen's one-second double-tap guard
 * has passed.
 */
package com.pridelia.smart;

import static com.pridelia.smart.HomeTest.later;
import static com.pridelia.smart.HomeTest.list;
import static com.pridelia.smart.HomeTest.row;
import static com.pridelia.smart.HomeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pridelia.smart.core.adapter.UploadImg2Adapter;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.find.ComplaintsSuggestionsActivity;
import com.pridelia.smart.core.ui.find.MatterActivity;
import com.pridelia.smart.core.ui.find.MatterInfoActivity;
import com.pridelia.smart.core.ui.find.MatterListActivity;
import com.pridelia.smart.core.ui.find.RepairActivity;
import com.pridelia.smart.core.ui.find.RepairInfoActivity;
import com.pridelia.smart.core.ui.find.RepairListActivity;
import com.pridelia.smart.core.ui.me.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The Find tab: 报事 and 报修 by the server's types, their forms with photos, and their records. */
public class FindTest extends AppTest {

    /** Main's Find tab, on the page (0 报事, 1 报修) whose types have come from the server. */
    private View findPage(Activity main, int index) {
        // The main screen's fragments are listed in tab order (home, study, find, me), as MainTest
        // checks, so index 2 is the Find fragment.
        click(main.findViewById(R.id.tv_find));
        Fragment find = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(2);
        ((ViewPager) find.getView().findViewById(R.id.view_pager)).setCurrentItem(index, false);
        idle(200);
        // The pager's child fragments are assumed to be in page order, so the same index picks the
        // page's fragment.
        return find.getChildFragmentManager().getFragments().get(index).getView();
    }

    /** Taps a type tile until its form opens (the tiles work once the types have loaded). */
    private static Activity openType(Activity main, View page, int tile) {
        // The tap is retried because tiles do nothing until the types have loaded. later() before
        // each tap clears the double-tap guard left by the previous try.
        waitFor(() -> {
            later();
            click(page.findViewById(tile));
            // peekNextStartedActivity leaves the started intent queued, unlike
            // getNextStartedActivity, so it only tests whether the form was started.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return topActivity(main);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Adds a photo through the form's +: the album's pick, the crop, then the upload (U1). */
    private void addPhoto(Activity form) throws Exception {
        // The picture the album returns is a copy of the server's photo.png, placed in the form's
        // cache directory.
        File photo = new File(form.getCacheDir(), "picked.png");
        try (InputStream in = new URL(server.baseUrl() + "files/photo.png").openStream()) {
            Files.write(photo.toPath(), in.readAllBytes());
        }
        // The count is taken before adding, so the final wait proves exactly one new entry, even
        // on a form that already has photos.
        int before = ((UploadImg2Adapter) list(form, R.id.list_upload).getAdapter()).getData().size();
        later();
        click(form.findViewById(R.id.iv_upload));
        // The + opens a chooser dialog, and its tv_file option starts the album pick.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_file));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is answered with the file's URI, and the form then starts the crop for a
        // result.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        // open runs the crop screen from the form's own intent. Its result code and intent are
        // then handed back to the form as the crop's answer.
        Activity cropper = open(crop.intent);
        shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // the album and the crop were started for a result and answered above
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The upload finishes asynchronously, so the test waits until the adapter holds before + 1
        // items.
        waitFor(() -> ((UploadImg2Adapter) list(form, R.id.list_upload).getAdapter()).getData().size() == before + 1);
    }

    /**
     * Storage and camera permissions are granted before the main screen opens in each photo test,
     * so the pick-and-crop chain can run.
     */
    private void grantPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void reportWithPhotoShowsInRecords() throws Exception {
        grantPhotos();
        Activity main = HomeTest.openMain(this);
        View page = findPage(main, 0);
        // On the 报事 page, the campus-health tile opens MatterActivity.
        Activity form = openType(main, page, R.id.ll_campus_health);
        assertTrue(form instanceof MatterActivity);
        type(form, R.id.et_address, "3号宿舍楼");
        type(form, R.id.et_name, "小智");
        type(form, R.id.et_phone, "13800000001");
        // the description is required: the form says so and sends nothing
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        // The empty reports table shows the check happened on the device, with no request sent.
        assertTrue(server.store.table("reports").isEmpty());

        type(form, R.id.publish_ed_desc, "楼道垃圾无人清理");
        addPhoto(form);
        later();
        click(form.findViewById(R.id.tv_submit));
        // The form finishes only after a successful submit, so this wait also waits for the
        // server's answer.
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        later();
        click(page.findViewById(R.id.ll_repair_record));
        Activity records = topActivity(main);
        assertTrue(records instanceof MatterListActivity);
        // Exactly one record, the one just submitted.
        waitFor(() -> rows(records, R.id.list_content) == 1);
        // A record's title is the type name in brackets followed by the description.
        clickText(records, "[校园卫生]楼道垃圾无人清理");
        Activity info = topActivity(records);
        assertTrue(info instanceof MatterInfoActivity);
        waitFor(() -> shows(info, "3号宿舍楼"));
        // The detail lists one photo, the one addPhoto uploaded.
        assertEquals(1, rows(info, R.id.rv_photo));
    }

    @Test
    public void complaintTypeOpensTheSuggestionForm() {
        Activity main = HomeTest.openMain(this);
        // The complaint tile on the same 报事 page opens its own suggestion form, which here needs
        // only the description.
        Activity form = openType(main, findPage(main, 0), R.id.ll_complaints_suggestions);
        assertTrue(form instanceof ComplaintsSuggestionsActivity);
        type(form, R.id.publish_ed_desc, "食堂晚餐时间希望延长");
        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        // The first stored suggestion carries the typed text as suggestionContent.
        assertEquals("食堂晚餐时间希望延长",
                server.store.table("suggestions").values().iterator().next().get("suggestionContent").getAsString());
    }

    @Test
    public void repairAtAnAddressWithPhotoShowsInRecordsAndDials() throws Exception {
        grantPhotos();
        // The address is created through the API as this student, so the address picker has
        // exactly one entry to choose from.
        loginAs("13800000001");
        JsonObject a = new JsonObject();
        a.addProperty("address", "学生公寓1号楼");
        a.addProperty("houseNumber", "302");
        a.addProperty("consigneeName", "小智");
        a.addProperty("consigneeMobile", "13800000001");
        call("POST", "api/school/studentAddress/addAddress", a, UserManager.getInstance().getToken());
        Activity main = HomeTest.openMain(this);
        View page = findPage(main, 1);
        // On the 报修 page, the water-and-electricity tile opens RepairActivity.
        Activity form = openType(main, page, R.id.ll_water_and_electricity);
        assertTrue(form instanceof RepairActivity);
        // no address picked yet: the form asks for one
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择报修地址", ShadowToast.getTextOfLatestToast());

        later();
        click(form.findViewById(R.id.ll_address));
        // The picker's for-result intent is taken here so that its result can be delivered back to
        // the form once an address is chosen.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        Activity select = topActivity(form);
        assertTrue(select instanceof SelectAddressActivity);
        waitFor(() -> shows(select, "学生公寓1号楼"));
        clickText(select, "学生公寓1号楼");
        shadowOf(form).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The form shows the address and the house number joined with no space, for example
        // 学生公寓1号楼 and 302 give 学生公寓1号楼302.
        assertTrue(shows(form, "学生公寓1号楼302"));
        type(form, R.id.et_name, "小智");
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.publish_ed_desc, "卫生间水龙头漏水");
        addPhoto(form);
        later();
        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);

        later();
        click(page.findViewById(R.id.ll_repair_record));
        Activity records = topActivity(main);
        assertTrue(records instanceof RepairListActivity);
        waitFor(() -> rows(records, R.id.list_content) == 1);
        // A new repair is listed with the status 申请中 and the title [type]description.
        assertTrue(shows(records, "申请中") && shows(records, "[水电维修]卫生间水龙头漏水"));
        click(row(list(records, R.id.list_content), 0));
        Activity info = topActivity(records);
        assertTrue(info instanceof RepairInfoActivity);
        // The service phone shows once the detail has loaded.
        waitFor(() -> shows(info, "0571-80001001"));
        assertTrue(shows(info, "学生公寓1号楼302"));
        assertEquals(1, rows(info, R.id.rv_photo));
        // Tapping the phone row starts a dial intent with a tel: URI of that number.
        click(info.findViewById(R.id.ll_phone));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-80001001", dial.getDataString());
    }
}
