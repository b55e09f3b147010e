/*
 * Singleton settings style labelled Discussion, compared by type alone.
 */
package app.community6;

public final class DiscussionSettings extends SettingsStyle {
    /**
     * The int 1 widens to 1.0F; flags 1 clear bits 2 and 4, keeping replies visible and the
     * padding.
     */
    public static final DiscussionSettings DISCUSSION_SETTINGS = new DiscussionSettings(new RepliesSettings(1, 1));

    public DiscussionSettings(RepliesSettings settings) {
        super(settings);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscussionSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1531370430;
    }

    @Override
    public final String toString() {
        return "Discussion";
    }
}
