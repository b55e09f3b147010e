/*
 * Notification action holding a request id, optional group and background flag.
 */
package app.notification2

import product3.ProductId

public data class Reject(
  public val isActionFromBackground: Boolean,
  public val notificationGroupId: NotificationGroupId?,
  public val requestId: ProductId,
) : NotificationAction()
