/*
 * ThreadFactory giving every thread the same name and daemon flag; newThread does not start the
 * thread.
 */
package net.zentelor

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(
    val name: String,
    val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, name).apply {
            isDaemon = daemon
        }
    }

}
