/*
 * Shows finished matches, one row per MatchItem, using the adapter_matches_result layout. Each row
 * gets text fields for title, venue, time, both teams and result, and its two team images are
 * loaded through Glide. Rows are recycled, so each bind first clears any image request left from
 * an earlier item before starting new loads.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.MatchListResponse.MatchItem;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;

import java.util.ArrayList;

public class MatchResultAdapter extends RecyclerView.Adapter {

    public final ArrayList<MatchItem> matches;
    /**
     * The Glide calls below use this context, so image loads follow that context's lifecycle.
     */
    public final Context context;

    public MatchResultAdapter(Context context, ArrayList<MatchItem> matches) {
        this.matches = matches;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent; RecyclerView adds the row itself.
        return new MatchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MatchResultViewHolder matchResultViewHolder = (MatchResultViewHolder) holder;

        // Text fields are set on every bind, so a recycled row never keeps the earlier item's
        // text.
        MatchItem item = matches.get(position);
        matchResultViewHolder.title.setText(item.getTitle());
        matchResultViewHolder.venue.setText(item.getVenue());
        matchResultViewHolder.matchTime.setText(item.getMatchTime());
        matchResultViewHolder.leftSideTeam.setText(item.getTeamA());
        matchResultViewHolder.rightSideTeam.setText(item.getTeamB());
        matchResultViewHolder.result.setText(item.getResult());

        //clear previous images
        Glide.with(context).clear(matchResultViewHolder.leftSideTeamImg);
        // Clearing both images first means a team with a null image name shows an empty view, not
        // the logo from the row's last item.
        Glide.with(context).clear(matchResultViewHolder.rightSideTeamImg);


        // The URL is the item's base image URL joined with the team image name. The launcher icon
        // shows while loading and again if the load fails.
        if (item.getTeamAImage() != null)
            Glide.with(context).load(item.getImageUrl() + item.getTeamAImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()
                            .error(R.mipmap.ic_launcher))
                    .into(matchResultViewHolder.leftSideTeamImg);

        // The right-side team follows the same null check and URL rule as the left side.
        if (item.getTeamBImage() != null)
            Glide.with(context).load(item.getImageUrl() + item.getTeamBImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()
                            .error(R.mipmap.ic_launcher))
                    .into(matchResultViewHolder.rightSideTeamImg);

    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Finds all eight views once, so binding only updates content.
     */
    public static class MatchResultViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView title;
        public final AppCompatTextView venue;
        public final AppCompatTextView matchTime;
        public final AppCompatTextView leftSideTeam;
        public final AppCompatTextView rightSideTeam;
        public final AppCompatTextView result;
        public final AppCompatImageView leftSideTeamImg;
        public final AppCompatImageView rightSideTeamImg;

        public MatchResultViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txtTitle);
            result = itemView.findViewById(R.id.txtResult);
            venue = itemView.findViewById(R.id.txtVenue);
            matchTime = itemView.findViewById(R.id.txtMatchTime);
            leftSideTeam = itemView.findViewById(R.id.txtLeftSideTeam);
            rightSideTeam = itemView.findViewById(R.id.txtRightSideTeam);
            leftSideTeamImg = itemView.findViewById(R.id.leftSideTeamImg);
            rightSideTeamImg = itemView.findViewById(R.id.rightSideTeamImg);

        }
    }
}
