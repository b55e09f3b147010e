/*
 * Ties a g_2 adapter to a lifecycle owner. It calls the adapter's c() on ON_START and r() on
 * ON_STOP. A flag d, guarded by the lock object a, lets callers detach the adapter from those two
 * events through this class's c() and later reattach it with d(). ON_PAUSE and ON_RESUME pass
 * false and true to the adapter's a.j without the lock, even while d is set. ON_DESTROY hands the
 * adapter's v() list to its y().
 */
package p0;

import app.tasks.m_2;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import c0.x_2;

import g0.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 implements LifecycleObserver, m_2 {
    public final Object a = new Object();
    public final LifecycleOwner b;
    public final g_2 c;
    /**
     * True while the adapter is detached by c(); while it is set, onStart and onStop leave the
     * adapter alone.
     */
    public boolean d = false;

    public b_2(LifecycleOwner owner, g_2 cameraUseCaseAdapter) {
        this.b = owner;
        this.c = cameraUseCaseAdapter;
        // An owner at STARTED or RESUMED gets adapter.c(); an owner at CREATED or an earlier state
        // gets adapter.r(). This runs before the observer is registered.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            cameraUseCaseAdapter.c();
        } else {
            cameraUseCaseAdapter.r();
        }
        owner.getLifecycle().addObserver(this);
    }

    public final x_2 a() {
        return this.c.j0;
    }

    public final List b() {
        List unmodifiableList;
        synchronized (this.a) {
            // Wraps c.v() in a read-only view while holding the lock; writing through the view
            // throws UnsupportedOperationException.
            unmodifiableList = Collections.unmodifiableList(this.c.v());
        }
        return unmodifiableList;
    }

    public final void c() {
        synchronized (this.a) {
            if (!this.d) {
                // onStop runs before d is set because it skips r() once d is true. Java monitors
                // are reentrant, so its nested synchronized block does not block. A second call to
                // c() does nothing.
                onStop(this.b);
                this.d = true;
            }
        }
    }

    public final void d() {
        synchronized (this.a) {
            if (this.d) {
                // d is cleared before onStart for the same reason. If the owner is below STARTED,
                // onStart is skipped and the next ON_START event calls the adapter's c().
                this.d = false;
                if (this.b.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    onStart(this.b);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        synchronized (this.a) {
            g_2 cameraUseCaseAdapter = this.c;
            // Hands the adapter its own v() list, cast to ArrayList, through y(). This runs even
            // while d is set.
            cameraUseCaseAdapter.y((ArrayList) cameraUseCaseAdapter.v());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        // Not guarded by the lock.
        this.c.a.j(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        this.c.a.j(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        synchronized (this.a) {
            if (!this.d) {
                this.c.c();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        synchronized (this.a) {
            if (!this.d) {
                this.c.r();
            }
        }
    }
}
