package constants;

/**
 * Names shared by the app and its server: the config address and the keys of its replies, the
 * extras HomeActivity reads and the footer preference names.
 */
public class ApiKeys {

    /**
     * Address of the remote config. It points at the server on this machine; tests may point it
     * elsewhere before LoadingActivity starts.
     */
    public static String CONFIG_URL = "http://127.0.0.1:8765/config";

    // Remote config keys
    public static final String APP_NAME = "APP_NAME";
    public static final String QU_BANNER_SIZE = "QU_BANNER_SIZE";
    public static final String QU_ICON_SIZE = "QU_ICON_SIZE";
    public static final String QU_NATIVE_BANNER_SIZE = "QU_NATIVE_BANNER_SIZE";
    public static final String QU_NATIVE_SIZE = "QU_NATIVE_SIZE";
    public static final String ADVERTISEMENT_TIME = "ADVERTISEMENT_TIME";
    public static final String ADVERTISEMENT_CLICK = "ADVERTISEMENT_CLICK";
    public static final String ADVERTISEMENT_TYPE = "ADVERTISEMENT_TYPE";
    public static final String ADVERTISEMENT_OTHER = "ADVERTISEMENT_OTHER";

    // Extras of HomeActivity
    public static final String MATCH_ID = "MatchId";
    public static final String MATCH_TYPE = "MatchType";
    public static final String MATCH_FORMAT = "MatchT";

    // Footer values saved from the match data, and the preference file LiveLineFragment keeps them in
    public static final String FOOTER = "FOOTER";
    public static final String FOOTER_REDIRECT = "FOOTER_REDIRECT";
    public static final String FOOTER_URL = "FOOTER_URL";
    public static final String FOOTER_PREFS = "FOOTER_PREFS";

    // Live TV categories
    public static final String ARRAY_NAME = "categories";
    public static final String CATEGORY_ID = "id";
    public static final String CATEGORY_NAME = "name";
    public static final String CATEGORY_SLUG = "slug";
    public static final String CATEGORY_DESCRIPTION = "description";
    public static final String CATEGORY_IMAGE = "image";

    // Live TV matches of a category
    public static final String KEY_ITEMS = "items";
    public static final String KEY_TEAM1 = "team1";
    public static final String KEY_TEAM2 = "team2";
    public static final String KEY_TEAM1_LOGO = "team1_logo";
    public static final String KEY_TEAM2_LOGO = "team2_logo";
    public static final String KEY_STATUS = "status";
    public static final String KEY_TIME = "time";
    public static final String KEY_PLACE = "place";
    public static final String KEY_ENGLISH = "english";
    public static final String KEY_ENGLISH_1080 = "english_1080";
    public static final String KEY_ENGLISH_720 = "english_720";
    public static final String KEY_ENGLISH_480 = "english_480";
    public static final String KEY_HINDI = "hindi";
    public static final String KEY_HINDI_1080 = "hindi_1080";
    public static final String KEY_HINDI_720 = "hindi_720";
    public static final String KEY_HINDI_480 = "hindi_480";
}
