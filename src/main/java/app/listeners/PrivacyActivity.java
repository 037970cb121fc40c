/*
 * Shows a header and a web page, and is opened for both the terms and the privacy links. On first
 * creation the title and URL come from the launching intent's Privacy_Name and Privacy_Link
 * extras; after recreation they come from the saved state instead. The title is rendered as HTML
 * and the URL is loaded into a WebView. Going back plays a slide animation.
 */
package app.listeners;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;

import java.util.Objects;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so it sets the exit animation for the finish that the
        // back press starts.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppCompatTextView appCompatTextView;
        WebView webView;
        {
            final ActionBar supportActionBar = getSupportActionBar();
            // requireNonNull throws NullPointerException if the theme provides no action bar,
            // before anything else is set up.
            Objects.requireNonNull(supportActionBar);
            supportActionBar.hide();
        }
        {
            final Window window;
            // setStatusBarColor needs the draws-system-bar-backgrounds window flag to take effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        }
        // The layout must be set before the findViewById calls below can locate the header and the
        // WebView.
        setContentView(R.layout.activity_privacy);
        String privacyLink = null;
        String privacyName = null;
        // First creation reads the intent extras; recreation reads the bundle written by
        // onSaveInstanceState. If there are no extras, both values stay null.
        if (savedInstanceState == null) {
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                privacyName = extras.getString("Privacy_Name");
                privacyLink = extras.getString("Privacy_Link");
            }
        }
        else {
            privacyName = (String)savedInstanceState.getSerializable("Privacy_Name");
            privacyLink = (String)savedInstanceState.getSerializable("Privacy_Link");
        }
        appCompatTextView = findViewById(R.id.actv_header);
        // Flag 0 is HtmlCompat's legacy mode, so markup and entities in the name are parsed, and
        // &amp; shows as &.
        appCompatTextView.setText(HtmlCompat.fromHtml(privacyName, 0));
        webView = findViewById(R.id.webView);
        webView.loadUrl(privacyLink);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved values are re-read from the intent, under the same keys that onCreate reads
        // back.
        outState.putSerializable("Privacy_Name", getIntent().getStringExtra("Privacy_Name"));
        outState.putSerializable("Privacy_Link", getIntent().getStringExtra("Privacy_Link"));
    }
}
