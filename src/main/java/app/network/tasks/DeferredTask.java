/*
 * Runs one of nine kinds of deferred work as a Callable. The kind is chosen by which constructor
 * overload is used: each constructor stores its argument as payload and fixes taskType, and call()
 * switches on taskType and casts payload back to the matching type. Most branches build a signal
 * object: client info, query-info type, configured entries, telephony and network state, or
 * fingerprint extras taken from a shared scored-content queue. The other branches extract a Uri's
 * query parameters, look up a web view's entry in a registry cache, or open a writable database.
 */
package app.network.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.internal.ads.AbsentEntriesSignal;
import com.google.android.gms.internal.ads.AdConfig;
import com.google.android.gms.internal.ads.AdConfigSignalSource;
import com.google.android.gms.internal.ads.AdUtils;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.ClientInfo;
import com.google.android.gms.internal.ads.ClientInfoSignal;
import com.google.android.gms.internal.ads.ClientInfoStore;
import com.google.android.gms.internal.ads.ClientLog;
import com.google.android.gms.internal.ads.ContentFetchThread;
import com.google.android.gms.internal.ads.ContentQueue;
import com.google.android.gms.internal.ads.EmptyEntriesSignal;
import com.google.android.gms.internal.ads.EmptySignalSource;
import com.google.android.gms.internal.ads.EntriesSignal;
import com.google.android.gms.internal.ads.FingerprintSignalSource;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.FlagRegistry;
import com.google.android.gms.internal.ads.GatheredSignal;
import com.google.android.gms.internal.ads.InternalAdManager;
import com.google.android.gms.internal.ads.InternalRegistry;
import com.google.android.gms.internal.ads.NetworkSignal;
import com.google.android.gms.internal.ads.NetworkSignalSource;
import com.google.android.gms.internal.ads.OfflinePingDatabase;
import com.google.android.gms.internal.ads.QueryInfoSignal;
import com.google.android.gms.internal.ads.QueryInfoSignalSource;
import com.google.android.gms.internal.ads.ScoredContent;
import com.google.android.gms.internal.ads.StoredAdSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Callable is used raw, so call() returns Object. Each caller must cast the result to what its
 * task type produces, for example a NetworkSignal for type 7.
 */
public final class DeferredTask implements Callable {
    /**
     * Set only by the constructors: 0 Uri, 1 InternalAdManager, 2 AdWebView, 3
     * OfflinePingDatabase, 4 FingerprintSignalSource, 5 QueryInfoSignalSource, 6
     * AdConfigSignalSource, 7 NetworkSignalSource, 8 EmptySignalSource. The casts in call() depend
     * on this pairing.
     */
    public final int taskType;
    public final Object payload;

