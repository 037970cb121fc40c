/*
 * Cancels any pending Glide load for an image view and clears it, using the application context
 * rather than the activity.
 */
package ads;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;

public final class GlideLoader {
    public static void clearImage(Activity activity, AppCompatImageView target) {
        com.bumptech.glide.Glide.with(activity.getApplicationContext()).clear(target);
    }
}
