package app.codec.elements

import app.core.ext.StyleSource

/**
 * The descriptor that the element-wise byte, char, short and inline reads and writes of
 * [app.codec.RenderHost] and [app.codec.StructureEncoder] take: a [StyleSource] like the others.
 */
interface ElementContainer : StyleSource
