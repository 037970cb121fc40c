/*
 * Runs a live cricket score screen that also hosts ads. onCreateView starts a native ad load into
 * three containers, may show or load an interstitial according to rules read from USER_PREFS,
 * binds the view fields, then starts a one-second auto refresh and fetches the match once.
 * loadMatchData sends a Retrofit call and, on a 200 reply, decodes two JSON strings from the first
 * list item with Gson, fills scores, odds, rates, batsman figures and the target line, saves
 * footer values, and hands the ball data to updateCommentary. updateCommentary uses ballChanged,
 * set by comparing each reply's score text with previousBall, to decide whether to blink the
 * commentary and speak it through tts. The refresh executor is started from onCreateView and
 * onResume and torn down in onPause and onStop, while tts is recreated in onResume and shut down
 * in onPause.
 */
package app.ads.binding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import com.google.android.gms.internal.ads.AdClientFactory;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdLoaderState;
import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.ClientLog;
import com.google.android.gms.internal.ads.ClientLogger;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.RemoteAdLoader;
import com.google.android.gms.internal.ads.RemoteAdLoaderBuilder;
import com.google.android.gms.internal.ads.VideoOptionsParcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ads.AdmobInterstitialLoader;
import ads.NativeMediaBannerBinder;
import ads.NativeAdLoader;
import ads.NativeMediaBannerListener;
import anim.SpringInterpolator;
import app.config.AppConfig;
import app.cricket.AppInfo;
import app.cricket.LiveScoreData;
import app.cricket.LiveScoreResponse;
import app.cricket.OverRates;
import app.cricket.RunsResponse;
import app.listeners.ActivityClickListener;
import app.listeners.LinkClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;

/**
 * The view fields stay null until onCreateView looks them up, and every reply handler and
 * updateCommentary write into them directly, so both rely on onCreateView having run before the
 * first fetch or timer tick.
 */
public class LiveLineFragment extends BaseFragment {
    public AppCompatTextView nonStrikerSixes;
    public AppCompatTextView nonStrikerBalls;
    public AppCompatTextView nonStrikerRuns;
    public AppCompatTextView oversText;
    public AppCompatTextView rateText;
    public AppCompatTextView testRateText;
    public AppCompatTextView rate2Text;
    public AppCompatTextView testRate2Text;
    public AppCompatTextView strikerBatsmanText;
    public AppCompatTextView commentaryText;
    public AppCompatTextView scoreText;
    public AppCompatTextView scoreBText;
    public AppCompatTextView sessionText;
    public AppCompatTextView sessionOverText;
    public AppCompatTextView sessionRunXText;
    public AppCompatTextView srOtherText;
    public AppCompatTextView srStrikerText;
    public AppCompatTextView striker4s;
    public AppCompatTextView strikerSixesText;
    public AppCompatTextView strikerBallsText;
    public AppCompatTextView strikerRunsText;
    public AppCompatTextView summaryText;
    public AppCompatTextView rrrText;
    public AppCompatTextView testTeamAText;
    public AppCompatTextView testTeamARate1Text;
    public AppCompatTextView testTeamARate2Text;
    public AppCompatTextView testTeamBText;
    public AppCompatTextView testTeamBRate1Text;
    public AppCompatTextView testTeamBRate2Text;
    public AppCompatTextView addContentText;
    public AppCompatTextView batsmanText;

    /**
     * Recomputed on each decoded reply before updateCommentary runs: true on the first reply or
     * when the score text differs from previousBall, false when it matches. updateCommentary reads
     * it to choose between blinking and speaking or clearing the animation.
     */
    public boolean ballChanged;
    public AppCompatTextView bowlerStatusText;
    public AppCompatTextView ccRrText;
    /**
     * Opened in onCreateView from the file named by AppConfig.footerPrefsName; savePreference
     * returns without writing while this is still null.
     */
    public SharedPreferences prefs;
    public AppCompatTextView drawRateAText;
    public AppCompatTextView drawRateBText;
    public AppCompatTextView favText;
    public AppCompatTextView targetText;
    public AppCompatTextView titleText;
    public SwipeRefreshLayout refreshLayout;
    public AppCompatTextView teamATextView;
    /**
     * A new instance is built in each onResume and shut down in onPause. updateCommentary calls
     * speak on it without a null check when speechEnabled is true and the score changed.
     */
    public TextToSpeech tts;
    public AppCompatTextView teamBTextView;
    public AppCompatImageView speakerIcon;
    /**
     * Read only by updateCommentary: when true, changed scores are spoken and every wicket shows
     * or loads an interstitial; when false nothing is spoken and the wicket ad is limited by
     * AppConfig.wicketAdShown.
     */
    public boolean speechEnabled = true;

    public int refreshCount = 0;
    public AppCompatTextView fifthBallScoreText;
    public AppCompatImageView speakerMuteIcon;
    public AppCompatTextView fourthBallScoreText;
    public AppCompatTextView firstBallScoreText;
    public AppCompatImageView imgTeamA;
    public AppCompatImageView imgTeamB;

