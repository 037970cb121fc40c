/*
 * Interleaves native ad views into the activity's item list. It then hides the loading view and
 * gives the finished list to a new ServerAdapter, so the adapter sees the list only after every
 * insert.
 */
package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ServerAdapter;
import app.config.AppConfig;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.ServerActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ServerNativeAdsRunnable implements Runnable {
    public final ServerActivity activity;
    public final RecyclerView recyclerView;

    public ServerNativeAdsRunnable(ServerActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        ServerActivity serverActivity = this.activity;
        RecyclerView recyclerView = this.recyclerView;
        // Insert a native ad view at every interval of the list.
        for (int i = 0; i <= serverActivity.items.size(); i += AppConfig.serverAdInterval) {
            // The layout's root must be a NativeAdView or this cast throws ClassCastException.
            NativeAdView smallAdView = (NativeAdView) serverActivity.getLayoutInflater().inflate(R.layout.ads_am_native_media_banner, null);
            serverActivity.items.add(i, smallAdView);
        }
        serverActivity.updateAds(0);
        serverActivity.loadingView.setVisibility(View.GONE);
        recyclerView.setAdapter(new ServerAdapter(serverActivity, serverActivity.items));
    }

}
