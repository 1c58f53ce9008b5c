/*
 * Drives sign-up, SMS login and token handling through the real screens under Robolectric, against
 * the server held by AppTest, whose store the tests read and edit directly. launch starts the app
 * from its launcher intent and is where most tests begin; startSignedIn first presets storage and
 * a login. requestCode and submitLogin each clear the latest toast, tap, and wait for the answer,
 * so each assertion reads only that answer. The last test feeds both list subscribers a reply for
 * each code by hand.
 */
package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.smart.base.http.BaseObjListSubscriber;
import com.pridelia.smart.base.http.BaseRowsSubscriber;
import com.pridelia.smart.base.httpbean.BaseObjListResult;
import com.pridelia.smart.base.httpbean.BaseRowsResult;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.SplashActivity;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.core.ui.mine.LoginActivity;
import com.pridelia.smart.core.ui.mine.SingUpActivity;
import com.pridelia.smart.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Sign-up, login and the login token, from the app's start against the backend stand-in. */
public class AccountTest extends AppTest {

    /**
     * The seed student's phone, which is already in the server's users table; startSignedIn, the
     * login test and the token tests all use it.
     */
    static final String SEED_PHONE = "13800000001";

    /** Launches the app as Android does (agreeing on first launch); returns the screen shown after the splash. */
    static Activity launch() {
        // the user allows what the system asks for (storage, phone state, camera)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
        // This is the same intent the launcher sends, so SplashActivity starts as it would on a
        // real tap of the app icon.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Gives the splash 600 ms of main-looper time to show the first-launch agreement or move
        // on; 同意 is tapped only when it is shown, so later starts pass straight through.
        later(600);
        if (shows(splash, "同意")) {
            clickText(splash, "同意");
        }
        return topActivity(splash);
    }

