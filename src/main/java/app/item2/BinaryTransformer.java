/*
 * An AccessorFunction that is also a two-argument Function2, with no further members.
 */
package app.item2;

import kotlin.jvm.functions.Function2;

public interface BinaryTransformer extends AccessorFunction, Function2 {
}
