/*
 * Wraps a ClickableLinkTag as a LinkAction value compared by content.
 */
package app.link

import app.linktag.ClickableLinkTag

data class LinkClick(val clickableLinkTag: ClickableLinkTag) : LinkAction
