/*
 * Singleton settings style labelled Thread, equal to any other ThreadSettings.
 */
package app.community6;

public final class ThreadSettings extends SettingsStyle {
    /**
     * Flags 7 hide replies and, via bit 4, force the padding to 0 whatever value is passed.
     */
    public static final ThreadSettings THREAD_SETTINGS = new ThreadSettings(new RepliesSettings(7, 0.0F));

    public ThreadSettings(RepliesSettings settings) {
        super(settings);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -60691296;
    }

    @Override
    public final String toString() {
        return "Thread";
    }
}
