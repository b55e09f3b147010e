/*
 * Exposes bucket_index as the constant 0; loading the class creates four ThreadLocal objects in a
 * local array.
 */
package app.threadlocal;

public abstract class ThreadLocalHolder {
    public static final int bucket_index = 0;

    static {
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
