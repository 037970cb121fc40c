/*
 * Stores and reads string settings for ads, server URLs and a violation flag in the app-private
 * SharedPreferences file USER_PREFS. The constructor opens the file and one editor. Each setter
 * puts a single key through that editor and calls apply() at once. Each getter reads the same file
 * and returns "" when the key is absent. Only a few keys have setters in this class; the rest can
 * only be read through it.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AdConfigPrefs {

    /**
     * Opened once in the constructor, and every getter reads through it. A value put by a setter's
     * apply() is visible here at once, before the asynchronous disk write finishes.
     */
    public SharedPreferences prefs;
    /**
     * One editor is reused by every setter. Each setter puts one key and applies it in the same
     * statement, so no change is left waiting on the editor between calls.
     */
    public SharedPreferences.Editor editor;

    public AdConfigPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app. Any other code that wants the
        // same values must open the file by the exact name USER_PREFS.
        prefs = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    // Violation
    public void setViolationFlag(String isViolation) { editor.putString("VIOLATION_FLAG", isViolation).apply(); }
    /**
     * Returns "" both when no flag was ever stored and when "" was stored, so callers cannot tell
     * the two apart. The flag is plain text, not a boolean, and comes back exactly as it was set.
     */
    public String getViolationFlag() { return prefs.getString("VIOLATION_FLAG", ""); }

    // Team Url
    public void setTeamUrl(String teamUrl) { editor.putString("TEAMURL", teamUrl).apply(); }
    public String getTeamUrl() { return prefs.getString("TEAMURL", ""); }

    // Image Url
    public void setImageUrl(String imageUrl) { editor.putString("IMAGEURL", imageUrl).apply(); }
    public String getImageUrl() { return prefs.getString("IMAGEURL", ""); }

    // base url
    public void setBaseUrl(String baseUrl) { editor.putString("BASE_URL", baseUrl).apply(); }
    /**
     * Returns "" until setBaseUrl has stored a value in USER_PREFS. A caller that builds addresses
     * from it must handle the empty case.
     */
    public String getBaseUrl() { return prefs.getString("BASE_URL", ""); }

    // advertisement settings
    public String getAdvertisementType() { return prefs.getString("ADVERTISEMENT_TYPE", ""); }
    public String getAdvertisementOther() { return prefs.getString("ADVERTISEMENT_OTHER", ""); }
    public String getAdvertisementTime() { return prefs.getString("ADVERTISEMENT_TIME", ""); }
    public String getAdvertisementClick() { return prefs.getString("ADVERTISEMENT_CLICK", ""); }

    // ADMOB ad ids
    public String getAdmobInterstitial() { return prefs.getString("ADMOB_INTERSTITIAL", ""); }
    /**
     * Like the ADX_ getters further down, the ADMOB_ getters have no matching setter here and fall
     * back to "" when their key is missing.
     */
    public String getAdmobBanner() { return prefs.getString("ADMOB_BANNER", ""); }
    public String getAdmobNative() { return prefs.getString("ADMOB_NATIVE", ""); }
    public String getAdmobAppOpen() { return prefs.getString("ADMOB_APP_OPEN", ""); }
    public String getAdmobNativeBanner() { return prefs.getString("ADMOB_NATIVE_BANNER", ""); }

    // QU ad ids
    public void setQuNativeLink(String quNativeLink) { editor.putString("QU_NATIVE_LINK", quNativeLink).apply(); }
    public String getQuNativeLink() { return prefs.getString("QU_NATIVE_LINK", ""); }
    /**
     * QU_NATIVE_LINK and QU_NATIVE_SIZE are the only QU_ keys with setters. Sizes are kept as
     * Strings, so a caller that needs a number must parse the text itself, including the ""
     * default.
     */
    public void setQuNativeSize(String quNativeSize) { editor.putString("QU_NATIVE_SIZE", quNativeSize).apply(); }
    public String getQuNativeSize() { return prefs.getString("QU_NATIVE_SIZE", ""); }
    public String getQuLink() { return prefs.getString("QU_LINK", ""); }
    public String getQuBannerLink() { return prefs.getString("QU_BANNER_LINK", ""); }
    public String getQuBannerSize() { return prefs.getString("QU_BANNER_SIZE", ""); }
    public String getQuIconLink() { return prefs.getString("QU_ICON_LINK", ""); }
    public String getQuIconSize() { return prefs.getString("QU_ICON_SIZE", ""); }
    public String getQuNativeBannerLink() { return prefs.getString("QU_NATIVE_BANNER_LINK", ""); }
    public String getQuNativeBannerSize() { return prefs.getString("QU_NATIVE_BANNER_SIZE", ""); }

    // APPS ad ids
    public String getAppsLink() { return prefs.getString("APPS_LINK", ""); }
    public String getAppsIcon() { return prefs.getString("APPS_ICON", ""); }
    public String getAppsBanner() { return prefs.getString("APPS_BANNER", ""); }
    public String getAppsHeadline() { return prefs.getString("APPS_HEADLINE", ""); }
    public String getAppsBody() { return prefs.getString("APPS_BODY", ""); }

    // ADX ad ids
    public String getAdxInterstitial() { return prefs.getString("ADX_INTERSTITIAL", ""); }
    public String getAdxBanner() { return prefs.getString("ADX_BANNER", ""); }
    public String getAdxNative() { return prefs.getString("ADX_NATIVE", ""); }
    public String getAdxNativeBanner() { return prefs.getString("ADX_NATIVE_BANNER", ""); }
    public String getAdxAppOpen() { return prefs.getString("ADX_APP_OPEN", ""); }
}
