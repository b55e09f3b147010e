/*
 * A background thread whose behaviour is chosen by its constructor. The name-only constructor sets
 * mode 0; the ThreadGroup constructor sets mode 1, and any non-zero mode takes the default branch.
 * Mode 0 repeatedly takes the node returned by b40.d0_2.e() while holding the shared f_2.h lock,
 * then calls k() on it after releasing the lock. Mode 1 only waits on its own monitor.
 */
package app.bytes;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class c_2 extends Thread {
    private final int mode;


    public c_2(String name) {
        super(name);
        mode = 0;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Handles timed-out nodes until the queue head is reached
                while (true) {
                    // An InterruptedException from this inner loop is swallowed and the outer loop
                    // starts over, so mode 0 ends only by reaching f_2.l.
                    try {
                        while (true) {
                            ReentrantLock lockRef = f_2.h;
                            ReentrantLock lock = f_2.h;
                            // Fetching the node and comparing it with f_2.l happen under the lock,
                            // but k() runs only after unlock, so the lock is not held during k().
                            lock.lock();

                            f_2 timedOutNode;
                            try {
                                timedOutNode = b40.d0_2.e();
                                // Meeting f_2.l clears it and ends the thread; a null result just
                                // loops again without calling k().
                                if (timedOutNode == f_2.l) {
                                    f_2.l = null;
                                    return;
                                }

                                Unit unit = Unit.INSTANCE;
                            } finally {
                                lock.unlock();
                            }
                            if (timedOutNode != null) {
                                timedOutNode.k();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            default:
                // Parks the thread at low priority until interrupted
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
        }
    }

    public c_2(ThreadGroup group, String name) {
        super(group, name);
        mode = 1;
    }
}
