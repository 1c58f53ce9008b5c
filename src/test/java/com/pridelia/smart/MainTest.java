/*
 * Robolectric tests of the main screen's bottom tabs and of the Me tab for the signed-in seed
 * student, checked against the test backend's store. They cover tab switching and the two-press
 * back exit, the account header and the service-phone dial, changing the avatar through album
 * pick, uCrop and upload, nickname editing that depends on the realName flag, logout, and the
 * settings and about screens. meTab and profile build on AccountTest.startSignedIn. comeBack
 * pauses and resumes a screen so it reloads after the screen above it finishes. Tests edit the
 * seed user's server record through user(this, SEED_PHONE) before opening a screen, so the screen
 * loads the changed data.
 */
package com.pridelia.smart;

import static com.pridelia.smart.AccountTest.SEED_PHONE;
import static com.pridelia.smart.AccountTest.later;
import static com.pridelia.smart.AccountTest.startSignedIn;
import static com.pridelia.smart.AccountTest.user;
import static com.pridelia.smart.AccountTest.text;
import static com.pridelia.smart.AccountTest.toast;
import static com.pridelia.smart.AccountTest.type;
import static com.pridelia.smart.AccountTest.webPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.me.AboutActivity;
import com.pridelia.smart.core.ui.me.EditNicknameActivity;
import com.pridelia.smart.core.ui.me.SettingActivity;
import com.pridelia.smart.core.ui.me.UserInfoActivity;
import com.pridelia.smart.core.ui.mine.LoginActivity;
import com.pridelia.smart.customeview.MyRxDialogChooseImage;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;

/** The main screen's tabs, the Me tab, the profile, settings and about, for a signed-in student. */
public class MainTest extends AppTest {

    /** The Me tab of a signed-in start, its account loaded. */
    private Activity meTab() {
        Activity main = startSignedIn(this);
        clickText(main, "我的");
        // The nickname 小智 appears only once the account has loaded.
        waitFor(() -> shows(main, "小智"));
        return main;
    }

    /** Opens the profile from the Me tab and waits for the account. */
    private Activity profile(Activity main) {
        // Lets the clock pass the one-second double-tap guard left by earlier taps on main.
        later(1100);
        click(main.findViewById(R.id.ll_user));
        Activity info = topActivity(main);
        assertEquals(UserInfoActivity.class, info.getClass());
        // The seed phone number shows once the profile has fetched the account.
        waitFor(() -> shows(info, SEED_PHONE));
        return info;
    }

    /** The screen below comes back on top, as when the one above finishes. */
    private static void comeBack(Activity activity) {
        // performPause and performResume are Activity methods that Robolectric reaches by
        // reflection. Calling them makes the screen run its pause and resume callbacks, and the
        // idle runs the work they post, such as the reloads the later waits depend on.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchFragmentAndSelectionAndBackTwiceLeaves() {
        Activity main = startSignedIn(this);
        List<Fragment> fragments = ((AppCompatActivity) main).getSupportFragmentManager().getFragments();
        int[] tabs = {R.id.tv_home, R.id.tv_study, R.id.tv_find, R.id.tv_me};
        // The order visits every tab and ends back on the first. After each tap, only the tapped
        // tab is selected and only its fragment is not hidden; fragments.get(i) belongs to
        // tabs[i].
        for (int shown : new int[]{0, 2, 1, 3, 0}) {
            click(main.findViewById(tabs[shown]));
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(i == shown, main.findViewById(tabs[i]).isSelected());
                assertEquals(i != shown, fragments.get(i).isHidden());
            }
        }

        // The first back press only warns with a toast, and a second press made right after it
        // finishes the screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void meTabShowsAccountAndDialsServicePhone() {
        Activity main = meTab();
        assertTrue(shows(main, "智通大学本部"));
        // kept for the campus shopping header
        assertEquals("智通大学本部", UserManager.getInstance().getSchoolName());

