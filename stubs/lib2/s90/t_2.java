package s90;

/** Stands for kotlin.Result.Failure (the failed value inside a boxed result, see u_2): holds the exception. */
public final class t_2 implements java.io.Serializable {
    public final Throwable a;

    public t_2(Throwable a) {
        this.a = a;
    }

    @Override public String toString() {
        return "Failure(" + a + ")";
    }
}
