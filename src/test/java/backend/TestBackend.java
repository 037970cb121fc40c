package backend;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import constants.ApiKeys;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Starts the stub server for tests and waits for the replies the app receives on its main looper. */
public final class TestBackend {

    private TestBackend() {
    }

    /** Starts the server once on a free port, points ApiKeys.CONFIG_URL at it and returns its address. */
    public static String start() {
        try {
            String base = "http://127.0.0.1:" + StubBackend.start(0) + "/";
            ApiKeys.CONFIG_URL = base + "config";
            return base;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's BASE_URL for the Retrofit calls. */
    public static String baseUrl() {
        return start() + "api/";
    }

    /** Stores every config key in USER_PREFS, as a started app holds them after LoadingActivity. */
    public static void seedPrefs(Context context) {
        try (Reader reader = new InputStreamReader(new URL(start() + "config").openStream(), StandardCharsets.UTF_8)) {
            JsonObject config = JsonParser.parseReader(reader).getAsJsonObject();
            SharedPreferences.Editor editor = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE).edit();
            for (Map.Entry<String, JsonElement> e : config.entrySet()) editor.putString(e.getKey(), e.getValue().getAsString());
            editor.commit();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The device has no app for a link: starting one fails, and only the system's chooser opens. */
    public static void noAppForLinks() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
    }

    /** The link that an opened chooser offers. */
    public static String chosenLink(Intent opened) {
        assertEquals(Intent.ACTION_CHOOSER, opened.getAction());
        return ((Intent) opened.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads), 20 s at most. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply within 20 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
