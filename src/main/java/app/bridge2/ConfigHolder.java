/*
 * Holds one ConfigSource in a final public field that only the constructor sets.
 */
package app.bridge2;

import config.ConfigSource;

public final class ConfigHolder {
    public final ConfigSource source;

    public ConfigHolder(ConfigSource source) {
        this.source = source;
    }
}
