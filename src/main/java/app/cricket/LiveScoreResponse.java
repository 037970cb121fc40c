/*
 * Wraps a reply whose "jsondata" value is a JSON object, which Gson binds to LiveScoreData.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

public class LiveScoreResponse {

    @SerializedName("jsondata")
    private LiveScoreData liveData;

    public LiveScoreData getLiveData() {
        return liveData;
    }
}
