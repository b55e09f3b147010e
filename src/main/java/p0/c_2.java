/*
 * A lifecycle observer that forwards an owner's start and stop events to an e2_2 repository
 * through Q and R. On destroy it removes the owner's entries from the repository. That cleanup
 * holds the repository's lock b while it finds the registered observer, removes the a_2 keys
 * mapped from that observer out of map c, drops the observer from map d and unregisters it.
 */
package p0;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.data.e2_2;

import java.util.HashMap;
import java.util.Set;

public final class c_2 implements LifecycleObserver {
    public final LifecycleOwner b;
    public final e2_2 a;

    public c_2(LifecycleOwner owner, e2_2 repository) {
        this.b = owner;
        this.a = repository;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        e2_2 repository = this.a;
        synchronized (repository.b) {
            // The observer is looked up through the repository rather than taken as this. The one
            // found is the one cleaned up.
            c_2 observer = repository.B(owner);
            if (observer != null) {
                // R(owner) runs first, the same call an ON_STOP event makes.
                repository.R(owner);
                // Each a_2 key listed for the observer in map d is removed from map c, and only
                // then is the d entry itself removed.
                for (a_2 key : (Set<a_2>) ((HashMap) repository.d).get(observer)) {
                    ((HashMap) repository.c).remove(key);
                }
                ((HashMap) repository.d).remove(observer);
                // Unregisters from the found observer's own owner.
                observer.b.getLifecycle().removeObserver(observer);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        this.a.Q(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        this.a.R(owner);
    }
}
