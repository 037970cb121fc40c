package com.google.android.gms.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.RemoteController;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {

    @Test
    public void callbacksReachEachAttachedControllerAndOutliveAFailingOne() {
        VideoController controller = new VideoController();
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() {};
        controller.setVideoLifecycleCallbacks(callbacks);
        assertFalse(controller.hasVideoContent());

        RemoteController remote = new RemoteController();
        controller.setRemoteController(remote);
        assertTrue(controller.hasVideoContent());
        assertSame(callbacks, remote.callbacks.a);

        RemoteController dead = new RemoteController();
        dead.dead = true;
        controller.setRemoteController(dead);
        VideoController.VideoLifecycleCallbacks later = new VideoController.VideoLifecycleCallbacks() {};
        controller.setVideoLifecycleCallbacks(later);
        assertSame(later, controller.videoLifecycleCallbacks);

        controller.setRemoteController(null);
        assertFalse(controller.hasVideoContent());
        RemoteController next = new RemoteController();
        controller.setRemoteController(next);
        assertSame(later, next.callbacks.a);
    }
}
