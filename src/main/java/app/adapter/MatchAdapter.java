/*
 * Binds one list in which native ad views and match details sit side by side, told apart only by
 * position. getItemViewType marks each position that is a multiple of
 * AppConfig.matchListAdInterval as an ad. onCreateViewHolder inflates an ad container or a match
 * row to suit, and onBindViewHolder casts the list element by that same rule. A match row is first
 * labelled Result, Today or Upcoming from its result text and date. When the match carries score
 * JSON, the row is then filled with scores, overs and rates and may be relabelled Live. Team logos
 * load through Glide from the shared image base joined to an image name.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.cricket.LiveScoreData;
import app.cricket.LiveScoreResponse;
import app.cricket.MatchDetail;
import app.cricket.OverRates;
import app.cricket.RunsResponse;
import app.config.AppConfig;
import app.listener.MatchListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * The list must hold a NativeAdView at every ad position and a MatchDetail at every other one; any
 * other element fails with a ClassCastException when its row is bound.
 */
public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Object> matches;
    public final Context context;
    /**
     * Joined to image names by plain string concatenation, with no separator added.
     */
    public final String imageBaseUrl;
    /**
     * Today's date as day-month-year, fixed when the adapter is built and not refreshed
     * afterwards; a match date must be written the same way to be labelled Today.
     */
    public final String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    public final MatchListener listener;

    public MatchAdapter(Context context, List<Object> matches, String imageBaseUrl, MatchListener listener) {
        this.matches = matches;
        this.context = context;
        this.imageBaseUrl = imageBaseUrl;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    // Positions divisible by the configured interval hold native ads
    @Override
    public int getItemViewType(int position) {
        // With an interval of 5, positions 0, 5 and 10 are ads and 1 to 4 are matches; position 0
        // is always an ad because 0 divides evenly.
        return (position % AppConfig.matchListAdInterval == 0) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type gets the ad container, matching the 1 returned for ad positions.
        if (viewType != 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_container, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_matches, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position by the same rule used when the holder was
        // created, so the casts below match the holder's class.
        if (getItemViewType(position) != 0) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            NativeAdView ad = (NativeAdView) matches.get(position);
            // The ad holder's root is the container inflated from layout_ad_container, and the ad
            // is added to it as a child.
            ViewGroup parent = (ViewGroup) adViewHolder.itemView;

            // Remove previous ad view if it exists
            if (parent.getChildCount() > 0) {
                // Drops the ad a recycled container showed before, so one container never holds
                // two ads.
                parent.removeAllViews();
            }

            // A view may have only one parent and addView throws IllegalStateException otherwise;
            // the ad may still sit in the container of an earlier holder.
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);  // Remove from old parent if necessary
            }

            parent.addView(ad);  // Add the ad to the parent view

        } else {
            MatchViewHolder mHolder = (MatchViewHolder) holder;
            MatchDetail matchDetail = (MatchDetail) matches.get(position);
            // Clear previous state
            Glide.with(context).clear(mHolder.leftTeamImage);
            Glide.with(context).clear(mHolder.rightTeamImage);
            // Set up click listener
            mHolder.clickContainer.setOnClickListener(new OnMatchClickListener(this, position));
            // Parse score data
            LiveScoreResponse scoreData = null;
            // Score JSON is parsed only when non-empty; an empty string leaves scoreData null,
            // which later picks the branch that uses the match's own fields.
            if (matchDetail.getJsonData().length() > 0) {
                scoreData = new Gson().fromJson(matchDetail.getJsonData(), LiveScoreResponse.class);
            }
            // If the match has a result
            if (matchDetail.getResult().trim().length() > 0) {
                // A non-blank result wins over the date and any score data: the row shows the
                // result with the match's own team names and logos, hides every score and rate
                // view, and returns before the score block runs.
                mHolder.liveView.setText("Result");
                mHolder.titleView.setText(matchDetail.getTitle());
                mHolder.timeView.setText(matchDetail.getMatchTime());
                mHolder.resultView.setText(matchDetail.getResult());
                mHolder.resultView.setVisibility(View.VISIBLE);
                mHolder.leftTeamView.setText(matchDetail.getTeamA());
                mHolder.rightTeamView.setText(matchDetail.getTeamB());
                // Logo URL is the image base plus the match's image name; the launcher icon shows
                // while loading and when the load fails.
                Glide.with(context).load(imageBaseUrl + matchDetail.getTeamAImage())
                        .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).error(R.mipmap.ic_launcher))
                        .into(mHolder.leftTeamImage);
                Glide.with(context).load(imageBaseUrl + matchDetail.getTeamBImage())
                        .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).error(R.mipmap.ic_launcher))
                        .into(mHolder.rightTeamImage);
                // Hide unnecessary views
                mHolder.rateLayout.setVisibility(View.GONE);
                mHolder.oversView.setVisibility(View.GONE);
                mHolder.scoreAView.setVisibility(View.GONE);
                mHolder.scoreBView.setVisibility(View.GONE);
                mHolder.liveView.setTextColor(Color.parseColor("#F1AA33"));
                mHolder.onlineIcon.setColorFilter(ContextCompat.getColor(context, R.color.result), android.graphics.PorterDuff.Mode.SRC_IN);
                // Returning here means score JSON parsed above is never shown for a match with a
                // result.
                return;
            } else if (currentDate.trim().equals(matchDetail.getMatchDate().trim())) {
                // Reached only when the trimmed match date string equals today's formatted date
                // exactly.
                mHolder.liveView.setText("Today");
                mHolder.scoreAView.setVisibility(View.GONE);
                mHolder.scoreBView.setVisibility(View.GONE);
                mHolder.rateLayout.setVisibility(View.GONE);
                mHolder.oversView.setVisibility(View.GONE);
                mHolder.resultView.setVisibility(View.GONE);
                mHolder.liveView.setTextColor(Color.parseColor("#6CD790"));
                mHolder.onlineIcon.setColorFilter(ContextCompat.getColor(context, R.color.today), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                // Any other date string lands here; the check compares text for equality and does
                // not order dates.
                mHolder.liveView.setText("Upcoming");
                mHolder.scoreAView.setVisibility(View.GONE);
                mHolder.scoreBView.setVisibility(View.GONE);
                mHolder.rateLayout.setVisibility(View.GONE);
                mHolder.oversView.setVisibility(View.GONE);
                mHolder.resultView.setVisibility(View.GONE);
                mHolder.liveView.setTextColor(Color.parseColor("#52BEE4"));
                mHolder.onlineIcon.setColorFilter(ContextCompat.getColor(context, R.color.upcoming), android.graphics.PorterDuff.Mode.SRC_IN);
            }
            // If score data exists
            if (scoreData != null) {
                // The score block runs only for Today and Upcoming rows, and changes their label
                // only when the match status is not "0".
                LiveScoreData scoreResult = scoreData.getLiveData();
                // Runs JSON is parsed whenever score JSON exists, and supplies the two rates shown
                // below.
                RunsResponse runsResponse = new Gson().fromJson(matchDetail.getJsonRuns(), RunsResponse.class);
                OverRates scoreRun = runsResponse.getRunData();

                // Determine the match status
                if (!scoreResult.getMatchStatus().equalsIgnoreCase("0")) {
                    // Any status other than "0", compared ignoring case, counts as live: score,
                    // over and rate views become visible and the result line is hidden. With
                    // status "0" the texts below are still set, but those views stay hidden from
                    // the branch above.
                    mHolder.liveView.setText("Live");
                    mHolder.rateLayout.setVisibility(View.VISIBLE);
                    mHolder.scoreAView.setVisibility(View.VISIBLE);
                    mHolder.scoreBView.setVisibility(View.VISIBLE);
                    mHolder.oversView.setVisibility(View.VISIBLE);
                    mHolder.resultView.setVisibility(View.GONE);
                    mHolder.liveView.setTextColor(Color.parseColor("#E02F2F"));
                    mHolder.onlineIcon.setColorFilter(ContextCompat.getColor(context, R.color.live), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                mHolder.scoreAView.setText(scoreResult.getWicketA());
                // Splits on "(": element 1 goes on the first line, and element 2 up to ")" on the
                // second. "a(b)(c)" shows "b)" then "c". With fewer than two "(" the score shows
                // as it came.
                if ((scoreResult.getWicketB().contains("dls") || scoreResult.getWicketB().contains("DLS"))
                        && scoreResult.getWicketB().split("\\(").length > 2) {
                    mHolder.scoreBView.setText(scoreResult.getWicketB().split("\\(")[1] + "\n" + scoreResult.getWicketB().split("\\(")[2].split("\\)")[0]);
                } else {
                    // Scores without "dls" or "DLS" take this path whatever their brackets.
                    mHolder.scoreBView.setText(scoreResult.getWicketB());
                }
                // Only the first side's overs are trimmed before display.
                mHolder.oversView.setText(scoreResult.getOversA().trim());
                mHolder.oversBView.setText(scoreResult.getOversB());
                mHolder.rateView.setText(scoreRun.getRateA());
                mHolder.rate2View.setText(scoreRun.getRateB());
                // Set match details
                mHolder.titleView.setText(matchDetail.getTitle());
                mHolder.timeView.setText(matchDetail.getMatchTime());
                // Team names here come from the score data, not from the match record.
                mHolder.leftTeamView.setText(scoreResult.getTeamA());
                mHolder.rightTeamView.setText(scoreResult.getTeamB());
                // The null test is on the match's own image name, but the URL loaded uses the
                // score data's banner name; when that name is null the cleared view stays empty.
                if (matchDetail.getTeamAImage() != null) {
                    Glide.with(context).load(imageBaseUrl + scoreResult.getTeamABanner())
                            .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).error(R.mipmap.ic_launcher))
                            .into(mHolder.leftTeamImage);
                }
                if (matchDetail.getTeamBImage() != null) {
                    Glide.with(context).load(imageBaseUrl + scoreResult.getTeamBBanner())
                            .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).error(R.mipmap.ic_launcher))
                            .into(mHolder.rightTeamImage);
                }

            } else {
                // Without score data the row shows the match's own title, time, teams and logos.
                mHolder.titleView.setText(matchDetail.getTitle());
                mHolder.timeView.setText(matchDetail.getMatchTime());
                mHolder.leftTeamView.setText(matchDetail.getTeamA());
                mHolder.rightTeamView.setText(matchDetail.getTeamB());
                Glide.with(context).load(imageBaseUrl + matchDetail.getTeamAImage())
                        .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).error(R.mipmap.ic_launcher))
                        .into(mHolder.leftTeamImage);
                Glide.with(context).load(imageBaseUrl + matchDetail.getTeamBImage())
                        .apply(((RequestOptions) new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).error(R.mipmap.ic_launcher))
                        .into(mHolder.rightTeamImage);
            }
        }
    }


    /**
     * Holds the views of one match row, looked up once when the row is inflated from
     * adapter_live_matches.
     */
    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout clickContainer;
        public final LinearLayout rateLayout;
        public final AppCompatTextView titleView, timeView, resultView, liveView, scoreAView, scoreBView, rateView, rate2View, oversView, oversBView, leftTeamView, rightTeamView;
        public final AppCompatImageView leftTeamImage, rightTeamImage, onlineIcon;

        public MatchViewHolder(View view) {
            super(view);
            clickContainer = view.findViewById(R.id.cl_click);
            timeView = view.findViewById(R.id.txtTime);
            resultView = view.findViewById(R.id.txtResult);
            rateLayout = view.findViewById(R.id.rateLL);
            liveView = view.findViewById(R.id.liveTxt);
            titleView = view.findViewById(R.id.txtTitle);
            scoreAView = view.findViewById(R.id.scorea);
            scoreBView = view.findViewById(R.id.scoreb);
            rateView = view.findViewById(R.id.rate);
            rate2View = view.findViewById(R.id.rate2);
            oversView = view.findViewById(R.id.overs);
            oversBView = view.findViewById(R.id.oversb);
            leftTeamView = view.findViewById(R.id.txtLeftSideTeam);
            rightTeamView = view.findViewById(R.id.txtRightSideTeam);
            onlineIcon = view.findViewById(R.id.aciv_online);
            leftTeamImage = view.findViewById(R.id.leftSideTeamImg);
            rightTeamImage = view.findViewById(R.id.rightSideTeamImg);
        }
    }

    /**
     * Wraps the ad container and has no fields, because the ad view is swapped in on every bind.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
