/*
 * Holds the rate and session figures of a live match as Gson fills them from JSON, and exposes
 * them only through getters.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

/**
 * The rates and sessions of a live match, read from the jsonruns payload. Every value is kept as
 * the text the server sent.
 */
public class OverRates {

    /**
     * Each SerializedName repeats its field name, so renaming a field keeps the JSON key
     * unchanged.
     */
    @SerializedName("rateA")
    private String rateA;
    @SerializedName("rateB")
    private String rateB;
    /**
     * Gson leaves a field null when its key is absent from the payload, so any getter here may
     * return null.
     */
    @SerializedName("rate")
    private String rate;
    @SerializedName("rate2")
    private String rate2;
    @SerializedName("session")
    private String session;
    @SerializedName("sessionB")
    private String sessionB;
    @SerializedName("sessionOver")
    private String sessionOver;
    @SerializedName("favourite")
    private String favourite;
    @SerializedName("summary")
    private String summary;
    /**
     * The X-suffixed session fields stay strings like the rest; nothing is parsed into numbers.
     */
    @SerializedName("sessionRunX")
    private String sessionRunX;
    @SerializedName("sessionBallX")
    private String sessionBallX;

    /**
     * Values are set only by deserialization, because the class offers no setters.
     */
    public String getRateA() {
        return rateA;
    }

    public String getRateB() {
        return rateB;
    }

    public String getRate() {
        return rate;
    }

    public String getRate2() {
        return rate2;
    }

    public String getSession() {
        return session;
    }

    public String getSessionB() {
        return sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getSummary() {
        return summary;
    }

    public String getSessionRunX() {
        return sessionRunX;
    }

    public String getSessionBallX() {
        return sessionBallX;
    }
}
