package analytics.event

import app.analytics.LabeledValue
import app.errors.PaidStatus
import app.errors.ProductResultType

/** Whether a mystery-product answer was right or wrong (ProductResultAction.type). */
object ProductResultTypeRight : LabeledValue("right"), ProductResultType

object ProductResultTypeWrong : LabeledValue("wrong"), ProductResultType

/** Whether the player is premium or free (ProductResultAction.paidStatus). */
object ProductPaidStatusPremium : LabeledValue("premium"), PaidStatus

object ProductPaidStatusFree : LabeledValue("free"), PaidStatus