        // The dialog shows the title and the number on two lines, and its OK button dials the
        // number with a tel: URI.
        clickText(main, "联系客服");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "联系客服\n400-800-1234"));
        click(dialog.findViewById(R.id.tv_ok));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /**
     * Native graphics mode makes Bitmap creation, PNG encoding and decoding work on real pixels,
     * so the size checks below test the actual image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileChangesAvatarThroughAlbumCropAndUpload() throws Exception {
        Activity main = meTab();
        Activity info = profile(main);
        click(info.findViewById(R.id.ll_photo));
        // The chooser dialog appears asynchronously, so the test waits for it before tapping its
        // album option.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyRxDialogChooseImage);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_file));

        // the album hands back a 400x300 picture
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 400x300 blue PNG written to the profile screen's files directory stands for the picked
        // picture.
        File photo = new File(info.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // the crop screen cuts it square and hands it back
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // setup() runs the crop screen from the intent the profile started, and its result is
        // passed back as the crop's answer.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> "头像更换成功".equals(toast()));

        // The portrait URL lies under the server's files/ path, and its last path segment names
        // the stored file. For example, an address ending in files/abc.png reads abc.png from the
        // store.
        String portrait = user(this, SEED_PHONE).get("portrait").getAsString();
        assertTrue(portrait, portrait.startsWith(server.baseUrl() + "files/"));
        byte[] stored = Files.readAllBytes(server.store.file(portrait.substring(portrait.lastIndexOf('/') + 1)));
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // A square crop of the 400x300 picture is 300x300, the shorter side.
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());

        ImageView avatar = main.findViewById(R.id.iv_user_photo);
        // The Me tab shows no bitmap avatar yet. It picks up the new one only when main resumes
        // after the profile finishes.
        assertFalse(avatar.getDrawable() instanceof BitmapDrawable);
        info.finish();
        comeBack(main);
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void profileEditsNicknameOnlyWhileNotVerifiedAndLogsOut() {
        Activity main = meTab();
        // a real-name verified account can't open the editor
        user(this, SEED_PHONE).addProperty("realName", true);
        Activity verified = profile(main);
        later(300);
        click(verified.findViewById(R.id.tv_nick_name));
        // Nothing is started: the editor stays closed for a verified account.
        assertNull(shadowOf(verified).getNextStartedActivity());
        verified.finish();

        user(this, SEED_PHONE).addProperty("realName", false);
        Activity info = profile(main);
        // The tap is retried until the editor starts, because the first taps can come before the
        // account has loaded.
        waitFor(() -> {
            click(info.findViewById(R.id.tv_nick_name));
            return shadowOf(info).peekNextStartedActivity() != null;
        });
        Activity editor = topActivity(info);
        assertEquals(EditNicknameActivity.class, editor.getClass());
        assertEquals("小智", text(editor, R.id.et_nickname));
        type(editor, R.id.et_nickname, "阿智");
        click(editor.findViewById(R.id.tv_submit));
        waitFor(editor::isFinishing);
        // Resuming the profile makes it reload, so the new nickname appears only after this call.
        comeBack(info);
        waitFor(() -> shows(info, "阿智"));

        // Both tokens are read before logging out, so the test can check afterwards that the
        // server removed them.
        String token = UserManager.getInstance().getToken();
        String refresh = UserManager.getInstance().getRefreshToken();
        clickText(info, "退出登录");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "确定退出？"));
        click(confirm.findViewById(R.id.tv_ok));
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means the login screen replaces the whole task and leaves
        // nothing to go back to.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(server.store.table("tokens").containsKey(token));
        assertFalse(server.store.table("refreshTokens").containsKey(refresh));
    }

    @Test
    public void settingsShowVersionAndCacheClearAndAboutChecksUpdate() throws Exception {
        Activity main = meTab();
        File junk = new File(main.getCacheDir(), "junk.bin");
        // setLength makes a 2 MiB file without writing data. That adds 2.00MB to the cache size,
        // which assumes the cache held nothing else.
        try (RandomAccessFile f = new RandomAccessFile(junk, "rw")) {
            f.setLength(2 * 1024 * 1024);
        }
        clickText(main, "设置");
        Activity setting = topActivity(main);
        assertEquals(SettingActivity.class, setting.getClass());
        assertEquals("V" + BuildConfig.VERSION_NAME, text(setting, R.id.tv_version));
        assertEquals("2.00MB", text(setting, R.id.tv_cache_num));
        clickText(setting, "清理");
        // After clearing, the size reads 0K and the file is gone.
        assertEquals("0K", text(setting, R.id.tv_cache_num));
        assertEquals("清理成功", toast());
        assertFalse(junk.exists());

        // Each link opens a web page with that title. later(1100) between taps passes the
        // double-tap guard.
        clickText(setting, "免责声明");
        assertTrue(webPage(setting, "免责声明"));
        later(1100);
        clickText(setting, "隐私协议");
        assertTrue(webPage(setting, "隐私协议"));
        later(1100);
        clickText(setting, "关于");
        Activity about = topActivity(setting);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("V" + BuildConfig.VERSION_NAME, text(about, R.id.tv_version));
        // no upgrade server here: the check answers that there is no newer version
        clickText(about, "检查更新");
        // The toast is read only after the clock has passed 1.1 seconds.
        later(1100);
        assertEquals("当前已是最新版本", toast());
        clickText(about, "用户协议");
        // The about screen's agreement titles start with the app's name.
        assertTrue(webPage(about, about.getString(R.string.app_name) + "用户协议"));
        later(1100);
        clickText(about, "隐私协议");
        assertTrue(webPage(about, about.getString(R.string.app_name) + "隐私协议"));
    }
}
