/*
 * Sink that takes timestamped frames through post and has a separate clear operation.
 */
package app.tasks;

import app.frame.Frame;

public interface TimedSink {
    void clear();

    void post(long timestamp, Frame frame);
}
