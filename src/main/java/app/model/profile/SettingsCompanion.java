/*
 * Returns the shared SkinHelperConfigSerializer instance, typed as td0.a_2, for callers.
 */
package app.model.profile;

public final class SettingsCompanion {
    public final td0.a_2 serializer() {
        return SkinHelperConfigSerializer.INSTANCE;
    }
}
