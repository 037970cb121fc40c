package app.cricket;

import f4.b_2;

/**
 * Here jsondata is typed as a LiveScoreData object, whereas AppInfo and MatchDetail hold the same
 * key as a String.
 */
public class LiveScoreResponse {

    @b_2("jsondata")
    private LiveScoreData liveData;

    public LiveScoreData getLiveData() {
        return liveData;
    }
}
