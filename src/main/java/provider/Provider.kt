package provider

/** Supplies an instance on demand (javax.inject.Provider), as the dependency graph hands them out. */
interface Provider : javax.inject.Provider<Any?>
