/*
 * Provides one class-wide Logger, created once when the class is initialized and shared through a
 * public static field.
 */
package app.bytes;

import java.util.logging.Logger;

public abstract class a0_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");
}
