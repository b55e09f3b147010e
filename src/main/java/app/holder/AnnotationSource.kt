/*
 * Wraps a Java annotation as an n0_2; a() only reads o0_2.b.
 */
package app.holder

import java.lang.annotation.Annotation
import wa0.n0_2
import wa0.o0_2

class AnnotationSource(val annotation: Annotation) : n0_2 {
    override fun a() {
        o0_2.b
    }
}
