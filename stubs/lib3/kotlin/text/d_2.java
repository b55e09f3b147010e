// Stands for kotlin.text.HexExtensionsKt's byte-to-hex table (R8 short name d_2, whose table the library keeps
// private): a[b] holds the two lower-case hex digits of byte b, the high digit in the high byte.
package kotlin.text;

public final class d_2 {
    public static final int[] a = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            a[i] = (digits.charAt(i >> 4) << 8) | digits.charAt(i & 0xf);
        }
    }

    private d_2() {
    }
}
