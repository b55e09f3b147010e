/*
 * An Invokable that is also a one-argument Function1 and declares nothing else.
 */
package app.item2;

import kotlin.jvm.functions.Function1;

public interface TypeTransformer extends Invokable, Function1 {
}
