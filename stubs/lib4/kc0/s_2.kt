package kc0

/** The module a declaration is seen from (R8 name kc0.s_2, after kotlin-reflect's ModuleDescriptor), passed to visibility checks. */
interface s_2
