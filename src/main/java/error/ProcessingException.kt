/*
 * Abstract exception base that keeps its message as a String, converted from any CharSequence.
 */
package error

abstract class ProcessingException(
    message: CharSequence?,
    type: String,
) : Exception(message?.toString())
