/*
 * Feeds a RecyclerView with match rows mixed with native ad views from one list. getItemViewType
 * picks ad or content by position using AppConfig.subCategoryAdInterval, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder either moves the NativeAdView into its container
 * or fills a row with team logos and names, time, place, and a status icon and label. Row taps go
 * through SubCategoryRowClickListener and button taps through RowClickListener; both end in
 * SubCategoryActivity.onMatchClick with the same four values. Ad positions must hold a
 * NativeAdView and other positions a MatchItem.
 */
package app.adapter2;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.SubCategoryActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import model.MatchItem;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Supplies Glide contexts and color lookups, and is the onMatchClick target that both click
     * listeners read.
     */
    public final SubCategoryActivity activity;

    /**
     * The caller's list itself, not a copy, which every count and bind reads.
     */
    public final List<Object> items;

    public SubCategoryAdapter(SubCategoryActivity activity, List<Object> items)
    {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        // Type 1 from getItemViewType means an ad container; type 0 means the match row.
        if (viewType != 0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_container, parent, false);
            return new AdViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subcategory, parent, false);
            return new SubCategoryViewHolder(view);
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

            // Removes the ad a recycled container showed for its previous position.
            if (adView.getChildCount() > 0)
            {
                adView.removeAllViews();
            }

            // A view takes only one parent, so the ad is first removed from any container it is
            // still in; addView would throw IllegalStateException otherwise.
            if (ad.getParent() != null)
            {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }

            adView.addView(ad);
        }
        else
        {
            SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;

            MatchItem item = (MatchItem) items.get(position);

            // All three images are cleared first, so a request still running for the holder's
            // previous row cannot draw into this one.
            Glide.with(this.activity.getApplicationContext())
                    .clear(subCategoryViewHolder.team1Logo);

            Glide.with(this.activity.getApplicationContext())
                    .clear(subCategoryViewHolder.team2Logo);

            Glide.with(this.activity.getApplicationContext())
                    .clear(subCategoryViewHolder.onlineIcon);

            // Team Logo
            Glide.with(activity).load(item.team1Logo)
                    .into(subCategoryViewHolder.team1Logo);

            Glide.with(activity).load(item.team2Logo)
                    .into(subCategoryViewHolder.team2Logo);

            // Status matching ignores case, so "LIVE" or "live" also take this branch. Each branch
            // loads the same ic_online drawable; only the tint and label differ.
            if (item.status.equalsIgnoreCase("Live"))
            {
                Glide.with(activity).load(R.drawable.ic_online)
                        .into(subCategoryViewHolder.onlineIcon);

                // A recycled row may still carry the upcoming or result tint.
                subCategoryViewHolder.onlineIcon.clearColorFilter();
                subCategoryViewHolder.onlineText.setText("Live");
            }
            else if (item.status.equalsIgnoreCase("Upcoming"))
            {
                Glide.with(activity).load(R.drawable.ic_online)
                        .into(subCategoryViewHolder.onlineIcon);

                // SRC_IN keeps the icon's shape and paints it entirely in the upcoming color.
                subCategoryViewHolder.onlineIcon.setColorFilter(ContextCompat.getColor(activity, R.color.upcoming), PorterDuff.Mode.SRC_IN);

                subCategoryViewHolder.onlineText.setText("Upcoming");
            }
            else if (item.status.equalsIgnoreCase("Finish"))
            {
                Glide.with(activity).load(R.drawable.ic_online)
                        .into(subCategoryViewHolder.onlineIcon);

                // Same recoloring with the result color. A status matching none of the three
                // values sets no icon or label here: the icon stays cleared from the step above
                // and the label keeps its earlier text.
                subCategoryViewHolder.onlineIcon.setColorFilter(ContextCompat.getColor(activity, R.color.result), PorterDuff.Mode.SRC_IN);

                subCategoryViewHolder.onlineText.setText("Finish");
            }

            subCategoryViewHolder.team1Name.setText(item.team1Name);
            subCategoryViewHolder.team2Name.setText(item.team2Name);
            subCategoryViewHolder.timeText.setText(item.time);
            subCategoryViewHolder.placeText.setText(item.place);

            // The row and the button use different listener classes, but both call onMatchClick
            // with team1Name, team2Name, team1Logo and team2Logo, so either tap opens the same
            // match.
            subCategoryViewHolder.clickArea.setOnClickListener(new SubCategoryRowClickListener(this, item));
            subCategoryViewHolder.actionButton.setOnClickListener(new RowClickListener(this, item));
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
        int checkType = position % AppConfig.subCategoryAdInterval;

        // Position 0 is always an ad. With a divisor of 3, positions 0, 3 and 6 are ads. A zero
        // AppConfig.subCategoryAdInterval throws ArithmeticException.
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
     * Looks up the ten child views once at inflation, so each bind only sets values.
     */
    public static class SubCategoryViewHolder extends RecyclerView.ViewHolder
    {

        public final LinearLayout clickArea;
        public final AppCompatImageView team1Logo;
        public final AppCompatImageView team2Logo;
        public final AppCompatImageView onlineIcon;
        public final AppCompatTextView onlineText;
        public final AppCompatTextView team1Name;
        public final AppCompatTextView team2Name;
        public final AppCompatTextView timeText;
        public final AppCompatTextView placeText;
        public final AppCompatButton actionButton;


        public SubCategoryViewHolder(View itemView)
        {
            super(itemView);
            clickArea = itemView.findViewById(R.id.layout_click);
            team1Logo = itemView.findViewById(R.id.aciv_team1);
            team2Logo = itemView.findViewById(R.id.aciv_team2);
            onlineIcon = itemView.findViewById(R.id.aciv_online);
            onlineText = itemView.findViewById(R.id.actv_online);
            team1Name = itemView.findViewById(R.id.actv_team1);
            team2Name = itemView.findViewById(R.id.actv_team2);
            timeText = itemView.findViewById(R.id.actv_time);
            placeText = itemView.findViewById(R.id.actv_place);
            actionButton = itemView.findViewById(R.id.call_to_action);
        }
    }
}
