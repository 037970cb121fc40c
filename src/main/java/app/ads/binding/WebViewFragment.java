/*
 * Builds a new WebView on every onCreateView call, with no layout inflated, and returns it as the
 * whole page.
 */
package app.ads.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * One stat page: shows the HTML it is given under "webViewData".
 */
public class WebViewFragment extends BaseFragment {
    public WebView webView;

    public WebViewFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(context);
        // requireArguments throws IllegalStateException when no arguments bundle was set, and a
        // value that is not a String fails the cast.
        webView.loadDataWithBaseURL(null, (String) requireArguments().getSerializable("webViewData"), "text/html", "UTF-8", null);
        return webView;
    }
}
