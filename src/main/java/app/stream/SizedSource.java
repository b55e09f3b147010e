/*
 * AppHelpers subtype carrying a single size value fixed at construction.
 */
package app.stream;

import app.util.AppHelpers;

public final class SizedSource extends AppHelpers {
    public final int size;

    public SizedSource(int size) {
        this.size = size;
    }
}
