package app.scan

import java.util.Locale

/**
 * The country of the stored user (UserRepository.observeLocal's user row), for the submit flow's brand suggestions: the
 * row keeps none, so it is the device's region.
 */
internal val Any?.country: String
    get() = Locale.getDefault().country
