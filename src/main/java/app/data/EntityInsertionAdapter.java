package app.data;

/**
 * The key names a JSON reader matches object keys against; its selectName gives the position of
 * the matched name in this list (the animation parsers in app.lottie.parser build one per key set).
 */
public final class EntityInsertionAdapter {
    public final String[] strings;

    private EntityInsertionAdapter(String[] strings) {
        this.strings = strings;
    }

    public static EntityInsertionAdapter of(String... strings) {
        return new EntityInsertionAdapter(strings.clone());
    }
}
