/*
 * A declaration container that exposes its names, its type parameters and a matchesOther test, and
 * redeclares hashCode alongside them.
 */
package app.item2;

import java.util.List;

public interface TypeConstructor extends DeclarationContainer, HitPointerData {
    String getDeclarationName();

    String getFqName();

    boolean matchesOther(Object obj);

    List getTypeParameters();

    @Override
    int hashCode();
}
