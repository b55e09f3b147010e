/*
 * Contract for listing a class descriptor's functions, properties and nested classes, or only its
 * functions with a given name, each as a raw Collection.
 */
package app.filter2;

import java.util.Collection;

import wa0.f_2;

public interface FunctionLookup {
    Collection getFunctions(f_2 classDescriptor);

    Collection getProperties(f_2 classDescriptor);

    Collection getNestedClasses(f_2 classDescriptor);

    Collection getFunctionsByName(vb0.f_2 name, f_2 classDescriptor);
}
