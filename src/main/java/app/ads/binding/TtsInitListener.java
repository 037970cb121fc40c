package app.ads.binding;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Sets the speech language of the live line once its engine is ready.
 */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final LiveLineFragment fragment;

    public TtsInitListener(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS && fragment.tts != null) {
            fragment.tts.setLanguage(Locale.US);
        }
    }
}
