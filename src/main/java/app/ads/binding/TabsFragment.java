package app.ads.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.MatchOddsAdapter;
import app.adapter.TabPagerAdapter;
import app.cricket.MatchStatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The odds tab: the odds rows of the match in HomeActivity.matchId, one page per inning, in a
 * pager that follows its tabs. The pages set no adapter themselves: each page's list gets the rows
 * kept for it here once its view exists. A page is added only when it has rows.
 */
public class TabsFragment extends BaseFragment {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    /**
     * The rows of each page, index-aligned with pagerAdapter.fragments.
     */
    public final ArrayList<RecyclerView.Adapter> pageRows = new ArrayList<>();

    public TabsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment page, @NonNull View pageView, Bundle state) {
                int index = pagerAdapter == null ? -1 : pagerAdapter.fragments.indexOf(page);
                if (index >= 0) {
                    ((RecyclerView) pageView.findViewById(R.id.recyclerTeamA)).setAdapter(pageRows.get(index));
                }
            }
        }, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        tabLayout = view.findViewById(R.id.sliding_tabs);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pageRows.clear();
        loadPages();
        return view;
    }

    /**
     * Adds a page with its tab title and rows, unless items is empty.
     */
    public void addPage(Fragment page, String title, List<?> items, RecyclerView.Adapter rows) {
        if (!items.isEmpty()) {
            pagerAdapter.fragments.add(page);
            pagerAdapter.titles.add(title);
            pageRows.add(rows);
        }
    }

    /**
     * Hands the added pages to the pager and gives each one its tab.
     */
    public void showPages() {
        viewPager.setAdapter(pagerAdapter);
        for (String title : pagerAdapter.titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }

    /**
     * Asks for the match's odds. Rows marked isfirstinning "1" make the first page, all others the
     * second. A failed call or an unsuccessful reply adds no page.
     */
    public void loadPages() {
        if (context == null || !isNetworkAvailable()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("MatchId", "" + HomeActivity.matchId);
        String baseUrl = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE).getString("BASE_URL", "");
        getApi(baseUrl).getMatchOdds(params).enqueue(new Callback<MatchStatusResponse>() {
            @Override
            public void onResponse(@NonNull Call<MatchStatusResponse> call, @NonNull Response<MatchStatusResponse> response) {
                MatchStatusResponse body = response.body();
                if (context == null || !body.getSuccess()) {
                    return;
                }
                ArrayList<MatchStatusResponse.MatchStatus> firstInning = new ArrayList<>();
                ArrayList<MatchStatusResponse.MatchStatus> secondInning = new ArrayList<>();
                for (MatchStatusResponse.MatchStatus status : body.getMatchStatuses()) {
                    ("1".equals(status.getIsFirstInning()) ? firstInning : secondInning).add(status);
                }
                addPage(new FirstTeamFragment(), getString(R.string.first_inning), firstInning, new MatchOddsAdapter(firstInning));
                addPage(new SecondTeamFragment(), getString(R.string.second_inning), secondInning, new MatchOddsAdapter(secondInning));
                showPages();
            }

            @Override
            public void onFailure(@NonNull Call<MatchStatusResponse> call, @NonNull Throwable t) {
            }
        });
    }
}
