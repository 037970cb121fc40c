/*
 * Wraps a reply whose "jsonruns" value is a JSON object, which Gson binds to OverRates.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

public class RunsResponse {

    @SerializedName("jsonruns")
    private OverRates runData;

    public OverRates getRunData() {
        return runData;
    }

}