    public DeferredTask(Uri payload) {
        this.taskType = 0;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // Type 8, set by the EmptySignalSource constructor, has no case and falls to default.
        switch (this.taskType) {
            case 0: {
                Uri uri = (Uri) this.payload;
                return AdUtils.queryParameters(uri);
            }
            case 1: {
                // ClientInfoStore.initialize runs on every call of this task, not just the first.
                // The ClientInfo is then built from the manager's context and version name and
                // wrapped in a ClientInfoSignal.
                InternalAdManager source = (InternalAdManager) this.payload;
                String version = source.version.name;
                Context context = source.context;
                ClientInfoStore.initialize(context, false);
                ClientInfo clientInfo = new ClientInfo(context, version, false);
                return new ClientInfoSignal(clientInfo);
            }
            case 2: {
                AdWebView webView = (AdWebView) this.payload;
                // A null payload throws NullPointerException here, before the registry cache is
                // read.
                Objects.requireNonNull(webView);
                return InternalRegistry.INSTANCE.cache.get(webView.cacheKey);
            }
            case 3:
                // Any exception raised while opening the database is not caught and propagates out
                // of call().
                return ((OfflinePingDatabase) this.payload).getWritableDatabase();
            case 4: {
                InternalRegistry registry = InternalRegistry.INSTANCE;
                ContentFetchThread fetchThread = ((StoredAdSettings) registry.settingsProvider.get()).getContentFetchThread();
                // Stays null unless the fetch thread exists, at least one fingerprint kind is
                // allowed, and at least one extra is put; otherwise the returned GatheredSignal
                // wraps null.
                Bundle bundle = null;
                // The fetch thread is consulted only if it exists and not both fingerprints are
                // omitted.
                if (fetchThread != null && (!((StoredAdSettings) registry.settingsProvider.get()).omitsFingerprint() || !((StoredAdSettings) registry.settingsProvider.get()).omitsVerticalFingerprint())) {
                    // The flag is cleared and waiters are notified while holding pauseMonitor. A
                    // thread waiting on pauseMonitor would otherwise miss the wakeup.
                    if (fetchThread.paused) {
                        synchronized (fetchThread.pauseMonitor) {
                            fetchThread.paused = false;
                            fetchThread.pauseMonitor.notifyAll();
                            ClientLog.debug("ContentFetchThread: wakeup");
                        }
                    }
                    // consumesLoneItem decides below whether a queue holding exactly one item
                    // gives that item up or keeps it with a lowered score.
                    ContentQueue queue = fetchThread.queue;
                    boolean consumeSingle = fetchThread.consumesLoneItem;
                    ScoredContent best;
                    int bestIndex = 0;
                    // queue.items is read and modified only while holding queue.lock.
                    synchronized (queue.lock) {
                        if (((List) queue.items).size() == 0) {
                            ClientLog.debug("Queue empty");
                            best = null;
                        } else {
                            int size = ((List) queue.items).size();
                            // Example: scores [5, 9, 9] give bestIndex 1, because the strict >
                            // keeps the first of equal maxima. That item is removed from the queue
                            // and used as best.
                            if (size >= 2) {
                                // take the item with the highest score
                                best = null;
                                int index = 0;
                                int maxScore = Integer.MIN_VALUE;
                                for (ScoredContent item : (List<ScoredContent>) queue.items) {
                                    int score = item.score;
                                    if (score > maxScore) {
                                        bestIndex = index;
                                    }
                                    if (score > maxScore) {
                                        maxScore = score;
                                        best = item;
                                    }
                                    index++;
                                }
                                ((List) queue.items).remove(bestIndex);
                            } else {
                                // Example: with consumesLoneItem false, a lone item scoring 20 is
                                // returned and stays queued at -80. Repeated calls keep returning
                                // it at ever lower scores while it remains the only item.
                                best = (ScoredContent) ((List) queue.items).get(0);
                                if (!consumeSingle) {
                                    // a single item stays queued with a lowered score
                                    synchronized (best.lock) {
                                        // This lock is taken while queue.lock is held. Any other
                                        // code that takes both locks must take queue.lock first,
                                        // or the two threads can deadlock.
                                        best.score -= 100;
                                    }
                                } else {
                                    ((List) queue.items).remove(bestIndex);
                                }
                            }
                        }
                    }
                    String fingerprint;
                    String vFingerprint;
                    String verticalFingerprint;
                    // A null fingerprint field on the item leaves the matching stored setting
                    // unchanged, while a non-null one replaces it. vFingerprint is only ever taken
                    // from a queued item.
                    if (best != null) {
                        fingerprint = best.fingerprint;
                        vFingerprint = best.vFingerprint;
                        verticalFingerprint = best.verticalFingerprint;
                        if (fingerprint != null) {
                            ((StoredAdSettings) registry.settingsProvider.get()).setFingerprint(fingerprint);
                        }
                        if (verticalFingerprint != null) {
                            ((StoredAdSettings) registry.settingsProvider.get()).setVerticalFingerprint(verticalFingerprint);
                        }
                    } else {
                        // With no queued item, the stored fingerprint is read under settings.lock,
                        // and vFingerprint stays null.
                        StoredAdSettings settings = (StoredAdSettings) registry.settingsProvider.get();
                        // ensureLoaded runs before settings.lock is taken, and only the
                        // fingerprint read is guarded by that lock. getVerticalFingerprint on the
                        // next line is called outside it.
                        settings.ensureLoaded();
                        synchronized (settings.lock) {
                            fingerprint = settings.fingerprint;
                        }
                        verticalFingerprint = ((StoredAdSettings) registry.settingsProvider.get()).getVerticalFingerprint();
                        vFingerprint = null;
                    }
                    // The capacity of 1 is only an initial size; the bundle can end up with three
                    // keys: v_fp_vertical, fingerprint and v_fp.
                    Bundle extras = new Bundle(1);
                    // v_fp_vertical is added only when omitsVerticalFingerprint() is false. A null
                    // or empty value is sent as "no_hash".
                    if (!((StoredAdSettings) registry.settingsProvider.get()).omitsVerticalFingerprint()) {
                        if (verticalFingerprint == null || TextUtils.isEmpty(verticalFingerprint)) {
                            verticalFingerprint = "no_hash";
                        }
                        extras.putString("v_fp_vertical", verticalFingerprint);
                    }
                    // The fingerprint is sent only when omitsFingerprint() is false. v_fp is added
                    // whenever it differs, so it can be null, as it always is on the fallback path.
                    if (fingerprint != null && !((StoredAdSettings) registry.settingsProvider.get()).omitsFingerprint()) {
                        extras.putString("fingerprint", fingerprint);
                        // Example: fingerprint "a" with vFingerprint "a" adds only the fingerprint
                        // key. With vFingerprint "b", both fingerprint and v_fp are added.
                        if (!fingerprint.equals(vFingerprint)) {
                            extras.putString("v_fp", vFingerprint);
                        }
                    }
                    // With the vertical fingerprint omitted and no fingerprint to send, extras
                    // stays empty, so bundle keeps its null value.
                    if (!extras.isEmpty()) {
                        bundle = extras;
                    }
                }
                return new GatheredSignal(bundle);
            }
            case 5: {
                Bundle queryExtras = ((QueryInfoSignalSource) this.payload).config.request.extras;
                // True only when extras exist and query_info_type is exactly "requester_type_2".
                // Null extras become "unspecified", and a missing key gives null, which equals()
                // also rejects, so both yield false.
                return new QueryInfoSignal("requester_type_2".equals(queryExtras == null ? "unspecified" : queryExtras.getString("query_info_type")));
            }
            case 6: {
                AdConfigSignalSource source = (AdConfigSignalSource) this.payload;
                // The adConfig field is cast to AdConfig, so an object of another type throws
                // ClassCastException before entries are read.
                ArrayList<String> entries = ((AdConfig) source.adConfig).entries;
                // There are three outcomes: a null list returns AbsentEntriesSignal.INSTANCE, an
                // empty list returns EmptyEntriesSignal.INSTANCE, and anything else wraps the
                // entries in EntriesSignal.
                if (entries == null) {
                    return AbsentEntriesSignal.INSTANCE;
                }
                return entries.isEmpty() ? EmptyEntriesSignal.INSTANCE : new EntriesSignal(source, entries);
            }
            case 7: {
                NetworkSignalSource source = (NetworkSignalSource) this.payload;
                // The string "phone" is the value of Context.TELEPHONY_SERVICE, and "connectivity"
                // below is that of Context.CONNECTIVITY_SERVICE.
                TelephonyManager telephonyManager = (TelephonyManager) source.context.getSystemService("phone");
                String networkOperator = telephonyManager.getNetworkOperator();
                // Stays -1 unless an active network is found. In that case it becomes the ordinal
                // of the network's NetworkInfo.DetailedState, so the enum's order is part of the
                // reported value.
                int detailedState = -1;
                // When PlatformVersion.isAtLeastR() and the Flag.SKIP_NETWORK_TYPE_ON_R setting are
                // both true, 0 is reported without querying the telephony manager.
                int networkType = !PlatformVersion.isAtLeastR() ? telephonyManager.getNetworkType() : FlagRegistry.INSTANCE.flags.get(Flag.SKIP_NETWORK_TYPE_ON_R).booleanValue() ? 0 : telephonyManager.getNetworkType();
                int phoneType = telephonyManager.getPhoneType();
                int connectionType;
                boolean metered;
                // Worked cases: without ACCESS_NETWORK_STATE, connectionType is -2 and metered is
                // false. With the permission but no active network, connectionType is -1 and
                // metered is still queried. Otherwise connectionType is the network's getType()
                // value, for example ConnectivityManager.TYPE_WIFI, which is 1.
                if (AdUtils.hasPermission(source.context, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) source.context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        int type = activeNetworkInfo.getType();
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                        connectionType = type;
                    } else {
                        connectionType = -1;
                    }
                    metered = connectivityManager.isActiveNetworkMetered();
                } else {
                    connectionType = -2;
                    metered = false;
                }
                return new NetworkSignal(networkOperator, connectionType, networkType, phoneType, metered, detailedState);
            }
            default: {
                // Any taskType without its own case yields a GatheredSignal wrapping an empty
                // JSONObject, rather than the Bundle or null that case 4 passes.
                JSONObject json = new JSONObject();
                return new GatheredSignal(json);
            }
        }
    }

    public DeferredTask(InternalAdManager payload) {
        this.taskType = 1;
        this.payload = payload;
    }

    public DeferredTask(AdWebView payload) {
        this.taskType = 2;
        this.payload = payload;
    }

    public DeferredTask(OfflinePingDatabase payload) {
        this.taskType = 3;
        this.payload = payload;
    }

    public DeferredTask(AdConfigSignalSource payload) {
        this.taskType = 6;
        this.payload = payload;
    }

    /**
     * The constructors are not written in type order. The number assigned here, 4, and not the
     * constructor's position, selects the fingerprint case in call().
     */
    public DeferredTask(FingerprintSignalSource payload) {
        this.taskType = 4;
        this.payload = payload;
    }

    public DeferredTask(QueryInfoSignalSource payload) {
        this.taskType = 5;
        this.payload = payload;
    }

    public DeferredTask(NetworkSignalSource payload) {
        this.taskType = 7;
        this.payload = payload;
    }

    public DeferredTask(EmptySignalSource payload) {
        this.taskType = 8;
        this.payload = payload;
    }
}
