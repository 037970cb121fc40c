package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.clicks.SubCategoryListener;
import app.config.AppConfig;
import app.cricket.LiveScoreResponse;
import app.cricket.MatchListResponse;
import app.network.ApiService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class StubBackendTest {

    private final ApiService api = new Retrofit.Builder().baseUrl(TestBackend.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);

    private static Map<String, String> params(String... kv) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        return params;
    }

    @Test
    public void resultsArePagedByStartAndEnd() throws Exception {
        List<MatchListResponse.MatchItem> first = api.getMatchResults(params("start", "1", "end", "10")).execute().body().getMatches();
        List<MatchListResponse.MatchItem> second = api.getMatchResults(params("start", "11", "end", "20")).execute().body().getMatches();
        assertEquals(10, first.size());
        assertEquals(3, second.size());
        assertEquals(Integer.valueOf(201), first.get(0).getMatchId());
        assertEquals(Integer.valueOf(211), second.get(0).getMatchId());
        assertTrue(api.getMatchResults(params("start", "21", "end", "30")).execute().body().getMatches().isEmpty());
    }

    @Test
    public void liveMatchIsPickedByMatchId() throws Exception {
        String test = api.getLiveMatch(params("MatchId", "103")).execute().body().get(0).getJsonData();
        String odi = api.getLiveMatch(params("MatchId", "101")).execute().body().get(0).getJsonData();
        assertEquals("Test", new Gson().fromJson(test, LiveScoreResponse.class).getLiveData().getMatchType());
        assertEquals("ODI", new Gson().fromJson(odi, LiveScoreResponse.class).getLiveData().getMatchType());
        assertTrue(api.getLiveMatch(params("MatchId", "999")).execute().body().isEmpty());
        assertFalse(api.getPlayingXi(params("MatchId", "999")).execute().body().getSuccess());
    }

    @Test
    public void liveTvMatchesArePickedByCategory() {
        assertEquals(2, tvMatches("t20-leagues").size());
        assertEquals("Mumbai", tvMatches("2").get(0).a);
        assertEquals(0, tvMatches("domestic").size());
    }

    private ArrayList<model.MatchItem> tvMatches(String category) {
        AppConfig.pendingEvents = new ArrayList<>();
        AppConfig.pendingRequests = new ArrayList<>();
        boolean[] done = {false};
        SubCategoryListener listener = new SubCategoryListener(null);
        Volley.newRequestQueue(RuntimeEnvironment.getApplication()).add(new JsonObjectRequest(Request.Method.GET,
                TestBackend.baseUrl() + "tv/matches?category=" + category, null,
                response -> { listener.onResponse(response); done[0] = true; }, error -> done[0] = true));
        TestBackend.idleUntil(() -> done[0]);
        return AppConfig.pendingRequests;
    }
}
