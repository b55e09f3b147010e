package xa0;

/** Stands for the annotations of a descriptor in the app's copy of the Kotlin reflection internals (R8 name xa0.h_2). */
public interface h_2 extends Iterable<Object> {
}
