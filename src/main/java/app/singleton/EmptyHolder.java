/*
 * Class without members that is exposed through a shared INSTANCE and holds no state.
 */
package app.singleton;

public final class EmptyHolder {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
