/*
 * Singleton bubble style labelled Thread, compared by type alone.
 */
package app.community6;

public final class ThreadBubble extends BubbleStyle {
    /**
     * Flags 7 set bits 2 and 4, so replies are hidden and the top padding becomes 0.
     */
    public static final ThreadBubble THREAD_BUBBLE = new ThreadBubble(new RepliesSettings(7, 0.0F));

    public ThreadBubble(RepliesSettings settings) {
        super(settings);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadBubble)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1697102573;
    }

    @Override
    public final String toString() {
        return "Thread";
    }
}
