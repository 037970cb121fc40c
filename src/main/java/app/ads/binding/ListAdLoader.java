/*
 * Loads and shows native ads for list slots. load sends one request to an ad unit through the Ads
 * SDK's loader builder; populate binds a loaded ad into a slot's NativeAdView; showHouseAd fills a
 * slot locally from USER_PREFS when no network ad came. Callers such as HomeFragment chain these
 * calls: load gets a binder for success and a listener whose failure path ends in showHouseAd. The
 * class has only static methods and keeps no state between calls.
 */
package app.ads.binding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Random;

import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.ClientLog;
import com.google.android.gms.internal.ads.ClientLogger;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.RemoteAdLoaderBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native-ad slots of the lists (home matches, live TV categories, matches and servers).
 */
public final class ListAdLoader {

    private ListAdLoader() {
    }

    /**
     * One native request to adUnitId: binder gets the ad, listener the failure.
     */
    public static void load(Activity activity, String adUnitId, NativeAdBinder binder, AdListener listener) {
        // A new builder is made on every call, so each slot request has its own loader and
        // listeners.
        RemoteAdLoaderBuilder loaderBuilder = (RemoteAdLoaderBuilder) new AdLoaderBuilderFactory(ClientRegistry.INSTANCE.clientFactory, activity, adUnitId, new MediationAdapterCreator()).newBuilder(activity, false);
        try {
            // binder receives the loaded NativeAd and listener receives onAdFailedToLoad, which is
            // where callers chain their backup unit.
            loaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(binder));
            loaderBuilder.setAdListener(new AdListenerWrapper(listener));
            AdLoader adLoader = new AdLoader(activity, loaderBuilder.build(), AdRequestConverter.INSTANCE);
            // The request uses default InternalAdRequestBuilder settings and is converted for the
            // remote loader; results arrive later through the two wrapped listeners.
            adLoader.remoteLoader.loadAd(adLoader.requestConverter.convert(adLoader.context, new InternalAdRequest(new InternalAdRequestBuilder())));
        } catch (RemoteException e) {
            // A RemoteException is not rethrown, and load returns normally.
            ClientLogger logger = ClientLog.logger;
        }
    }

    /**
     * Fills a slot with its loaded ad through the binding helpers: the asset views registered, the
     * icon cleared and reloaded, the texts set, then the ad handed to the view.
     */
    public static void populate(Context context, NativeAd nativeAd, NativeAdView adView) {
        NativeAdMainViewBinder.bindNativeViews(adView, adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_app_icon);
        NativeAdExtraViewBinder.bindViews(adView, R.id.ad_advertiser, R.id.ad_call_to_action, R.id.ad_image, View.GONE).setMediaContent(nativeAd.getMediaContent());
        AppCompatImageView icon = (AppCompatImageView) adView.getIconView();
        View headline = NativeAdHeadlineBinder.bindHeadline(Glide.with(context), icon, adView);
        ((TextView) NativeAdBodyBinder.bindBody((AppCompatTextView) headline, nativeAd.getHeadline(), adView)).setText(nativeAd.getBody());
        // A missing icon gives Glide a null model instead of dereferencing icon.drawable.
        View advertiser = NativeAdAdvertiserBinder.bindAdvertiser(Glide.with(context).load(((LoadedNativeAd) nativeAd).icon == null ? null : ((LoadedNativeAd) nativeAd).icon.drawable), icon, adView);
        ((TextView) advertiser).setText(nativeAd.getAdvertiser());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    /**
     * Fills an unfilled slot with the house ad that ADVERTISEMENT_OTHER names, "qureka" or "apps":
     * the ad and its button open the link through the listeners given. Any other value hides the slot.
     */
    public static void showHouseAd(Activity activity, NativeAdView adView, View.OnClickListener quAd, View.OnClickListener quButton,
                                   View.OnClickListener appsAd, View.OnClickListener appsButton) {
        // Only "qureka" and "apps", in any case, produce a house ad; any other value, including an
        // unset key read as empty, makes the slot GONE before anything is inflated.
        SharedPreferences pref = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        String other = pref.getString("ADVERTISEMENT_OTHER", "");
        boolean qureka = other.equalsIgnoreCase("qureka");
        if (!qureka && !other.equalsIgnoreCase("apps")) {
            adView.setVisibility(View.GONE);
            return;
        }
        // adView supplies the layout params, but the view is not attached yet (false); it is added
        // at the end, after old children are removed.
        View layout = activity.getLayoutInflater().inflate(qureka ? R.layout.ads_qu_native_media_banner : R.layout.ads_apps_native_media_banner, adView, false);
        Random random = new Random();
        // Both arrays are read in the apps case as well; in the qureka case an empty array makes
        // nextInt throw IllegalArgumentException.
        String[] headers = activity.getResources().getStringArray(R.array.header);
        String[] bodies = activity.getResources().getStringArray(R.array.body);
        ((TextView) layout.findViewById(qureka ? R.id.qu_headline : R.id.apps_headline)).setText(qureka ? headers[random.nextInt(headers.length)] : pref.getString("APPS_HEADLINE", ""));
        ((TextView) layout.findViewById(qureka ? R.id.qu_body : R.id.apps_body)).setText(qureka ? bodies[random.nextInt(bodies.length)] : pref.getString("APPS_BODY", ""));
        ((TextView) layout.findViewById(qureka ? R.id.qu_advertiser : R.id.apps_advertiser)).setText(qureka ? "Qureka" : "Play Store");
        // Qureka images are numbered 1..QU_ICON_SIZE and 1..QU_NATIVE_SIZE under their links.
        Glide.with(activity).load(qureka ? pref.getString("QU_ICON_LINK", "") + (1 + random.nextInt(Integer.parseInt(pref.getString("QU_ICON_SIZE", "")))) + ".webp" : pref.getString("APPS_ICON", ""))
                .into((ImageView) layout.findViewById(qureka ? R.id.qu_app_icon : R.id.apps_app_icon));
        // nextInt(n) gives 0 to n-1, so adding 1 gives 1 to QU_NATIVE_SIZE. With a size of "5",
        // the address is QU_NATIVE_LINK plus a number from 1 to 5 plus ".webp". parseInt runs only
        // when qureka is true, and a non-numeric size throws NumberFormatException.
        Glide.with(activity).load(qureka ? pref.getString("QU_NATIVE_LINK", "") + (1 + random.nextInt(Integer.parseInt(pref.getString("QU_NATIVE_SIZE", "")))) + ".webp" : pref.getString("APPS_BANNER", ""))
                .into((ImageView) layout.findViewById(qureka ? R.id.qu_media : R.id.apps_media));
        // The whole layout takes the ad listener and the button takes its own, so callers may pass
        // different handlers for the two.
        layout.setOnClickListener(qureka ? quAd : appsAd);
        layout.findViewById(qureka ? R.id.qu_call_to_action : R.id.apps_call_to_action).setOnClickListener(qureka ? quButton : appsButton);
        // Clearing first means that repeated calls on one slot never stack layouts.
        adView.removeAllViews();
        adView.addView(layout);
    }
}
