// Stand-in for the ad server behind Google Mobile Ads: every request answers "no fill" (a
// LoadAdError with code 3) on the main thread, unless a test sets a fill ad with set().
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdFill {

    /** Headline, body, call to action and advertiser of the ad that requests fill with; null: no fill. */
    public static String[] texts;

    /** Makes every later request fill with an ad of these texts; set(null) restores "no fill". */
    public static void set(String... adTexts) {
        texts = adTexts;
    }

    public static boolean filled() {
        return texts != null;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }

    /** Delivers an answer on the main thread, after the caller has registered its listeners. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
