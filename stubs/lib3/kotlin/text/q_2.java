// Stands for kotlin.text.StringsKt.trim (R8 short name q_2.b): the text without leading and trailing whitespace.
package kotlin.text;

public final class q_2 {
    private q_2() {
    }

    public static String b(CharSequence text) {
        return StringsKt.trim(text).toString();
    }
}
