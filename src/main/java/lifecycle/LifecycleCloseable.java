/*
 * Closeable that is also an AndroidX lifecycle observer, so close() runs on ON_DESTROY once it is
 * registered with a Lifecycle.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.p_2;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, p_2 {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
