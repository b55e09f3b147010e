// Stands for the annotations of a descriptor in the app's copy of the Kotlin reflection internals (R8 name xa0.h_2).
package xa0

interface h_2 : Iterable<Any?>
