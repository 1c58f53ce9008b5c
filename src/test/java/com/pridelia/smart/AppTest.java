package com.pridelia.smart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridelia.smart.core.bean.user.UserManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Server;
import backend.Store;

/** Base of the app's tests: a fresh backend stand-in per test, the app pointed at it, and ways to drive the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Server server;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife re-arms clicks through a main-looper post, which the looper's reset between tests drops
        org.robolectric.util.ReflectionHelpers.setStaticField(
                butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        server = Server.start(0, Store.fresh());
        pointAppAt(server);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Writes the backend address setting the app reads (see http.HttpUtils). */
    static void pointAppAt(Server server) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("server", 0).edit().putString("server_url", server.baseUrl()).commit();
    }

    /**
     * Runs the main looper for about the given time, its clock moving with the real one, letting network and Rx
     * threads answer in between.
     */
    static void idle(long millis) {
        long start = System.currentTimeMillis();
        long moved = 0;
        while (moved < millis) {
            long now = Math.min(millis, Math.max(moved + 10, System.currentTimeMillis() - start));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - moved));
            moved = now;
            sleep(10);
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        sleep(10);
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            step();
        }
    }

    /** Opens every activity the app has started since the last call, as Android would; returns the last shown. */
    static Activity topActivity(Activity current) {
        java.util.Deque<Intent> started = new java.util.ArrayDeque<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.push(next);
        }
        for (Intent intent : started) {
            current = open(intent);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return started.isEmpty() ? current : topActivity(current);
    }

    /** Creates, starts and resumes the activity an intent names. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** True when a shown TextView under the view has exactly this text. */
    static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The view under the root whose text is exactly this, shown or not; null if none. */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with this text (or its nearest clickable parent) and runs the main looper. */
    static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view with text " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks a view as a finger would and runs the main looper (ButterKnife's debounce re-arms on it). */
    static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("not clickable: " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last SMS code the stand-in "sent" to this phone (its log stands for the phone). */
    String smsCode(String phone) {
        for (int i = server.store.logLines.size() - 1; i >= 0; i--) {
            String line = server.store.logLines.get(i);
            if (line.startsWith("短信 " + phone + " ")) {
                return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no SMS code for " + phone);
    }

    /**
     * Signs in as a registered phone through the stand-in's own SMS and login routes, and keeps the tokens as
     * LoginActivity does; for tests of jobs that begin after login. The seed student is 13800000001.
     */
    void loginAs(String phone) {
        String uid = call("GET", "api/school/schoolStudent/sendPhoneCode?type=1&phoneNumber=" + phone, null, null)
                .get("obj").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("username", phone);
        body.addProperty("code", smsCode(phone));
        body.addProperty("password", "");
        body.addProperty("uid", uid);
        JsonObject login = call("POST", "api/school/schoolStudent/login", body, null).getAsJsonObject("obj");
        UserManager.getInstance().setToken(login.get("token").getAsString());
        UserManager.getInstance().setRefreshToken(login.get("refreshToken").getAsString());
        UserManager.getInstance().setLogin(true);
    }

    /** One request to the stand-in, as the app sends it; the JSON reply. */
    JsonObject call(String method, String path, JsonObject body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
