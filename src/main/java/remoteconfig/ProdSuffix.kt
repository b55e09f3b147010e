package remoteconfig

/** The Remote Config key of the production environment: "and_scan_limit" becomes "and_scan_limit_prod". */
fun String.withProdSuffix(): String = this + "_prod"
