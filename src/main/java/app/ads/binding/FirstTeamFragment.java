/*
 * Inflates the team layout and prepares its RecyclerView with a vertical linear layout and the
 * default item animator. No adapter is set here, so the list has no rows until other code supplies
 * one.
 */
package app.ads.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;

public class FirstTeamFragment extends BaseFragment {

    // Store instance variables
    public RecyclerView teamRecycler;

    public FirstTeamFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_team, container, false);

        teamRecycler = view.findViewById(R.id.recyclerTeamA);
        // context is the field inherited from BaseFragment and becomes the layout manager's
        // context.
        teamRecycler.setLayoutManager(new LinearLayoutManager(context));
        teamRecycler.setItemAnimator(new DefaultItemAnimator());


        return view;
    }
}
