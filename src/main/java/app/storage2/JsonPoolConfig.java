/*
 * Computes poolSize once, when the class loads, by reading the system property
 * kotlinx.serialization.json.pool.size and parsing it as an integer.
 */
package app.storage2;

import kotlin.text.StringsKt;

import app.dispatch4.m2_2;

import s90.s_2;
import s90.t_2;
import s90.u_2;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object value;
        try {
            s_2 companion = u_2.b;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // toIntOrNull yields null for text that is not an integer, and an unset property also
            // gives null.
            value = property != null ? StringsKt.toIntOrNull(property) : null;
        } catch (Throwable th) {
            s_2 companion = u_2.b;
            // Any Throwable raised while reading or parsing goes through m2_2.H instead of
            // escaping the static initializer.
            value = m2_2.H(th);
        }
        // A t_2 value is turned into null, so the Integer cast below does not fail on it.
        if (value instanceof t_2) {
            value = null;
        }
        // For example, the property "4096" gives 4096, while an unset property or "abc" gives null
        // and so 2097152.
        Integer num = (Integer) value;
        // falls back to the default size when the property is missing or not a number
        poolSize = num != null ? num.intValue() : 1048576 * 2;
    }
}
