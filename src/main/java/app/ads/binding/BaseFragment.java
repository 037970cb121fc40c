/*
 * Gives the list and match fragments shared plumbing: a host context that lives from onAttach to
 * onDetach, a connectivity check, a Retrofit ApiService per base URL, and helpers for
 * swipe-refresh and a blocking progress dialog. The helpers that read context work only while the
 * fragment is attached, because context is null before onAttach and after onDetach.
 */
package app.ads.binding;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the list and match fragments: the host context while attached, the network check, the
 * Retrofit service for a base URL and the refresh and progress indicators.
 */
public class BaseFragment extends Fragment {

    public Context context;
    public ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callers such as HomeFragment can test context for null to tell that the
        // fragment has left its host.
        this.context = null;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public ApiService getApi(String baseUrl) {
        // Each call builds a new Retrofit instance, and callbacks run on the main thread through
        // the context's main executor, so they may touch views directly.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context)).build().create(ApiService.class);
    }

    public void showRefreshing(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
    }

    public void hideRefreshing(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    public void showProgress(String message) {
        // The dialog is indeterminate and cannot be cancelled; it is kept so hideProgress can
        // dismiss it.
        progressDialog = ProgressDialog.show(context, null, message, true, false);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
