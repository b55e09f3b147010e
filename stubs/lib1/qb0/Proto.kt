// R8 names of kotlin metadata protobuf messages (ProtoBuf.Type, ProtoBuf.Property, ProtoBuf.ValueParameter)
// as compiled code reads their fields: c holds the flags, the others the type or the type's table id.
package qb0

/** ProtoBuf.Type: e0 the abbreviated type, f0 its type-table id. */
open class q0_2 {
    @JvmField var c: Int = 0
    @JvmField var e0: q0_2? = null
    @JvmField var f0: Int = 0
}

/** ProtoBuf.Property: i the return type, v its type-table id. */
open class g0_2 {
    @JvmField var c: Int = 0
    @JvmField var i: q0_2? = null
    @JvmField var v: Int = 0
}

/** ProtoBuf.ValueParameter: f the type, i its type-table id. */
open class y0_2 {
    @JvmField var c: Int = 0
    @JvmField var f: q0_2? = null
    @JvmField var i: Int = 0
}

/** ProtoBuf.Annotation: an annotation's message; compiled code reads it only as the element type of lists. */
open class g_2
