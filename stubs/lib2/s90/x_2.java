package s90;

/** Stands for kotlin.Lazy: a kotlin.Lazy under the called name (made by n_2.b). */
public interface x_2<T> extends kotlin.Lazy<T> {
}
