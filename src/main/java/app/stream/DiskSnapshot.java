/*
 * Snapshot over a file in a FileStore: the first getBufferedSource call opens metadataFile,
 * buffers it and caches the result, and later calls return that same instance. close marks the
 * snapshot closed and closes both the cached source and the extra Closeable. Both methods
 * synchronize on the snapshot, so a source cannot be opened while close runs.
 */
package app.stream;

import app.bytes.BufferedInput;
import app.bytes.BufferedInputImpl;
import app.bytes.FilePath;
import app.bytes.FileStore;
import app.bytes.RangeChecks;

import app.imaging.BitmapConfigs;

import app.util.AppHelpers;

import java.io.Closeable;

public final class DiskSnapshot extends Snapshot {

    public final Closeable closeable;
    public boolean closed;
    public final FilePath metadataFile;
    public final FileStore fileSystem;
    public final String path;

    public BufferedInputImpl cachedSource;

    public DiskSnapshot(
        FilePath metadataFile,
        FileStore fileSystem,
        String path,
        Closeable closeable
    ) {
        this.metadataFile = metadataFile;
        this.fileSystem = fileSystem;
        this.path = path;
        this.closeable = closeable;
    }

    @Override
    public final synchronized void close() {
        closed = true;
        BufferedInputImpl local = cachedSource;
        if (local != null) {
            BitmapConfigs.closeQuietly(local);
        }
        Closeable localCloseable = closeable;
        if (localCloseable != null) {
            BitmapConfigs.closeQuietly(localCloseable);
        }
    }

    @Override
    public final AppHelpers getMetadata() {
        // Always null; this snapshot carries no metadata.
        return null;
    }

    @Override
    public final synchronized BufferedInput getBufferedSource() {
        // Once close has run, no source can be obtained, not even one cached earlier.
        if (closed) throw new IllegalStateException("closed");
        BufferedInputImpl local = cachedSource;
        if (local != null) return local;
        local = RangeChecks.buffer(fileSystem.openSource(metadataFile));
        cachedSource = local;
        return local;
    }
}
