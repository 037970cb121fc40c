/*
 * Tests how VideoController hands lifecycle callbacks to the remote controllers attached to it.
 * Callbacks set before any remote leave hasVideoContent false; attaching a remote makes it true
 * and passes the stored callbacks on. The test then attaches a remote whose dead flag is set and
 * sets new callbacks, detaches with null, which clears hasVideoContent, and attaches a fresh
 * remote, which must receive the newest callbacks.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.internal.ads.RemoteVideoController;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {

    @Test
    public void callbacksReachEachAttachedControllerAndOutliveAFailingOne() {
        VideoController controller = new VideoController();
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() {};
        controller.setVideoLifecycleCallbacks(callbacks);
        assertFalse(controller.hasVideoContent());

        RemoteVideoController remote = new RemoteVideoController();
        controller.setRemoteController(remote);
        assertTrue(controller.hasVideoContent());
        // The callbacks set before the remote existed reach it on attach as the same object, not a
        // copy.
        assertSame(callbacks, remote.callbacks.callbacks);

        RemoteVideoController dead = new RemoteVideoController();
        dead.dead = true;
        controller.setRemoteController(dead);
        VideoController.VideoLifecycleCallbacks later = new VideoController.VideoLifecycleCallbacks() {};
        controller.setVideoLifecycleCallbacks(later);
        // Setting new callbacks while the dead remote is attached still updates the controller's
        // own field.
        assertSame(later, controller.videoLifecycleCallbacks);

        controller.setRemoteController(null);
        assertFalse(controller.hasVideoContent());
        RemoteVideoController next = new RemoteVideoController();
        controller.setRemoteController(next);
        // The controller keeps its callbacks across a null detach, so a remote attached afterwards
        // gets the latest ones.
        assertSame(later, next.callbacks.callbacks);
    }
}
