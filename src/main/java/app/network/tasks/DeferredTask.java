package app.network.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.g_2;
import com.google.android.gms.common.util.PlatformVersion;

import g3.ax0;
import g3.c50;
import g3.dy0;
import g3.hl;
import g3.iy0;
import g3.j_2;
import g3.jy0;
import g3.k_2;
import g3.l_2;
import g3.n81;
import g3.ns0;
import g3.o21;
import g3.py0;
import g3.qy0;
import g3.ry0;
import g3.sz0;
import g3.tz0;
import g3.uo;
import g3.wx0;
import g3.zz0;
import h2.o_2;
import app.network.tasks.w0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * The constructor chosen fixes taskType, and call() casts payload back to that constructor's type.
 * Constructors and cases must stay paired.
 */
public final class DeferredTask implements Callable {
    public final int taskType;
    public final Object payload;

    public DeferredTask(Uri payload) {
        this.taskType = 0;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // Type 8, set by the zz0 constructor, has no case and falls to default.
        switch (this.taskType) {
            case 0: {
                Uri uri = (Uri) this.payload;
                n81 utilField = g_2.i;
                g_2 util = o_2.B.c;
                return g_2.o(uri);
            }
            case 1: {
                com.google.android.gms.ads.internal.c_2 source = (com.google.android.gms.ads.internal.c_2) this.payload;
                String value = source.c.c;
                Context context = source.f;
                int constant = k_2.D;
                j_2.l(context, false);
                k_2 instance = new k_2(context, value, false);
                return new l_2(instance);
            }
            case 2: {
                c50 item = (c50) this.payload;
                Objects.requireNonNull(item);
                return o_2.B.i.c(item.k);
            }
            case 3:
                return ((ns0) this.payload).getWritableDatabase();
            case 4: {
                o_2 registry = o_2.B;
                g_2 util = registry.c;
                com.google.android.gms.internal.ads.m_2 fetchThread = ((com.google.android.gms.ads.internal.util.f_2) registry.g.f()).q();
                Bundle bundle = null;
                // The fetch thread is consulted only if it exists and r() and t() are not both
                // true.
                if (fetchThread != null && (!((com.google.android.gms.ads.internal.util.f_2) registry.g.f()).r() || !((com.google.android.gms.ads.internal.util.f_2) registry.g.f()).t())) {
                    // The flag is cleared and waiters are notified while holding e's monitor. A
                    // thread waiting on e would otherwise miss the wakeup.
                    if (fetchThread.d) {
                        synchronized (fetchThread.e) {
                            fetchThread.d = false;
                            fetchThread.e.notifyAll();
                            w0_2.c("ContentFetchThread: wakeup");
                        }
                    }
                    com.google.android.gms.internal.ads.j_2 queue = fetchThread.f;
                    boolean consumeSingle = fetchThread.r;
                    com.google.android.gms.internal.ads.i_2 best;
                    int bestIndex = 0;
                    // queue.f is read and modified only while holding queue.d.
                    synchronized (queue.d) {
                        if (((List) queue.f).size() == 0) {
                            w0_2.c("Queue empty");
                            best = null;
                        } else {
                            int size = ((List) queue.f).size();
                            // The strict greater-than keeps the first of equal scores. For
                            // example, scores {5, 9, 9} pick index 1, and that item is removed.
                            if (size >= 2) {
                                // take the item with the highest score
                                best = null;
                                int index = 0;
                                int maxScore = Integer.MIN_VALUE;
                                for (com.google.android.gms.internal.ads.i_2 item : (List<com.google.android.gms.internal.ads.i_2>) queue.f) {
                                    int score = item.n;
                                    if (score > maxScore) {
                                        bestIndex = index;
                                    }
                                    if (score > maxScore) {
                                        maxScore = score;
                                        best = item;
                                    }
                                    index++;
                                }
                                ((List) queue.f).remove(bestIndex);
                            } else {
                                best = (com.google.android.gms.internal.ads.i_2) ((List) queue.f).get(0);
                                // When consumeSingle is false, a lone item stays queued and loses
                                // 100 per call, so 40 becomes -60. Otherwise it is removed at
                                // index 0.
                                if (!consumeSingle) {
                                    // a single item stays queued with a lowered score
                                    synchronized (best.g) {
                                        best.n -= 100;
                                    }
                                } else {
                                    ((List) queue.f).remove(bestIndex);
                                }
                            }
                        }
                    }
                    String fingerprint;
                    String vFingerprint;
                    String verticalFingerprint;
                    if (best != null) {
                        fingerprint = best.o;
                        vFingerprint = best.p;
                        verticalFingerprint = best.q;
                        if (fingerprint != null) {
                            ((com.google.android.gms.ads.internal.util.f_2) registry.g.f()).s(fingerprint);
                        }
                        if (verticalFingerprint != null) {
                            ((com.google.android.gms.ads.internal.util.f_2) registry.g.f()).u(verticalFingerprint);
                        }
                    } else {
                        // With no queued item, the stored fingerprint is read under settings.a,
                        // and vFingerprint stays null.
                        com.google.android.gms.ads.internal.util.f_2 settings = (com.google.android.gms.ads.internal.util.f_2) registry.g.f();
                        settings.k();
                        synchronized (settings.a) {
                            fingerprint = settings.i;
                        }
                        verticalFingerprint = ((com.google.android.gms.ads.internal.util.f_2) registry.g.f()).w();
                        vFingerprint = null;
                    }
                    Bundle extras = new Bundle(1);
                    // v_fp_vertical is added only when t() is false. A null or empty value is sent
                    // as "no_hash".
                    if (!((com.google.android.gms.ads.internal.util.f_2) registry.g.f()).t()) {
                        if (verticalFingerprint == null || TextUtils.isEmpty(verticalFingerprint)) {
                            verticalFingerprint = "no_hash";
                        }
                        extras.putString("v_fp_vertical", verticalFingerprint);
                    }
                    // The fingerprint is sent only when r() is false. v_fp is added whenever it
                    // differs, so it can be null, as it always is on the fallback path.
                    if (fingerprint != null && !((com.google.android.gms.ads.internal.util.f_2) registry.g.f()).r()) {
                        extras.putString("fingerprint", fingerprint);
                        if (!fingerprint.equals(vFingerprint)) {
                            extras.putString("v_fp", vFingerprint);
                        }
                    }
                    // An empty bundle is passed on as null.
                    if (!extras.isEmpty()) {
                        bundle = extras;
                    }
                }
                return new dy0(bundle);
            }
            case 5: {
                Bundle queryExtras = ((iy0) this.payload).b.d.e;
                // Missing extras count as "unspecified", so the result is true only for the exact
                // value "requester_type_2".
                return new jy0("requester_type_2".equals(queryExtras == null ? "unspecified" : queryExtras.getString("query_info_type")));
            }
            case 6: {
                ax0 source = (ax0) this.payload;
                ArrayList<String> entries = ((o21) source.d).g;
                // There are three outcomes: a null list returns py0.a, an empty list returns
                // qy0.a, and anything else wraps the entries in ry0.
                if (entries == null) {
                    return py0.a;
                }
                return entries.isEmpty() ? qy0.a : new ry0(source, entries);
            }
            case 7: {
                tz0 source = (tz0) this.payload;
                TelephonyManager telephonyManager = (TelephonyManager) source.b.getSystemService("phone");
                String networkOperator = telephonyManager.getNetworkOperator();
                // This stays -1 when the permission is missing or there is no active network.
                int detailedState = -1;
                // When PlatformVersion.isAtLeastR() and the uo.x5 setting are both true, 0 is reported without
                // querying the telephony manager.
                int networkType = !PlatformVersion.isAtLeastR() ? telephonyManager.getNetworkType() : hl.d.c.a(uo.x5).booleanValue() ? 0 : telephonyManager.getNetworkType();
                int phoneType = telephonyManager.getPhoneType();
                g_2 util = o_2.B.c;
                int connectionType;
                boolean metered;
                if (g_2.d(source.b, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) source.b.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        int type = activeNetworkInfo.getType();
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                        connectionType = type;
                    } else {
                        // -1 means no active network. Below, -2 means the permission is not
                        // granted, and in that case metered is false.
                        connectionType = -1;
                    }
                    metered = connectivityManager.isActiveNetworkMetered();
                } else {
                    connectionType = -2;
                    metered = false;
                }
                return new sz0(networkOperator, connectionType, networkType, phoneType, metered, detailedState);
            }
            // Type 8 and any unknown type yield an empty JSON object.
            default: {
                JSONObject json = new JSONObject();
                return new dy0(json);
            }
        }
    }

    public DeferredTask(com.google.android.gms.ads.internal.c_2 payload) {
        this.taskType = 1;
        this.payload = payload;
    }

    public DeferredTask(c50 payload) {
        this.taskType = 2;
        this.payload = payload;
    }

    public DeferredTask(ns0 payload) {
        this.taskType = 3;
        this.payload = payload;
    }

    public DeferredTask(ax0 payload) {
        this.taskType = 6;
        this.payload = payload;
    }

    public DeferredTask(wx0 wx0) {
        this.taskType = 4;
        this.payload = wx0;
    }

    public DeferredTask(iy0 payload) {
        this.taskType = 5;
        this.payload = payload;
    }

    public DeferredTask(tz0 payload) {
        this.taskType = 7;
        this.payload = payload;
    }

    public DeferredTask(zz0 payload) {
        this.taskType = 8;
        this.payload = payload;
    }
}
