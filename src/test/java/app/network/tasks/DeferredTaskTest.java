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

import com.google.android.gms.ads.internal.util.f_2;
import com.google.android.gms.internal.ads.i_2;
import com.google.android.gms.internal.ads.m_2;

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

import g3.ax0;
import g3.c50;
import g3.dy0;
import g3.iy0;
import g3.jy0;
import g3.l_2;
import g3.nn;
import g3.ns0;
import g3.o21;
import g3.on;
import g3.py0;
import g3.qy0;
import g3.ry0;
import g3.sz0;
import g3.tz0;
import g3.wx0;
import g3.zz0;
import h2.o_2;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    private final f_2 settings = new f_2();
    private final m_2 fetchThread = new m_2();
    private final List<i_2> queue = fetchThread.f.f;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        o_2.B.g.a = settings;
        settings.b = fetchThread;
    }

    private i_2 queue(int score, String fingerprint) {
        i_2 item = new i_2(score, fingerprint, "v-" + fingerprint, "vertical-" + fingerprint);
        queue.add(item);
        return item;
    }

    private Bundle fingerprints() {
        return (Bundle) ((dy0) new DeferredTask(new wx0()).call()).a;
    }

    @Test
    public void theBestScoredItemIsTakenAndTheFirstOfEqualScoresWins() {
        queue(5, "a");
        i_2 best = queue(9, "b");
        queue(9, "c");
        Bundle bundle = fingerprints();
        assertEquals("b", bundle.getString("fingerprint"));
        assertEquals("v-b", bundle.getString("v_fp"));
        assertEquals("vertical-b", bundle.getString("v_fp_vertical"));
        assertFalse(queue.contains(best));
        assertEquals(2, queue.size());
        assertEquals("b", settings.i);
        assertEquals("vertical-b", settings.w());
    }

    @Test
    public void aLoneItemIsKeptAndLoweredUnlessItIsConsumed() {
        i_2 lone = queue(40, "a");
        assertEquals("a", fingerprints().getString("fingerprint"));
        assertEquals(-60, lone.n);
        assertEquals(1, queue.size());
        fetchThread.r = true;
        assertEquals("a", fingerprints().getString("fingerprint"));
        assertTrue(queue.isEmpty());
    }

    @Test
    public void anEmptyQueueSendsTheStoredFingerprintsAndSettingsLeaveOutWhatIsSent() {
        settings.i = "stored";
        fetchThread.d = true;
        Bundle bundle = fingerprints();
        assertFalse(fetchThread.d);
        assertEquals("stored", bundle.getString("fingerprint"));
        assertTrue(bundle.containsKey("v_fp"));
        assertNull(bundle.getString("v_fp"));
        assertEquals("no_hash", bundle.getString("v_fp_vertical"));

        settings.c = true;
        assertEquals(Arrays.asList("v_fp_vertical"), new ArrayList<>(fingerprints().keySet()));
        settings.e = true;
        assertNull(fingerprints());
        settings.c = false;
        settings.b = null;
        assertNull(fingerprints());
    }

    @Test
    public void onlyRequesterType2QueriesAreMarked() {
        on request = new on(new nn());
        DeferredTask task = new DeferredTask(new iy0(request));
        assertFalse(((jy0) task.call()).a);
        request.e = new Bundle();
        request.e.putString("query_info_type", "requester_type_1");
        assertFalse(((jy0) task.call()).a);
        request.e.putString("query_info_type", "requester_type_2");
        assertTrue(((jy0) task.call()).a);
    }

    @Test
    public void configEntriesGiveThreeOutcomes() {
        o21 config = new o21();
        ax0 source = new ax0(config);
        assertSame(py0.a, new DeferredTask(source).call());
        config.g = new ArrayList<>();
        assertSame(qy0.a, new DeferredTask(source).call());
        config.g.add("entry");
        ry0 entries = (ry0) new DeferredTask(source).call();
        assertSame(config.g, entries.b);
        assertSame(source, entries.a);
    }

    @Test
    public void networkSignalReadsTelephonyAndConnectivityOnlyWithThePermission() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("40410");
        shadowOf(app).denyPermissions("android.permission.ACCESS_NETWORK_STATE");
        sz0 denied = (sz0) new DeferredTask(new tz0(app)).call();
        assertEquals("40410", denied.a);
        assertEquals(-2, denied.b);
        assertEquals(0, denied.c);
        assertFalse(denied.e);
        assertEquals(-1, denied.f);

        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        NetworkInfo active = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        sz0 granted = (sz0) new DeferredTask(new tz0(app)).call();
        assertEquals(active.getType(), granted.b);
        assertEquals(active.getDetailedState().ordinal(), granted.f);
    }

    @Test
    public void theOtherTypesGatherTheirValues() {
        assertEquals("7", ((Map<?, ?>) new DeferredTask(Uri.parse("https://ads.example/p?x=7")).call()).get("x"));
        l_2 info = (l_2) new DeferredTask(new com.google.android.gms.ads.internal.c_2(app, "21.0")).call();
        assertEquals("21.0", info.a.b);
        o_2.B.i.a.put("key", "value");
        assertEquals("value", new DeferredTask(new c50("key")).call());
        assertTrue(((SQLiteDatabase) new DeferredTask(new ns0(app, "signals.db")).call()).isOpen());
        assertEquals(0, ((JSONObject) ((dy0) new DeferredTask(new zz0()).call()).a).length());
    }
}
