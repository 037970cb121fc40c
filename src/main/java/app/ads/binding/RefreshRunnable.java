package app.ads.binding;

/**
 * refreshCount is raised before the reload, so loadMatchData runs with the new value.
 */
public class RefreshRunnable implements Runnable {
    public final LiveLineFragment fragment;

    public RefreshRunnable(LiveLineFragment liveLineFragment) {
        this.fragment = liveLineFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveLineFragment liveLineFragment = this.fragment;
        liveLineFragment.refreshCount++;
        liveLineFragment.loadMatchData();
    }
}
