package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import remote.RemoteCallbacks;
import remote.RemoteController;

import util.LoggerHolder;

import javax.annotation.concurrent.GuardedBy;

import logging.Logger;

public final class c_2 {
  public final Object a = new Object();

  @GuardedBy("lock")
  @Nullable
  public RemoteController b;

  @GuardedBy("lock")
  @Nullable
  public a_2 c;

  public abstract static class a_2 {
    public void a() {}

    public void b() {}

    public void c() {}
  }

  /** Returns true once a remote controller has been attached. */
  public boolean a() {
    synchronized (a) {
      return b != null;
    }
  }

  /** Stores the callbacks and passes them on to the remote controller, if one is attached. */
  public void b(@RecentlyNonNull a_2 callbacks) {
    synchronized (a) {
      this.c = callbacks;
      RemoteController remoteAd = this.b;
      if (remoteAd != null) {
        try {
          // Failures from the remote call are swallowed, and the callbacks stay stored in c.
          remoteAd.setCallbacks(new RemoteCallbacks(callbacks));
        } catch (RemoteException e) {
          // The failure is ignored.
          Logger logger = LoggerHolder.logger;
        }
      }
    }
  }

  public final void c(@Nullable RemoteController remoteAd) {
    synchronized (a) {
      // Passing null detaches the controller but keeps c, so a later controller gets the stored
      // callbacks.
      this.b = remoteAd;

      // Re-apply callbacks that were set before this remote controller was attached.
      if (c != null) {
        // b() takes the same monitor again, which Java allows because intrinsic locks are
        // reentrant.
        b(c);
      }
    }
  }
}
