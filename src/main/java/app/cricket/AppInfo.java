package app.cricket;

import f4.b_2;

/**
 * Both payloads are held here as raw strings, not as parsed objects.
 */
public class AppInfo {

    @b_2("Appversion")
    private Object appVersion;
    @b_2("jsondata")
    private String jsonData;
    @b_2("jsonruns")
    private String jsonRuns;

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }

}
