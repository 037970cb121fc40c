/*
 * Shows one row per MatchStatus entry using the adapter_match_odds layout, filling session, rate,
 * overs, score and time labels in each bound row.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.MatchStatusResponse.MatchStatus;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;

import java.util.ArrayList;

public class MatchOddsAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list by reference, and the row count is read from it each time.
     */
    public final ArrayList<MatchStatus> matches;

    public MatchOddsAdapter(ArrayList<MatchStatus> matches) {
        this.matches = matches;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_match_odds, parent, false);

        return new MatchOddsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MatchOddsViewHolder matchOddsViewHolder = (MatchOddsViewHolder) holder;


        // The position must be a valid index into matches, because the row count comes from the
        // same list.
        MatchStatus matchStatus = matches.get(position);
        matchOddsViewHolder.sessionA.setText(matchStatus.getSessionA());
        matchOddsViewHolder.sessionB.setText(matchStatus.getSessionB());
        matchOddsViewHolder.battingTeam.setText(matchStatus.getBattingTeam());
        matchOddsViewHolder.mrateA.setText(matchStatus.getMRateA());
        matchOddsViewHolder.mrateB.setText(matchStatus.getMRateB());
        matchOddsViewHolder.overs.setText(matchStatus.getOvers());
        matchOddsViewHolder.score.setText(matchStatus.getScore());
        // The score line scrolls as a marquee with no repeat limit (-1), and the view must be
        // selected for the marquee to run.
        matchOddsViewHolder.score.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        matchOddsViewHolder.score.setMarqueeRepeatLimit(-1);
        matchOddsViewHolder.score.setSingleLine(true);
        matchOddsViewHolder.score.setSelected(true);
        // The time runs from the first space to the last colon, leading space included. For
        // example "X 14:30:00" gives substring(1, 7) = " 14:30", so the value needs a space before
        // its last colon.
        matchOddsViewHolder.time.setText(matchStatus.getSubDate().substring(matchStatus.getSubDate().indexOf(" "), matchStatus.getSubDate().lastIndexOf(":")));

    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Looks up the eight labels once when a row is inflated, so binding a recycled row only sets
     * their text.
     */
    public static class MatchOddsViewHolder extends RecyclerView.ViewHolder {

        public TextView sessionA, sessionB, battingTeam, mrateA, mrateB, overs, score, time;

        public MatchOddsViewHolder(@NonNull View itemView) {
            super(itemView);

            sessionA = itemView.findViewById(R.id.SessionA);
            sessionB = itemView.findViewById(R.id.SessionB);
            battingTeam = itemView.findViewById(R.id.Battingteam);
            mrateA = itemView.findViewById(R.id.MrateA);
            mrateB = itemView.findViewById(R.id.MrateB);
            overs = itemView.findViewById(R.id.oversions);
            score = itemView.findViewById(R.id.Score);
            time = itemView.findViewById(R.id.time);

        }
    }

}
