package actions

/** The action of an accessibility action: a function that reports whether it was handled (as Compose's AccessibilityAction takes). */
typealias ActionFunction = Function<Boolean>
