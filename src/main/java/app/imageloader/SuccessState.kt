/*
 * Success outcome of a painter state, pairing a non-null painter with the success result. Equality
 * and hashing use both fields.
 */
package app.imageloader

import m9.SuccessResult
import u2.Painter

public class SuccessState(
    override val painter: Painter,
    public val result: SuccessResult,
) : PainterState() {
    override operator fun equals(other: Any?): Boolean =
        this === other || other is SuccessState && painter == other.painter && result == other.result

    override fun hashCode(): Int = 31 * painter.hashCode() + result.hashCode()

    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
