/*
 * Robolectric tests of DeferredTask, which wraps one source object and returns from call() a value
 * chosen by the source's type: a fingerprint bundle, a query-info flag, an ad-config entries
 * outcome, a network snapshot, URI query parameters, client info, a cached value, an open database
 * or an empty JSON object. setUp installs a fresh StoredAdSettings in the shared InternalRegistry
 * and gives it a ContentFetchThread, whose item list the helpers fill, so each test starts from
 * its own settings and queue.
 */
package app.network.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.AbsentEntriesSignal;
import com.google.android.gms.internal.ads.AdConfig;
import com.google.android.gms.internal.ads.AdConfigSignalSource;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.ClientInfoSignal;
import com.google.android.gms.internal.ads.ContentFetchThread;
import com.google.android.gms.internal.ads.EmptyEntriesSignal;
import com.google.android.gms.internal.ads.EmptySignalSource;
import com.google.android.gms.internal.ads.EntriesSignal;
import com.google.android.gms.internal.ads.FingerprintSignalSource;
import com.google.android.gms.internal.ads.GatheredSignal;
import com.google.android.gms.internal.ads.InternalAdManager;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.InternalRegistry;
import com.google.android.gms.internal.ads.NetworkSignal;
import com.google.android.gms.internal.ads.NetworkSignalSource;
import com.google.android.gms.internal.ads.OfflinePingDatabase;
import com.google.android.gms.internal.ads.QueryInfoSignal;
import com.google.android.gms.internal.ads.QueryInfoSignalSource;
import com.google.android.gms.internal.ads.ScoredContent;
import com.google.android.gms.internal.ads.StoredAdSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    /**
     * Each test instance gets new settings and a new fetch thread; queue aliases the thread's item
     * list, so items added here are the ones the fingerprint source picks from.
     */
    private final StoredAdSettings settings = new StoredAdSettings();
    private final ContentFetchThread fetchThread = new ContentFetchThread();
    private final List<ScoredContent> queue = fetchThread.queue.items;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // InternalRegistry.INSTANCE is shared by the whole process, so its settings are replaced
        // before each test to keep earlier tests' values out.
        InternalRegistry.INSTANCE.settingsProvider.settings = settings;
        settings.contentFetchThread = fetchThread;
    }

    /**
     * The other two fingerprints are derived from the given one, e.g. a gives v-a and vertical-a;
     * the item is returned so a test can check its score or presence later.
     */
    private ScoredContent queue(int score, String fingerprint) {
        ScoredContent item = new ScoredContent(score, fingerprint, "v-" + fingerprint, "vertical-" + fingerprint);
        queue.add(item);
        return item;
    }

    /**
     * The result is cast to GatheredSignal before reading value, so the later null checks hold
     * only when the task returns a signal whose value is null, not a null signal.
     */
    private Bundle fingerprints() {
        return (Bundle) ((GatheredSignal) new DeferredTask(new FingerprintSignalSource()).call()).value;
    }

    @Test
    public void theBestScoredItemIsTakenAndTheFirstOfEqualScoresWins() {
        // Scores 5, 9, 9: the first 9 (b) wins over the later equal c, and only b leaves the
        // queue, so two items remain.
        queue(5, "a");
        ScoredContent best = queue(9, "b");
        queue(9, "c");
        Bundle bundle = fingerprints();
        assertEquals("b", bundle.getString("fingerprint"));
        assertEquals("v-b", bundle.getString("v_fp"));
        assertEquals("vertical-b", bundle.getString("v_fp_vertical"));
        assertFalse(queue.contains(best));
        assertEquals(2, queue.size());
        // Picking an item also stores its fingerprint and vertical fingerprint in the settings.
        assertEquals("b", settings.fingerprint);
        assertEquals("vertical-b", settings.getVerticalFingerprint());
    }

    @Test
    public void aLoneItemIsKeptAndLoweredUnlessItIsConsumed() {
        ScoredContent lone = queue(40, "a");
        assertEquals("a", fingerprints().getString("fingerprint"));
        // A lone item stays queued and its score drops from 40 to -60; once consumesLoneItem is
        // set, the same call removes it instead.
        assertEquals(-60, lone.score);
        assertEquals(1, queue.size());
        fetchThread.consumesLoneItem = true;
        assertEquals("a", fingerprints().getString("fingerprint"));
        assertTrue(queue.isEmpty());
    }

    @Test
    public void anEmptyQueueSendsTheStoredFingerprintsAndSettingsLeaveOutWhatIsSent() {
        settings.fingerprint = "stored";
        // An empty queue unpauses the fetch thread and falls back to the stored fingerprint; v_fp
        // is present with a null value, while the vertical key reads no_hash.
        fetchThread.paused = true;
        Bundle bundle = fingerprints();
        assertFalse(fetchThread.paused);
        assertEquals("stored", bundle.getString("fingerprint"));
        assertTrue(bundle.containsKey("v_fp"));
        assertNull(bundle.getString("v_fp"));
        assertEquals("no_hash", bundle.getString("v_fp_vertical"));

        // Each omit flag removes its key from the bundle; with both set, the task yields no
        // bundle.
        settings.omitFingerprint = true;
        assertEquals(Arrays.asList("v_fp_vertical"), new ArrayList<>(fingerprints().keySet()));
        settings.omitVerticalFingerprint = true;
        assertNull(fingerprints());
        // omitVerticalFingerprint is still set, so removing the fetch thread also yields no bundle
        // even though the fingerprint is no longer omitted.
        settings.omitFingerprint = false;
        settings.contentFetchThread = null;
        assertNull(fingerprints());
    }

    @Test
    public void onlyRequesterType2QueriesAreMarked() {
        InternalAdRequest request = new InternalAdRequest(new InternalAdRequestBuilder());
        DeferredTask task = new DeferredTask(new QueryInfoSignalSource(request));
        // The same task is called after each change to the request: no extras gives false, and
        // only the exact value requester_type_2 gives true.
        assertFalse(((QueryInfoSignal) task.call()).requesterType2);
        request.extras = new Bundle();
        request.extras.putString("query_info_type", "requester_type_1");
        assertFalse(((QueryInfoSignal) task.call()).requesterType2);
        request.extras.putString("query_info_type", "requester_type_2");
        assertTrue(((QueryInfoSignal) task.call()).requesterType2);
    }

    @Test
    public void configEntriesGiveThreeOutcomes() {
        AdConfig config = new AdConfig();
        AdConfigSignalSource source = new AdConfigSignalSource(config);
        // A null entries list, an empty one and a filled one give three results: two shared
        // singletons and an EntriesSignal holding the very list and source.
        assertSame(AbsentEntriesSignal.INSTANCE, new DeferredTask(source).call());
        config.entries = new ArrayList<>();
        assertSame(EmptyEntriesSignal.INSTANCE, new DeferredTask(source).call());
        config.entries.add("entry");
        EntriesSignal entries = (EntriesSignal) new DeferredTask(source).call();
        assertSame(config.entries, entries.entries);
        assertSame(source, entries.source);
    }

    @Test
    public void networkSignalReadsTelephonyAndConnectivityOnlyWithThePermission() {
        // The operator code is read even with the permission denied; without ACCESS_NETWORK_STATE
        // the connection fields hold -2, 0, false and -1.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("40410");
        shadowOf(app).denyPermissions("android.permission.ACCESS_NETWORK_STATE");
        NetworkSignal denied = (NetworkSignal) new DeferredTask(new NetworkSignalSource(app)).call();
        assertEquals("40410", denied.networkOperator);
        assertEquals(-2, denied.connectionType);
        assertEquals(0, denied.networkType);
        assertFalse(denied.metered);
        assertEquals(-1, denied.detailedState);

        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        // With the permission granted, the signal's type and detailed-state ordinal match what the
        // shadow ConnectivityManager reports for the active network.
        NetworkInfo active = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        NetworkSignal granted = (NetworkSignal) new DeferredTask(new NetworkSignalSource(app)).call();
        assertEquals(active.getType(), granted.connectionType);
        assertEquals(active.getDetailedState().ordinal(), granted.detailedState);
    }

    @Test
    public void theOtherTypesGatherTheirValues() {
        // A Uri yields a map of its query parameters, e.g. x=7 maps x to 7; a manager yields
        // client info with the version passed in; a web view yields the cache value under its key;
        // a database source yields an open database; the empty source yields an empty JSON object.
        assertEquals("7", ((Map<?, ?>) new DeferredTask(Uri.parse("https://ads.example/p?x=7")).call()).get("x"));
        ClientInfoSignal info = (ClientInfoSignal) new DeferredTask(new InternalAdManager(app, "21.0")).call();
        assertEquals("21.0", info.info.sdkVersion);
        InternalRegistry.INSTANCE.cache.values.put("key", "value");
        assertEquals("value", new DeferredTask(new AdWebView("key")).call());
        assertTrue(((SQLiteDatabase) new DeferredTask(new OfflinePingDatabase(app, "signals.db")).call()).isOpen());
        assertEquals(0, ((JSONObject) ((GatheredSignal) new DeferredTask(new EmptySignalSource()).call()).value).length());
    }
}
