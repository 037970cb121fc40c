/*
 * Binds a list of player batting stats to scorecard rows. Each row shows name, runs, balls, fours,
 * sixes, strike rate and dismissal text. A not-out batter gets a "*" after the name, bold figures
 * and a highlighted dismissal colour. A player photo loads through Glide from the image base plus
 * the player's image name. Rows are recycled, so the branch for other batters resets the bold and
 * colours a not-out row may have left behind.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.cricket.PlayerListResponse.PlayerStats;
import com.bumptech.glide.request.RequestOptions;

public class PlayerAdapter extends RecyclerView.Adapter {
    public final ArrayList<PlayerStats> players;
    public final Context context;
    /**
     * Joined to each player's image name with no separator added.
     */
    public final String imageBaseUrl;

    public PlayerAdapter(Context context, ArrayList<PlayerStats> players, String imageBaseUrl) {
        this.players = players;
        this.context = context;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_player_item, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row is a PlayerViewHolder, so this cast holds for all positions.
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        // Any exception thrown while binding is caught and printed, leaving the row with whatever
        // was set before it failed.
        try {
            PlayerStats player = players.get(position);
            // A notOut value of 1 marks the batter as not out; any other value takes the normal
            // style.
            if (player.getNotOut() == 1) {
                viewHolder.outByView.setTextColor(context.getResources().getColor(R.color.today));
                viewHolder.nameView.setText(player.getPlayerName() + "*");
                // Bold is applied on top of the current typeface, so the font family from the
                // layout is kept.
                viewHolder.nameView.setTypeface(viewHolder.nameView.getTypeface(), Typeface.BOLD);
                viewHolder.nameView.setTypeface(viewHolder.nameView.getTypeface(), Typeface.BOLD);
                viewHolder.scoreView.setTypeface(viewHolder.scoreView.getTypeface(), Typeface.BOLD);
                viewHolder.ballsView.setTypeface(viewHolder.ballsView.getTypeface(), Typeface.BOLD);
                viewHolder.foursView.setTypeface(viewHolder.foursView.getTypeface(), Typeface.BOLD);
                viewHolder.sixView.setTypeface(viewHolder.sixView.getTypeface(), Typeface.BOLD);
                viewHolder.strikeRateView.setTypeface(viewHolder.strikeRateView.getTypeface(), Typeface.BOLD);
            } else {
                viewHolder.nameView.setText("" + player.getPlayerName());
                // A recycled row may still be bold, with the not-out colour on its dismissal.
                viewHolder.outByView.setTextColor(Color.parseColor("#B0BEC5"));
                viewHolder.nameView.setTypeface(null, Typeface.NORMAL);
                viewHolder.scoreView.setTypeface(null, Typeface.NORMAL);
                viewHolder.ballsView.setTypeface(null, Typeface.NORMAL);
                viewHolder.foursView.setTypeface(null, Typeface.NORMAL);
                viewHolder.sixView.setTypeface(null, Typeface.NORMAL);
                viewHolder.strikeRateView.setTypeface(null, Typeface.NORMAL);
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.scoreView.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.ballsView.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.foursView.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.sixView.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.strikeRateView.setTextColor(context.getResources().getColor(R.color.white));
            }
            // Dismissal text is shown only when non-blank; otherwise the line is removed from the
            // layout.
            if (player.getOutBy() != null && player.getOutBy().trim().length() > 0) {
                viewHolder.outByView.setText("" + player.getOutBy());
                viewHolder.outByView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.outByView.setVisibility(View.GONE);
            }
            // Numbers are turned into strings first, because TextView.setText with an int reads it
            // as a string resource id.
            viewHolder.scoreView.setText("" + player.getRuns());
            viewHolder.ballsView.setText("" + player.getBalls());
            viewHolder.foursView.setText("" + player.getFours());
            viewHolder.sixView.setText("" + player.getSixes());
            // Strike rate is runs per hundred balls, so 45 runs from 30 balls gives 150.00; zero
            // runs shows 0.00 without dividing.
            if (player.getRuns() != 0) {
                double strikeRate = (player.getRuns() / (double) player.getBalls()) * 100;
                viewHolder.strikeRateView.setText("" + new DecimalFormat("0.00").format(strikeRate));
            } else {
                viewHolder.strikeRateView.setText("0.00");
            }
            // Every row clears the image view; only rows with an image name reload it.
            Glide.with(context).clear(viewHolder.playerImage);
            if (!TextUtils.isEmpty(player.getPlayerImage())) {
                ((RequestBuilder) Glide.with(context).load(imageBaseUrl + player.getPlayerImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop())
                        .error(R.mipmap.ic_launcher)).into(viewHolder.playerImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the views of one player row, looked up once from adapter_player_item.
     */
    public static class PlayerViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView nameView, scoreView, ballsView, foursView, sixView, strikeRateView, outByView;
        public final AppCompatImageView playerImage;

        public PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtPlayerName);
            scoreView = itemView.findViewById(R.id.txtPlayerScore);
            ballsView = itemView.findViewById(R.id.txtPlayerBalls);
            foursView = itemView.findViewById(R.id.txtPlayerFours);
            sixView = itemView.findViewById(R.id.txtPlayerSix);
            strikeRateView = itemView.findViewById(R.id.txtPlayerSR);
            outByView = itemView.findViewById(R.id.outBy);
            playerImage = itemView.findViewById(R.id.img_player);
        }
    }
}
