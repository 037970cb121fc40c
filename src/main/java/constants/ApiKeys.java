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
    public static final String SOURCE_SCREEN = "MatchId";
    public static final String MATCH_TYPE = "MatchType";
    public static final String MATCH_FORMAT = "MatchT";

    // Footer values saved from the match data, and the preference file LiveLineFragment keeps them in
    public static final String primaryKey = "FOOTER";
    public static final String secondaryKey = "FOOTER_REDIRECT";
    public static final String tertiaryKey = "FOOTER_URL";
    public static final String quaternaryKey = "FOOTER_PREFS";

    // Live TV categories
    public static final String ARRAY_NAME = "categories";
    public static final String ITEM_FIRST_KEY = "id";
    public static final String ITEM_SECOND_KEY = "name";
    public static final String ITEM_THIRD_KEY = "slug";
    public static final String ITEM_FOURTH_KEY = "description";
    public static final String ITEM_FIFTH_KEY = "image";

    // Live TV matches of a category
    public static final String KEY_ITEMS = "items";
    public static final String KEY_FIRST = "team1";
    public static final String KEY_SECOND = "team2";
    public static final String KEY_THIRD = "team1_logo";
    public static final String KEY_FOURTH = "team2_logo";
    public static final String KEY_FIFTH = "status";
    public static final String KEY_SIXTH = "time";
    public static final String KEY_SEVENTH = "place";
    public static final String KEY_EIGHTH = "english";
    public static final String KEY_NINTH = "english_1080";
    public static final String KEY_TENTH = "english_720";
    public static final String KEY_ELEVENTH = "english_480";
    public static final String KEY_TWELFTH = "hindi";
    public static final String KEY_THIRTEENTH = "hindi_1080";
    public static final String KEY_FOURTEENTH = "hindi_720";
    public static final String KEY_FIFTEENTH = "hindi_480";
}
