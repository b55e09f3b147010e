package s1;

/** Stands for kotlin.ResultKt (R8 name s1.m2_2): S is throwOnFailure of a result value, handed on to the real function. */
public final class m2_2 {
    private m2_2() {
    }

    public static void S(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
