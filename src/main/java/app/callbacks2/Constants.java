/*
 * Empty final class that declares no members and cannot be subclassed.
 */
package app.callbacks2;

public final class Constants {
}