    /**
     * Banner name last handed to Glide for imgTeamA. A reply with the same name skips the load, so
     * the image is not fetched again every second; starting empty lets the first non-empty banner
     * load.
     */
    public String lastTeamAImage = "";
    public String lastTeamBImage = "";
    public AppCompatTextView sixthBallScoreText;
    public LinearLayout odiLayout;
    public LinearLayout sixBallsLayout;
    public AppCompatTextView thirdBallScoreText;
    public LinearLayout marketOddsLayout;
    public AppCompatTextView secondBallScoreText;
    public AppCompatTextView sessionBText;
    public LinearLayout cardLayout;
    public AppCompatTextView sessionBallXText;
    public LinearLayout testLayout;
    /**
     * Loaded in onCreateView from R.anim.blink. updateCommentary gives it a new interpolator and
     * starts it on commentaryText on each changed ball, and clears it from the view when the ball
     * is unchanged.
     */
    public Animation blinkAnimation;
    public LinearLayout marketOddsLayout2;
    /**
     * Score text of the last reply that counted as a change. While it is empty the next reply is
     * treated as changed; a reply whose score text is empty resets it to empty, so the reply after
     * that counts as changed again.
     */
    public String previousBall ="";
    /**
     * Assigned in the same block that creates refreshExecutor, so whenever refreshExecutor is
     * non-null this is set too, which the cancel calls in onPause and onStop depend on.
     */
    public ScheduledFuture<?> refreshTask;
    /**
     * Holds the current reply's score text only when previousBall was already set; it is used just
     * for the comparison with previousBall.
     */
    public String lastBall ="";
    public LinearLayout testMarketOddsLayout;
    /**
     * A non-null value means an auto refresh schedule is running. startAutoRefresh creates a new
     * one only while this is null, and onPause and onStop set it back to null after shutting it
     * down so the next onResume can start a fresh one.
     */
    public ScheduledExecutorService refreshExecutor;
    public AppCompatTextView nonStriker4s;

    public LiveLineFragment() {
        // Required empty public constructor
    }

