package app.config;

import java.util.ArrayList;

import constants.ApiKeys;
import model.MatchItem;

public class AppConfig {

    /**
     * The keys are fixed when the class loads and cannot be reassigned later.
     */
    public static final String footerKey = ApiKeys.FOOTER;

    public static final String footerRedirectKey = ApiKeys.FOOTER_REDIRECT;
    public static final String footerUrlKey = ApiKeys.FOOTER_URL;
    public static final String footerPrefsName = ApiKeys.FOOTER_PREFS;

    public static boolean wicketAdShown = false;

    public static boolean notificationsEnabled = false;
    /**
     * True while another full-screen ad has the screen (from the moment it is shown until it is
     * closed) and after consent is first given; the app-open ad is not shown while it is set.
     */
    public static boolean skipAppOpenAd = false;
    /**
     * currentLanguage, categoryMatches and categoryMatchRows start null and must be assigned before
     * they are dereferenced.
     */
    public static String currentLanguage;

    public static String appName = "LiveCricketScore";
    // =============================
    // 🔒 Legal URLs
    // =============================
    public static String privacyPolicyUrl = "file:///android_asset/privacy_policy.html";
    public static String termsUrl = "file:///android_asset/terms_conditions.html";

    public static int categoryAdInterval = 3;
    public static int subCategoryAdInterval = 4;
    public static int serverAdInterval = 4;
    public static int matchListAdInterval = 3;

    public static ArrayList<MatchItem> categoryMatches;

    public static ArrayList<Object> categoryMatchRows;



}
