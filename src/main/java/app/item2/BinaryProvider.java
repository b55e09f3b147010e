/*
 * A two-argument Function2 property member that exposes its BinaryTransformer.
 */
package app.item2;

import kotlin.jvm.functions.Function2;

public interface BinaryProvider extends PropertyMember, Function2 {
    BinaryTransformer getBinaryTransformer();
}
