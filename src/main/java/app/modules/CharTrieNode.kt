package app.modules

/**
 * Trie node for a key character with its exact values and child nodes.
 */
class CharTrieNode(
    val key: Char,
    exact: List<*>,
    children: ArrayList<*>
) {
    val exactValues: List<*> = exact
    val children: ArrayList<*> = children

    init {
        val c = children

        // table of the single child for each key code (none where several children share it)
        val size = 256
        val tbl = arrayOfNulls<CharTrieNode>(size)
        var i = 0
        // Every child is checked for each of the 256 codes, which costs 256 times children.size
        // comparisons.
        while (i < size) {
            var found = false
            var matched: CharTrieNode? = null
            // find the only child whose key char equals i
            for(ch in c){
               // Every child must be a CharTrieNode, or the cast throws ClassCastException.
               val kNode = ch as CharTrieNode

                // Only key codes 0 to 255 can match, so a child with a higher code never gets a
                // slot.
                if (kNode.key.code == i) {
                    if (found) {
                        matched = null
                        break
                    }
                    found = true
                    matched = kNode
                }
            }
            // A slot stays null when no child has that code.
            tbl[i] = matched
            i++
        }
    }
}
