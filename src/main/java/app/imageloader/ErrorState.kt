/*
 * Error outcome of a painter state, pairing an optional painter with the error result. Equality
 * and hashing use both fields, and a null painter hashes as 0.
 */
package app.imageloader

import m9.ErrorResult
import u2.Painter

public class ErrorState(
    override val painter: Painter?,
    public val result: ErrorResult,
) : PainterState() {
    override operator fun equals(other: Any?): Boolean =
        this === other || other is ErrorState && painter == other.painter && result == other.result

    override fun hashCode(): Int = 31 * (painter?.hashCode() ?: 0) + result.hashCode()

    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
