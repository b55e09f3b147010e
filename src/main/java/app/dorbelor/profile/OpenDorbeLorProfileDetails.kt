/*
 * Profile action that carries a PeltaViaDetailsBackType value for opening profile details.
 */
package app.dorbelor.profile

import product2.PeltaViaDetailsBackType

data class OpenDorbeLorProfileDetails(
    val peltaViaDetailsBackType: PeltaViaDetailsBackType,
) : DorbeLorProfileAction()
