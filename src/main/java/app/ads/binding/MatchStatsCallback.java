/*
 * Handles the match-stats reply for a MatchStatsFragment and writes the outcome straight into that
 * fragment's public fields. It fills the match list, sets the header text, asks the fragment to
 * build its tabs, and switches between its content layout and empty layout. Every path ends by
 * hiding the fragment's progress indicator: success, an error flag, a thrown exception or a
 * network failure.
 */
package app.ads.binding;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;

import app.cricket.MatchStatResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class MatchStatsCallback implements Callback<MatchStatResponse> {

        public final MatchStatsFragment fragment;

        public MatchStatsCallback(MatchStatsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(@NonNull Call<MatchStatResponse> call,
                               @NonNull Response<MatchStatResponse> response) {
            // Any exception in this block, such as a null body throwing on getSuccess, is
            // swallowed after hiding the progress, and the layouts keep whatever visibility they
            // had.
            try {
                if (response.body().getSuccess()) {
                    // The list is replaced on every successful reply, and only the first stat of
                    // the reply is kept, so it holds zero or one entries. setupTabs relies on that
                    // single entry.
                    fragment.matches = new ArrayList<>();
                    if (response.body().getMatchStats().size() > 0) {
                        fragment.matchDetail.setText(response.body().getMatchStats().get(0).getMatchName());
                        fragment.matches.add(response.body().getMatchStats().get(0));
                        fragment.setupTabs();
                    }
                    // An empty stats list leaves matches empty, which shows the no-data layout in
                    // place of the tabs.
                    if (fragment.matches.size() > 0) {
                        fragment.mainLayout.setVisibility(View.VISIBLE);
                        fragment.noDataLayout.setVisibility(View.GONE);
                    } else {
                        fragment.mainLayout.setVisibility(View.GONE);
                        fragment.noDataLayout.setVisibility(View.VISIBLE);
                    }
                    fragment.hideProgress();

                } else {
                    if (fragment.context != null) Toast.makeText(fragment.context, R.string.api_error, Toast.LENGTH_SHORT).show();
                    fragment.hideProgress();
                }
            } catch (Exception e) {
                fragment.hideProgress();
            }
        }

        @Override
        public void onFailure(@NonNull Call<MatchStatResponse> call, @NonNull Throwable t) {
            fragment.hideProgress();
            // The fragment may have left its activity by now; then nothing is shown.
            if (fragment.context != null) Toast.makeText(fragment.context, R.string.inter_conn_weak, Toast.LENGTH_SHORT).show();
        }
    }
