// Stands for kotlin.text.StringsKt.take (R8 short name a0_2.x, with the count first): the first n characters.
package kotlin.text;

public final class a0_2 {
    private a0_2() {
    }

    public static String x(int n, String text) {
        return StringsKt.take(text, n);
    }
}
