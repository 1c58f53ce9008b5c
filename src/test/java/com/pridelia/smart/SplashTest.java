/*
 * Drives SplashActivity under Robolectric from the launcher intent and checks where it goes next.
 * On a first launch it shows the agreement, and its two links open WebToolsActivity pages.
 * Refusing finishes the splash without storing consent, while agreeing stores consent, writes
 * FIST_IN and starts LoginActivity. A later launch skips the agreement and routes by UserManager's
 * login flag. launch builds the splash and lets its delayed work run, and next takes the next
 * activity start the application queued, so each check of next must follow the action that caused
 * that start.
 */
package com.pridelia.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.MainActivity;
import com.pridelia.smart.core.ui.SplashActivity;
import com.pridelia.smart.core.ui.WebToolsActivity;
import com.pridelia.smart.core.ui.mine.LoginActivity;
import com.pridelia.smart.utils.SPUtils;
import com.pridelia.smart.utils.umpush.MyPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the agreement on first launch, then routing by login state. */
public class SplashTest extends AppTest {

    private Activity launch() {
        // Resolving the launcher intent through the package manager tests the manifest too: the
        // assertion below fails if another activity becomes the launch entry.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the splash through create, start and resume; the idle of 600 that follows
        // lets its posted work run before callers look at it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(600);
        return splash;
    }

    private static Class<?> next() {
        // Each call removes one intent from the application's started-activity queue, so two calls
        // see two different starts; null means nothing was started or the intent names no explicit
        // component.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class missing from the classpath becomes an AssertionError, failing the test
            // without a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstLaunchShowsAgreementAndItsPages() {
        Activity splash = launch();
        assertTrue(shows(splash, "同意"));

        clickText(splash, "《用户协议》");
        Activity web = topActivity(splash);
        assertTrue(web instanceof WebToolsActivity);
        assertTrue(shows(web, "智慧校园用户协议"));
        // Waiting 1100 passes the app's one-second double-tap guard, so the second link click is
        // not swallowed.
        idle(1100);
        clickText(splash, "《隐私协议》");
        assertTrue(shows(topActivity(splash), "智慧校园隐私协议"));

        clickText(splash, "不同意");
        assertTrue(splash.isFinishing());
        assertFalse(MyPreferences.getInstance(splash).hasAgreePrivacyAgreement());
    }

    @Test
    public void agreeingStoresConsentAndOpensLogin() {
        Activity splash = launch();
        clickText(splash, "同意");
        assertTrue(MyPreferences.getInstance(splash).hasAgreePrivacyAgreement());
        // FIST_IN defaults to true when absent, so reading false proves agreeing wrote it.
        assertFalse(SPUtils.noUserInstance().getBoolean("FIST_IN", true));
        assertEquals(LoginActivity.class, next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchRoutesByLoginState() {
        // FIST_IN false plus a stored version code equal to the build's makes this launch a later
        // one, so the splash routes at once.
        SPUtils.noUserInstance().put("FIST_IN", false);
        SPUtils.noUserInstance().put("APP_VERION_CODE", BuildConfig.VERSION_CODE);
        launch();
        assertEquals(LoginActivity.class, next());

        // The first start was already taken by next, so after logging in the second next sees only
        // the start from the second launch.
        UserManager.getInstance().setLogin(true);
        launch();
        assertEquals(MainActivity.class, next());
    }
}
