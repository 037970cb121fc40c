/*
 * Feeds a RecyclerView with server rows mixed with native ad views from one list; each row shows
 * two team logos, two team names and a place. getItemViewType picks ad or content by position
 * using AppConfig.serverAdInterval, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder either moves the NativeAdView into its container or fills the row. A tap on the
 * row or on its button calls the ServerActivity's onServerClick with no arguments. Ad positions
 * must hold a NativeAdView and every other position a ServerItem.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.ServerActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import model.ServerItem;

public class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Supplies the Glide context and is read by the server click listeners to reach onServerClick.
     */
    public final ServerActivity activity;

    public final List<Object> items;

    public ServerAdapter(ServerActivity activity, List<Object> items)
    {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // A nonzero type means an ad slot; type 0 gets the server row layout.
        if (viewType != 0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_container, parent, false);
            return new AdViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server, parent, false);
            return new ServerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (getItemViewType(position) != 0)
        {
            AdViewHolder adViewHolder = (AdViewHolder) holder;

            NativeAdView ad = (NativeAdView) items.get(position);

            ViewGroup adView = (ViewGroup) adViewHolder.itemView;

            // Empties a recycled container that still shows the ad from its previous position.
            if (adView.getChildCount() > 0)
            {
                adView.removeAllViews();
            }

            // The NativeAdView may still be attached to an older container, and a view takes only
            // one parent, so it is removed there first; addView would throw otherwise.
            if (ad.getParent() != null)
            {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }

            adView.addView(ad);
        }
        else
        {
            ServerViewHolder serverViewHolder = (ServerViewHolder) holder;

            ServerItem item = (ServerItem) items.get(position);

            // Both logos are cleared before loading, so a pending request from the holder's
            // previous row cannot overwrite the new logos.
            Glide.with(activity.getApplicationContext())
                    .clear(serverViewHolder.team1Logo);

            Glide.with(activity.getApplicationContext())
                    .clear(serverViewHolder.team2Logo);

            // Team Logo
            Glide.with(activity).load(item.team1Logo)
                    .into(serverViewHolder.team1Logo);

            Glide.with(activity).load(item.team2Logo)
                    .into(serverViewHolder.team2Logo);

            serverViewHolder.team1Name.setText(item.team1Name);
            serverViewHolder.team2Name.setText(item.team2Name);

            serverViewHolder.place.setText(item.place);

            // Both listeners only check that item is not null and then call onServerClick, so none
            // of the row data is passed on.
            serverViewHolder.clickArea.setOnClickListener(new ServerRowClickListener(this, item));
            serverViewHolder.actionButton.setOnClickListener(new ServerButtonClickListener(this, item));
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Positions that are a multiple of the interval hold a native ad
        int checkType = position % AppConfig.serverAdInterval;

        // Position 0 is always an ad. With a divisor of 4, positions 0, 4 and 8 are ads. A zero
        // AppConfig.serverAdInterval throws ArithmeticException.
        if (checkType == 0)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder
    {
        public AdViewHolder(View view)
        {
            super(view);
        }
    }

    /**
     * Caches the row's child views at inflation, so binds only set values.
     */
    public static class ServerViewHolder extends RecyclerView.ViewHolder
    {

        public final LinearLayout clickArea;
        public final AppCompatImageView team1Logo;
        public final AppCompatImageView team2Logo;
        public final TextView team1Name;
        public final TextView team2Name;
        public final TextView place;
        public final AppCompatButton actionButton;


        public ServerViewHolder(View itemView)
        {
            super(itemView);
            clickArea = itemView.findViewById(R.id.layout_click);
            team1Logo = itemView.findViewById(R.id.aciv_team1);
            team2Logo = itemView.findViewById(R.id.aciv_team2);
            team1Name = itemView.findViewById(R.id.actv_team1);
            team2Name = itemView.findViewById(R.id.actv_team2);
            place = itemView.findViewById(R.id.actv_place);
            actionButton = itemView.findViewById(R.id.call_to_action);
        }
    }
}
