package core;

/**
 * kotlin.Result in its boxed form under the name the app's continuations use ({@code new Result(value)});
 * the same holder as {@link s90.u_2}: {@link #a} is the value or a failure.
 */
public final class Result implements java.io.Serializable {
    public final Object a;

    public Result(Object a) {
        this.a = a;
    }

    @Override public String toString() {
        return s90.u_2.a(a) != null ? "Failure(" + s90.u_2.a(a) + ")" : "Success(" + a + ")";
    }
}
