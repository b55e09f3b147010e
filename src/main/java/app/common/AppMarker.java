package app.common;

/**
 * Abstract and empty, so it carries no state or behavior of its own.
 */
public abstract class AppMarker {
}
