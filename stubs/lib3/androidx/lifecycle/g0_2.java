// Stands for androidx.lifecycle.Observer (R8 short name g0_2), whose onChanged is named i; onChanged hands on
// to i, so an implementor is a real Observer for LiveData.
package androidx.lifecycle;

public interface g0_2 extends Observer<Object> {
    void i(Object value);

    @Override
    default void onChanged(Object value) {
        i(value);
    }
}
