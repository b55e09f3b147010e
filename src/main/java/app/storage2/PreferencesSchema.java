/*
 * Builds the single shared schema when the class loads. It sets the inherited field b to a new
 * kotlin.collections.r_2 before publishing the instance.
 */
package app.storage2;

public final class PreferencesSchema extends androidx.datastore.preferences.protobuf.k_2 {
    public static final PreferencesSchema schema;

    static {
        PreferencesSchema instance = new PreferencesSchema();
        instance.b = new kotlin.collections.r_2();
        schema = instance;
    }
}
