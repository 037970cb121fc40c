package app.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigPrefsTest {

    @Test
    public void unsetKeysReadEmptyAndSetValuesReachOtherInstances() {
        Context context = RuntimeEnvironment.getApplication();
        AdConfigPrefs prefs = new AdConfigPrefs(context);
        assertEquals("", prefs.getBaseUrl());
        assertEquals("", prefs.getViolationFlag());

        prefs.setBaseUrl("http://localhost:8080/");
        prefs.setViolationFlag("true");

        AdConfigPrefs other = new AdConfigPrefs(context);
        assertEquals("http://localhost:8080/", other.getBaseUrl());
        assertEquals("true", other.getViolationFlag());
        assertEquals("http://localhost:8080/",
                context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE).getString("BASE_URL", null));
    }
}
