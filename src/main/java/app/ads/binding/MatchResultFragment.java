/*
 * Shows finished matches in a paged list. onCreateView builds the RecyclerView, adapter, fast
 * scroller, tap handling and a bottom pull refresh, then loadMatches fetches the first range of
 * ten. Each pull handled by RefreshTouchHandler raises page and calls loadMatches for the next
 * range. The results are appended to the shared matches list and shown through a fresh adapter.
 * openMatchDetail opens HomeActivity for a tapped row, reading from that same list.
 */
package app.ads.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MatchResultAdapter;
import app.config.AppConfig;
import app.cricket.MatchListResponse;
import app.touch.RecyclerTouchListener;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.HomeActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.fastscroll.DefaultAnimationHelper;
import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerStyle;
import me.zhanghai.android.fastscroll.PopupStyles;
import me.zhanghai.android.fastscroll.RecyclerViewHelper;
import me.zhanghai.android.fastscroll.ViewHelperProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchResultFragment extends BaseFragment {
    /**
     * Its pull handler is RefreshTouchHandler, which reads page, pageSize and refreshLayout from
     * this fragment and stops the spinner itself.
     */
    public SwipyRefreshLayout refreshLayout;


    // Store instance variables
    public View rootView;

    public RecyclerView matchList;
    public MatchResultAdapter adapter;
    /**
     * Grows with each page loaded and is replaced only when onCreateView runs again, so row
     * positions follow the order in which pages arrived.
     */
    public ArrayList<MatchListResponse.MatchItem> matches;
    public static final int INITIAL_INDEX = 0;
    /**
     * page is the last page asked for and pageSize the rows per page. Page N covers items
     * (N-1)*pageSize+1 to N*pageSize, so page 3 with 10 rows asks for 21 to 30.
     */
    public int page;
    public int pageSize;

    public MatchResultFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_match_result, container, false);
        page = 1;
        pageSize = 10;
        // This only queues the request for items 1 to 10. The callback runs later, after matches
        // and adapter below have been set.
        loadMatches(1,10);

        matches =new ArrayList<>();
        this.matchList = rootView.findViewById(R.id.recyclerMatches);
        this.matchList.setLayoutManager(new LinearLayoutManager(this.context));

        this.adapter = new MatchResultAdapter(this.context, matches);

        this.matchList.setAdapter(this.adapter);

        // Attach a fast scroller to the match list
        RecyclerView recyclerView = this.matchList;
        Context scrollerContext = recyclerView.getContext();
        Drawable trackDrawable = AppCompatResources.getDrawable(scrollerContext, R.drawable.afs_track);
        Drawable thumbDrawable = AppCompatResources.getDrawable(scrollerContext, R.drawable.afs_thumb);
        int styleValue = FastScrollerStyle.DEFAULT;
        Consumer<TextView> popupStyle = PopupStyles.DEFAULT;
        // The FastScroller attaches itself to the list, and the reference is not kept. A list that
        // provides its own view helper uses it; otherwise a RecyclerViewHelper wraps the list.
        new FastScroller(recyclerView, recyclerView instanceof ViewHelperProvider ? ((ViewHelperProvider) recyclerView).getViewHelper() : new RecyclerViewHelper(recyclerView, null),
                null, trackDrawable, thumbDrawable, popupStyle, new DefaultAnimationHelper(recyclerView));

        matchList.addOnItemTouchListener(new RecyclerTouchListener(context, matchList,
                new MatchResultItemClickListener(this)));
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        refreshLayout.setOnRefreshListener(new RefreshTouchHandler(this));


        // Implement color schemes in refresh layout
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        return rootView;
    }

    /**
     * start and end are 1-based item numbers, sent as strings. Nothing is requested without a
     * network, and any exception thrown while building or queuing the call is swallowed.
     */
    public void loadMatches(int start, int end) {
        try {
            if (isNetworkAvailable()) {
                Map<String, String> params = new HashMap();
                params.put("start", ""+start);
                params.put("end", ""+end);
                SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                String baseUrl = sharedPreferences.getString("BASE_URL", "");
                Call<MatchListResponse> matchListCall = getApi(baseUrl).getMatchResults(params);
                matchListCall.enqueue(new Callback<MatchListResponse>() {

                    @Override
                    public void onResponse(@NonNull Call<MatchListResponse> call, @NonNull Response<MatchListResponse> response) {
                        try {
                            // Only HTTP 200 is handled. Other codes, and a null body that throws
                            // into the catch, leave the list as it was.
                            if (response.code() == 200) {
                                // An empty page adds nothing and keeps the current adapter, which
                                // is still notified below.
                                if(response.body().getMatches().size() > 0){

                                    for (int i = 0; i < response.body().getMatches().size() ; i++) {
                                        matches.add(response.body().getMatches().get(i));

                                    }
                                    // Every non-empty page installs a new adapter over the same
                                    // list, then scrolls toward index start. For page 2 that is
                                    // index 11, one past the first new row at index 10.
                                    adapter = new MatchResultAdapter(context, matches);
                                    matchList.setAdapter(adapter);
                                    matchList.smoothScrollToPosition(start);

                                    adapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();

                            }

                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MatchListResponse> call, @NonNull Throwable t) {
                        String errorMsg = t.getMessage();
                    }
                });
            } else {
                String noConnection = AppConfig.appName;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * position indexes matches, so it must be a valid row of the list. The extras carry the id and
     * the title as strings, the fixed type Result and the match type. activity applies the slide
     * transition after the start.
     */
    public final void openMatchDetail(Activity activity, int position) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("MatchId",""+matches.get(position).getMatchId());
        intent.putExtra("MatchType","Result");
        intent.putExtra("MatchT",matches.get(position).getMatchType());
        intent.putExtra("Match",""+matches.get(position).getTitle());
        startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }



}
