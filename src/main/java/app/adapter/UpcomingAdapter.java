/*
 * Binds match summaries to rows showing title, venue, time, both teams, their logos and, when
 * present, the result. The homeLayout flag, fixed at construction, picks one of two row layouts
 * for every row of this adapter. Both layouts are read through a single holder class.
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

import com.bumptech.glide.Glide;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;

import java.util.ArrayList;

import app.cricket.AllMatchResponse;
import com.bumptech.glide.request.RequestOptions;

public class UpcomingAdapter extends RecyclerView.Adapter {
    public final ArrayList<AllMatchResponse.MatchSummary> upcomingMatches;
    public final Context context;
    public final boolean homeLayout;

    public UpcomingAdapter(Context context, ArrayList<AllMatchResponse.MatchSummary> upcomingMatches, boolean isHome) {
        this.upcomingMatches = upcomingMatches;
        this.context = context;
        this.homeLayout = isHome;
    }

    @Override
    public int getItemCount() {
        return upcomingMatches.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (homeLayout) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upcoming_home, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upcoming_item, parent, false);
        }
        return new UpcomingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpcomingAdapter.UpcomingViewHolder upcomingHolder = (UpcomingAdapter.UpcomingViewHolder) holder;
        AllMatchResponse.MatchSummary match = upcomingMatches.get(position);
        upcomingHolder.titleView.setText(match.getTitle());
        upcomingHolder.venueView.setText(match.getVenue());
        upcomingHolder.matchTimeView.setText(match.getMatchTime());
        upcomingHolder.leftTeamView.setText(match.getTeamA());
        upcomingHolder.rightTeamView.setText(match.getTeamB());
        // Each match carries its own image base, joined directly to the image name. The image views
        // are cleared, and reloaded only when a name is present.
        Glide.with(context).clear(upcomingHolder.leftTeamImage);
        Glide.with(context).clear(upcomingHolder.rightTeamImage);
        // A null image name leaves the view as cleared above; an empty name is still requested, as
        // the base alone.
        if (match.getTeamAImage() != null) {
            Glide.with(context).load(match.getImageUrl() + match.getTeamAImage())
                    .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).error(R.mipmap.ic_launcher))
                    .into(upcomingHolder.leftTeamImage);
        }
        if (match.getTeamBImage() != null) {
            Glide.with(context).load(match.getImageUrl() + match.getTeamBImage())
                    .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).error(R.mipmap.ic_launcher))
                    .into(upcomingHolder.rightTeamImage);
        }
        // A null or empty result hides the line, so a recycled row never keeps an earlier match's
        // result.
        if (match.getResult() != null && match.getResult().length() > 0) {
            upcomingHolder.resultView.setText(match.getResult());
            upcomingHolder.resultView.setVisibility(View.VISIBLE);
        } else {
            upcomingHolder.resultView.setVisibility(View.GONE);
        }
    }

    /**
     * Views are looked up once by id; each row layout must provide every id, since a missing one
     * leaves its field null.
     */
    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleView, resultView, venueView, matchTimeView, leftTeamView, rightTeamView;
        public AppCompatImageView leftTeamImage, rightTeamImage;

        public UpcomingViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txtTitle);
            resultView = view.findViewById(R.id.txtResult);
            venueView = view.findViewById(R.id.txtVenue);
            matchTimeView = view.findViewById(R.id.txtMatchTime);
            leftTeamView = view.findViewById(R.id.txtLeftSideTeam);
            rightTeamView = view.findViewById(R.id.txtRightSideTeam);
            leftTeamImage = view.findViewById(R.id.leftSideTeamImg);
            rightTeamImage = view.findViewById(R.id.rightSideTeamImg);
        }
    }
}
