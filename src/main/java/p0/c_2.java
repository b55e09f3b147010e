package p0;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;

import app.data.e2_2;

import java.util.HashMap;
import java.util.Set;

/**
 * Observer that forwards start and stop to the repository and cleans up on destroy.
 */
public final class c_2 implements t_2 {
    public final u_2 b;
    public final e2_2 a;

    public c_2(u_2 owner, e2_2 repository) {
        this.b = owner;
        this.a = repository;
    }

    @h0_2(o_2.ON_DESTROY)
    public void onDestroy(u_2 owner) {
        e2_2 repository = this.a;
        // Under the repository lock: deactivate the owner, drop each key of this observer, then
        // its entry, then unregister it from the lifecycle.
        synchronized (repository.b) {
            c_2 observer = repository.B(owner);
            if (observer != null) {
                repository.R(owner);
                for (a_2 key : (Set<a_2>) ((HashMap) repository.d).get(observer)) {
                    ((HashMap) repository.c).remove(key);
                }
                ((HashMap) repository.d).remove(observer);
                observer.b.i().Y(observer);
            }
        }
    }

    @h0_2(o_2.ON_START)
    public void onStart(u_2 owner) {
        this.a.Q(owner);
    }

    @h0_2(o_2.ON_STOP)
    public void onStop(u_2 owner) {
        this.a.R(owner);
    }
}
