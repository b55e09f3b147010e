/*
 * Implements BridgeTag with no fields or methods of its own.
 */
package app.bridge;

public final class NoopTag implements BridgeTag {
}
