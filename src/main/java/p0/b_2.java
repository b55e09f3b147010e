package p0;

import app.tasks.m_2;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;

import c0.x_2;

import g0.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binds a use-case adapter to a lifecycle owner. While d is true, lifecycle start and stop events
 * are ignored.
 */
public final class b_2 implements t_2, m_2 {
    public final Object a = new Object();
    public final u_2 b;
    public final g_2 c;
    public boolean d = false;

    public b_2(u_2 owner, g_2 cameraUseCaseAdapter) {
        this.b = owner;
        this.c = cameraUseCaseAdapter;
        // Sync with the owner's current state: start only if it is already at least STARTED,
        // otherwise stop.
        if (owner.i().F().a(p_2.STARTED)) {
            cameraUseCaseAdapter.c();
        } else {
            cameraUseCaseAdapter.r();
        }
        // Registered only after the initial sync, so later events start from that state.
        owner.i().n(this);
    }

    public final x_2 a() {
        return this.c.j0;
    }

    public final List b() {
        List unmodifiableList;
        synchronized (this.a) {
            // Read under the lock; callers receive a read-only view.
            unmodifiableList = Collections.unmodifiableList(this.c.v());
        }
        return unmodifiableList;
    }

    public final void c() {
        synchronized (this.a) {
            if (!this.d) {
                // Stop before setting d, because onStop does nothing once d is true.
                onStop(this.b);
                this.d = true;
            }
        }
    }

    public final void d() {
        synchronized (this.a) {
            if (this.d) {
                // Clear d first, or onStart would skip; restart only if the owner is still
                // STARTED.
                this.d = false;
                if (this.b.i().F().a(p_2.STARTED)) {
                    onStart(this.b);
                }
            }
        }
    }

    @h0_2(o_2.ON_DESTROY)
    public void onDestroy(u_2 owner) {
        synchronized (this.a) {
            g_2 cameraUseCaseAdapter = this.c;
            cameraUseCaseAdapter.y((ArrayList) cameraUseCaseAdapter.v());
        }
    }

    @h0_2(o_2.ON_PAUSE)
    public void onPause(u_2 owner) {
        this.c.a.j(false);
    }

    @h0_2(o_2.ON_RESUME)
    public void onResume(u_2 owner) {
        this.c.a.j(true);
    }

    @h0_2(o_2.ON_START)
    public void onStart(u_2 owner) {
        synchronized (this.a) {
            if (!this.d) {
                this.c.c();
            }
        }
    }

    @h0_2(o_2.ON_STOP)
    public void onStop(u_2 owner) {
        synchronized (this.a) {
            if (!this.d) {
                this.c.r();
            }
        }
    }
}
