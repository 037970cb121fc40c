package app.cricket;

import f4.b_2;

/**
 * Wraps the jsonruns key, which AppInfo and MatchDetail hold as a plain String.
 */
public class RunsResponse {

    @b_2("jsonruns")
    private OverRates runData;

    public OverRates getRunData() {
        return runData;
    }

}