    /**
     * The order matters: ad loading and the interstitial check come first, then the view lookups,
     * and only after all views are bound do startAutoRefresh and loadMatchData run, since their
     * reply handlers write into those views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_live_line_fever, container, false);
        // context here is the inherited field, because the local FragmentActivity named context is
        // declared only below and is not yet in scope.
        prefs = context.getSharedPreferences(AppConfig.footerPrefsName, Context.MODE_PRIVATE);

// Native ad binder and host activity
        NativeMediaBannerBinder binder = new NativeMediaBannerBinder();
        // From here to the end of the method, context means this activity from getActivity(); it
        // is cast to Activity whenever an interstitial is shown.
        FragmentActivity context = getActivity();

// Ad UI containers
        FrameLayout quFrameLayout = view.findViewById(R.id.qu_FrameLayout);
        // The same three containers go to both NativeMediaBannerListener and NativeAdLoader, so
        // the loaded listener and the ad listener work on one set of views.
        FrameLayout adFrameLayout = view.findViewById(R.id.ad_FrameLayout);
        LinearLayout adLoadingLayout = view.findViewById(R.id.ad_loading);

// Retrieve ad unit ID from SharedPreferences
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The ad unit id comes from the ADMOB_NATIVE_BANNER key, with an empty string when the key
        // is missing, and is passed unchanged to the loader builder factory.
        String admobNativeBanner = sharedPreferences.getString("ADMOB_NATIVE_BANNER", "");

// Build the ad loader using context and ad unit ID
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
        AdClientFactory clientManager = ClientRegistry.INSTANCE.clientFactory;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        // The builder is made from the shared client factory, the activity, the ad unit id and a
        // new adapter creator, and is cast to RemoteAdLoaderBuilder so the setters below can be
        // called on it.
        RemoteAdLoaderBuilder loaderBuilder = (RemoteAdLoaderBuilder) new AdLoaderBuilderFactory(clientManager, context, admobNativeBanner, adapterCreator).newBuilder(context, false);

// Create native ad listener
        NativeMediaBannerListener listener = new NativeMediaBannerListener(
                binder, quFrameLayout, adFrameLayout, adLoadingLayout, context, 0
        );
        // Each builder setter can throw RemoteException. Every catch here only reads the logger
        // and carries on, so a failed setter leaves the builder without that setting while the
        // later steps still run.
        try {
            loaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(listener));
        } catch (RemoteException e) {
            ClientLogger logger = ClientLog.logger;
        }

// Set native ad options with video options
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // startMuted makes video native ads begin without sound.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            // The muted VideoOptions travel inside this parcel along with the other native ad
            // option values.
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0));
        } catch (RemoteException e) {
            ClientLogger logger = ClientLog.logger;
        }

// Attach the ad listener to the ad loader
        NativeAdLoader adListener = new NativeAdLoader(binder, context, quFrameLayout, adFrameLayout, adLoadingLayout);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            ClientLogger logger = ClientLog.logger;
        }

        // adLoader is assigned on both the success and the failure path, so loadAd below always
        // has a loader to call.
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, loaderBuilder.build(), AdRequestConverter.INSTANCE);
        } catch (RemoteException e) {
            ClientLogger logger = ClientLog.logger;
            // Fall back to a loader that does nothing
            AdLoaderState emptyLoader = new AdLoaderState();
            // When build() fails, the AdLoader wraps a RemoteAdLoader built around a fresh
            // AdLoaderState instead of the builder's result.
            adLoader = new AdLoader(context, new RemoteAdLoader(emptyLoader), AdRequestConverter.INSTANCE);
        }

// Ad request with test device for development
        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDeviceIds.add("TEST_DEVICE_ID_PLACEHOLDER");
        InternalAdRequest adRequest = new InternalAdRequest(requestBuilder);
        try {
            // The request is converted against the loader's own context by its requestConverter
            // and passed straight to remoteLoader.loadAd; a RemoteException is swallowed and the
            // rest of onCreateView still runs.
            adLoader.remoteLoader.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
        } catch (RemoteException e) {
            ClientLogger logger = ClientLog.logger;
        }

// Reload pref
        SharedPreferences pref = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();

// Ad type check and display logic
        if (pref.getString("ADVERTISEMENT_TYPE", "").equalsIgnoreCase("timer")) {
            // Example: current epoch seconds 5000 and stored ADVERTISEMENT_OPEN_TIME 4900 give
            // diff 100; with ADVERTISEMENT_TIME "60", 100 >= 60 so an interstitial is shown or
            // loaded. This method never writes ADVERTISEMENT_OPEN_TIME, so once the interval is
            // reached the test passes on every later creation.
            int diff = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - pref.getInt("ADVERTISEMENT_OPEN_TIME", 0);
            int adIntervalSeconds = Integer.parseInt(pref.getString("ADVERTISEMENT_TIME", ""));
            if (diff >= adIntervalSeconds) {
                // A loaded interstitial is shown, with AppConfig.skipAppOpenAd set first; with
                // none loaded, a new load starts and nothing is shown this time.
                if (AdmobInterstitialLoader.interstitialAd != null) {
                    AppConfig.skipAppOpenAd = true;
                    AdmobInterstitialLoader.interstitialAd.show((Activity) context);
                } else {
                    new AdmobInterstitialLoader().loadInterstitial(context);
                }

            }
        } else {
            // Example: limit "3" and stored count 2 means no ad and the count becomes 3; on the
            // next creation 3 >= 3 so an ad is shown or loaded, and the count becomes 4. The check
            // reads the count before this visit's increment, and this method never resets it.
            int adClickCount = pref.getInt("ADVERTISEMENT_OPEN_CLICK", 0);
            int adClickLimit = Integer.parseInt(pref.getString("ADVERTISEMENT_CLICK", ""));
            if (adClickCount >= adClickLimit) {
                if (AdmobInterstitialLoader.interstitialAd != null) {
                    AppConfig.skipAppOpenAd = true;
                    AdmobInterstitialLoader.interstitialAd.show((Activity) context);
                } else {
                    new AdmobInterstitialLoader().loadInterstitial(context);
                }

            }

            // The counter grows only in click mode, by one per onCreateView, and apply() writes it
            // asynchronously.
            prefEditor.putInt("ADVERTISEMENT_OPEN_CLICK", pref.getInt("ADVERTISEMENT_OPEN_CLICK", 0) + 1).apply();
        }
        // These lookups must finish before startAutoRefresh and loadMatchData at the end of the
        // method, because the reply handlers write into these fields.
        testLayout = view.findViewById(R.id.llTest);
        odiLayout = view.findViewById(R.id.llODI);
        marketOddsLayout2 = view.findViewById(R.id.linearLayoutMarketOdds);
        testMarketOddsLayout = view.findViewById(R.id.linearLayoutTestMarketOdds);
        marketOddsLayout = view.findViewById(R.id.linearLayout21);

        testTeamAText = view.findViewById(R.id.TestTeamA);
        testTeamBText = view.findViewById(R.id.TestTeamB);
        testTeamARate1Text = view.findViewById(R.id.TestTeamARate1);
        testTeamARate2Text = view.findViewById(R.id.TestTeamARate2);
        testTeamBRate1Text = view.findViewById(R.id.TestTeamBRate1);
        testTeamBRate2Text = view.findViewById(R.id.TestTeamBRate2);
        drawRateAText = view.findViewById(R.id.drawRateA);
        drawRateBText = view.findViewById(R.id.drawRateB);
        striker4s = view.findViewById(R.id.striker4s);
        nonStriker4s = view.findViewById(R.id.nonstriker4s);
        strikerSixesText = view.findViewById(R.id.strikerSix);
        nonStrikerSixes = view.findViewById(R.id.nonstrikerSix);
        speakerIcon = view.findViewById(R.id.Speaker);
        speakerMuteIcon = view.findViewById(R.id.SpeakerMute);
        rrrText = view.findViewById(R.id.RRR);
        NestedScrollView scrollView = view.findViewById(R.id.scrollView);
        summaryText = view.findViewById(R.id.summary);
        srStrikerText = view.findViewById(R.id.srStriker);
        srOtherText = view.findViewById(R.id.srOther);
        addContentText = view.findViewById(R.id.addContent);
        teamATextView = view.findViewById(R.id.teama);
        teamBTextView = view.findViewById(R.id.teamb);
        oversText = view.findViewById(R.id.overs);
        ccRrText = view.findViewById(R.id.ccRR);
        scoreText = view.findViewById(R.id.score);
        scoreBText = view.findViewById(R.id.scoreb);
        rateText = view.findViewById(R.id.rate);
        testRateText = view.findViewById(R.id.testrate);
        rate2Text = view.findViewById(R.id.rate2);
        testRate2Text = view.findViewById(R.id.testrate2);
        favText = view.findViewById(R.id.fav);
        sessionOverText = view.findViewById(R.id.sessionover);
        sessionText = view.findViewById(R.id.session);
        sessionBText = view.findViewById(R.id.sessionb);
        sessionRunXText = view.findViewById(R.id.sessionrunx);
        sessionBallXText = view.findViewById(R.id.sessionballx);
        titleText = view.findViewById(R.id.title);
        bowlerStatusText = view.findViewById(R.id.bowlerstatus);
        strikerBatsmanText = view.findViewById(R.id.strikerbatsman);
        batsmanText = view.findViewById(R.id.batsman);
        strikerRunsText = view.findViewById(R.id.strikerruns);
        strikerBallsText = view.findViewById(R.id.strikerballs);
        nonStrikerRuns = view.findViewById(R.id.nonstrikerruns);
        nonStrikerBalls = view.findViewById(R.id.nonstrikerballs);
        sixBallsLayout = view.findViewById(R.id.layout6Balls);
        targetText = view.findViewById(R.id.target);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        firstBallScoreText = view.findViewById(R.id.textFirstballScore);
        secondBallScoreText = view.findViewById(R.id.textSecondballScore);
        thirdBallScoreText = view.findViewById(R.id.textThirdballScore);
        fourthBallScoreText = view.findViewById(R.id.textFourthballScore);
        fifthBallScoreText = view.findViewById(R.id.textFifthballScore);
        sixthBallScoreText = view.findViewById(R.id.textSixthballScore);
        imgTeamA = view.findViewById(R.id.img_teamA);
        imgTeamB = view.findViewById(R.id.img_teamB);
        cardLayout = view.findViewById(R.id.card_view2222);
        commentaryText = view.findViewById(R.id.textView99);
        // ScrollingMovementMethod lets the commentary text scroll inside its own bounds.
        commentaryText.setMovementMethod(new ScrollingMovementMethod());
        speakerIcon.setOnClickListener(new ActivityClickListener(this));
        speakerMuteIcon.setOnClickListener(new LinkClickListener(this));

        scrollView.setOnTouchListener(new AllowParentInterceptListener(this));

        commentaryText.setOnTouchListener(new BlockParentInterceptListener(this));

        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
        // The refresh listener holds this fragment; loadMatchData stops the indicator through
        // hideRefreshing on its failure, non-200, exception and full-update paths.
        refreshLayout.setOnRefreshListener(new RefreshTouchHandler(this));
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimary);
        // The timer starts first with zero initial delay, then loadMatchData sends one request
        // right away.
        startAutoRefresh();
        loadMatchData();

        return view;
    }

    /**
     * Stops the schedule with interruption, shuts the executor down and clears the field so the
     * startAutoRefresh call in onResume builds a new executor. tts is shut down here, and onResume
     * replaces it with a new instance.
     */
    @Override
    public void onPause() {
        if (refreshExecutor != null) {
            refreshTask.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
        if (tts != null) {
            tts.shutdown();
        }
        super.onPause();
    }

    /**
     * Same teardown as onPause; when onPause has already run, refreshExecutor is null and the
     * guard skips it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (refreshExecutor != null) {
            refreshTask.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    /**
     * synchronized so two callers cannot both see a null executor and start two schedules. With no
     * context nothing happens; without network nothing is scheduled and no retry is set up here,
     * so refresh starts again only on a later call such as onResume. Each tick runs one second
     * apart, the first at once, and only posts RefreshRunnable to the UI thread, so view work
     * stays on the main thread.
     */
    public final synchronized void startAutoRefresh() {
        // Ensure context is valid before starting refresh
        if (context != null) {
            boolean connected = isNetworkAvailable();
            if (!connected) {
                String appName = AppConfig.appName;
            } else {
                if (refreshExecutor == null) {
                    refreshExecutor = Executors.newSingleThreadScheduledExecutor();

                    // Run on UI thread to avoid threading issues
                    refreshTask = refreshExecutor.scheduleAtFixedRate(() -> {
                        // Checked on every tick because the fragment can lose its context between
                        // ticks; the post relies on the context being an Activity.
                        if (context != null) {
                            ((Activity) context).runOnUiThread(new RefreshRunnable(this));
                        }
                    }, 0, 1, TimeUnit.SECONDS);
                }
            }
        }

    }

    /**
     * Sends one request for the match in HomeActivity.matchId, sent as "MatchId", to the
     * server stored under BASE_URL. Without a context or network nothing is sent. A failed call,
     * or any exception while handling the response, stops the refresh indicator and changes no
     * other view.
     */
    public void loadMatchData() {

        // Any exception while building or enqueuing the call is swallowed here, so the timer tick
        // or onCreateView that called this is not interrupted.
        try {
            if (context != null) {

                boolean connected = isNetworkAvailable();
                if (connected) {
                    HashMap<String, String> params = new HashMap<>();
                    // The static HomeActivity.matchId is read again on each call, so a change to
                    // it takes effect on the next tick.
                    String matchId = String.valueOf(HomeActivity.matchId);
                    params.put("MatchId", matchId);
                    String url;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // BASE_URL is read on each call, with an empty string when missing, and handed
                    // to getApi to build the service.
                    url = sharedPreferences.getString("BASE_URL", "");
                    final Call<ArrayList<AppInfo>> apiCall = getApi(url).getLiveMatch(params);

                    // On Android, Retrofit runs these callbacks on the main thread by default,
                    // which the direct view writes below depend on.
                    apiCall.enqueue(new Callback<ArrayList<AppInfo>>() {
                        @Override
                        public void onFailure(@NonNull Call<ArrayList<AppInfo>> call, @NonNull Throwable throwable) {
                            // A failed call stops only the refresh indicator; every view keeps the
                            // previous reply's values.
                            hideRefreshing(refreshLayout);

                        }

                        @Override
                        public void onResponse(@NonNull Call<ArrayList<AppInfo>> call, @NonNull Response<ArrayList<AppInfo>> response) {
                            try {
                                // Only status 200 is handled, and only the first list element is
                                // read; an empty list throws IndexOutOfBoundsException, which the
                                // catch below turns into just stopping the indicator.
                                if (response.code() == 200) {
                                    LiveScoreResponse liveScoreResponse = new Gson().fromJson(response.body().get(0).getJsonData(), LiveScoreResponse.class);
                                    int version = Integer.parseInt(liveScoreResponse.getLiveData().getAppVersion());

                                    // Both JSON strings must be present; if either is null, no
                                    // view is updated for this reply.
                                    if (response.body().get(0).getJsonData() != null && response.body().get(0).getJsonRuns() != null) {
                                        LiveScoreData liveScoreData = liveScoreResponse.getLiveData();
                                        RunsResponse runsResponse = new Gson().fromJson(response.body().get(0).getJsonRuns(), RunsResponse.class);
                                        OverRates overRates = runsResponse.getRunData();
                                        striker4s.setText(liveScoreData.getStriker4s());
                                        nonStriker4s.setText(liveScoreData.getNonStriker4s());
                                        strikerSixesText.setText(liveScoreData.getStriker6s());
                                        nonStrikerSixes.setText(liveScoreData.getNonStriker6s());
                                        // A match type equal to "Test", ignoring case, shows only
                                        // testLayout and fills the test odds; any other type hides
                                        // testLayout and shows the four other layouts, leaving the
                                        // test fields untouched.
                                        if (liveScoreData.getMatchType().equalsIgnoreCase("Test")) {
                                            marketOddsLayout2.setVisibility(View.GONE);
                                            testMarketOddsLayout.setVisibility(View.GONE);
                                            odiLayout.setVisibility(View.GONE);
                                            marketOddsLayout.setVisibility(View.GONE);
                                            testLayout.setVisibility(View.VISIBLE);
                                            testTeamAText.setText(liveScoreData.getTestTeamA());
                                            testTeamBText.setText(liveScoreData.getTestTeamB());
                                            testTeamARate1Text.setText(liveScoreData.getTestTeamARate1());
                                            testTeamARate2Text.setText(liveScoreData.getTestTeamARate2());
                                            testTeamBRate1Text.setText(liveScoreData.getTestTeamBRate1());
                                            testTeamBRate2Text.setText(liveScoreData.getTestTeamBRate2());
                                            drawRateAText.setText(liveScoreData.getTestDrawRate1());
                                            drawRateBText.setText(liveScoreData.getTestDrawRate2());
                                        } else {
                                            testLayout.setVisibility(View.GONE);
                                            marketOddsLayout2.setVisibility(View.VISIBLE);
                                            testMarketOddsLayout.setVisibility(View.VISIBLE);
                                            odiLayout.setVisibility(View.VISIBLE);
                                            marketOddsLayout.setVisibility(View.VISIBLE);
                                        }

                                        // Trace: first reply "4" sets ballChanged true and
                                        // previousBall "4"; next reply "4" gives false; then
                                        // "Wicket" gives true and previousBall becomes "Wicket".
                                        // The comparison ignores case, so "wide" after "WIDE"
                                        // counts as unchanged.
                                        if (!previousBall.equalsIgnoreCase("")) {
                                            lastBall = liveScoreData.getScore();
                                            if (lastBall.equalsIgnoreCase(previousBall)) {
                                                ballChanged = false;
                                            } else {
                                                ballChanged = true;
                                                previousBall = liveScoreData.getScore();
                                            }
                                        } else {
                                            ballChanged = true;
                                            previousBall = liveScoreData.getScore();
                                        }
                                        // ad work

                                        if (!TextUtils.isEmpty(liveScoreData.getCricketExpertAdContent())) {
                                            // The expert ad text is shown only when non-empty;
                                            // null or empty hides the view.
                                            addContentText.setVisibility(View.VISIBLE);
                                            addContentText.setText(liveScoreData.getCricketExpertAdContent());
                                        } else {
                                            addContentText.setVisibility(View.GONE);
                                        }

                                        if (liveScoreData.getScore().contains("break") || liveScoreData.getScore().contains("time")) {
                                            if (!liveScoreData.getLast6Balls().equalsIgnoreCase("------")) {
                                                if (liveScoreData.getTotalBalls().equalsIgnoreCase("00")) {

                                                } else {

                                                }
                                            }
                                        }

                                        // Scores, overs and the commentary update only when the
                                        // score text is non-empty; otherwise updateCommentary is
                                        // not called, so that reply neither blinks nor speaks.
                                        // scoreText takes WicketA and scoreBText takes WicketB.
                                        if (commentaryText.getText() != null) {
                                            if (liveScoreData.getScore().length() > 0) {
                                                scoreText.setText(liveScoreData.getWicketA());
                                                scoreBText.setText(liveScoreData.getWicketB());
                                                // Example: OversA " 14.2 " becomes "Overs (14.2)".
                                                String overs = "Overs (" + liveScoreData.getOversA().trim() + ")";
                                                oversText.setText(overs);
                                                updateCommentary(liveScoreData);
                                            }
                                        }

                                        // The banner is loaded only when non-empty and different
                                        // from lastTeamAImage. The URL is the TEAMURL preference
                                        // followed by the banner name, so prefix "P/" and banner
                                        // "a.png" load "P/a.png", circle-cropped, with the
                                        // launcher icon as placeholder and error image.
                                        if (context != null) {
                                            // Team A Image
                                            if (!TextUtils.isEmpty(liveScoreData.getTeamABanner())) {
                                                if (!liveScoreData.getTeamABanner().equals(lastTeamAImage)) {
                                                    // The name is stored before the load starts, so a
                                                    // failed load is not retried until the banner name
                                                    // changes.
                                                    lastTeamAImage = liveScoreData.getTeamABanner();
                                                    RequestOptions options = new RequestOptions()
                                                            .placeholder(R.mipmap.ic_launcher);
                                                    SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                                    String teamUrl = sharedPreferences.getString("TEAMURL", "");
                                                    String url = teamUrl + liveScoreData.getTeamABanner();
                                                    Glide.with(context).load(url)
                                                            .apply(options.circleCrop().error(R.mipmap.ic_launcher))
                                                            .into(imgTeamA);
                                                }
                                            }
                                        }

                                        // Team B has no emptiness check: getTeamBBanner() must be
                                        // non-null, and any new value, including an empty one, is
                                        // loaded as TEAMURL followed by that value.
                                        if (context != null) {
                                            // Team B Image
                                            if (!liveScoreData.getTeamBBanner().equals(lastTeamBImage)) {
                                                lastTeamBImage = liveScoreData.getTeamBBanner();
                                                RequestOptions options = new RequestOptions()
                                                        .placeholder(R.mipmap.ic_launcher);
                                                SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = sharedPreferences.edit();

                                                String teamUrl = sharedPreferences.getString("TEAMURL", "");
                                                String url = teamUrl + liveScoreData.getTeamBBanner();

                                                Glide.with(context).load(url)
                                                        .apply(options.circleCrop().error(R.mipmap.ic_launcher))
                                                        .into(imgTeamB);
                                            }
                                        }

                                        // Only the title text before the first "|" is used; with
                                        // no "|", substring(0, -1) throws and the outer catch
                                        // skips the rest of this reply. split takes a regex, so
                                        // the dot in "C.RR" and "R.RR" matches any character.
                                        // Trace: "X 150/3 C.RR:6.00 R.RR:7.50|y" splits into "X
                                        // 150/3 " and ":6.00 R.RR:7.50", then into ":6.00 " and
                                        // ":7.50", giving title "X 150/3", "C.RR(6.00)" and
                                        // "RR(7.50)".
                                        if (liveScoreData.getTitle().substring(0, liveScoreData.getTitle().indexOf("|")).contains("C.RR")) {
                                            String[] title = liveScoreData.getTitle().substring(0, liveScoreData.getTitle().indexOf("|")).split("C.RR");
                                            // Drops the single character before "C.RR", the space
                                            // in the example; an empty first part makes the end
                                            // index -1 and throws.
                                            String title1 = title[0].substring(0, title[0].length() - 1);
                                            titleText.setText(title1);
                                            String[] splitTitle = title[1].split("R.RR");
                                            String currentRate, requiredRate;
                                            // A colon marks a rate value. The colon and any commas
                                            // are removed, so ":6.00 " becomes "6.00 ", which is
                                            // trimmed when shown. Without a colon the raw text is
                                            // used and requiredRate starts at "0.0".
                                            if (splitTitle[0].contains(":")) {
                                                currentRate = splitTitle[0].replace(":", "");
                                                // requiredRate starts as the current rate with
                                                // commas still in it. If a second part exists
                                                // without a colon, RR shows this starting value, or
                                                // "0.0" when the first part had no colon either.
                                                requiredRate = currentRate;
                                                if (currentRate.contains(",")) {
                                                    currentRate = currentRate.replace(",", "");
                                                }
                                            } else {
                                                currentRate = splitTitle[0];
                                                requiredRate = "0.0";
                                            }
                                            // Without a required-rate part RR stays at "0.0".
                                            ccRrText.setText("C.RR(" + currentRate.trim() + ")");
                                            rrrText.setText("RR(0.0)");
                                            try {
                                                // Any exception here is ignored, leaving the values
                                                // already set just above.
                                                if (splitTitle.length >= 2 && splitTitle[1] != null) {
                                                    if (splitTitle[1].contains(":")) {
                                                        requiredRate = splitTitle[1].replace(":", "");
                                                        try {
                                                            if (requiredRate.contains(",")) {
                                                                requiredRate = requiredRate.replace(",", "");
                                                            }

                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                    String cc = "C.RR(" + currentRate.trim() + ")";
                                                    ccRrText.setText(cc);
                                                    String rr = "RR(" + requiredRate.trim() + ")";
                                                    rrrText.setText(rr);
                                                }
                                            } catch (Exception ignored) {
                                            }

                                        } else {
                                            // With no "C.RR" in the title, the whole text before
                                            // "|" becomes the title and the C.RR and RR views keep
                                            // their earlier values.
                                            titleText.setText(liveScoreData.getTitle().substring(0, liveScoreData.getTitle().indexOf("|")));
                                        }

                                        String batsmen = liveScoreData.getBatsman();
                                        // Batsman text has the form "P1|P2": text before the first
                                        // "|" goes to strikerBatsmanText and the rest to
                                        // batsmanText. Without a "|", substring(0, -1) throws and
                                        // the outer catch skips the rest.
                                        strikerBatsmanText.setText(batsmen.substring(0, batsmen.indexOf("|")));
                                        batsmanText.setText(batsmen.substring(batsmen.indexOf("|") + 1));

                                        // OversB holds "runs|balls", each comma-separated with the
                                        // non-striker first. Example "23,12|20,8" sets non-striker
                                        // runs "23", striker runs "12", non-striker balls "20" and
                                        // striker balls "8".
                                        String batsmenRuns = liveScoreData.getOversB();
                                        batsmenRuns = batsmenRuns.substring(0, batsmenRuns.indexOf("|"));
                                        if (batsmenRuns.length() > 0) {
                                            // split drops trailing empty strings, so a run part of
                                            // only commas, such as ",", yields no parts and hides
                                            // cardLayout. An empty run part leaves cardLayout and
                                            // the run texts as they were.
                                            String[] runParts = batsmenRuns.split(",");
                                            if (runParts.length > 0) {

                                                if (runParts[0] != null) {
                                                    nonStrikerRuns.setText(runParts[0]);
                                                }

                                                if (runParts.length > 1) {
                                                    strikerRunsText.setText(runParts[1]);
                                                }
                                                cardLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                cardLayout.setVisibility(View.GONE);
                                            }
                                        }

                                        // Values are written only when present, so a missing
                                        // striker entry leaves the previous reply's text in that
                                        // view.
                                        String batsmenBalls = liveScoreData.getOversB().substring(liveScoreData.getOversB().indexOf("|") + 1);
                                        if (batsmenBalls.length() > 0) {
                                            String[] ballParts = batsmenBalls.split(",");

                                            if (ballParts.length > 0) {
                                                if (ballParts[0] != null) {
                                                    nonStrikerBalls.setText(batsmenBalls.split(",")[0]);
                                                }
                                                if (ballParts.length > 1) {
                                                    strikerBallsText.setText(batsmenBalls.split(",")[1]);
                                                }
                                            }
                                        }

                                        // The strike rate is runs * 100 / balls, truncated to a
                                        // whole number but shown as a double. 12 off 8 gives
                                        // "150.0", 23 off 20 "115.0", and 7 off 9 (77.77) gives
                                        // "77.0"; multiplying first keeps an exact rate whole. The
                                        // values are read back from the views filled just above, so
                                        // this must run after the OversB parsing. Text that is not
                                        // an integer sets both rates to "0.0".
                                        try {
                                            if (!TextUtils.isEmpty(strikerRunsText.getText()) && !TextUtils.isEmpty(strikerBallsText.getText())) {
                                                // Balls of "0" raise no exception because the
                                                // division is in double: 0 runs gives NaN, which
                                                // casts to 0 and shows "0.0", while positive runs
                                                // give Infinity, which casts to Integer.MAX_VALUE
                                                // and shows "2.147483647E9". A parse failure in the
                                                // striker line also skips the non-striker line
                                                // before the catch.
                                                double strikerRate = (double) Integer.parseInt(strikerRunsText.getText().toString().trim()) * 100 / (double) Integer.parseInt(strikerBallsText.getText().toString().trim());
                                                double strikerStrikeRate = (int) strikerRate;

                                                srStrikerText.setText(strikerStrikeRate + "");
                                            }

                                            if (!TextUtils.isEmpty(nonStrikerRuns.getText()) && !TextUtils.isEmpty(nonStrikerBalls.getText())) {
                                                double nonStrikerRate = (double) Integer.parseInt(nonStrikerRuns.getText().toString().trim()) * 100 / (double) Integer.parseInt(nonStrikerBalls.getText().toString().trim());

                                                double nonStrikerStrikeRate = (int) nonStrikerRate;
                                                srOtherText.setText(nonStrikerStrikeRate + "");
                                            }
                                        } catch (Exception e) {
                                            srOtherText.setText("0.0");
                                            srStrikerText.setText("0.0");
                                        }
                                        // A bowler of "0" leaves the previous bowler text and,
                                        // further down, hides the six-ball strip.
                                        if (liveScoreData.getBowler() != null && !liveScoreData.getBowler().equals("0")) {
                                            bowlerStatusText.setText(liveScoreData.getBowler());
                                        }

                                        // TotalBalls null, empty or "0" hides the target; "00"
                                        // leaves its visibility and text as they were; any other
                                        // value computes a new line.
                                        if (liveScoreData.getTotalBalls() == null || liveScoreData.getTotalBalls().equalsIgnoreCase("") || liveScoreData.getTotalBalls().equalsIgnoreCase("0")) {
                                            targetText.setVisibility(View.GONE);
                                        } else if (!liveScoreData.getTotalBalls().equalsIgnoreCase("00")) {
                                            targetText.setVisibility(View.VISIBLE);
                                            try {
                                                // Scores are read back from the views set earlier in
                                                // this reply, so this must run after the score
                                                // update. Trace: scoreBText "180/5", scoreText
                                                // "120/3", TotalBalls "120", OversA "14.2" give 180
                                                // - 120 + 1 = 61 runs in 120 - 84 - 2 = 34 balls.
                                                int mTeamAScore = Integer.parseInt(scoreBText.getText().toString().substring(0, scoreBText.getText().toString().indexOf("/")));
                                                int mTeamBScore = Integer.parseInt(scoreText.getText().toString().substring(0, scoreText.getText().toString().indexOf("/")));
                                                int mTotalMatchBalls = Integer.parseInt(liveScoreData.getTotalBalls());
                                                // OversA without a "." or with non-numeric parts
                                                // throws, which the empty catch turns into keeping
                                                // the previous target text while the view stays
                                                // visible.
                                                int mTeamBOvers = Integer.parseInt(liveScoreData.getOversA().substring(0, liveScoreData.getOversA().indexOf(".")));
                                                int mTeamBBalls = Integer.parseInt(liveScoreData.getOversA().substring(liveScoreData.getOversA().indexOf(".") + 1));
                                                targetText.setText(liveScoreData.getTeamA() + " needs " + ((mTeamAScore - mTeamBScore) + 1) + " runs in " + (mTotalMatchBalls - (mTeamBOvers * 6) - mTeamBBalls) + " balls to win");
                                            } catch (Exception ignored) {
                                            }
                                        }

                                        // The same rate goes to the ODI and the test views, so
                                        // whichever layout is visible shows it.
                                        rate2Text.setText(overRates.getRate2());
                                        testRate2Text.setText(overRates.getRate2());

                                        rateText.setText(overRates.getRate());
                                        testRateText.setText(overRates.getRate());

                                        sessionText.setText(overRates.getSession());
                                        sessionBText.setText(overRates.getSessionB());
                                        sessionOverText.setText(overRates.getSessionOver());
                                        favText.setText(overRates.getFavourite());
                                        // A null summary throws here and the catch below skips the
                                        // rest of the reply apart from stopping the indicator.
                                        summaryText.setText(overRates.getSummary().trim());
                                        sessionRunXText.setText(overRates.getSessionRunX());
                                        sessionBallXText.setText(overRates.getSessionBallX());

                                        if (liveScoreData.getBowler().equalsIgnoreCase("0")) {
                                            sixBallsLayout.setVisibility(View.GONE);
                                        } else {
                                            sixBallsLayout.setVisibility(View.VISIBLE);
                                        }

                                        // Footer values are saved only when non-empty, and
                                        // savePreference skips unchanged values, so a reply every
                                        // second does not rewrite the preferences.
                                        if (!TextUtils.isEmpty(liveScoreData.getCricketExpertFooter())) {
                                            savePreference(AppConfig.footerKey, liveScoreData.getCricketExpertFooter());
                                        }

                                        if (!TextUtils.isEmpty(liveScoreData.getCricketExpertFooterUrl())) {
                                            savePreference(AppConfig.footerUrlKey, liveScoreData.getCricketExpertFooterUrl());
                                        }

                                        if (!TextUtils.isEmpty(liveScoreData.getCricketExpertFooterRedirect())) {
                                            savePreference(AppConfig.footerRedirectKey, liveScoreData.getCricketExpertFooterRedirect());
                                        }
                                        // The indicator is stopped only after every view of this
                                        // reply has been written.
                                        hideRefreshing(refreshLayout);
                                    }
                                } else {
                                    hideRefreshing(refreshLayout);
                                }
                            } catch (Exception ignored) {
                                // Views written before the exception keep their new values and
                                // later ones keep the previous reply's values.
                                hideRefreshing(refreshLayout);
                            }

                        }
                    });

                }

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called only from the reply handler, on the main thread, after ballChanged has been set for
     * this reply. It writes the ball text, team names and last-six-balls strip, then blinks and
     * speaks on a change or clears the blink otherwise.
     */
    public void updateCommentary(LiveScoreData liveScoreData) {
        commentaryText.setText(liveScoreData.getScore());
        teamATextView.setText(liveScoreData.getTeamA());
        teamBTextView.setText(liveScoreData.getTeamB());

        // A null value skips the strip, since both clauses are then false. An empty string passes
        // and splits to one empty entry, blanking only the first ball view.
        if (liveScoreData.getLast6Balls() != null || !TextUtils.isEmpty(liveScoreData.getLast6Balls())) {
            // Example: "1-4-0-W-2-6" fills all six views, with "W" shown as "w". A shorter value
            // such as "1-4" fills the first two and leaves the other four with the previous
            // reply's text.
            String[] last6Balls = liveScoreData.getLast6Balls().split("-");
            if (last6Balls.length > 0) {
                firstBallScoreText.setText(last6Balls[0].toLowerCase());

                if (last6Balls.length > 1) {
                    secondBallScoreText.setText(last6Balls[1].toLowerCase());
                }
                if (last6Balls.length > 2) {
                    thirdBallScoreText.setText(last6Balls[2].toLowerCase());
                }
                if (last6Balls.length > 3) {
                    fourthBallScoreText.setText(last6Balls[3].toLowerCase());
                }
                if (last6Balls.length > 4) {
                    fifthBallScoreText.setText(last6Balls[4].toLowerCase());
                }
                if (last6Balls.length > 5) {
                    sixthBallScoreText.setText(last6Balls[5].toLowerCase());
                }
            }

        }

        if (ballChanged) {
            if (blinkAnimation != null) {
                // A new interpolator replaces the animation's previous one on each change before
                // the blink restarts.
                blinkAnimation.setInterpolator(
                        new SpringInterpolator(
                                0.1,
                                15
                        )
                );

                commentaryText.startAnimation(blinkAnimation);

                String scoreType = liveScoreData.getScore();
                // The trimmed score is compared ignoring case with fixed words: "0" to "7" or
                // their "n-n-n" forms map to phrases, so " 4 " and "4-4-4" both say "Four Runs";
                // any other text, such as "4-0", is spoken as it is. QUEUE_ADD queues each phrase
                // after one that is still playing instead of cutting it off.
                if (speechEnabled) {
                    if (scoreType.trim().equalsIgnoreCase("RUKA")) {

                        tts.speak("Bowler Stopped", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("0") || scoreType.trim().equalsIgnoreCase("0-0-0")) {

                        tts.speak("Dot Ball", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("1") || scoreType.trim().equalsIgnoreCase("1-1-1")) {

                        tts.speak("Single Run", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("2") || scoreType.trim().equalsIgnoreCase("2-2-2")) {

                        tts.speak("Two Runs", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("3") || scoreType.trim().equalsIgnoreCase("3-3-3")) {

                        tts.speak("Three Runs", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("4") || scoreType.trim().equalsIgnoreCase("4-4-4")) {

                        tts.speak("Four Runs", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("5") || scoreType.trim().equalsIgnoreCase("5-5-5")) {

                        tts.speak("Five Runs", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("6") || scoreType.trim().equalsIgnoreCase("6-6-6")) {

                        tts.speak("Six Runs", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("7") || scoreType.trim().equalsIgnoreCase("7-7-7")) {

                        tts.speak("Seven Runs", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("Wicket") || scoreType.trim().equalsIgnoreCase("WICKET")) {

                        // With speech on there is no wicketAdShown check, so each changed reply
                        // reading "Wicket" shows or starts loading an interstitial.
                        tts.speak("Wicket Gone", TextToSpeech.QUEUE_ADD, null);
                        if (AdmobInterstitialLoader.interstitialAd != null) {
                            AppConfig.skipAppOpenAd = true;
                            AdmobInterstitialLoader.interstitialAd.show((Activity) context);
                        } else {
                            new AdmobInterstitialLoader().loadInterstitial(context);
                        }
                    } else if (scoreType.trim().equalsIgnoreCase("Faster") || scoreType.trim().equalsIgnoreCase("FASTER AAYA")) {

                        tts.speak("Fast Bowler to Bowl", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("Spinner") || scoreType.trim().equalsIgnoreCase("SPINNER AAYA")) {

                        tts.speak("Spinner to Bowl", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("Wide") || scoreType.trim().equalsIgnoreCase("WIDE")) {

                        tts.speak("Wide Ball", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("Ball") || scoreType.trim().equalsIgnoreCase("BALL")) {

                        tts.speak("Bowling", TextToSpeech.QUEUE_ADD, null);
                    } else if (scoreType.trim().equalsIgnoreCase("No Ball") || scoreType.trim().equalsIgnoreCase("NO BALL")) {

                        tts.speak("No Ball", TextToSpeech.QUEUE_ADD, null);
                    } else {
                        tts.speak(scoreType.trim(), TextToSpeech.QUEUE_ADD, null);
                    }
                } else {
                    // With speech off, a wicket shows the interstitial only while
                    // AppConfig.wicketAdShown is false. Showing it sets the flag to true, and this
                    // class never sets it back, so from this path at most one wicket ad is shown
                    // while muted. If no ad is loaded yet, one starts loading and the flag stays
                    // false.
                    if (scoreType.trim().equalsIgnoreCase("Wicket") || scoreType.trim().equalsIgnoreCase("WICKET")) {
                        if (!AppConfig.wicketAdShown) {
                            if (AdmobInterstitialLoader.interstitialAd != null) {
                                AppConfig.skipAppOpenAd = true;
                                AppConfig.wicketAdShown = true;
                                AdmobInterstitialLoader.interstitialAd.show((Activity) context);
                            } else {
                                new AdmobInterstitialLoader().loadInterstitial(context);

                            }
                        }
                    }
                }
            }
        } else {
            // An unchanged ball stops any running blink until the next change.
            if (blinkAnimation != null) {
                commentaryText.clearAnimation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * startAutoRefresh builds a new schedule only when onPause or onStop cleared the executor, so
     * the call made after onCreateView does not start a second one. A new TextToSpeech is built on
     * each resume to pair with the shutdown in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        startAutoRefresh();
        tts = new TextToSpeech(context, new TtsInitListener(this));
    }

    /**
     * Writes to the footer preferences opened in onCreateView. The write is skipped only when the
     * stored value is non-empty and equal to the new one: stored "A" with value "A" skips, value
     * "B" writes, and an empty stored value always writes. apply() saves asynchronously.
     */
    public void savePreference(String key, String value) {
        if (prefs == null) return;

        // Save only if the key does not exist or if the value is different
        if (!TextUtils.isEmpty(prefs.getString(key, "")) && prefs.getString(key, "").equals(value)) {
            // No need to save if the value is already the same
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
