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

import app.network.tasks.w0_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import g3.cl;
import g3.gl;
import g3.jk;
import g3.nn;
import g3.on;
import g3.qk;
import g3.qw;
import g3.wl;
import g3.wy;
import g3.xy;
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
        wl loaderBuilder = (wl) new cl(gl.f.b, activity, adUnitId, new qw()).d(activity, false);
        try {
            loaderBuilder.V2(new xy(binder));
            loaderBuilder.M1(new jk(listener));
            AdLoader adLoader = new AdLoader(activity, loaderBuilder.b(), qk.a);
            adLoader.c.k4(adLoader.a.a(adLoader.b, new on(new nn())));
        } catch (RemoteException e) {
            l1.g_2 logger = w0_2.a;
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
        View advertiser = NativeAdAdvertiserBinder.bindAdvertiser(Glide.with(context).load(((wy) nativeAd).c == null ? null : ((wy) nativeAd).c.b), icon, adView);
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
        SharedPreferences pref = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        String other = pref.getString("ADVERTISEMENT_OTHER", "");
        boolean qureka = other.equalsIgnoreCase("qureka");
        if (!qureka && !other.equalsIgnoreCase("apps")) {
            adView.setVisibility(View.GONE);
            return;
        }
        View layout = activity.getLayoutInflater().inflate(qureka ? R.layout.ads_qu_native_media_banner : R.layout.ads_apps_native_media_banner, adView, false);
        Random random = new Random();
        String[] headers = activity.getResources().getStringArray(R.array.header);
        String[] bodies = activity.getResources().getStringArray(R.array.body);
        ((TextView) layout.findViewById(qureka ? R.id.qu_headline : R.id.apps_headline)).setText(qureka ? headers[random.nextInt(headers.length)] : pref.getString("APPS_HEADLINE", ""));
        ((TextView) layout.findViewById(qureka ? R.id.qu_body : R.id.apps_body)).setText(qureka ? bodies[random.nextInt(bodies.length)] : pref.getString("APPS_BODY", ""));
        ((TextView) layout.findViewById(qureka ? R.id.qu_advertiser : R.id.apps_advertiser)).setText(qureka ? "Qureka" : "Play Store");
        // Qureka images are numbered 1..QU_ICON_SIZE and 1..QU_NATIVE_SIZE under their links.
        Glide.with(activity).load(qureka ? pref.getString("QU_ICON_LINK", "") + (1 + random.nextInt(Integer.parseInt(pref.getString("QU_ICON_SIZE", "")))) + ".webp" : pref.getString("APPS_ICON", ""))
                .into((ImageView) layout.findViewById(qureka ? R.id.qu_app_icon : R.id.apps_app_icon));
        Glide.with(activity).load(qureka ? pref.getString("QU_NATIVE_LINK", "") + (1 + random.nextInt(Integer.parseInt(pref.getString("QU_NATIVE_SIZE", "")))) + ".webp" : pref.getString("APPS_BANNER", ""))
                .into((ImageView) layout.findViewById(qureka ? R.id.qu_media : R.id.apps_media));
        layout.setOnClickListener(qureka ? quAd : appsAd);
        layout.findViewById(qureka ? R.id.qu_call_to_action : R.id.apps_call_to_action).setOnClickListener(qureka ? quButton : appsButton);
        adView.removeAllViews();
        adView.addView(layout);
    }
}
