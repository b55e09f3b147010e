/*
 * Combines Invokable with Kotlin's two-argument Function2 and adds no members.
 */
package app.item2;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Invokable, Function2 {
}
