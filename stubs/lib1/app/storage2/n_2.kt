// Stands for kotlinx.serialization.json.internal.JsonElementMarker (R8 name app.storage2.n_2), internal in
// the library: b records whether the last element read was an unmarked null.
package app.storage2

open class n_2 {
    @JvmField
    var b: Boolean = false
}
