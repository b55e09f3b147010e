package app.device;

public class DefaultDeviceBase extends aa0.b_2 {
    /**
     * Both constructors pass 0, so either one builds the same base state.
     */
    public DefaultDeviceBase() {
        super(0);
    }

    // The argument is ignored; the base class always receives 0.
    public DefaultDeviceBase(int ignored) {
        super(0);
    }
}
