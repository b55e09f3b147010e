/*
 * Singleton bubble style labelled Discussion, compared by type alone.
 */
package app.community6;

public final class DiscussionBubble extends BubbleStyle {
    /**
     * Flags 1 leave bits 2 and 4 clear, so replies are visible and the 1.0 padding is kept.
     */
    public static final DiscussionBubble DISCUSSION_BUBBLE = new DiscussionBubble(new RepliesSettings(1, 1.0F));

    public DiscussionBubble(RepliesSettings settings) {
        super(settings);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscussionBubble)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 884128651;
    }

    @Override
    public final String toString() {
        return "Discussion";
    }
}
