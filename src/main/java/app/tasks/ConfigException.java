/*
 * Unchecked exception that carries a message together with its underlying cause.
 */
package app.tasks;

public final class ConfigException
extends RuntimeException {
    public ConfigException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
