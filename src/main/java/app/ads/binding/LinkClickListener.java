/*
 * Opens an external link when the bound view is clicked. The URL is read from the USER_PREFS store
 * at click time: under QU_LINK for kind 0 and under APPS_LINK otherwise. It is shown with an
 * ACTION_VIEW intent started from the host fragment. When no app handles that intent directly, the
 * same intent is retried wrapped in a system chooser.
 */
package app.ads.binding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

/**
 * Click listener that opens a link stored in {@link SharedPreferences}.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final int kind; // 0 = QU_LINK, otherwise APPS_LINK
    public final HomeFragment host;

    public LinkClickListener(HomeFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * The link is read on every click rather than cached, so a value saved later is picked up by
     * the next click.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = host;
                int linkCode = HomeFragment.linkCode;
                // A null host fails here with NullPointerException before any preferences are
                // read.
                Objects.requireNonNull(fragment);
                try {
                    SharedPreferences sharedPreferences = fragment.context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("QU_LINK", ""));
                    // The return inside try skips the chooser path, which is reached only when
                    // this startActivity throws.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (ActivityNotFoundException unused) {
                    SharedPreferences sharedPreferences = fragment.context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("QU_LINK", ""));
                    fragment.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                    return;
                }
            }

            // Case 1 and the default branch run identical APPS_LINK code, so any kind other than
            // 0, negative values included, opens APPS_LINK.
            case 1: {
                HomeFragment fragment = host;
                int linkCode = HomeFragment.linkCode;
                Objects.requireNonNull(fragment);
                try {
                    SharedPreferences sharedPreferences = fragment.context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("APPS_LINK", ""));
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (ActivityNotFoundException unused) {
                    SharedPreferences sharedPreferences = fragment.context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("APPS_LINK", ""));
                    fragment.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                    return;
                }
            }

            default: {
                HomeFragment fragment = host;
                int linkCode = HomeFragment.linkCode;
                Objects.requireNonNull(fragment);
                try {
                    SharedPreferences sharedPreferences = fragment.context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("APPS_LINK", ""));
                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (ActivityNotFoundException unused) {
                    SharedPreferences sharedPreferences = fragment.context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("APPS_LINK", ""));
                    fragment.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                    return;
                }
            }
        }
    }
}
