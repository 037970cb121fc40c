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
        c_2 controller = new c_2();
        c_2.a_2 callbacks = new c_2.a_2() {};
        controller.b(callbacks);
        assertFalse(controller.a());

        RemoteController remote = new RemoteController();
        controller.c(remote);
        assertTrue(controller.a());
        assertSame(callbacks, remote.callbacks.a);

        RemoteController dead = new RemoteController();
        dead.dead = true;
        controller.c(dead);
        c_2.a_2 later = new c_2.a_2() {};
        controller.b(later);
        assertSame(later, controller.c);

        controller.c(null);
        assertFalse(controller.a());
        RemoteController next = new RemoteController();
        controller.c(next);
        assertSame(later, next.callbacks.a);
    }
}
