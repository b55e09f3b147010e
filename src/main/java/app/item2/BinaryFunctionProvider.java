/*
 * Joins UnaryProvider and SettableMember and adds an accessor for a BinaryFunction.
 */
package app.item2;

public interface BinaryFunctionProvider extends UnaryProvider, SettableMember {
    BinaryFunction getBinaryFunction();
}
