package certification2

import app.ui.providers.AbstractRoute

/**
 * The certifications dialog's one effect: CertificationScreen hands it to the navigator, which opens the
 * list of all certifications.
 */
data object CertificationUpdate : AbstractRoute
