package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.RemoteVideoCallbacks;
import com.google.android.gms.internal.ads.RemoteVideoController;

import javax.annotation.concurrent.GuardedBy;

public final class VideoController {
  public final Object lock = new Object();

  @GuardedBy("lock")
  @Nullable
  public RemoteVideoController remoteController;

  @GuardedBy("lock")
  @Nullable
  public VideoLifecycleCallbacks videoLifecycleCallbacks;

  public abstract static class VideoLifecycleCallbacks {
    public void onVideoEnd() {}

    public void onVideoPause() {}

    public void onVideoPlay() {}
  }

  /** Returns true once a remote controller has been attached. */
  public boolean hasVideoContent() {
    synchronized (lock) {
      return remoteController != null;
    }
  }

  /** Stores the callbacks and passes them on to the remote controller, if one is attached. */
  public void setVideoLifecycleCallbacks(@RecentlyNonNull VideoLifecycleCallbacks callbacks) {
    synchronized (lock) {
      this.videoLifecycleCallbacks = callbacks;
      RemoteVideoController remoteAd = this.remoteController;
      if (remoteAd != null) {
        try {
          // Failures from the remote call are swallowed, and the callbacks stay stored in place.
          remoteAd.setCallbacks(new RemoteVideoCallbacks(callbacks));
        } catch (RemoteException e) {
          // The failure is ignored.
        }
      }
    }
  }

  public final void setRemoteController(@Nullable RemoteVideoController remoteAd) {
    synchronized (lock) {
      // Passing null detaches the controller but keeps callbacks, so a later controller gets these
      // callbacks.
      this.remoteController = remoteAd;

      // Re-apply callbacks that were set before this remote controller was attached.
      if (videoLifecycleCallbacks != null) {
        // setVideoLifecycleCallbacks() takes the same monitor again, which Java allows because
        // intrinsic locks are reentrant.
        setVideoLifecycleCallbacks(videoLifecycleCallbacks);
      }
    }
  }
}
