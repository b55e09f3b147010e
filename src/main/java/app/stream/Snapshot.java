/*
 * Closeable contract pairing a metadata accessor with a buffered byte source; subclasses also
 * supply close.
 */
package app.stream;

import app.bytes.BufferedInput;

import app.util.AppHelpers;

import java.io.Closeable;

public abstract class Snapshot implements Closeable {
    public abstract AppHelpers getMetadata();
    public abstract BufferedInput getBufferedSource();
}
