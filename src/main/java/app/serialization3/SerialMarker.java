/*
 * Empty marker interface: implementing it only tags a type.
 */
package app.serialization3;

public interface SerialMarker {}
