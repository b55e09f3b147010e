/*
 * AppHelpers subtype with no members of its own; it adds no state or behavior.
 */
package app.stream;

import app.util.AppHelpers;

public final class EmptyStreamSource extends AppHelpers {
}
