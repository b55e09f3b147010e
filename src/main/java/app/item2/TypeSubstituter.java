/*
 * An AccessorFunction usable as a one-argument Function1, with no extra members.
 */
package app.item2;

import kotlin.jvm.functions.Function1;

public interface TypeSubstituter extends AccessorFunction, Function1 {
}
