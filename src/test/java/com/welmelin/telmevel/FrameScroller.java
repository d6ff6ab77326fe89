package com.welmelin.telmevel;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.SystemClock;
import android.widget.Scroller;

import java.time.Duration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A Scroller whose clock moves a frame each time it is asked where it is: the pull-to-refresh
 * header re-posts its scroll step until the Scroller's time is up, and a paused looper's clock
 * does not move between those posts. The scroll ends by that clock, as the animation clock the
 * Scroller reads may stay where a frame locked it. Every test has it (robolectric.properties).
 */
@Implements(Scroller.class)
public class FrameScroller {

    @RealObject
    private Scroller real;

    @Implementation
    protected boolean computeScrollOffset() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        ScrollerReflector scroller = reflector(ScrollerReflector.class, real);
        if (!real.isFinished() && SystemClock.uptimeMillis() - scroller.getStartTime() >= real.getDuration()) {
            real.abortAnimation();// at its end, as the Scroller's own last step leaves it
            return true;
        }
        return scroller.computeScrollOffset();
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        boolean computeScrollOffset();

        @Accessor("mStartTime")
        long getStartTime();
    }
}
