/*
 * Gson binds an app reply here, keeping "jsondata" and "jsonruns" as strings and "Appversion" in
 * whatever JSON shape it has.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

    @SerializedName("Appversion")
    private Object appVersion;
    @SerializedName("jsondata")
    private String jsonData;
    @SerializedName("jsonruns")
    private String jsonRuns;

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }

}
