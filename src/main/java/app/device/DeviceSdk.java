package app.device;

/**
 * Android SDK level read through reflection; null when it cannot be read or is not positive.
 */
public final class DeviceSdk {

    public static final DeviceSdk INSTANCE = new DeviceSdk();

    public static final Integer SDK_INT = resolveSdkInt();

    private static Integer resolveSdkInt() {
        try {
            Class<?> buildClass = Class.forName("android.os.Build$VERSION");
            Object value = buildClass.getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                Integer sdk = (Integer) value;
                if (sdk != null && sdk > 0) return sdk;
            }
        } catch (Throwable ignored) {
            // Any failure, including the class being absent off Android, yields null instead of
            // escaping from static initialization.
            return null;
        }
        return null;
    }
}
