/*
 * Gives a token string its own type, usually unboxed at runtime.
 */
package app.notification2

@JvmInline
public value class NotificationToken(
  public val `value`: String,
)
