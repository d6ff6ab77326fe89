package com.welmelin.telmevel;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Scroller;

import java.time.Duration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A Scroller whose clock moves a frame each time it is asked where it is: the pull-to-refresh
 * header re-posts its scroll step until the Scroller's time is up, and a paused looper's clock
 * does not move between those posts. Every test has it (robolectric.properties).
 */
@Implements(Scroller.class)
public class FrameScroller {

    @RealObject
    private Scroller real;

    @Implementation
    protected boolean computeScrollOffset() {
        // Advance the shadow clock one 16 ms frame before each query. Each re-posted scroll step
        // then sees time pass, and the Scroller's time runs out instead of repeating forever.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        // @Direct runs the real Scroller method; calling computeScrollOffset plainly would come
        // back into this shadow and loop.
        return reflector(ScrollerReflector.class, real).computeScrollOffset();
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        boolean computeScrollOffset();
    }
}
