// Stands for functions of kotlin.collections.ArraysKt (R8 short name x_2); each hands on to it.
package kotlin.collections;

public final class x_2 {
    private x_2() {
    }

    /** single() of an array */
    public static Object H(Object[] array) {
        return ArraysKt.single(array);
    }

    /** joinToString(separator) of an array; the mask leaves every other argument at its default */
    public static String p(Object[] array, CharSequence separator, int mask) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", null);
    }
}
