/*
 * Wraps an int flag, with shared instances DEFAULT holding 0 and ALTERNATE holding 1.
 */
package app.mode;

public final class TypeFlag {

    public static final TypeFlag DEFAULT = new TypeFlag(0);

    public static final TypeFlag ALTERNATE = new TypeFlag(1);

    public final int value;

    public TypeFlag(int value) {
        this.value = value;
    }
}
