/*
 * Startup screen that first checks for a validated network and, without one, shows a dialog that
 * cannot be cancelled. With a network it wires the consent and link buttons, asks for app update
 * info, writes default ad settings and fetches a remote config with Volley, copying each non-empty
 * value into stored preferences. A good parse schedules a recreate after 2 seconds, and a second
 * recreate after 6 seconds is always scheduled. The recreated instance sees a saved state, sets
 * recreated and fetches again, but schedules no more recreates. onDestroy removes pending
 * callbacks and cancels the queue, so neither a recreate nor a response reaches a destroyed
 * instance.
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.config.AdConfigPrefs;
import app.config.AppConfig;

import app.listeners.ActivityClickListener;
import app.listeners.DialogActionListener;
import app.listeners.DismissDialogListener;
import app.listeners.LinkClickListener;
import app.listeners.LoadingExpertCallback;
import app.listeners.LoadingRequest;
import app.listeners.TermsCheckListener;
import app.listeners.UpdateResultListener;
import app.listeners.VolleyErrorLogger;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.appLevel.CricketExpert;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.internal.AppUpdateComponent;
import com.google.android.play.core.appupdate.internal.AppUpdateComponentBuilder;
import com.google.android.play.core.appupdate.internal.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.internal.AppUpdateModule;
import com.google.android.play.core.appupdate.internal.ComponentPreconditions;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import constants.ApiKeys;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends AppCompatActivity {

    /**
     * The views are looked up in onCreate after setContentView and are null before that.
     */
    public AppCompatCheckBox consentCheckBox;

    public AppCompatTextView loadingTitle;
    public AppCompatTextView loadingMessage;

    public RelativeLayout rootLayout;
    /**
     * Wraps the stored preferences and their editor, which every config write below goes through.
     */
    public AdConfigPrefs adPrefs;
    public AppUpdateManager appUpdateManager;
    // The config request's queue and the pending recreates belong to this instance and end with
    // it. A recreated instance fetches again but does not recreate once more.
    public RequestQueue requestQueue;
    /**
     * Bound to the main looper, so the delayed recreate calls run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True when onCreate received a saved state, which is the case after recreate(). It blocks
     * both delayed recreates.
     */
    public boolean recreated;

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback, which includes both delayed recreates.
        handler.removeCallbacksAndMessages(null);
        if (requestQueue != null) {
            // The predicate matches every request, so all of them are cancelled, and stop then
            // halts the queue's dispatchers.
            requestQueue.cancelAll(request -> true);
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        setContentView(R.layout.activity_loading);
        // Assigned here so that adPrefs is non-null even when checkNetworkAndStart takes the
        // no-network branch, which does not assign it.
        adPrefs = new AdConfigPrefs(getApplicationContext());
        rootLayout = findViewById(R.id.rootLayout);
        consentCheckBox = findViewById(R.id.consentCheckBox);
        loadingTitle = findViewById(R.id.loadingTitle);
        loadingMessage = findViewById(R.id.loadingMessage);
        recreated = savedInstanceState != null;
        checkNetworkAndStart();
        // Consent given on an earlier start skips the consent step. A recreate keeps this screen,
        // so the start screen opens only once.
        if (savedInstanceState == null && checkNetwork() && adPrefs.prefs.getBoolean("CHECKBOX_CLICK", false)) {
            // The app-open ad is requested from the application object right after the start
            // screen is launched, with a callback tied to this activity.
            startActivity(new Intent(this, StartActivity.class));
            ((CricketExpert) getApplication()).showAppOpenAd(this, new LoadingExpertCallback(this));
        }
    }

    /**
     * Does nothing but show the dialog when checkNetwork fails. Otherwise it runs the full
     * startup: listeners, update check, default settings, config request and the 6-second
     * recreate.
     */
    public final void checkNetworkAndStart() {
        if (!checkNetwork()) {
            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(LoadingActivity.this, R.style.AlertDialogTheme);
            dialogBuilder.setTitle(R.string.no_connection_title);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setMessage(R.string.no_connection_message);
            dialogBuilder.setPositiveButton(R.string.no_connection_btn_pos, new DialogActionListener(LoadingActivity.this));
            dialogBuilder.setNegativeButton(R.string.no_connection_btn_neg, DismissDialogListener.instance);
            dialogBuilder.show();
        } else {
            // The continue button gets both the consent layout and the loading layout so that its
            // listener can switch between them.
            findViewById(R.id.continueButton).setOnClickListener(new TermsCheckListener(this, findViewById(R.id.consentLayout), findViewById(R.id.loadingLayout)));
            findViewById(R.id.termsLink).setOnClickListener(new ActivityClickListener(this));
            findViewById(R.id.privacyLink).setOnClickListener(new LinkClickListener(this));

            // Replaces the wrapper created in onCreate with a new one over the same application
            // context.
            adPrefs = new AdConfigPrefs(getApplicationContext());

            // Build the shared update component once, then get the update manager from it
            AppUpdateComponent component;
            // Locking on the holder class makes concurrent callers build the shared component
            // only once. Later calls reuse the stored instance.
            synchronized (AppUpdateComponentHolder.class) {
                if (AppUpdateComponentHolder.component == null) {
                    AppUpdateComponentBuilder builder = new AppUpdateComponentBuilder(6);
                    Context applicationContext = getApplicationContext();
                    builder.module = new AppUpdateModule(applicationContext == null ? this : applicationContext, 0);
                    ComponentPreconditions.checkBuilderRequirement(builder.module, AppUpdateModule.class);
                    AppUpdateComponentHolder.component = new AppUpdateComponent((AppUpdateModule) builder.module);
                }
                component = AppUpdateComponentHolder.component;
            }
            // The update info is fetched asynchronously, and its success result is delivered to
            // UpdateResultListener on the main thread.
            appUpdateManager = (AppUpdateManager) component.managerProvider.get();
            Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            UpdateResultListener updateListener = new UpdateResultListener(LoadingActivity.this);
            Objects.requireNonNull(appUpdateInfoTask);
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);


            // Defaults are written on every run, before the request, so a value kept from an
            // earlier response is reset until this run's response arrives. Keys missing from the
            // response keep these defaults.
            this.adPrefs.editor.putString("ADVERTISEMENT_TIME", String.valueOf(1)).apply();
            this.adPrefs.editor.putString("ADVERTISEMENT_CLICK", String.valueOf(1)).apply();
            this.adPrefs.editor.putString("ADVERTISEMENT_OTHER", "apps").apply();
            this.adPrefs.editor.putString("ADVERTISEMENT_TYPE", "click").apply();
            this.adPrefs.editor.putString("QU_BANNER_SIZE", "2").apply();
            this.adPrefs.editor.putString("QU_ICON_SIZE", "2").apply();
            this.adPrefs.editor.putString("QU_NATIVE_BANNER_SIZE", "2").apply();
            this.adPrefs.editor.putString("QU_NATIVE_SIZE", "2").apply();
            this.adPrefs.editor.putString("VIOLATION_FLAG", "false").apply();

            String url = ApiKeys.CONFIG_URL;
            Response.Listener<String> listener = new Response.Listener<String>() {
                @SuppressLint("ApplySharedPref")
                @Override
                public void onResponse(String response) {

                    // getPreferences uses this activity's own private file. It is wiped with a
                    // synchronous commit on every response, before parsing starts.
                    SharedPreferences activityPrefs = LoadingActivity.this.getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor activityPrefsEditor = activityPrefs.edit();
                    activityPrefsEditor.clear();
                    activityPrefsEditor.commit();

                    String appName = "";
                    try {

                        // An invalid body throws JSONException here and is caught below, so
                        // nothing is stored and no 2-second recreate is scheduled, while the
                        // 6-second one stays pending.
                        JSONObject jsonObject = new JSONObject(response);

                        if(jsonObject.has(ApiKeys.APP_NAME)) {
                            appName = jsonObject.getString(ApiKeys.APP_NAME);
                            if(!appName.isEmpty()) {
                                // The app name is set both in the static AppConfig field for this
                                // process and in stored preferences.
                                AppConfig.appName = appName;
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putString(ApiKeys.APP_NAME, appName)
                                        .apply();
                            }
                        }

                        // Each size value replaces the default "2" only when the response carries
                        // it and it is non-empty.
                        if(jsonObject.has(ApiKeys.QU_BANNER_SIZE)) {
                            String bannerSize = jsonObject.getString(ApiKeys.QU_BANNER_SIZE);
                            if(!bannerSize.isEmpty()) {
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putString("QU_BANNER_SIZE", bannerSize)
                                        .apply();
                            }
                        }

                        if(jsonObject.has(ApiKeys.QU_ICON_SIZE)) {
                            String iconSize = jsonObject.getString(ApiKeys.QU_ICON_SIZE);
                            if(!iconSize.isEmpty()) {
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putString("QU_ICON_SIZE", iconSize)
                                        .apply();
                            }
                        }

                        if(jsonObject.has(ApiKeys.QU_NATIVE_BANNER_SIZE)) {
                            String nativeBannerSize = jsonObject.getString(ApiKeys.QU_NATIVE_BANNER_SIZE);
                            if(!nativeBannerSize.isEmpty()) {
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putString("QU_NATIVE_BANNER_SIZE", nativeBannerSize)
                                        .apply();
                            }
                        }

                        if(jsonObject.has(ApiKeys.QU_NATIVE_SIZE)) {
                            String nativeSize = jsonObject.getString(ApiKeys.QU_NATIVE_SIZE);
                            if(!nativeSize.isEmpty()) {
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putString("QU_NATIVE_SIZE", nativeSize)
                                        .apply();
                            }
                        }

                        if(jsonObject.has(ApiKeys.ADVERTISEMENT_TIME)) {
                            String adTimer = jsonObject.getString(ApiKeys.ADVERTISEMENT_TIME);
                            if(!adTimer.isEmpty()) {
                                // Stored limit is one less than the configured time, e.g. "5"
                                // gives 4. The limit is parsed first, so a non-numeric value
                                // stores neither and ends the update in the handler below.
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putInt("ADVERTISEMENT_OPEN_TIME_LIMIT", Integer.parseInt(adTimer) - 1)
                                        .apply();
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putString("ADVERTISEMENT_TIME", adTimer)
                                        .apply();
                            }
                        }

                        if(jsonObject.has(ApiKeys.ADVERTISEMENT_CLICK)) {
                            String adClick = jsonObject.getString(ApiKeys.ADVERTISEMENT_CLICK);
                            if(!adClick.isEmpty()) {
                                // Stored limit is one more than the configured click count, e.g.
                                // "3" gives 4. The default "1" written earlier sets no limit; a
                                // limit exists only when the response carries this key. As for
                                // the time, a non-numeric value stores neither.
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putInt("ADVERTISEMENT_OPEN_CLICK_LIMIT", Integer.parseInt(adClick) + 1)
                                        .apply();
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putString("ADVERTISEMENT_CLICK", adClick)
                                        .apply();
                            }
                        }

                        // A non-empty type replaces the default "click".
                        if(jsonObject.has(ApiKeys.ADVERTISEMENT_TYPE)) {
                            String adType = jsonObject.getString(ApiKeys.ADVERTISEMENT_TYPE);
                            if(!adType.isEmpty()) {
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putString("ADVERTISEMENT_TYPE", adType)
                                        .apply();
                            }
                        }

                        if(jsonObject.has(ApiKeys.ADVERTISEMENT_OTHER)) {
                            String adOther = jsonObject.getString(ApiKeys.ADVERTISEMENT_OTHER);
                            if(!adOther.isEmpty()) {
                                LoadingActivity.this.adPrefs
                                        .editor
                                        .putString("ADVERTISEMENT_OTHER", adOther)
                                        .apply();
                            }
                        }

                        // Server addresses, ad unit ids and house-ad links; an empty value keeps
                        // the stored one.
                        AdConfigPrefs prefs = LoadingActivity.this.adPrefs;
                        // optString gives an empty string for a missing key, so both a missing
                        // value and an empty value leave the stored one in place.
                        if (!jsonObject.optString("BASE_URL").isEmpty()) prefs.setBaseUrl(jsonObject.getString("BASE_URL"));
                        if (!jsonObject.optString("TEAMURL").isEmpty()) prefs.setTeamUrl(jsonObject.getString("TEAMURL"));
                        if (!jsonObject.optString("IMAGEURL").isEmpty()) prefs.setImageUrl(jsonObject.getString("IMAGEURL"));
                        if (!jsonObject.optString("QU_NATIVE_LINK").isEmpty()) prefs.setQuNativeLink(jsonObject.getString("QU_NATIVE_LINK"));
                        // Each of these 19 keys is stored under the same name it has in the
                        // response.
                        for (String key : new String[]{"ADMOB_APP_OPEN", "ADMOB_BANNER", "ADMOB_INTERSTITIAL", "ADMOB_NATIVE", "ADMOB_NATIVE_BANNER",
                                "ADX_APP_OPEN", "ADX_BANNER", "ADX_INTERSTITIAL", "ADX_NATIVE", "ADX_NATIVE_BANNER",
                                "APPS_LINK", "APPS_ICON", "APPS_BANNER", "APPS_HEADLINE", "APPS_BODY",
                                "QU_LINK", "QU_BANNER_LINK", "QU_ICON_LINK", "QU_NATIVE_BANNER_LINK"}) {
                            if (!jsonObject.optString(key).isEmpty()) prefs.editor.putString(key, jsonObject.getString(key)).apply();
                        }


                        // Reached only when every key parsed without exception. The activity
                        // recreates 2 seconds after a good response, unless it was recreated
                        // already.
                        if (!recreated) handler.postDelayed(() -> {
                            recreate();
                        }, 2000);

                    } catch (JSONException | NumberFormatException e) {
                        // Each earlier write has already been applied, so a failure partway
                        // through keeps the values stored before the failing key and skips the
                        // 2-second recreate.
                        e.printStackTrace();
                    }
                }
            };


            // Each run builds a new queue, and the field keeps it so that onDestroy can cancel and
            // stop it.
            requestQueue = Volley.newRequestQueue(LoadingActivity.this);
            LoadingRequest loadingRequest = new LoadingRequest(LoadingActivity.this, Request.Method.GET, url, listener, VolleyErrorLogger.instance);

            // Clearing the cache before adding the request keeps an earlier stored response from
            // being served for this fetch.
            requestQueue.getCache().clear();
            requestQueue.add(loadingRequest);
            // Fires whether or not a response arrived, unless the 2-second recreate came first and
            // removed it. recreate() runs onCreate again, which repeats the network check and the
            // fetch once.
            if (!recreated) handler.postDelayed(() -> {
                recreate();
            }, 6000);
        }
    }

    /**
     * Returns true only when there is an active network and it reports the validated capability. A
     * connected but unvalidated network, such as one behind a captive portal, returns false.
     */
    private boolean checkNetwork() {
        ConnectivityManager connectivityManager;
        NetworkCapabilities networkCapabilities;
        boolean validated = false;
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if (network != null ) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            validated = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        if(!validated) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
