/*
 * Immutable pair of a limit and an enabled flag; DEFAULT holds limit 0 with enabled false.
 */
package app.stream;

public final class ConfigFlags {
    public static final ConfigFlags DEFAULT = new ConfigFlags(0, false);
    public final boolean enabled;

    public final int limit;

    public ConfigFlags(int limit, boolean enabled) {
        this.enabled = enabled;
        this.limit = limit;
    }
}
