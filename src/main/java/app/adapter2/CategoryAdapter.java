/*
 * Feeds a RecyclerView with category rows mixed with native ad views, all taken from one list.
 * getItemViewType picks ad or content by position. onCreateViewHolder inflates the ad container or
 * the category row layout for that type. onBindViewHolder then either moves the prepared
 * NativeAdView into the container or fills in the row's name, description and image. The row's
 * click area and its action button both report the item's id and slug to the owning
 * CategoryActivity through onCategoryClick. The list must hold a NativeAdView at each ad position
 * and a CategoryItem at every other position, or the casts in onBindViewHolder fail.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import model.CategoryItem;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Supplies the Glide context and is the target of both click listeners, which reach it through
     * this public field.
     */
    public final CategoryActivity activity;

    /**
     * Holds the same list object the caller passed, not a copy; getItemCount and every bind read
     * it directly.
     */
    public final List<Object> items;

    public CategoryAdapter(CategoryActivity activity, List<Object> items)
    {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Type 1 from getItemViewType marks an ad slot; only type 0 gets the category row layout.
        if (viewType != 0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_container, parent, false);
            return new AdViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category, parent, false);
            return new CategoryViewHolder(view);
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

            // A recycled container may still hold the ad it showed for another position, so it is
            // emptied first.
            if (adView.getChildCount() > 0)
            {
                adView.removeAllViews();
            }

            // A view can have only one parent, so the ad is detached from wherever it was last
            // shown; addView would throw IllegalStateException otherwise.
            if (ad.getParent() != null)
            {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }

            adView.addView(ad);
        }
        else
        {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

            CategoryItem item = (CategoryItem) items.get(position);

            categoryViewHolder.name.setText(item.name);
            categoryViewHolder.description.setText(item.description);

            // Clearing cancels any load still pending from this holder's previous row, so an old
            // image cannot land after the new one.
            Glide.with(activity.getApplicationContext()).clear(categoryViewHolder.image);
            Glide.with(activity.getApplicationContext()).load(item.imageUrl)
                    .into(categoryViewHolder.image);

            // Both listeners end in onCategoryClick(item.id, item.slug), so a tap on the row or on
            // the button opens the same category.
            categoryViewHolder.clickArea.setOnClickListener(new RowClickListener(this, item));

            categoryViewHolder.actionButton.setOnClickListener(new CategoryButtonClickListener(this, item));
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
        int checkType = position % AppConfig.categoryAdInterval;

        // Position 0 is always an ad. With a divisor of 5, positions 0, 5 and 10 are ads. A zero
        // AppConfig.categoryAdInterval throws ArithmeticException.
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

    public static class CategoryViewHolder extends RecyclerView.ViewHolder
    {

        public final LinearLayout clickArea;
        public final AppCompatTextView name;
        public final AppCompatTextView description;
        public final AppCompatImageView image;
        public final AppCompatButton actionButton;


        /**
         * Looks up the child views once per inflated row, so each later bind only sets values.
         */
        public CategoryViewHolder(View itemView)
        {
            super(itemView);
            clickArea = itemView.findViewById(R.id.layout_click);
            name = itemView.findViewById(R.id.tournament_name);
            description = itemView.findViewById(R.id.tournament_description);
            image = itemView.findViewById(R.id.imageView1);
            actionButton = itemView.findViewById(R.id.call_to_action);
        }
    }
}
