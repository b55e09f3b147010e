// Stands for the DOM error classes of androidx.credentials.exceptions.domerrors (R8 name r5.a_2, one merged
// class): a DomError of the given type, chosen by its index in the list of DOM error types or by the type.
package r5

import androidx.credentials.exceptions.domerrors.DomError

class a_2(type: String) : DomError(type) {
    constructor(index: Int) : this("androidx.credentials.TYPE_" + TYPES[index] + "_ERROR")

    companion object {
        private val TYPES = listOf(
            "ABORT", "CONSTRAINT", "DATA_CLONE", "DATA", "ENCODING", "HIERARCHY_REQUEST", "IN_USE_ATTRIBUTE",
            "INVALID_CHARACTER", "INVALID_MODIFICATION", "INVALID_NODE_TYPE", "INVALID_STATE", "NAMESPACE", "NETWORK",
            "NO_MODIFICATION_ALLOWED", "NOT_ALLOWED", "NOT_FOUND", "NOT_READABLE", "NOT_SUPPORTED", "OPERATION",
            "OPT_OUT", "QUOTA_EXCEEDED", "READ_ONLY", "SECURITY", "SYNTAX", "TIMEOUT", "TRANSACTION_INACTIVE",
            "UNKNOWN", "VERSION", "WRONG_DOCUMENT",
        )
    }
}
