package td0

import kotlinx.serialization.SerializationException

/**
 * Stands for kotlinx.serialization.UnknownFieldException (internal to the library in this version): a
 * SerializationException for a field index the decoder does not know, or with a given message.
 */
class k_2(message: String?) : SerializationException(message) {
    constructor(index: Int) : this("An unknown field for index $index")
}
