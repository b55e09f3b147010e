// Stands for Guava's ImmutableMap.Builder (R8 name b3.a0_2; Guava is not a runtime dependency here): n puts an
// entry, f builds the map (buildOrThrow: a key given twice fails), in insertion order, read-only.
package b3

class a0_2<K, V>(expectedSize: Int) {
    private val entries = LinkedHashMap<K, V>(expectedSize)

    fun n(key: K, value: V): a0_2<K, V> {
        require(entries.put(key, value) == null) { "Multiple entries with same key: $key" }
        return this
    }

    fun f(): Map<K, V> = java.util.Collections.unmodifiableMap(LinkedHashMap(entries))
}
