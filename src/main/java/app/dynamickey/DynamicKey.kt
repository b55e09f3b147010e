/*
 * Pairs a signature key with its identifier as one immutable value.
 */
package app.dynamickey

data class DynamicKey(
    val signatureKey: String,
    val signatureKeyId: String
)
