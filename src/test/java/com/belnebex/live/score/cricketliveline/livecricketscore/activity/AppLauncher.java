/*
 * Runs the app's loading screen in Robolectric with native graphics on a 360 by 640 dp xhdpi
 * screen, then reports what it shows as console text and as an image.
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;

import backend.TestBackend;

/**
 * The start command (README): Robolectric hosts the app. It starts the stub backend, gives the
 * device a validated network, opens LoadingActivity, runs its main looper until the config has
 * been fetched, prints the texts the screen shows and writes target/loading-screen.png.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        System.out.println("Stub backend at " + TestBackend.start());
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network gets the INTERNET and VALIDATED capabilities, so any check of its
        // capabilities sees a validated internet connection.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        // setup() takes the activity through create, start, post-create, resume and visible before
        // the wait begins.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // BASE_URL in USER_PREFS is empty until the config reply is stored, so this waits for that
        // reply; idleUntil fails after 20 s.
        TestBackend.idleUntil(() -> !context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE)
                .getString("BASE_URL", "").isEmpty());

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view is laid out by now, so its size fits the bitmap it draws itself into; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/loading-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/loading-screen.png");
    }

    /**
     * Walks the tree depth-first in child order, printing each non-empty TextView text after two
     * spaces; a view that is not VISIBLE is skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
