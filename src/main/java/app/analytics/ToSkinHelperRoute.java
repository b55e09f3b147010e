/*
 * Route whose shared instance stores "Skin Helper", with a space, in Route.label; toString returns
 * "ToSkinHelper" and the hash is constant.
 */
package app.analytics;

public final class ToSkinHelperRoute extends Route {

    public static final ToSkinHelperRoute INSTANCE = new ToSkinHelperRoute("Skin Helper");

    public ToSkinHelperRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any ToSkinHelperRoute equals any other, regardless of label.
        if (!(obj instanceof ToSkinHelperRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 670301597;
    }

    @Override
    public final String toString() {
        return "ToSkinHelper";
    }
}
