/*
 * Pairs a Java class with an a_2 id; equality and hashing use only the class, so classId is
 * ignored.
 */
package app.holder

import e60.a_2

class JavaClassId(val javaClass: Class<*>, val classId: a_2) {
    /**
     * For example, java.util.Map$Entry gives java/util/Map$Entry.class.
     */
    fun getClassFilePath(): String {
        return javaClass.name.replace('.', '/') + ".class"
    }

    override fun equals(other: Any?): Boolean {
        return other is JavaClassId && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "${JavaClassId::class.java.name}: $javaClass"
    }
}
