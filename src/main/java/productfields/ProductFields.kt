package productfields

import app.submit.MilaLioType

/** The submit page's brand field: the brand the draft holds, picked from the list or typed new; null while none is chosen. */
data class BrandField(val name: String?)

/** The submit page's "designed for" field: whom the product is for. */
data class DesignedForField(val milaLio: MilaLioType)
