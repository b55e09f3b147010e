/*
 * Sealed base for list rows; subclasses such as Product override id.
 */
package app.productreview

sealed class ListItem(id: String) {
  abstract val id: String
}
