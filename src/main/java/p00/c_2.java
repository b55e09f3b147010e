/*
 * A result listener for one pending load under key b. Mode 0 takes a composition and any other
 * mode takes a Throwable, but both do the same work. Each removes key b from the shared d_2.a map,
 * sets the flag c to true, and calls d_2.d() once the map is empty.
 */
package p00;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class c_2 implements m_2 {
    public final int a;
    public final String b;
    public final AtomicBoolean c;

    public c_2(String str, AtomicBoolean atomicBoolean, int i) {
        this.a = i;
        this.b = str;
        this.c = atomicBoolean;
    }

    public final void onResult(Object obj) {
        switch (this.a) {
            case 0:
                a_2 composition = (a_2) obj;
                HashMap hashMap = d_2.a;
                hashMap.remove(this.b);
                this.c.set(true);
                // Example: with two keys pending, the first result leaves a size of 1 and nothing
                // more happens; the second empties the map and d_2.d() runs.
                if (hashMap.size() == 0) {
                    d_2.d();
                    return;
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                HashMap hashMap2 = d_2.a;
                hashMap2.remove(this.b);
                this.c.set(true);
                if (hashMap2.size() == 0) {
                    d_2.d();
                    return;
                }
                return;
        }
    }
}
