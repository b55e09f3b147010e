/*
 * Holds a JSON primitive as its text plus a flag telling whether it is a quoted string; render()
 * returns the raw text, while toString() quotes string literals through UrlBuilder.appendQuoted.
 */
package app.serialization5

import app.core.ext.StyleSource
import app.storage2.UrlBuilder

class JsonLiteral internal constructor(body: Any, public val isString: Boolean, public val inlineDescriptor: StyleSource? = null) : RenderableValue() {
    val content = body.toString()

    init {
        require(inlineDescriptor == null || inlineDescriptor.isPremium())
    }

    override fun render(): String = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonLiteral) return false

        // inlineDescriptor is left out here and in hashCode, so two literals that differ only in
        // it are equal and hash alike.
        return isString == other.isString && content == other.content
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        if (isString) {
            return buildString { UrlBuilder.appendQuoted(content, this) }
        }
        return content
    }
}