    /** A later start of the app for a student who agreed and signed in before (the seed student). */
    static Activity startSignedIn(AppTest test) {
        // Stores both keys with the values of a later start (false, and the current VERSION_CODE)
        // so the first-launch path is skipped; loginAs signs in the seed student before launch,
        // which is why the result must be MainActivity.
        SPUtils.noUserInstance().put("FIST_IN", false);
        SPUtils.noUserInstance().put("APP_VERION_CODE", BuildConfig.VERSION_CODE);
        test.loginAs(SEED_PHONE);
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Moves the main looper's clock on (timers, debounces, delayed posts). */
    static void later(long millis) {
        // idleFor runs every main-looper task that falls due within the span, so delayed posts
        // fire without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the phone, taps 获取验证码 and waits for the answer (a toast or a dialog). */
    static void requestCode(Activity screen, String phone) {
        type(screen, R.id.et_phone, phone);
        // Clearing the last toast and noting the dialog shown before the tap lets the wait below
        // stop only on an answer this tap caused: a new toast, or a new ZQAlertView such as the
        // not-registered prompt.
        ShadowToast.reset();
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen.findViewById(R.id.btn_get_auth_code));
        // && binds tighter than ||, so a toast alone ends the wait, while a dialog counts only if
        // it is both new and a ZQAlertView.
        waitFor(() -> toast() != null
                || ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ZQAlertView);
    }

    /** Types the code and taps 登录; waits for the answer. */
    static void submitLogin(Activity login, String code) {
        type(login, R.id.et_auth_code, code);
        ShadowToast.reset();
        // Waits past the screens' one-second guard against double taps; without it, a tap right
        // after requestCode could be dropped.
        later(1100);
        click(login.findViewById(R.id.btn_login));
        // Ends on either an error toast or UserManager reporting a login, so callers must check
        // which one happened.
        waitFor(() -> toast() != null || UserManager.getInstance().isLogin());
    }

    /** True when the screen has opened WebToolsActivity with this title. */
    static boolean webPage(Activity from, String title) {
        // A web page opens on top of the screen, so the newest activity is checked for both its
        // class and the title.
        Activity web = topActivity(from);
        return web instanceof WebToolsActivity && shows(web, title);
    }

    static JsonObject user(AppTest test, String phone) {
        // Scans the users table for the row whose phoneNumber matches, and returns null when none
        // does, for example before sign-up.
        return test.server.store.table("users").values().stream()
                .filter(u -> phone.equals(u.get("phoneNumber").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void signUpPicksCollegeReadsAgreementsAndEntersMain() {
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        clickText(login, "注册账号");
        Activity signUp = topActivity(login);
        assertEquals(SingUpActivity.class, signUp.getClass());

        // the college list comes from the server
        waitFor(() -> {
            // Each try waits 1.1 s and reopens the college picker; while the list from the server
            // is still empty, the dialog is dismissed and the tap is repeated.
            later(1100);
            click(signUp.findViewById(R.id.et_college));
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            if (picker.getListView().getCount() > 0) {
                return true;
            }
            picker.dismiss();
            return false;
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Position 1 is the second college; once it is picked, the server stores schoolId 2 for
        // the new student, which is checked below.
        assertEquals("智通大学东校区", picker.getListView().getItemAtPosition(1).toString());
        shadowOf(picker).clickOnItem(1);
        assertEquals("智通大学东校区", text(signUp, R.id.et_college));

        type(signUp, R.id.et_student_number, "2023000042");
        requestCode(signUp, "13900000042");
        assertEquals("验证码已发送", toast());
        // Once the code is sent, the code button turns into a countdown that starts at 60秒.
        assertEquals("60秒", text(signUp, R.id.btn_get_auth_code));
        type(signUp, R.id.et_auth_code, smsCode("13900000042"));

        // Both agreement pages are opened first, yet a register tap is still refused with a toast
        // until cb_check_all is ticked.
        clickText(signUp, "《注册协议》");
        assertTrue(webPage(signUp, "注册协议"));
        later(1100);
        clickText(signUp, "《用户协议》");
        assertTrue(webPage(signUp, "用户协议"));
        later(1100);
        click(signUp.findViewById(R.id.btn_rigister));
        assertEquals("请仔细阅读政策，协议", toast());
        ((CheckBox) signUp.findViewById(R.id.cb_check_all)).setChecked(true);
        later(1100);
        click(signUp.findViewById(R.id.btn_rigister));
        // Registering signs the student in, opens MainActivity and finishes both the sign-up
        // screen and the login screen.
        waitFor(() -> UserManager.getInstance().isLogin());
        Activity main = topActivity(signUp);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(signUp.isFinishing() && login.isFinishing());
        JsonObject user = user(this, "13900000042");
        assertEquals("2023000042", user.get("studentNumber").getAsString());
        assertEquals("2", user.get("schoolId").getAsString());
        clickText(main, "我的");
        // The 我的 tab is expected to show 用户0042, matching the phone's last four digits, along with
        // the college picked above.
        waitFor(() -> shows(main, "用户0042") && shows(main, "智通大学东校区"));
    }

    @Test
    public void loginWithSmsCodeEntersMainAndLaterStartSkipsLogin() {
        Activity login = launch();
        requestCode(login, SEED_PHONE);
        assertEquals("验证码已发送", toast());
        // The button stays disabled while the countdown runs.
        assertFalse(login.findViewById(R.id.btn_get_auth_code).isEnabled());
        submitLogin(login, smsCode(SEED_PHONE));
        Activity main = topActivity(login);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(login.isFinishing());
        // the home header shows the student's school at once
        waitFor(() -> "智通大学本部".equals(text(main, R.id.tv_school_name)));
        // After the full 60 s countdown, the button offers 重新获取 again.
        later(60000);
        assertEquals("重新获取", text(login, R.id.btn_get_auth_code));

        // A second launch goes straight to MainActivity because the login stays stored.
        assertEquals(MainActivity.class, launch().getClass());
    }

    @Test
    public void loginRefusesBadPhoneUnknownPhoneAndWrongOrStaleCode() {
        Activity login = launch();
        // checked on the phone before any request
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号", toast());
        // A seven-digit number is refused in the same way; the later call first lets the
        // one-second guard pass.
        type(login, R.id.et_phone, "1380000");
        later(1100);
        ShadowToast.reset();
        click(login.findViewById(R.id.btn_get_auth_code));
        assertEquals("请输入正确的手机号", toast());
        // No log line starting with 短信 means that no code was sent for either refused number.
        assertTrue(server.store.logLines.stream().noneMatch(l -> l.startsWith("短信")));

        // 403: not registered, offers sign-up
        requestCode(login, "13911112222");
        Dialog notRegistered = ShadowDialog.getLatestDialog();
        assertTrue(shows(notRegistered.getWindow().getDecorView(), "您还没有注册哟,\n请注册后登录"));
        // The dialog's OK button leads to the sign-up screen.
        click(notRegistered.findViewById(R.id.tv_ok));
        assertEquals(SingUpActivity.class, topActivity(login).getClass());

        // the server's message for a wrong code, then for one that has lapsed
        later(1100);
        requestCode(login, SEED_PHONE);
        String code = smsCode(SEED_PHONE);
        // Picks a six-digit code that is sure to differ from the real one: 111111 if the real code
        // is 000000, otherwise 000000.
        submitLogin(login, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toast());
        // Setting expiresAt to 0 on every stored code makes the real code count as lapsed on the
        // next try.
        server.store.table("smsCodes").values().forEach(sms -> sms.addProperty("expiresAt", 0));
        submitLogin(login, code);
        assertEquals("验证码已过期，请重新获取", toast());
        // Neither failed attempt signs the student in.
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheRequestRetried() {
        Activity main = startSignedIn(this);
        String token = UserManager.getInstance().getToken();
        // Removing the token from the server's tokens table makes the next request fail as
        // expired, while UserManager still holds the old token.
        server.store.table("tokens").remove(token);
        // The new nickname can appear only if the request is sent again after the refresh.
        user(this, SEED_PHONE).addProperty("nickname", "阿智");
        clickText(main, "我的");
        waitFor(() -> shows(main, "阿智"));
        assertTrue(UserManager.getInstance().isLogin());
        // UserManager now holds a different token, and the server knows it.
        assertTrue(server.store.table("tokens").containsKey(UserManager.getInstance().getToken()));
    }

    @Test
    public void revokedTokenLogsOutAndOpensLogin() {
        Activity main = startSignedIn(this);
        // Logs the token out on the server side, so the app still holds a token that the server
        // refuses.
        call("POST", "api/school/schoolStudent/logout", null, UserManager.getInstance().getToken());
        clickText(main, "我的");
        // Waits until the app starts another screen, which is the login screen checked below.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertFalse(UserManager.getInstance().isLogin());
        Activity login = topActivity(main);
        assertEquals(LoginActivity.class, login.getClass());
        // Logging out leaves the stored token as an empty string.
        assertEquals("", UserManager.getInstance().getToken());
    }

    /** The list subscribers as the object one (whose codes the screens above show): 401 left to HttpUtils. */
    @Test
    public void listRepliesGiveRowsHookOrTheServersMessage() {
        StringBuilder seen = new StringBuilder();
        Gson gson = new Gson();
        // Each code goes through both subscribers with the same reply, where obj holds one item
        // and rows holds two.
        for (int code : new int[]{200, 401, 403, 500}) {
            String json = "{\"code\":" + code + ",\"msg\":\"说明" + code + "\",\"obj\":[1],\"rows\":[1,2]}";
            ShadowToast.reset();
            new BaseObjListSubscriber<Object>() {
                @Override
                public void handleSuccess(List<Object> list) {
                    seen.append(list.size());
                }

                @Override
                public void handleCode(int code) {
                    seen.append(code);
                }
            }.onNext(gson.fromJson(json, BaseObjListResult.class));
            new BaseRowsSubscriber<Object>() {
                @Override
                public void handleSuccess(List<Object> list) {
                    seen.append(list.size());
                }

                @Override
                public void handleCode(int code) {
                    seen.append(code);
                }
            }.onNext(gson.fromJson(json, BaseRowsResult.class));
            // Runs posted work such as toasts before they are counted.
            later(0);
            seen.append(' ').append(ShadowToast.shownToastCount()).append(toast()).append(", ");
        }
        // Trace: 200 gives list sizes 1 and 2 with no toast; 401 appends nothing and shows no
        // toast; 403 reaches handleCode in both subscribers; 500 shows two toasts, the latest
        // reading 说明500.
        assertEquals("12 0null,  0null, 403403 0null,  2说明500, ", seen.toString());
    }
}
