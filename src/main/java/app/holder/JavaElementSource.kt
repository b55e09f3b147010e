/*
 * Wraps an r_2 element as an n0_2; toString shows both class and element.
 */
package app.holder

import app.holder2.r_2
import wa0.n0_2
import wa0.o0_2

class JavaElementSource(val javaElement: r_2) : n0_2 {

    override fun a() {
        o0_2.b
    }
    override fun toString(): String {
        return "${JavaElementSource::class.java.name}: $javaElement"
    }

}
