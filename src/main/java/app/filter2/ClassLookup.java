/*
 * Contract for resolving a class by id, testing a package for a named class, or listing a
 * package's classes.
 */
package app.filter2;

import java.util.Collection;

import wa0.f_2;

public interface ClassLookup {
    f_2 resolveClass(vb0.b_2 classId);

    boolean hasClassNamed(vb0.c_2 packageFqName, vb0.f_2 name);

    Collection getClassesInPackage(vb0.c_2 packageFqName);
}
