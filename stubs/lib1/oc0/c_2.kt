// Stands for a Java method's function descriptor in the app's copy of the Kotlin reflection internals (R8 name oc0.c_2).
package oc0

interface c_2 : wa0.u_2
