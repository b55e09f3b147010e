/*
 * An AccessorFunction usable as a zero-argument Function0, with nothing added.
 */
package app.item2;

import kotlin.jvm.functions.Function0;

public interface NullaryFunction extends AccessorFunction, Function0 {
}
